package com.dorrivel.yhw.more;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.helper.login.LoginManager;
import com.dorrivel.lib.helper.login.params.LoginInfo;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DisplayUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The backend stand-in in-process, reached through the JVM proxy setting, and the seeded user's login. */
final class AreaMore {

    private AreaMore() {
    }

    static BackendServer startBackend() {
        // ButterKnife's click debounce is one static flag, switched back on by a post to the clicked
        // view; a click in an earlier test whose view left the window before that post ran would
        // leave it off for this one.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        BackendServer server = BackendServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("http.nonProxyHosts", "");
        return server;
    }

    static void stopBackend(BackendServer server) {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
        server.stop();
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The row view at the position, once the list has laid it out. */
    static android.view.View row(android.support.v7.widget.RecyclerView list, int position) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** MainActivity's Mine tab, as the app starts it: clicks the entry with the text and gives the intent it starts. */
    static android.content.Intent openFromMine(String entry) {
        com.dorrivel.yhw.ui.activity.main.MainActivity main =
                org.robolectric.Robolectric.buildActivity(com.dorrivel.yhw.ui.activity.main.MainActivity.class).setup().get();
        android.support.design.widget.TabLayout tabs = main.findViewById(com.dorrivel.yhw.R.id.tabLayout);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        android.view.View[] item = new android.view.View[1];
        await(() -> (item[0] = find(main.getWindow().getDecorView(), entry)) != null);
        item[0].performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Whether a shown TextView under view holds the text. */
    static boolean shows(android.view.View view, String text) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return false;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The shown TextView under view whose text is text, or null. */
    static android.view.View find(android.view.View view, String text) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Logs the seeded user in as LoginActivity does: User/login, then the session and user info are stored. */
    static void login(String phone, String password) {
        Context context = RuntimeEnvironment.getApplication();
        LoginInfo[] info = new LoginInfo[1];
        HttpRequestBuilderImpl.create(context)
                .setFlowableSilent(LoginManager.loginWithPassword(phone, password))
                .execute(new BaseResultCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo result) {
                        info[0] = result;
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        throw new AssertionError(e.getErrorMessage());
                    }
                });
        await(() -> info[0] != null);
        DisplayUtils.saveLoginInfo(context, info[0].userSimpleInfo.userId, phone, info[0].userSimpleInfo.apiToken);
        AppConfig.setUserInfo(info[0].userSimpleInfo);
    }
}
