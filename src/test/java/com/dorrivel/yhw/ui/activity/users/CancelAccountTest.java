package com.dorrivel.yhw.ui.activity.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.helper.login.LoginManager;
import com.dorrivel.lib.helper.login.params.LoginInfo;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 8: cancel the account, confirmed by an SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SimpleApplication.class)
public class CancelAccountTest {
    @Rule public BackendRule backend = new BackendRule();

    private String loginError;

    private void login() {
        final boolean[] done = new boolean[1];
        HttpRequestBuilderImpl.create(RuntimeEnvironment.getApplication())
                .setFlowableSilent(LoginManager.loginWithPassword("13800000001", "abc123456"))
                .execute(new BaseResultCallback<LoginInfo>() {
                    @Override public void onSuccess(LoginInfo r) { done[0] = true; }
                    @Override public void onError(RequestResultException e) { loginError = e.getErrorMessage(); done[0] = true; }
                });
        BackendRule.await(() -> done[0]);
    }

    private static Activity next(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void cancelsTheAccountWithTheCodeSentToItsNumber() {
        login();
        Activity start = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();
        start.findViewById(R.id.rl_cancel).performClick();
        Activity instructions = next(start, CancelAccountInstructionsActivity.class);
        instructions.findViewById(R.id.btn_cancel).performClick();
        Activity validation = next(instructions, CancelAccountValidationActivity.class);
        ((EditText) validation.findViewById(R.id.mobile)).setText("13800000001");
        validation.findViewById(R.id.get_auth_code).performClick();
        BackendRule.await(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) validation.findViewById(R.id.auth_code)).setText("000000");
        validation.findViewById(R.id.submit).performClick();
        BackendRule.await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(validation).peekNextStartedActivity());

        ((EditText) validation.findViewById(R.id.auth_code)).setText(backend.smsCode("13800000001", "15"));
        validation.findViewById(R.id.submit).performClick();
        BackendRule.await(() -> shadowOf(validation).peekNextStartedActivity() != null);
        next(validation, CancelAccountSuccessActivity.class);

        login();
        assertEquals("账号不存在", loginError);
    }
}
