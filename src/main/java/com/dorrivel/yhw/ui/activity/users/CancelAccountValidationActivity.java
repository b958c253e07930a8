/*
 * Collects a mobile number and a verification code, then submits the account cancellation request.
 * The get_auth_code view's tag is a two-state flag shared by the click handler and the countdown:
 * noteTag means a code may be requested, and waitTag means a countdown is running. A successful
 * code request starts a countdown that relabels the view on each tick and restores it at the end.
 * A successful unregister call opens CancelAccountSuccessActivity.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.helper.login.LoginService;
import com.dorrivel.lib.util.CountdownUtil;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.data.model.params.user.CodeParams;
import com.dorrivel.yhw.data.model.params.user.GetCodeParams;
import com.dorrivel.yhw.data.service.UserService;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

public class CancelAccountValidationActivity extends BaseActivity {


    /**
     * onViewClicked compares against these tag values with equals; init sets noteTag, so the first
     * tap can request a code.
     */
    private final String noteTag = "note";
    private final String waitTag = "wait";

    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.get_auth_code)
    TextView getAuthCode;
    @BindView(R.id.auth_code)
    EditText authCode;
    @BindView(R.id.submit)
    Button submit;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_cancel_account_validation;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getAuthCode.setTag(noteTag);
    }

    @Override
    public void initEvent() {

    }

    private void requestAuthCode() {
        // An empty mobile stops here with a toast, so no request or countdown starts and the tag
        // stays noteTag.
        if (TextUtils.isEmpty(mobile.getText().toString())) {
            ToastUtils.show("请输入手机号");
            return;
        }

        // The request body is the JSON of GetCodeParams, holding the typed mobile and the fixed
        // string "15".
        HttpRequestBuilderImpl.create((Context) this).setFlowableLoadingWithLifecycle(RetrofitManager
                .createService(UserService.class)
                .getCode(JsonUtils.toJson(new GetCodeParams(mobile.getText().toString(), "15"))), this)
                .execute(new BaseResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> strings) {
                        ToastUtils.show("发送验证码成功");
                        // The countdown starts only after the server accepts the request; on error
                        // the tag stays noteTag, so the user can tap again at once.
                        startCountdown(1);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    private void startCountdown(int requestCount) {
        // Each value emitted by countdown(90) arrives as an Object and is cast to Integer; for
        // example, 42 shows as "已发送验证码(42s)".
        CountdownUtil.countdown(90).subscribe(new DisposableSubscriber() {
            @Override
            public void onNext(Object o) {
                showCountdown((Integer) o);
            }

            public void showCountdown(Integer countdown) {
                // The try/catch stops a tick from crashing the app if unbind has nulled
                // getAuthCode while the countdown is still running.
                try {
                    getAuthCode.setText(String.valueOf("已发送验证码(" + countdown + "s)"));
                    getAuthCode.setBackground(getResources().getDrawable(R.drawable.hot_line));
                    getAuthCode.setTag(waitTag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(getClass().getSimpleName(), "onError: " + e.toString());
            }

            @Override
            public void onComplete() {
                // On completion the label becomes a resend prompt and the tag returns to noteTag,
                // which lets onViewClicked accept requests again.
                try {
                    getAuthCode.setText("重发送验证码");
                    getAuthCode.setTag(noteTag);
                    getAuthCode.setBackgroundResource(R.drawable.bg_button);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void submitAuthCode() {
        if (TextUtils.isEmpty(mobile.getText().toString())) {
            ToastUtils.show("请输入手机号码");
            return;
        }
        // Both fields must be non-empty; the mobile is checked first, so with both empty only the
        // mobile toast appears.
        if (TextUtils.isEmpty(authCode.getText().toString())) {
            ToastUtils.show("请输入验证码");
            return;
        }
        // The body is built from the code alone through CodeParams and sent to
        // LoginService.unregister; success opens the success screen on top of this one, and an
        // error only shows the server's message.
        HttpRequestBuilderImpl.create((Context) this)
                .setFlowableLoadingWithLifecycle(RetrofitManager.createService(LoginService.class)
                        .unregister(JsonUtils.toJson(new CodeParams(authCode.getText().toString()))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        Intent intent = new Intent(CancelAccountValidationActivity.this, CancelAccountSuccessActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    @OnClick({R.id.get_auth_code, R.id.submit})
    public void onViewClicked(View view) {
        // The check below calls noteTag.equals instead of the tag's own equals, so a null tag
        // blocks the request instead of throwing.
        switch (view.getId()) {
            case R.id.get_auth_code:
                // a new code may only be requested once the countdown has ended
                if (noteTag.equals((String) getAuthCode.getTag())) {
                    requestAuthCode();
                }
                break;
            case R.id.submit:
                submitAuthCode();
                break;
            default:
                break;
        }
    }
}
