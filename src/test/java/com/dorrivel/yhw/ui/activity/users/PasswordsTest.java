/*
 * Covers registration and both password resets through the shared phone-then-code screens. Three
 * helpers stand for the steps: checkPhone submits the number, requestCode asks for an SMS code and
 * waits for its toast, and submit sends password and code. Registration first shows that an
 * already registered number stops before the code step and that a wrong code is rejected in a
 * dialog. Each success is confirmed by logging in with the new password through AppLogin. Codes
 * come from the backend via smsCode, so each request must come before its code is read.
 */
package com.dorrivel.yhw.ui.activity.users;

import static com.dorrivel.yhw.BackendRule.next;
import static com.dorrivel.yhw.BackendRule.texts;
import static com.dorrivel.yhw.BackendRule.typeIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.login.LoginActivity;
import com.dorrivel.yhw.ui.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4 and 5: register from the login screen; reset a forgotten login or pay password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordsTest {
    @Rule public BackendRule backend = new BackendRule();

    /** On the phone step (CheckPhoneFragment): types the number and goes on. */
    private static void checkPhone(Activity a, String mobile) {
        typeIn(a, R.id.phone, mobile);
        // The next button must already be clickable once a number is typed, so a click that would
        // do nothing fails here instead.
        assertTrue(a.findViewById(R.id.next).isClickable());
        a.findViewById(R.id.next).performClick();
    }

    /** On the code step (EnterPwAndCodeFragment): asks for the code. */
    private static void requestCode(Activity a) {
        // The code step's views exist only after the phone step has gone on, so this waits for
        // them before clicking.
        BackendRule.await(() -> a.findViewById(R.id.get_auth_code) != null);
        // The toast count is taken before the click, so a "发送成功" toast left over from an earlier
        // request cannot satisfy the wait; only a newer toast counts.
        int toasts = ShadowToast.shownToastCount();
        a.findViewById(R.id.get_auth_code).performClick();
        BackendRule.await(() -> ShadowToast.shownToastCount() > toasts && "发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the password and the code and submits them. */
    private static void submit(Activity a, String password, String code) {
        typeIn(a, R.id.password, password);
        typeIn(a, R.id.code, code);
        // Submit is clickable only once both fields pass the screen's checks; the pay case below
        // shows a five-character password keeping it off.
        assertTrue(a.findViewById(R.id.submit).isClickable());
        a.findViewById(R.id.submit).performClick();
    }

    @Test
    public void registersANewNumberAndIsLoggedIn() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register).performClick();
        Activity register = next(login, RegisterActivity.class);

        checkPhone(register, "13800000001");
        // 13800000001 is already registered, so the phone step stops with a toast and the code
        // step's get_auth_code never appears.
        BackendRule.await(() -> "手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(register.findViewById(R.id.get_auth_code) == null);

        checkPhone(register, "13900000009");
        requestCode(register);
        submit(register, "newpass123", "0000");
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("验证码错误或已过期"));

        // After the dialog for the wrong "0000", the same screen takes the real code with purpose
        // key "0". Success starts MainActivity and leaves the user logged in.
        submit(register, "newpass123", backend.smsCode("13900000009", "0"));
        BackendRule.await(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertTrue(DisplayUtils.isLoggedIn(register));
        // Logging in with the new credentials proves the backend stored the account.
        AppLogin.login("13900000009", "newpass123");
    }

    @Test
    public void resetsTheLoginPasswordFromTheLoginScreenAndThePayPassword() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgot_pw).performClick();
        Activity forgot = next(login, ForgotPwActivity.class);
        checkPhone(forgot, "13800000001");
        requestCode(forgot);
        submit(forgot, "reset8888", backend.smsCode("13800000001", "1"));
        BackendRule.await(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        assertEquals("登录密码修改成功", ShadowToast.getTextOfLatestToast());
        // A login-password reset returns to LoginActivity instead of going on into the app.
        assertEquals(LoginActivity.class.getName(), shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
        AppLogin.login("13800000001", "reset8888");

        // the pay password, as the pay screens open ForgotPwActivity for a logged-in user
        Activity pay = Robolectric.buildActivity(ForgotPwActivity.class,
                new Intent().putExtra(ForgotPwActivity.KEY_TYPE, ForgotPwActivity.TYPE_PAY)).setup().get();
        typeIn(pay, R.id.password, "12345"); // too short: submit stays off
        typeIn(pay, R.id.code, "1234");
        assertFalse(pay.findViewById(R.id.submit).isClickable());
        // With a six-character password and the real code, submit is enabled and goes through.
        requestCode(pay);
        submit(pay, "654321", backend.smsCode("13800000001", "2"));
        // The pay reset finishes its own activity instead of starting one, so the wait is on
        // isFinishing.
        BackendRule.await(pay::isFinishing);
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
    }
}
