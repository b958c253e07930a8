/*
 * Runs the verification step for binding or unbinding WeChat. It shows the mobile number, lets the
 * user request and enter an SMS code, and submits either a bind or an unbind request. Tapping
 * get_auth_code starts a 90-second countdown, and subscribing to that countdown also sends the SMS
 * request. Tapping next_step sends bindByOther or unBind, depending on the is_bind extra. The code
 * field's watcher keeps next_step clickable only while the text passes Validator.isAuthCode.
 * Either successful submission replaces this fragment with BindStep3Fragment.
 */
package com.dorrivel.yhw.ui.fragment.bind;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.KeyboardUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.yhw.BaseApplication;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.params.user.BindByOther;
import com.dorrivel.yhw.data.model.params.user.GetCodeParams;
import com.dorrivel.yhw.data.model.params.user.Unbind;
import com.dorrivel.yhw.data.model.response.wechat.WxUserInfo;
import com.dorrivel.yhw.data.service.UserService;
import com.dorrivel.yhw.ui.activity.users.BindActivity;
import com.dorrivel.yhw.util.Validator;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.Subscriber;

/**
 * 绑定 fragment
 */

public class BindStep2Fragment extends BaseFragment {

    /**
     * Code type sent with GetCodeParams. sendAuthCode picks CODE_TYPE_UNBIND when is_bind is true
     * and CODE_TYPE_BIND otherwise.
     */
    private static final String CODE_TYPE_BIND = "5";
    private static final String CODE_TYPE_UNBIND = "6";

    private boolean isBind;
    private String mobile;

    @BindView(R.id.bind_link) ImageView bindLink;
    @BindView(R.id.bind_mobile) TextView bindMobile;
    @BindView(R.id.code) EditText code;
    @BindView(R.id.get_auth_code) TextView getAuthCode;
    @BindView(R.id.next_step) Button nextStep;

    public static BindStep2Fragment newInstance() {
        Bundle args = new Bundle();
        BindStep2Fragment fragment = new BindStep2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvent() {
        code.addTextChangedListener(new TextWatcher() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole field is checked again on every change. If the edited text no longer
                // passes, next_step becomes unclickable and is drawn at half opacity; when it
                // passes again, it is restored.
                boolean isValid = Validator.isAuthCode(code.getText().toString());
                nextStep.setClickable(isValid);
                nextStep.setAlpha(isValid ? 1f : 0.5f);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_bind_step2;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // These are the same extras as step 1. is_bind still holds the state from before this
        // flow, so true means the user is unbinding.
        Bundle bundle = getActivity().getIntent().getExtras();
        isBind = bundle.getBoolean("is_bind");
        mobile = bundle.getString("mobile");
        bindMobile.setText("手机号: " + mobile);
        // Starts unclickable until the text watcher sees a valid code.
        nextStep.setClickable(false);
        if (isBind) {
            nextStep.setText("确定解绑");
        } else {
            nextStep.setText("确定绑定");
        }
        // Opens the keyboard on the code field so the user can type the code straight away.
        KeyboardUtils.showSoftInput2(getContext(), code);
    }

    @OnClick({R.id.get_auth_code, R.id.next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            // The SMS request is not sent here directly; startCountdown sends it when its timer is
            // subscribed.
            case R.id.get_auth_code:
                //获取短信验证码
                startCountdown(); // 启动倒计时
                break;
            case R.id.next_step:
                if (isBind) {
                    //解绑
                    submitUnbind();
                } else {
                    //绑定
                    submitBind();
                }
                break;
        }
        // Runs after either button is tapped, so the keyboard closes whether a countdown started
        // or a request was submitted.
        KeyboardUtils.hideSoftInput(getActivity());
    }

    /**
     * 发送短信验证码
     */
    private void sendAuthCode() {
        // Silent request tied to this fragment's lifecycle. The List<String> payload is ignored;
        // success or the server's error message is shown as a toast.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class)
                                .getCode(JsonUtils.toJson(new GetCodeParams(mobile, isBind ? CODE_TYPE_UNBIND : CODE_TYPE_BIND))),
                        this)
                .execute(new BaseResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> o) {
                        ToastUtils.show("发送成功");
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtils.show(exception.getErrorMessage());
                    }
                });
    }

    /**
     * 提交绑定
     */
    private void submitBind() {
        // Reads the WeChat profile held by the top activity, which must be a BindActivity with a
        // non-null wxUserInfo. Its unionId, nickName and headImgUrl are sent together with the
        // typed code and the mobile number.
        final WxUserInfo wxUserInfo = ((BindActivity) AppManager.getInstance().getTopActivity()).wxUserInfo;
        // The loading variant shows progress while the request runs. On error, a toast shows the
        // message and the user stays on this step to try again.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(RetrofitManager.createService(UserService.class)
                        .bindByOther(JsonUtils.toJson(new BindByOther(code.getText().toString(),
                                "mobile", mobile, "wechat", wxUserInfo.unionId, wxUserInfo.nickName, wxUserInfo.headImgUrl))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        goToBindStep3();
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtils.show(exception.getErrorMessage());
                    }
                });
    }

    /**
     * 提交解绑
     */
    private void submitUnbind() {
        // Unbind sends the "wechat" type, the entered code and the mobile number.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(RetrofitManager.createService(UserService.class)
                                .unBind(JsonUtils.toJson(new Unbind("wechat", code.getText().toString(), mobile))),
                        this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // After a successful unbind, login method 1 (WeChat) also logs the user out. Every
                        // other type goes straight to step 3.
                        switch (DisplayUtils.getLoginMethod(getContext())) {
                            case 1:
                                BaseApplication.logout();
                                break;
                            default:
                                break;
                        }
                        // Called after the login-method check, so step 3 is shown even when logout
                        // has already run.
                        goToBindStep3();
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtils.show(exception.getErrorMessage());
                    }
                });
    }

    /**
     * 启动倒计时
     */
    private void startCountdown() {
        // interval(0, 1s) emits 0 immediately, then 1, 2, and so on. map turns tick n into the
        // seconds left, 90 − n, so tick 0 shows 90 and tick 90 shows 0. observeOn comes before map
        // because map updates getAuthCode, which must happen on the main thread.
        Observable.interval(0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).map(new Func1<Long, Integer>() {
            @Override
            public Integer call(Long aLong) {
                // The view is disabled again on every tick, so it stays off for the whole run and
                // no second countdown or SMS request can start until onCompleted.
                getAuthCode.setEnabled(false);
                getAuthCode.setAlpha(0.5f);
                return 90 - aLong.intValue();
            }
        }).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // Sends the SMS request once, when the chain is subscribed, not on every tick.
                sendAuthCode();
            }
        }).take(91).subscribe(new Subscriber() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                updateCountdown((Integer) o);
            }

            @Override
            public void onCompleted() {
                // Runs after the last tick and restores the button's enabled state, full opacity
                // and original label.
                getAuthCode.setEnabled(true);
                getAuthCode.setAlpha(1f);
                getAuthCode.setText("获取验证码");
            }

            public void updateCountdown(Integer o) {
                // Locale.CHINA fixes the number format. With o = 42, the label shows 42s inside
                // the resend text.
                getAuthCode.setText(String.format(Locale.CHINA, "重新发送(%ds)", o));
            }
        });
    }

    /**
     * 进入绑定结果页
     */
    private void goToBindStep3() {
        // Same navigation as step 1: BindActivity must be in front, step 2 stays on the back
        // stack, and a commit after state was saved is tolerated.
        FragmentManager fm = ((BindActivity) AppManager.getInstance().getTopActivity()).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.container, BindStep3Fragment.newInstance(), "");
        fragmentTransaction.addToBackStack("");
        fragmentTransaction.commitAllowingStateLoss();
    }
}
