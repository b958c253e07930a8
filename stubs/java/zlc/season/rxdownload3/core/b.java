// Stand-in for RxDownload3: the download settings (core.b = DownloadConfig, b.a_9 its instance,
// b.a its builder made by b.a.a.a(context)).
package zlc.season.rxdownload3.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class b {

    public static final b a_9 = new b();

    private a builder;

    /** Takes the settings of the builder. */
    public void a(a builder) {
        this.builder = builder;
    }

    public Context getContext() {
        return builder == null ? null : builder.context;
    }

    public boolean hasExtension(Class<?> extension) {
        return builder != null && builder.extensions.contains(extension);
    }

    public static class a {

        /** b.a.a.a(context) makes a builder. */
        public static final Factory a = new Factory();

        final Context context;
        final List<Class<?>> extensions = new ArrayList<>();

        a(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * Whether missions are kept in a database across starts; this stand-in keeps them in
         * memory only, as the app asks (false).
         */
        public a a_13(boolean enableDb) {
            return this;
        }

        /**
         * A switch the app turns on (true); this stand-in has no use for it: a downloaded APK goes
         * to the installer when the app asks (ApkUpdateHelper.install), not by itself.
         */
        public a e_3(boolean enabled) {
            return this;
        }

        /** Adds an extension: ApkInstallExtension, or extension.a (deleting files). */
        public a a(Class<?> extension) {
            // Only the class is recorded, for hasExtension to check later; nothing is
            // instantiated, whereas RxDownload3 creates each added extension for its missions.
            extensions.add(extension);
            return this;
        }
    }

    public static class Factory {
        public a a(Context context) {
            return new a(context);
        }
    }
}
