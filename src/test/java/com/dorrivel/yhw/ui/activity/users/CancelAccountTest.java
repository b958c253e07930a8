/*
 * Drives the whole account-cancellation flow against the BackendRule backend. A seeded user goes
 * from the settings screen through account security, the cancel screens and SMS validation, and
 * afterwards the same number is refused at login. Each screen is reached with next, which takes
 * the activity the previous screen started, so the steps must run in the order shown.
 */
package com.dorrivel.yhw.ui.activity.users;

import static com.dorrivel.yhw.BackendRule.await;
import static com.dorrivel.yhw.BackendRule.clickText;
import static com.dorrivel.yhw.BackendRule.next;
import static com.dorrivel.yhw.BackendRule.tap;
import static com.dorrivel.yhw.BackendRule.texts;
import static com.dorrivel.yhw.BackendRule.typeIn;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;

import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 8: cancel the account from Settings' account security, confirmed by an SMS code; the number then logs in no more. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountTest {
    /**
     * The rule supplies the backend that the screens talk to and the SMS codes it issued, which
     * smsCode reads back.
     */
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void cancelsTheAccountWithTheCodeSentToItsNumber() {
        AppLogin.seededUser();
        Activity settings = Robolectric.buildActivity(SafeOptionActivity.class).setup().get();
        clickText(settings, settings.getString(R.string.safe_account));
        Activity account = next(settings, SafeAccountActivity.class);
        tap(account, R.id.rl_safe);
        Activity start = next(account, CancelAccountActivity.class);
        tap(start, R.id.rl_cancel);
        Activity instructions = next(start, CancelAccountInstructionsActivity.class);
        tap(instructions, R.id.btn_cancel);
        Activity validation = next(instructions, CancelAccountValidationActivity.class);
        typeIn(validation, R.id.mobile, "13800000001");
        tap(validation, R.id.get_auth_code);
        // Waits for the toast saying the code was sent, so the backend has issued a code before
        // one is typed.
        await(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));

        // A wrong code comes first: the toast reports it wrong or expired, and no next screen is
        // started, so validation stays on this screen.
        typeIn(validation, R.id.auth_code, "000000");
        tap(validation, R.id.submit);
        await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(validation).peekNextStartedActivity());

        // The real code is read from the backend for this number with purpose key "15".
        typeIn(validation, R.id.auth_code, backend.smsCode("13800000001", "15"));
        tap(validation, R.id.submit);
        Activity success = next(validation, CancelAccountSuccessActivity.class);
        tap(success, R.id.submit);
        // The success screen's button leads to login, where the cancelled number must end in a
        // dialog saying the account does not exist.
        Activity login = next(success, LoginActivity.class);
        typeIn(login, R.id.l_account, "13800000001");
        typeIn(login, R.id.l_password, "abc123456");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        tap(login, R.id.l_submit);
        await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("账号不存在"));
    }
}
