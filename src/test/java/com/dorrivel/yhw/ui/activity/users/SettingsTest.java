/*
 * Exercises the settings screen, SafeOptionActivity, and everything it opens. That covers the pay
 * and login password changes, version check, logout, cache clearing, the notification toggle, the
 * personal-information pages, the SDK list page and WeChat binding. The entry helper finds a row
 * by its visible title and clicks it through its set_item ancestor. dialogTexts reads the latest
 * dialog, and code fetches an SMS code for the seeded number from the backend. Each test starts
 * from AppLogin.seededUser and chains screens with next, so the steps depend on the order shown.
 */
package com.dorrivel.yhw.ui.activity.users;

import static com.dorrivel.yhw.BackendRule.clickText;
import static com.dorrivel.yhw.BackendRule.find;
import static com.dorrivel.yhw.BackendRule.next;
import static com.dorrivel.yhw.BackendRule.shows;
import static com.dorrivel.yhw.BackendRule.texts;
import static com.dorrivel.yhw.BackendRule.typeIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.wechat.WxUserInfo;
import com.dorrivel.yhw.ui.activity.guide.EventWebActivity;
import com.dorrivel.yhw.ui.activity.login.LoginActivity;
import com.dorrivel.yhw.ui.activity.main.MainActivity;
import com.dorrivel.yhw.ui.fragment.bind.BindStep2Fragment;
import com.dorrivel.yhw.util.ApiUrls;

import com.netease.nim.uikit.impl.UserPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** Jobs 56, 6, 7 and 9: the settings screen and its entries, passwords, WeChat binding, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The backend the screens call; smsCode on it returns the codes it sent.
     */
    @Rule public BackendRule backend = new BackendRule();

    /** Taps the settings entry with this title (its row is the clickable set_item). */
    private static void entry(Activity a, int title) {
        // Waits for the title to render, because entries may be filled after setup. The walk then
        // climbs from the title's text view to the row with id set_item, which holds the click
        // listener. If no ancestor has that id, the walk fails with an exception.
        BackendRule.await(() -> texts(a.getWindow().getDecorView()).contains(a.getString(title)));
        View view = find(a.getWindow().getDecorView(), a.getString(title));
        while (view.getId() != R.id.set_item) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static List<String> dialogTexts() {
        // Returns an empty list while no dialog has been shown, so await conditions built on it
        // stay false instead of throwing.
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? Arrays.asList() : texts(d.getWindow().getDecorView());
    }

    private void code(Activity a, String purpose, String code) {
        BackendRule.await(() -> true); // a click right after another is dropped until the main looper runs
        // Counting toasts before the click means only a toast shown after it can satisfy the wait.
        int toasts = ShadowToast.shownToastCount();
        a.findViewById(R.id.get_auth_code).performClick();
        BackendRule.await(() -> ShadowToast.shownToastCount() > toasts && "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // A null code means the real one from the backend for the seeded number and this purpose.
        // A given code such as "0000" is typed as is, to test rejection.
        typeIn(a, R.id.code, code != null ? code : backend.smsCode("13800000001", purpose));
    }

    @Test
    public void settingsFromTheMineTabSetThePayPasswordAndLogOut() {
        AppLogin.seededUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(4);
        // Waits until the selected tab shows the set entry before clicking it.
        BackendRule.await(() -> texts(main.getWindow().getDecorView()).contains(main.getString(R.string.set)));
        clickText(main.getWindow().getDecorView(), main.getString(R.string.set));
        Activity safe = next(main, SafeOptionActivity.class);
        List<String> shown = texts(safe.getWindow().getDecorView());
        // Every listed entry title must be on the settings screen. The title string is the
        // assertion message, so a failure names the missing entry.
        for (int title : new int[]{R.string.modify_login_password, R.string.modify_pay_password, R.string.msg_setting,
                R.string.safe_account, R.string.information_share, R.string.information_collection, R.string.clear_cache}) {
            assertTrue(safe.getString(title), shown.contains(safe.getString(title)));
        }

        entry(safe, R.string.modify_pay_password);
        // The pay-password entry opens ModifyPasswordActivity, the same activity the
        // login-password entry opens in the next test.
        Activity pay = next(safe, ModifyPasswordActivity.class);
        typeIn(pay, R.id.password, "246810");
        code(pay, "2", null);
        pay.findViewById(R.id.submit).performClick();
        BackendRule.await(pay::isFinishing);
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());

        // The version check answers with a dialog saying this is already the latest version. It is
        // dismissed so the logout dialog is the latest one read next.
        entry(safe, R.string.check_version);
        BackendRule.await(() -> dialogTexts().contains("已是最新版本"));
        ShadowDialog.getLatestDialog().dismiss();

        safe.findViewById(R.id.logout).performClick();
        // Accepts either an ok view in the activity or a dialog asking whether to log out. The
        // click below then goes to the latest dialog's 确定.
        BackendRule.await(() -> safe.findViewById(R.id.ok) != null || dialogTexts().contains("是否退出登录?"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        BackendRule.await(safe::isFinishing);
        next(safe, LoginActivity.class);
        // Logging out finishes settings, opens LoginActivity and clears the login state.
        assertFalse(DisplayUtils.isLoggedIn(safe));
    }

    @Test
    public void changesTheLoginPasswordAndClearsTheCache() throws Exception {
        AppLogin.seededUser();
        // A 2048-byte file in the external cache makes the screen's cache size read "2K". It must
        // be written before the activity is set up, which is when the size is read.
        File cached = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "page.tmp");
        Files.write(cached.toPath(), new byte[2048]);
        Activity safe = Robolectric.buildActivity(SafeOptionActivity.class).setup().get();
        assertTrue(texts(safe.getWindow().getDecorView()).contains("2K"));
        entry(safe, R.string.clear_cache);
        BackendRule.await(() -> dialogTexts().contains("确定清理缓存吗?"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // After confirming, the size line reads "0K", and the file itself is checked gone at the
        // end.
        BackendRule.await(() -> texts(safe.getWindow().getDecorView()).contains("0K"));

        entry(safe, R.string.modify_login_password);
        Activity modify = next(safe, ModifyPasswordActivity.class);
        typeIn(modify, R.id.password, "changed99");
        // "0000" is a wrong code: submit is rejected with the wrong-or-expired toast, then the
        // real code is typed over it.
        code(modify, "4", "0000");
        modify.findViewById(R.id.submit).performClick();
        BackendRule.await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        typeIn(modify, R.id.code, backend.smsCode("13800000001", "4"));
        modify.findViewById(R.id.submit).performClick();
        BackendRule.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // A changed login password ends the session and returns to LoginActivity. Logging in with
        // the new password proves it was stored.
        next(modify, LoginActivity.class);
        assertFalse(cached.exists());
        assertFalse(DisplayUtils.isLoggedIn(modify));
        AppLogin.login("13800000001", "changed99");
    }

    @Test
    public void notificationsPersonalInformationAndSdkList() {
        AppLogin.seededUser();
        Activity safe = Robolectric.buildActivity(SafeOptionActivity.class).setup().get();
        entry(safe, R.string.information_collection);
        Activity collection = next(safe, PersonalInformationCollectionActivity.class);
        collection.findViewById(R.id.tv_basic_info).performClick();
        Activity detail = next(collection, InformationCollectionDetailActivity.class);
        // The basic-information detail shows the seeded user's number once loaded, next to its 手机号
        // label.
        BackendRule.await(() -> texts(detail.getWindow().getDecorView()).contains("13800000001"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("手机号"));
        // Granting READ_PHONE_STATE before building MainActivity lets it record the device. The
        // device detail then lists the OS version from Build.VERSION.RELEASE.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(MainActivity.class).setup(); // it records this device for the user
        collection.findViewById(R.id.tv_device_info).performClick();
        Activity device = next(collection, InformationCollectionDetailActivity.class);
        BackendRule.await(() -> texts(device.getWindow().getDecorView()).containsAll(Arrays.asList("设备系统版本", android.os.Build.VERSION.RELEASE)));

        entry(safe, R.string.msg_setting);
        Activity notifications = next(safe, MsgSettingActivity.class);
        CompoundButton toggle = notifications.findViewById(R.id.switch_button);
        // The toggle is compared with its value before the click, so the test holds whichever
        // state it starts in. Success is confirmed by the update toast and by UserPreferences.
        boolean was = toggle.isChecked();
        toggle.performClick();
        BackendRule.await(() -> notifications.getString(R.string.user_info_update_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(!was, UserPreferences.getNotificationToggle());

        entry(safe, R.string.information_share);
        // The information-share entry opens EventWebActivity. Its container's first child is a
        // SimpleWebView loading the SDK privacy policy address.
        EventWebActivity web = (EventWebActivity) next(safe, EventWebActivity.class);
        assertEquals(ApiUrls.getSdkPrivacyPolicyUrl(),
                ((SimpleWebView) ((FrameLayout) web.findViewById(R.id.container)).getChildAt(0)).getUrl());
    }

    @Test
    public void bindsAndUnbindsWeChat() {
        AppLogin.seededUser();
        Activity safe = Robolectric.buildActivity(SafeOptionActivity.class).setup().get();
        entry(safe, R.string.safe_account);
        Activity account = next(safe, SafeAccountActivity.class);
        // Waits for the bind state to load as unbound before starting to bind.
        BackendRule.await(() -> "未绑定".contentEquals(((TextView) account.findViewById(R.id.bind_state)).getText()));
        account.findViewById(R.id.rl_bind).performClick();
        FragmentActivity bind = (FragmentActivity) next(account, BindActivity.class);
        bind.findViewById(R.id.next_step).performClick(); // asks WeChat, which is not here: nothing answers

        // what WXEntryActivity does when WeChat answers with a user not yet bound
        WxUserInfo wx = new WxUserInfo();
        wx.unionId = "u-7";
        wx.nickName = "茶友";
        ((BindActivity) bind).wxUserInfo = wx;
        // commitNow creates step 2's views at once, so code can find get_auth_code right after.
        bind.getSupportFragmentManager().beginTransaction().replace(R.id.container, BindStep2Fragment.newInstance()).commitNow();
        // Binding uses purpose key "5" and unbinding below uses "6", each with its own issued
        // code.
        code(bind, "5", null);
        bind.findViewById(R.id.next_step).performClick();
        BackendRule.await(() -> shows(bind, "手机号13800000001已绑定微信号"));

        // Reopening the account screen from settings reloads the state, which now reads bound.
        entry(safe, R.string.safe_account);
        Activity account2 = next(safe, SafeAccountActivity.class);
        BackendRule.await(() -> "已绑定".contentEquals(((TextView) account2.findViewById(R.id.bind_state)).getText()));
        account2.findViewById(R.id.rl_bind).performClick();
        Activity unbind = next(account2, BindActivity.class);
        unbind.findViewById(R.id.next_step).performClick();
        // Unbinding shows the code step first, so the test waits for its get_auth_code.
        BackendRule.await(() -> unbind.findViewById(R.id.get_auth_code) != null);
        code(unbind, "6", null);
        unbind.findViewById(R.id.next_step).performClick();
        BackendRule.await(() -> shows(unbind, "手机号13800000001已解除绑定微信号"));
        assertTrue(DisplayUtils.isLoggedIn(unbind)); // logged in by password: unbinding keeps the session
    }
}
