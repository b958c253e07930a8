/*
 * Second step of the phone-based account flows. It takes the phone number and status from its
 * arguments, collects a password and an SMS code, and sends the matching request for registration,
 * login-password reset, pay-password reset or password update. Editing either field re-runs
 * validation that enables and restyles the submit button. Tapping the code button starts a
 * countdown whose subscription fires sendAuthCode and keeps the button disabled until it
 * completes. submit keeps at most one request running in disposable, and a successful registration
 * goes on to a messaging login before opening the main screen; onDestroy stops the countdown.
 */
package com.dorrivel.yhw.ui.fragment.safe;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.back.NimCallBack;
import com.netease.nim.uikit.utils.YunXinUtils;
import com.dorrivel.lib.data.EventBusInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.helper.login.params.LoginInfo;
import com.dorrivel.lib.ui.view.OverallSingleDiaLog;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.EventBusUtil;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.KeyboardUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.common.TribeInfoCache;
import com.dorrivel.yhw.BaseApplication;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.params.user.FindLoginPwParams;
import com.dorrivel.yhw.data.model.params.user.FindPayPwParams;
import com.dorrivel.yhw.data.model.params.user.GetCodeParams;
import com.dorrivel.yhw.data.model.params.user.RegisterParams;
import com.dorrivel.yhw.data.model.params.user.UpdatePwParams;
import com.dorrivel.yhw.data.service.UserService;
import com.dorrivel.yhw.ui.activity.login.LoginActivity;
import com.dorrivel.yhw.ui.activity.main.MainActivity;
import com.dorrivel.yhw.util.Validator;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.Subscriber;
import rx.Subscription;

public class EnterPwAndCodeFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance and read in init; statusKey holds one of
     * CheckPhoneFragment's status codes.
     */
    public final static String phoneKey = "phone";
    public final static String statusKey = "status";

    @BindView(R.id.password)
    EditText password;


    @BindView(R.id.code)
    EditText code;

    @BindView(R.id.get_auth_code)
    TextView getAuthCode;

    @BindView(R.id.submit)
    Button submit;

    @BindView(R.id.switch_show_pw)
    SwitchButton switchShowPw;

    /**
     * Handle of the latest submit request; submit disposes an unfinished one before starting
     * another.
     */
    Disposable disposable = null;

    private String phone;
    private String status;

    /**
     * Subscription of the resend countdown, unsubscribed in onDestroy so the ticks stop updating
     * the button once the fragment is destroyed.
     */
    private Subscription authCodeCountdown;

    public static EnterPwAndCodeFragment newInstance(String phone,String status) {
        Bundle args = new Bundle();
        args.putString(phoneKey,phone);
        args.putString(statusKey,status);

        EnterPwAndCodeFragment fragment = new EnterPwAndCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Submit starts unusable; only textWatcher enables it, once both fields pass validation.
        submit.setClickable(false);

        phone = getArguments().getString(phoneKey);
        status = getArguments().getString(statusKey);

        // Only the password hint depends on status here; register and update share the same text,
        // and an unknown status leaves the hint unchanged.
        switch (status) {
            case CheckPhoneFragment.registerStatus:
                password.setHint("请输入登录密码");
                break;
            case CheckPhoneFragment.loginResetStatus:
                password.setHint("请输入新的登录密码");
                break;
            case CheckPhoneFragment.payResetStatus:
                password.setHint("请输入支付密码");
                break;
            case CheckPhoneFragment.updatePasswordStatus:
                password.setHint("请输入登录密码");
                break;
        }

        KeyboardUtils.showSoftInput2(getContext(), code);
    }

    @Override
    public void initEvent() {
        // The same watcher is attached to both fields, so a change in either one re-validates
        // both.
        password.addTextChangedListener(textWatcher);
        code.addTextChangedListener(textWatcher);

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Both values are read fresh from the fields rather than from s, because the shared
            // watcher does not know which field changed; for example, a valid password with an
            // incomplete code gives false and keeps the gray_af text and the submit_style5
            // background.
            boolean b = Validator.isPassword(password.getText().toString()) && Validator.isAuthCode(code.getText().toString());
            submit.setClickable(b);
            int color = getResources().getColor(b ? R.color.gray : R.color.gray_af);
            submit.setTextColor(color);
            int drawable = b ? R.drawable.submit_style2 : R.drawable.submit_style5;
            submit.setBackgroundResource(drawable);

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick({R.id.get_auth_code, R.id.submit, R.id.switch_show_pw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_auth_code:
                startAuthCodeCountdown();
                break;
            case R.id.submit:
                submit();
                break;
            case R.id.switch_show_pw:
                boolean isChecked = switchShowPw.isChecked();
                // Checked shows the password as plain text and unchecked masks it; the cursor is
                // then put back at the end of the text.
                password.setTransformationMethod(isChecked ?
                        HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                password.setSelection(password.length());
                break;
        }
    }

    // Counts down from 90 to 0, one tick per second, while the resend button stays disabled
    private void startAuthCodeCountdown() {
        // The button turns white for the whole countdown, and onCompleted restores colorAccent.
        getAuthCode.setBackgroundColor(getResources().getColor(R.color.white));
        // interval emits 0, 1, 2, and so on, starting at once; with take(91) the mapped values run
        // from 90 down to 0. The label therefore reads 90s immediately, and the button is
        // re-enabled about 90 seconds later.
        authCodeCountdown = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        // The button is disabled again on every tick inside map, which runs on the
                        // main thread because observeOn comes before it.
                        getAuthCode.setEnabled(false);
                        getAuthCode.setAlpha(0.5f);
                        return 90 - aLong.intValue();
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The code request fires as the subscription starts, once per countdown
                        // and before the first tick arrives.
                        sendAuthCode();
                    }
                })
                .take(91)
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object value) {
                        // The subscriber is raw, so each value arrives as an Object and is cast
                        // back to the Integer produced by map.
                        showRemaining((Integer) value);
                    }

                    @Override
                    public void onCompleted() {
                        // Runs after the 0 tick and restores the enabled state, full opacity, the
                        // original label and the accent background.
                        getAuthCode.setEnabled(true);
                        getAuthCode.setAlpha(1f);
                        getAuthCode.setText("获取验证码");
                        getAuthCode.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    }

                    public void showRemaining(Integer integer) {
                        // The Locale only governs number formatting; for example, a value of 42
                        // shows as 重新发送(42s).
                        getAuthCode.setText(String.format(Locale.CHINA, "重新发送(%ds)", integer));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void sendAuthCode() {
        // Requests an SMS code by sending the stored phone together with the status code; the
        // request runs without a loading state, and only a toast reports success or the server's
        // error message.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(
                        RetrofitManager.createService(UserService.class)
                        .getCode(JsonUtils.toJson(new GetCodeParams(phone, status))), this)
                .execute(new BaseResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> o) {
                        ToastUtils.show("发送成功");
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    private void submit() {
        // pwd is final because the registration callback passes it on to loginIm.
        final String pwd = password.getText().toString();
        String authCode = code.getText().toString();
        // The button stays blocked while the request runs; every error branch turns it back on,
        // and the success branches leave it off.
        submit.setClickable(false);

        // A still-running earlier request is disposed first, so only the latest submit delivers
        // its callback.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        switch (status) {
            case CheckPhoneFragment.registerStatus:

                // The phone fills three argument positions, and an empty string and "1" fill two
                // others; setRetry(false) is applied only to this registration request.
                disposable = HttpRequestBuilderImpl.create(getContext())
                        .setFlowableLoadingWithLifecycle(
                                RetrofitManager.createService(UserService.class)
                                .register(JsonUtils.toJson(new RegisterParams(phone,
                                        pwd, "", phone,
                                        phone, "1",
                                        authCode))), this
                        )
                        .setRetry(false)
                        .subscribe(new BaseResultCallback<LoginInfo>() {
                            @Override
                            public void onSuccess(LoginInfo loginInfo) {
                                ToastUtils.show("注册成功");
                                // Without userSimpleInfo the messaging login is skipped, and the
                                // user stays on this screen.
                                if (loginInfo.userSimpleInfo != null) {
                                    loginIm(loginInfo, pwd);
                                }
                            }

                            @Override
                            public void onError(RequestResultException e) {
                                submit.setClickable(true);
                                // The dialog appears only for a non-empty message; the server
                                // message goes into the title slot and the fixed prompt text into
                                // the message slot.
                                if (!TextUtils.isEmpty(e.getErrorMessage())) {
                                    OverallSingleDiaLog.getInstance(getContext(), getLifecycle())
                                            .newBuilder()
                                            .setMessage("提示")
                                            .setTitle(e.getErrorMessage())
                                            .setCanceledOnTouchOutside(true)
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .build()
                                            .show();
                                }
                            }
                        });
                break;
            case CheckPhoneFragment.loginResetStatus:

                disposable = HttpRequestBuilderImpl.create(getContext())
                        .setFlowableLoadingWithLifecycle(
                                RetrofitManager.createService(UserService.class)
                                .findLoginPassword(JsonUtils.toJson(new FindLoginPwParams(pwd, authCode, phone))), this
                        )
                        .subscribe(new BaseResultCallback<List<String>>() {
                            @Override
                            public void onSuccess(List<String> logoutInfo) {
                                ToastUtils.show("登录密码修改成功");
                                // Logs out and clears the activity stack before opening
                                // LoginActivity, so the user signs in again with the new password.
                                BaseApplication.logout();
                                AppManager.getInstance().popAllActivities();
                                startActivity(new Intent(getContext(), LoginActivity.class));
                            }

                            @Override
                            public void onError(RequestResultException e) {
                                submit.setClickable(true);
                                ToastUtils.show(e.getErrorMessage());
                            }
                        });
                break;
            case CheckPhoneFragment.payResetStatus:

                disposable = HttpRequestBuilderImpl.create(getContext())
                        .setFlowableLoadingWithLifecycle(
                                RetrofitManager.createService(UserService.class)
                                .findPayPassword(JsonUtils.toJson(new FindPayPwParams(pwd, authCode, phone))), this
                        )
                        .subscribe(new BaseResultCallback<String>() {
                            @Override
                            public void onSuccess(String loginInfo) {
                                ToastUtils.show("支付密码修改成功");
                                // A pay-password reset keeps the login session and only closes the
                                // hosting activity.
                                getActivity().finish();
                            }

                            @Override
                            public void onError(RequestResultException e) {
                                submit.setClickable(true);
                                ToastUtils.show(e.getErrorMessage());
                            }
                        });
                break;
            case CheckPhoneFragment.updatePasswordStatus:

                disposable = HttpRequestBuilderImpl.create(getContext())
                        .setFlowableLoadingWithLifecycle(
                                RetrofitManager.createService(UserService.class)
                                .updatePassWord(JsonUtils.toJson(new UpdatePwParams(authCode, pwd, phone))), this
                        )
                        .subscribe(new BaseResultCallback<List<String>>() {
                            @Override
                            public void onSuccess(List<String> logoutInfo) {
                                ToastUtils.show("修改成功");
                                BaseApplication.logout();
                                AppManager.getInstance().popAllActivities();
                                startActivity(new Intent(getContext(), LoginActivity.class));
                            }

                            @Override
                            public void onError(RequestResultException e) {
                                submit.setClickable(true);
                                ToastUtils.show(e.getErrorMessage());
                            }
                        });
                break;
        }
    }

    /**
     * Logs the new account into the messaging SDK using the id from the registration response. On
     * success it posts a login event, stores the user info and login data, and refreshes the tribe
     * cache. It then pops every activity except the bottom one and opens MainActivity.
     */
    private void loginIm(final LoginInfo loginInfo, final String pwd) {
        try {
            NimUIKit.login(
                    YunXinUtils.getYunXinLoginInfo(loginInfo.getYunXinId()), new NimCallBack(loginInfo.userSimpleInfo) {
                        @Override
                        public void success(com.netease.nimlib.sdk.auth.LoginInfo yunXinLoginInfo) {
                            EventBusUtil.postEvent(new EventBusInfo("login", "login_success"));
                            AppConfig.setUserInfo(loginInfo.userSimpleInfo);
                            TribeInfoCache.refresh(getActivity(),
                                    !StringUtils.isEmpty(loginInfo.getYunXinId()));

                            DisplayUtils.saveLoginInfo(getContext(), loginInfo.userSimpleInfo.userId, phone, loginInfo.userSimpleInfo.apiToken);
                            AppManager.getInstance().popAllExceptBottom();
                            Intent intent = new Intent(getContext(), MainActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailed(int code) {
                            // For failure code 415 a dialog is shown whose button retries by
                            // calling loginIm again with the same data; every other code falls
                            // back to NimCallBack's own handling.
                            if (code == 415) {
                                OverallSingleDiaLog.getInstance(getContext(), getLifecycle())
                                        .newBuilder()
                                        .setMessage("提示")
                                        .setCancelable(false)
                                        .setCanceledOnTouchOutside(true)
                                        .setTitle("网络异常，请重试！")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                loginIm(loginInfo, pwd);
                                                dialog.dismiss();
                                            }
                                        })
                                        .build()
                                        .show();
                            } else {
                                super.onFailed(code);
                            }
                        }
                    }
            );

        } catch (Exception e) {
            // Exceptions thrown while starting the login are only printed, and the user stays on
            // this screen.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Null until the code button is first tapped.
        if (authCodeCountdown != null) {
            authCodeCountdown.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_enter_password_and_code;
    }
}
