package com.dorrivel.yhw.ui.activity.login;

import static com.dorrivel.yhw.StartTest.clickText;
import static com.dorrivel.yhw.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivel.lib.ui.view.ModuleCustomDialog;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-3: log in with phone and password from the Mine tab, one-tap login (unavailable), WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule public BackendRule backend = new BackendRule();

    private static LoginActivity type(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.l_account)).setText(account);
        ((EditText) login.findViewById(R.id.l_password)).setText(password);
        return login;
    }

    @Test
    public void logsInFromTheMineTab() {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        main.selectTab(4);
        BackendRule.await(() -> main.findViewById(R.id.login_and_register) != null);
        main.findViewById(R.id.login_and_register).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        mainController.pause().stop();
        LoginActivity login = type(Robolectric.buildActivity(LoginActivity.class, intent).setup().get(), "13800000001", "wrong1234");

        // the agreement is not ticked: its dialog asks first, and agreeing goes on with the login
        login.findViewById(R.id.l_submit).performClick();
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof ModuleCustomDialog);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        assertTrue(((CheckBox) login.findViewById(R.id.cb_agreement)).isChecked());
        BackendRule.await(() -> !(ShadowDialog.getLatestDialog() instanceof ModuleCustomDialog)
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("密码错误"));
        assertFalse(login.isFinishing());

        type(login, "13800000001", "abc123456").findViewById(R.id.l_submit).performClick();
        BackendRule.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(DisplayUtils.isLoggedIn(main));
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        mainController.restart().resume();
        BackendRule.await(() -> main.findViewById(R.id.user_name).getVisibility() == View.VISIBLE);
        assertEquals("13800000001", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.login_and_register).getVisibility());
    }

    @Test
    public void oneTapLoginIsUnavailableAndWeChatIsNotInstalled() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btOneKeyLogin).performClick();
        BackendRule.await(() -> "无法判断运营商，建议使用其他登录方式".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        login.findViewById(R.id.wx_login).performClick();
        assertEquals("请安装最新版本的微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(DisplayUtils.isLoggedIn(login));
    }

    /** WeChat answered for a user not yet bound: WXEntryActivity opens WXLoginActivity, which binds a phone and logs in. */
    @Test
    public void bindsAPhoneToANewWeChatUserAndLogsIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = new Intent(main, WXLoginActivity.class).putExtra(WXLoginActivity.WX_USER_INFO_KEY,
                "{\"openid\":\"o-1\",\"nickname\":\"茶友\",\"headimgurl\":\"\",\"unionid\":\"u-1\"}");
        WXLoginActivity wx = Robolectric.buildActivity(WXLoginActivity.class, intent).setup().get();
        ((EditText) wx.findViewById(R.id.phone)).setText("13800000001");
        wx.findViewById(R.id.submit).performClick();
        BackendRule.await(() -> wx.findViewById(R.id.get_auth_code) != null);
        wx.findViewById(R.id.get_auth_code).performClick();
        BackendRule.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) wx.findViewById(R.id.code)).setText("000000");
        wx.findViewById(R.id.submit).performClick();
        BackendRule.await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) wx.findViewById(R.id.code)).setText(backend.smsCode("13800000001", "3"));
        wx.findViewById(R.id.submit).performClick();
        BackendRule.await(wx::isFinishing);
        assertTrue(DisplayUtils.isLoggedIn(main));
        assertEquals("u-1", AppConfig.getUserInfo().unionid);
    }
}
