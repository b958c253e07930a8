// Stand-in for RxDownload3's ApkInstallExtension: hands a downloaded APK to Android's installer
// (an ACTION_VIEW intent through the FileProvider "<package>.rxdownload.provider"), reporting
// Installing (c) and then Installed (b) in the mission's status stream.
package zlc.season.rxdownload3.extension;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

import zlc.season.rxdownload3.core.t;

public class ApkInstallExtension {

    public static class c extends t {
        public c(long size) {
            super(size, size);
        }
    }

    public static class b extends t {
        public b(long size) {
            super(size, size);
        }
    }

    public static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".rxdownload.provider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
