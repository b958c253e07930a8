/*
 * Last step of linking a WeChat account to a phone number. The user requests an SMS code for the
 * phone passed in the arguments, types it, and submits. Submitting posts the code, WeChat identity
 * and phone to bindByOther. On success the fragment logs in as a WeChat third-party user, then
 * signs in to the NIM chat service with the returned credentials. The user is stored and the main
 * screen switched to tab 4 only after the chat login succeeds. The WeChat profile comes from the
 * host intent's wx_user_info extra, read in init, and the bind and login requests depend on it.
 */
package com.dorrivel.yhw.ui.fragment.safe.login.wx;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.back.NimCallBack;
import com.netease.nim.uikit.utils.YunXinUtils;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.helper.login.LoginManager;
import com.dorrivel.lib.helper.login.params.LoginInfo;
import com.dorrivel.lib.ui.view.OverallSingleDiaLog;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.KeyboardUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.params.user.BindByOther;
import com.dorrivel.yhw.data.model.params.user.GetCodeParams;
import com.dorrivel.yhw.data.model.response.wechat.WxUserInfo;
import com.dorrivel.yhw.data.service.UserService;
import com.dorrivel.yhw.ui.activity.main.MainActivity;
import com.dorrivel.yhw.util.Validator;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * 微信账号绑定手机号：输入验证码完成绑定后登录
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class WXBindCodesFragment extends BaseFragment {

    private static final String TAG = "WXBindCodesFragment";
    public static final String ARG_PHONE_NUM = "phone_num";
    public static final String ARG_IS_REGISTER = "is_register";

    @BindView(R.id.get_auth_code)
    TextView getAuthCode;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.switch_show_pw)
    SwitchButton switchShowPw;

    private String phoneNum;
    /**
     * Shown by CountdownHandler's tick message; its reset message sets it back to 90.
     */
    private int countdownSeconds = 90;
    private WxUserInfo wxUserInfo;

    /**
     * Handler that drives the code button from messages. A tick disables the button at half
     * opacity and shows countdownSeconds. A reset restores the label, clickability and opacity and
     * sets countdownSeconds back to 90. It holds the fragment through a WeakReference so a queued
     * message does not keep the fragment alive.
     */
    private static class CountdownHandler extends Handler {

        public static final int MSG_COUNTDOWN_TICK = 100;
        public static final int MSG_COUNTDOWN_RESET = 101;

        private WeakReference<WXBindCodesFragment> fragmentRef;

        public CountdownHandler(WXBindCodesFragment fragment){
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WXBindCodesFragment fragment = fragmentRef.get();
            if (msg.what == MSG_COUNTDOWN_TICK){
                fragment.getAuthCode.setAlpha(0.5f);
                fragment.getAuthCode.setClickable(false);
                fragment.getAuthCode.setText(String.format("重新发送(%ds)", fragment.countdownSeconds));
            }else if (msg.what == MSG_COUNTDOWN_RESET){
                fragment.getAuthCode.setText("获取");
                fragment.getAuthCode.setClickable(true);
                fragment.getAuthCode.setAlpha(1f);
                fragment.countdownSeconds = 90;
            }
        }
    }

    /**
     * Read by inputWatcher to decide whether the code button may be tapped.
     */
    private boolean countingDown = false;


    public static WXBindCodesFragment newInstance(String phone, boolean isRegister) {
        Bundle args = new Bundle();
        args.putString(ARG_PHONE_NUM, phone);
        args.putBoolean(ARG_IS_REGISTER, isRegister);
        WXBindCodesFragment fragment = new WXBindCodesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public WXBindCodesFragment() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A missing phone argument becomes an empty string, which the code request and the bind
        // call then send.
        phoneNum = getArguments().getString(ARG_PHONE_NUM) == null ? "" : getArguments().getString(ARG_PHONE_NUM);
        llPassword.setVisibility(View.GONE);
        // Parsed once here; bindAccount and loginWithWeChat read its fields, so the intent must
        // carry this extra.
        wxUserInfo = JsonUtils.fromJson(getActivity().getIntent().getStringExtra("wx_user_info"), WxUserInfo.class);
        // Submit stays disabled at half opacity until inputWatcher sees a valid code.
        submit.setClickable(false);
        submit.setAlpha(0.5f);

        KeyboardUtils.showSoftInput2(getContext(), code);
    }

    @Override
    public void initEvent() {
        // One watcher serves both fields, so editing either one re-evaluates the buttons.
        code.addTextChangedListener(inputWatcher);
        password.addTextChangedListener(inputWatcher);
    }

    @OnClick({R.id.get_auth_code, R.id.submit, R.id.switch_show_pw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_auth_code:
                startCountdown();
                break;
            case R.id.switch_show_pw:
                boolean isChecked = switchShowPw.isChecked();
                // Checked shows the password as plain text; unchecked masks it.
                password.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text.
                password.setSelection(password.length());
                break;
            case R.id.submit:
                bindAccount();
                break;
        }
    }

    /**
     * Sends the entered code, the WeChat unionId, nickname and avatar, and the phone number as a
     * BindByOther JSON body. Only a successful bind goes on to the WeChat login; a failure just
     * shows the server's error message.
     */
    private void bindAccount() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(RetrofitManager.createService(UserService.class).bindByOther(JsonUtils.toJson(
                        new BindByOther(
                                code.getText().toString(),
                                "wechat",wxUserInfo.unionId,
                                "mobile",phoneNum,
                                wxUserInfo.nickName,
                                wxUserInfo.headImgUrl))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        loginWithWeChat();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    /**
     * Requests a code for phoneNum with type "3"; the outcome is reported only through a toast.
     */
    private void requestCode() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class).getCode(JsonUtils.toJson(
                        new GetCodeParams(phoneNum, "3"))),this)
                .execute(new BaseResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> result) {
                        ToastUtils.show("发送成功");
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    /**
     * Ticks once a second, starting at once, and switches to the main thread before map because
     * map changes the button. Subscribing also fires requestCode through doOnSubscribe, so each
     * tap sends one request and starts its own countdown.
     */
    private void startCountdown() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {

                        // disable the button while counting down
                        getAuthCode.setEnabled(false);
                        getAuthCode.setAlpha(0.5f);

                        // Maps tick n to seconds left: tick 0 gives 90, tick 5 gives 85 and tick
                        // 90 gives 0.
                        return 90 - aLong.intValue();
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        requestCode();
                    }
                })
                .take(91)
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        getAuthCode.setText(String.format(Locale.CHINA, "重新发送(%ds)", integer));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onCompleted() {
                        // reset
                        getAuthCode.setEnabled(true);
                        getAuthCode.setAlpha(1f);
                        getAuthCode.setText("获取验证码");
                    }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_wx_phone_codes;
    }

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Submit is enabled only while the code field passes Validator.isAuthCode; the
            // password field's content does not affect it.
            boolean enabled = Validator.isAuthCode(code.getText().toString());
            submit.setClickable(enabled);
            submit.setAlpha(enabled?1f:0.5f);
            getAuthCode.setClickable(!countingDown);
            getAuthCode.setAlpha(!countingDown?1f:0.5f);

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Logs in as a WeChat third-party user with the stored profile; the returned LoginInfo carries
     * the chat account that loginIm uses.
     */
    private void loginWithWeChat() {

        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(LoginManager.loginWithThirdParty(wxUserInfo.nickName, wxUserInfo.headImgUrl, wxUserInfo.unionId, wxUserInfo.openId, "wechat"), this)
                .execute(new BaseResultCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo result) {
                        loginIm(result);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });

    }

    /**
     * Signs in to NIM with the account's YunXin id. On success it saves the user info and the
     * WeChat login data, calls popAllExceptBottom, switches the top activity to tab 4 and finishes
     * this activity.
     */
    private void loginIm(final LoginInfo loginInfo) {
        try {
            NimUIKit.login(YunXinUtils.getYunXinLoginInfo(loginInfo.getYunXinId()), new NimCallBack(loginInfo.userSimpleInfo) {
                @Override
                public void success(com.netease.nimlib.sdk.auth.LoginInfo loginInfo1) {
                    AppConfig.setUserInfo(loginInfo.userSimpleInfo);
                    DisplayUtils.saveWeChatLoginInfo(getContext(), loginInfo.userSimpleInfo.userId, loginInfo.userSimpleInfo.apiToken,
                            getActivity().getIntent().getStringExtra("wx_user_info"));
                    AppManager.getInstance().popAllExceptBottom();
                    ((MainActivity)AppManager.getInstance().getTopActivity()).selectTab(4);
                    getActivity().finish();
                }

                @Override
                public void onFailed(int code) {
                    // Code 415 shows a non-cancelable dialog whose button retries loginIm with the
                    // same LoginInfo; any other code falls back to NimCallBack's own handling.
                    if (code == 415) {
                        OverallSingleDiaLog.getInstance(getContext(), getLifecycle()).newBuilder()
                                .setMessage("提示")
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("网络异常，请重试！")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        loginIm(loginInfo);
                                        dialog.dismiss();
                                    }
                                }).build().show();
                    } else super.onFailed(code);
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while starting the login are only printed, and the user stays on
            // this screen.
            e.printStackTrace();
        }
    }
}
