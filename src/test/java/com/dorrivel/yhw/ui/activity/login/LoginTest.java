/*
 * Exercises the login paths against the test backend. These cover phone-and-password login reached
 * from the main screen's Mine tab, including the agreement dialog and a wrong password, and
 * one-tap and WeChat login when neither is available. They also cover a new WeChat user binding a
 * phone by SMS code, and the agreement links on the launch screen and the login screen. Activities
 * are built one at a time, so hand-offs are replayed by hand: the started intent is read from the
 * shadow, the next activity is built from it, and results go back through receiveResult.
 */
package com.dorrivel.yhw.ui.activity.login;

import static com.dorrivel.yhw.BackendRule.clickText;
import static com.dorrivel.yhw.BackendRule.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivel.lib.ui.view.ModuleCustomDialog;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.guide.EventWebActivity;
import com.dorrivel.yhw.ui.activity.guide.PrivateAgreementWebActivity;
import com.dorrivel.yhw.util.ApiUrls;
import com.dorrivel.yhw.ui.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 1-3: log in with phone and password from the Mine tab, one-tap login (unavailable), WeChat login;
 * job 59: the service agreement and privacy policy pages that the start and the login screen link to.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Fills both fields and returns the same activity, so a click can be chained onto the call.
     */
    private static LoginActivity type(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.l_account)).setText(account);
        ((EditText) login.findViewById(R.id.l_password)).setText(password);
        return login;
    }

    @Test
    public void logsInFromTheMineTab() {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        // Tab index 4 is the Mine tab, where login_and_register appears once the tab's content is
        // shown.
        main.selectTab(4);
        BackendRule.await(() -> main.findViewById(R.id.login_and_register) != null);
        main.findViewById(R.id.login_and_register).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Main is paused and stopped as it would be under the login screen, so the later restart
        // and resume replay its return to the front.
        mainController.pause().stop();
        LoginActivity login = type(Robolectric.buildActivity(LoginActivity.class, intent).setup().get(), "13800000001", "wrong1234");

        // the agreement is not ticked: its dialog asks first, and agreeing goes on with the login
        login.findViewById(R.id.l_submit).performClick();
        // With the agreement unticked, submitting shows a ModuleCustomDialog instead of sending
        // the login.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof ModuleCustomDialog);
        // clickText presses the view that carries this text inside the dialog's window. Agreeing
        // also ticks the checkbox, as the next assertion shows.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        assertTrue(((CheckBox) login.findViewById(R.id.cb_agreement)).isChecked());
        // Both conditions are needed: the agreement dialog must be gone, and a newer dialog must
        // contain the wrong-password message, which shows the login went ahead after agreeing.
        BackendRule.await(() -> !(ShadowDialog.getLatestDialog() instanceof ModuleCustomDialog)
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("密码错误"));
        assertFalse(login.isFinishing());

        type(login, "13800000001", "abc123456").findViewById(R.id.l_submit).performClick();
        // The correct password makes LoginActivity finish, and the wait polls isFinishing.
        BackendRule.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Login state is read through a Context, so main sees the same state that login set.
        assertTrue(DisplayUtils.isLoggedIn(main));
        // Login's result code and intent are passed to main by hand, because the two activities
        // were built separately.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        mainController.restart().resume();
        // The user name shows up once main refreshes on resume, and the name shown is the phone
        // number.
        BackendRule.await(() -> main.findViewById(R.id.user_name).getVisibility() == View.VISIBLE);
        assertEquals("13800000001", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.login_and_register).getVisibility());
    }

    @Test
    public void oneTapLoginIsUnavailableTheAccountMustBeAPhoneAndWeChatIsNotInstalled() {
        // Built without an intent, so there is no caller waiting for a result.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btOneKeyLogin).performClick();
        // One-tap login answers with this toast, and the screen stays open.
        BackendRule.await(() -> "无法判断运营商，建议使用其他登录方式".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        // The agreement is ticked first so that the account check, not the agreement dialog,
        // answers this submit.
        type(login, "tea-lover", "abc123456").findViewById(R.id.l_submit).performClick();
        // An account that is not a phone number is refused at once, so the toast is read without
        // waiting.
        assertEquals("请用手机号码进行登录", ShadowToast.getTextOfLatestToast());
        BackendRule.await(() -> true); // a click right after another is dropped until the main looper runs
        login.findViewById(R.id.wx_login).performClick();
        assertEquals("请安装最新版本的微信客户端", ShadowToast.getTextOfLatestToast());
        // WeChat login without the client installed starts no activity and leaves the user logged
        // out.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(DisplayUtils.isLoggedIn(login));
    }

    /** WeChat answered for a user not yet bound: WXEntryActivity opens WXLoginActivity, which binds a phone and logs in. */
    @Test
    public void bindsAPhoneToANewWeChatUserAndLogsIn() {
        // AppManager is a shared singleton, so without this the activities built by earlier tests
        // would still be on its stack.
        AppManager.getInstance().popAllActivities(); // MainActivity at the bottom, as when the app starts
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The extra holds the WeChat user's JSON as a string. Its unionid is what AppConfig
        // reports after the login succeeds.
        Intent intent = new Intent(main, WXLoginActivity.class).putExtra(WXLoginActivity.WX_USER_INFO_KEY,
                "{\"openid\":\"o-1\",\"nickname\":\"茶友\",\"headimgurl\":\"\",\"unionid\":\"u-1\"}");
        WXLoginActivity wx = Robolectric.buildActivity(WXLoginActivity.class, intent).setup().get();
        ((EditText) wx.findViewById(R.id.phone)).setText("13800000001");
        // The first submit with only a phone moves the screen to the code step, which is why the
        // test waits for get_auth_code.
        wx.findViewById(R.id.submit).performClick();
        BackendRule.await(() -> wx.findViewById(R.id.get_auth_code) != null);
        wx.findViewById(R.id.get_auth_code).performClick();
        BackendRule.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) wx.findViewById(R.id.code)).setText("000000");
        // A wrong code is refused by the backend with a toast, and the screen stays on the code
        // step.
        wx.findViewById(R.id.submit).performClick();
        BackendRule.await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) wx.findViewById(R.id.code)).setText(backend.smsCode("13800000001", "3"));
        // backend.smsCode supplies the code recorded for this phone, so this submit succeeds and
        // the screen finishes.
        wx.findViewById(R.id.submit).performClick();
        BackendRule.await(wx::isFinishing);
        // Finishing the bind flow leaves the main screen underneath with the Mine tab selected.
        assertEquals(4, ((TabLayout) main.findViewById(R.id.tabLayout)).getSelectedTabPosition()); // the Mine tab
        assertTrue(DisplayUtils.isLoggedIn(main));
        // AppConfig holds the logged-in user, and its unionid comes from the WeChat JSON passed in
        // the intent.
        assertEquals("u-1", AppConfig.getUserInfo().unionid);
    }

    /**
     * Fires the ClickableSpan at the given index, in the order getSpans returns them. The text
     * must be Spanned, or the cast throws.
     */
    private static void clickSpan(TextView view, int index) {
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class);
        spans[index].onClick(view);
    }

    /**
     * Depth-first search for the first TextView whose text is Spanned and has a ClickableSpan
     * within its first 1000 characters. Returns null if there is none.
     */
    private static TextView spanned(View view) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned
                && ((Spanned) ((TextView) view).getText()).getSpans(0, 1000, ClickableSpan.class).length > 0) {
            return (TextView) view;
        }
        // The loop only runs for a ViewGroup, so a plain view that did not match ends the search
        // with null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = spanned(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void agreementLinksOpenTheServiceAgreementAndPrivacyPolicy() throws Exception {
        // The launcher activity comes from the package's launch intent, so the test follows
        // whatever the manifest marks as the launcher.
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity open = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The launch screen shows the agreement dialog at start. The span at index 1 in its text
        // opens the privacy policy.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof ModuleCustomDialog);
        clickSpan(spanned(ShadowDialog.getLatestDialog().getWindow().getDecorView()), 1);
        Intent privacy = shadowOf(open).getNextStartedActivity();
        assertEquals(PrivateAgreementWebActivity.class.getName(), privacy.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(PrivateAgreementWebActivity.class, privacy).setup().get();
        // The privacy page puts its WebView as the first child of container, and the shadow
        // records the last URL loaded into it.
        WebView web = (WebView) ((FrameLayout) page.findViewById(R.id.container)).getChildAt(0);
        assertEquals(ApiUrls.getPrivacyPolicyUrl(), shadowOf(web).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // On the login screen, the span at index 0 of the agreement text opens the service
        // agreement, which uses EventWebActivity rather than the privacy page's activity.
        clickSpan(login.findViewById(R.id.agreement), 0);
        Intent service = shadowOf(login).getNextStartedActivity();
        assertEquals(EventWebActivity.class.getName(), service.getComponent().getClassName());
        Activity servicePage = Robolectric.buildActivity(EventWebActivity.class, service).setup().get();
        // This page holds a SimpleWebView, so its URL is read from getUrl instead of from a
        // shadow.
        assertEquals(ApiUrls.getServiceAgreementUrl(),
                ((SimpleWebView) ((FrameLayout) servicePage.findViewById(R.id.container)).getChildAt(0)).getUrl());
        assertEquals("服务协议", ((TextView) servicePage.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
