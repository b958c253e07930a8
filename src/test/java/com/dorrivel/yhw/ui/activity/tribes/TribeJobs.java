package com.dorrivel.yhw.ui.activity.tribes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.helper.login.LoginManager;
import com.dorrivel.lib.helper.login.params.LoginInfo;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.yhw.BackendRule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tribes jobs' tests share: logging in as the seeded user, following started screens, finding rows. */
public final class TribeJobs {

    private TribeJobs() {
    }

    /** Logs in and keeps the session as the login screen does (saved login, the user's tribe-site token). */
    public static void login(String mobile, String password) {
        final String[] error = new String[1];
        final boolean[] done = new boolean[1];
        HttpRequestBuilderImpl.create(RuntimeEnvironment.getApplication())
                .setFlowableSilent(LoginManager.loginWithPassword(mobile, password))
                .execute(new BaseResultCallback<LoginInfo>() {
                    @Override public void onSuccess(LoginInfo r) {
                        DisplayUtils.saveLoginInfo(RuntimeEnvironment.getApplication(), r.userSimpleInfo.userId, mobile, r.userSimpleInfo.apiToken);
                        AppConfig.setUserInfo(r.userSimpleInfo);
                        done[0] = true;
                    }
                    @Override public void onError(RequestResultException e) { error[0] = e.getErrorMessage(); done[0] = true; }
                });
        BackendRule.await(() -> done[0]);
        assertNull(error[0]);
    }

    /** The screen the activity started, of the given type, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row of the list whose text (anywhere in it) is the given text, after the list has laid out. */
    public static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Lays the list out on a phone-sized screen, so that its rows exist. */
    public static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    public static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
