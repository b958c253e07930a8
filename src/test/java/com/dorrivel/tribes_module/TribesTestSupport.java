package com.dorrivel.tribes_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.helper.login.LoginManager;
import com.dorrivel.lib.helper.login.params.LoginInfo;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.yhw.BackendRule;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** What the tribes tests share: logging in, following the screens the app opens, picking images, reading the screen. */
public final class TribesTestSupport {
    private TribesTestSupport() {
    }

    /** Logs the seeded user in and keeps the session as LoginActivity does (its saved login and AppConfig's user). */
    public static void login() {
        final String[] error = new String[1];
        final boolean[] done = new boolean[1];
        HttpRequestBuilderImpl.create(RuntimeEnvironment.getApplication())
                .setFlowableSilent(LoginManager.loginWithPassword("13800000001", "abc123456"))
                .execute(new BaseResultCallback<LoginInfo>() {
                    @Override public void onSuccess(LoginInfo r) {
                        DisplayUtils.saveLoginInfo(RuntimeEnvironment.getApplication(), r.userSimpleInfo.userId, "13800000001", r.userSimpleInfo.apiToken);
                        AppConfig.setUserInfo(r.userSimpleInfo);
                        done[0] = true;
                    }
                    @Override public void onError(RequestResultException e) { error[0] = e.getErrorMessage(); done[0] = true; }
                });
        BackendRule.await(() -> done[0]);
        assertNull(error[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Clicks the view and lets the main looper run (ButterKnife takes one click per looper turn). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The screen the activity opened (it must be of the type), started the way Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Answers the image picker the activity opened with a picked (and compressed) image file. */
    public static void pickImage(Activity activity) {
        Intent picker = shadowOf(activity).getNextStartedActivity();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        LocalMedia media = new LocalMedia(imageFile().getPath());
        media.setCompressPath(media.getPath());
        picked.add(media);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    private static File imageFile() {
        try {
            File f = File.createTempFile("picked", ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            }
            return f;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the latest toast says the text. */
    public static void awaitToast(String text) {
        BackendRule.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The shown view (of the type) in the tree that says the text, or null. */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && root.isShown() && (text == null || root instanceof TextView && text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that shows the text. */
    public static View row(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), TextView.class, text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    public static void clickRow(Activity activity, String text) {
        click(row(activity, text));
    }

    /** Clicks what says the text in the dialog shown last. */
    public static void clickInDialog(String text) {
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), View.class, text));
    }

    /** Whether some TextView on the screen shows the text. */
    public static boolean shows(View root, String text) {
        return find(root, TextView.class, text) != null;
    }

    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the screen shows the text. */
    public static void awaitText(Activity activity, String text) {
        BackendRule.await(() -> shows(activity, text));
    }
}
