/*
 * Drives the in-app update check end to end under Robolectric. Each test publishes a release on
 * the BackendRule server, opens the app through its launcher intent or through Settings, and steps
 * through the AlertDialogs it shows. dialogTitled picks up the next showing dialog by a text in
 * its view tree, and click presses one of its buttons. assertOpensInstaller then checks the intent
 * that follows a finished download. setUp resets FileProvider's static cache and grants storage
 * permissions before any activity is built.
 */
package com.dorrivel.yhw.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.users.SafeOptionActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import backend.Releases;

/** Job 60: a newer release found at the start and in Settings, its APK downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * The APK body is 16 ASCII bytes ("PK release 2.9.8"), so assertOpensInstaller expects the
     * served file's SIZE column to read 16.
     */
    private static final byte[] APK = "PK release 2.9.8".getBytes(StandardCharsets.UTF_8);
    @Rule public BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws ReflectiveOperationException {
        // FileProvider keeps its roots in a static cache, while each test here has its own storage folders
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so it is made accessible first and then read with a null
        // instance.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Both storage permissions are granted on the application before any activity is built, so
        // every test starts with them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void startOffersTheUpdateAndRetriesAFailedDownload() throws Exception {
        // The release is announced with a null body, and the test expects the download started
        // from its dialog to end in the 下载失败 dialog with a 重新下载 button.
        Releases.publish(backend.server, "2.9.8", null); // announced before its APK is up
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent names the app's start activity, so the test opens whatever class the
        // manifest declares; asSubclass throws at once if that class is not an Activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity open = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        click(dialogTitled("New in 2.9.8"), DialogInterface.BUTTON_POSITIVE); // 确定
        AlertDialog failed = dialogTitled("下载失败");
        assertEquals("重新下载", failed.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // The same version is published again, now with the APK bytes, before the retry button is
        // pressed, so the second attempt has a file to fetch.
        Releases.publish(backend.server, "2.9.8", APK);
        click(failed, DialogInterface.BUTTON_POSITIVE);
        click(dialogTitled("下载完成"), DialogInterface.BUTTON_POSITIVE); // 安装
        assertOpensInstaller(open);
    }

    @Test
    public void settingsFromMineChecksDownloadsAndInstalls() {
        AppLogin.login("13800000001", "abc123456");
        Releases.publish(backend.server, "2.9.8", APK);
        Intent settings = BackendRule.openFromMine(RuntimeEnvironment.getApplication().getString(R.string.set));
        // Only the class name of the intent produced by the Mine entry labelled R.string.set is
        // compared here; the activity is built from that same intent below.
        assertEquals(SafeOptionActivity.class.getName(), settings.getComponent().getClassName());

        SafeOptionActivity safe = Robolectric.buildActivity(SafeOptionActivity.class, settings).setup().get();
        // The rows are used only after the new-version hint appears somewhere in the window, so
        // the check-version tap below happens after the hint is on screen.
        BackendRule.await(() -> BackendRule.find(safe.getWindow().getDecorView(), "检测到新版本号,点击升级") != null);
        RecyclerView rows = safe.findViewById(R.id.recyclerView);
        // find returns the view holding the check-version label; its parent is the row that takes
        // the click.
        View row = BackendRule.find(rows, safe.getString(R.string.check_version));
        ((View) row.getParent()).performClick();
        click(dialogTitled("New in 2.9.8"), DialogInterface.BUTTON_POSITIVE); // 确定
        click(dialogTitled("下载完成"), DialogInterface.BUTTON_POSITIVE); // 安装
        assertOpensInstaller(safe);
    }

    /** Once 2.9.8 is installed, neither the start nor Settings offers 2.9.8 again. */
    @Test
    public void anUpdatedAppIsNotOfferedItsOwnVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Editing the shadow package info makes the installed versionName equal to the published
        // 2.9.8, so the check has nothing newer to offer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.9.8";
        Releases.publish(backend.server, "2.9.8", APK);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof com.dorrivel.lib.ui.view.ModuleCustomDialog); // the privacy terms, next after the check
        // Every dialog shown so far is searched, not just the latest, so an update dialog sitting
        // under the privacy dialog would still fail the test.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(BackendRule.find(shown.getWindow().getDecorView(), "New in 2.9.8"));
        }

        AppLogin.login("13800000001", "abc123456");
        SafeOptionActivity safe = Robolectric.buildActivity(SafeOptionActivity.class,
                BackendRule.openFromMine(app.getString(R.string.set))).setup().get();
        // The version line confirms Settings read the patched versionName; awaitAnswers comes
        // before the null check so a missing hint is not just a reply still on its way.
        BackendRule.awaitText(safe, "当前版本号: v2.9.8");
        BackendRule.awaitAnswers();
        assertNull(BackendRule.find(safe.getWindow().getDecorView(), "检测到新版本号,点击升级"));
    }

    private static AlertDialog dialogTitled(String title) {
        AlertDialog[] dialog = new AlertDialog[1];
        // The dialog is kept through a one-element array because a lambda cannot assign a local;
        // requiring isShowing stops a dismissed dialog from an earlier step being returned.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && BackendRule.find((dialog[0] = (AlertDialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView(), title) != null);
        return dialog[0];
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
    }

    /** The installer opened on the downloaded APK, read through the app's FileProvider. */
    private static void assertOpensInstaller(Activity activity) {
        Intent[] install = new Intent[1];
        // getNextStartedActivity removes the intent from the shadow's queue, so the assignment
        // inside the condition keeps it for the asserts below.
        BackendRule.await(() -> (install[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The data URI is queried through the activity's content resolver, so the name and size
        // come from the provider serving the downloaded file; the expected name carries the
        // published version 2.9.8.
        try (Cursor c = activity.getContentResolver().query(install[0].getData(), null, null, null, null)) {
            c.moveToFirst();
            assertEquals("yhw-2.9.8.apk", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(APK.length, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
