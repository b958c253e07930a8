/*
 * Runs the login screen, which offers password login by phone number, WeChat authorization and
 * carrier one-key login. Password and WeChat login are gated by the agreement checkbox; one-key
 * login is not. Password and one-key logins both end in loginNim, which signs into NimUIKit, saves
 * the session, posts a login event, returns RESULT_OK and finishes. With the box unchecked,
 * onClick sends a code to messageHandler (0 for WeChat, 1 for password), and the consent dialog
 * runs that pending action once the user agrees. The WeChat broadcast receiver registered during
 * init is unregistered in onDestroy.
 */
package com.dorrivel.yhw.ui.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.back.NimCallBack;
import com.netease.nim.uikit.utils.YunXinUtils;
import com.dorrivel.lib.data.EventBusInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.helper.login.LoginManager;
import com.dorrivel.lib.helper.login.LoginService;
import com.dorrivel.lib.helper.login.params.LoginInfo;
import com.dorrivel.lib.ui.view.ModuleCustomDialog;
import com.dorrivel.lib.ui.view.LoadingDialog;
import com.dorrivel.lib.ui.view.OverallSingleDiaLog;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.EventBusUtil;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.KeyboardUtils;
import com.dorrivel.lib.util.PhoneUtil;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.SpanBuilder;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.WeChatConfig;
import com.dorrivel.tribes_module.common.TribeInfoCache;
import com.dorrivel.yhw.BaseApplication;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.data.model.params.user.OneKeyLoginVerificationParam;
import com.dorrivel.yhw.data.model.response.wechat.WxUserInfo;
import com.dorrivel.yhw.ui.activity.guide.EventWebActivity;
import com.dorrivel.yhw.ui.activity.users.ForgotPwActivity;
import com.dorrivel.yhw.ui.activity.users.RegisterActivity;
import com.dorrivel.yhw.util.ApiUrls;
import com.dorrivel.yhw.util.OneKeyLoginConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

@Route(path= "/yhw/LoginActivity")
public class LoginActivity extends BaseActivity {

    /**
     * Clickable agreement text for the consent dialog. It is built once in init and reused by
     * every showAgreementDialog call.
     */
    private SpanBuilder agreementSpannable;
    /**
     * Holds the most recently created consent dialog; each showAgreementDialog call replaces it.
     */
    private ModuleCustomDialog agreementDialog;
    private SharedPrefs sharedPrefs;
    private IWXAPI wxApi;
    /**
     * Built once in initWxApi and re-sent unchanged by every sendWxAuth call.
     */
    private SendAuth.Req wxAuthRequest;
    /**
     * Re-registers the app with WeChat whenever the refresh broadcast arrives. It is registered in
     * initWxApi and must be unregistered in onDestroy so the registration does not outlive the
     * activity.
     */
    private BroadcastReceiver wxReceiver;
    /**
     * Created lazily on the first startOneKeyLogin call, together with loadingDialog, so both stay
     * null until one-key login is used.
     */
    private PhoneNumberAuthHelper authHelper;
    private LoadingDialog loadingDialog;

    @BindView(R.id.l_account)
    EditText account;

    @BindView(R.id.l_password)
    EditText password;

    @BindView(R.id.l_submit)
    Button submit;

    @BindView(R.id.agreement)
    TextView tvAgreement;

    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;

    /**
     * One watcher serves both fields: it rechecks both lengths on every change, so it does not
     * matter which field fired.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Submit is enabled only when both fields are non-empty. For example, a filled account
            // with an empty password gives en=false, alpha 0.5 and a button that cannot be
            // clicked.
            boolean en = password.getText().length() > 0 && account.getText().length() > 0;

            submit.setAlpha(en ? 1f : 0.5f);
            submit.setClickable(en);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The watcher only reacts to later edits, so the disabled submit state has to be set here
     * first. Init then sets up WeChat, an optional forced logout and both agreement texts.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        sharedPrefs = SharedPrefs.open(this);

        submit.setClickable(false);
        submit.setAlpha(0.5f);

        initWxApi();

        ((BaseApplication)getApplication()).initSdks();
        //校验是否需要退出登录
        if(getIntent().getBooleanExtra("login_logout", false)) {
            // A login_logout extra clears the current session. login_error is read only in that
            // case, and it shows login_error_content in a dialog.
            BaseApplication.logout();

            if(getIntent().getBooleanExtra("login_error", false)) {
                showErrorDialog(getIntent().getStringExtra("login_error_content"));
            }
        }

        // Resources are read through ReflectionUtils.getActivity(). Inside this method the local
        // String agreementDialog shadows the dialog field of the same name.
        String agreement = ReflectionUtils.getActivity().getResources().getString(R.string.login_agreement);
        String agreementDialog = ReflectionUtils.getActivity().getResources().getString(R.string.login_agreement_dialog);
        String agreementService = ReflectionUtils.getActivity().getResources().getString(R.string.service_agreement);
        String agreementPrivacy = ReflectionUtils.getActivity().getResources().getString(R.string.private_agreement);
        int linkColor = ReflectionUtils.getActivity().getResources().getColor(R.color.blue_0099FF);
        // Turns each agreement name in the inline text into a link with no underline, drawn in
        // linkColor. Clicking a link opens EventWebActivity with the name stripped of its 《》
        // brackets (for example, 《X》 becomes X) and the matching URL from ApiUrls.
        SpanBuilder.of(agreement)
                .span(agreementService, (Object) new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(linkColor);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        ReflectionUtils.getActivity().startActivity(new Intent(ReflectionUtils.getActivity(), EventWebActivity.class)
                                .putExtra("event_name",agreementService.replace("《", "").replace("》", ""))
                                .putExtra("event_url",ApiUrls.getServiceAgreementUrl()));
                    }
                })
                .span(agreementPrivacy, (Object) new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(linkColor);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        ReflectionUtils.getActivity().startActivity(new Intent(ReflectionUtils.getActivity(),EventWebActivity.class)
                                .putExtra("event_name",agreementPrivacy.replace("《", "").replace("》", ""))
                                .putExtra("event_url",ApiUrls.getPrivacyPolicyUrl()));
                    }
                })
                .applyTo(tvAgreement);

        // Puts the same two links over the dialog wording, but does not apply them to a view: the
        // result is kept in agreementSpannable for showAgreementDialog.
        agreementSpannable = SpanBuilder.of(agreementDialog)
                .span(agreementService, (Object) new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(linkColor);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        ReflectionUtils.getActivity().startActivity(new Intent(ReflectionUtils.getActivity(),EventWebActivity.class)
                                .putExtra("event_name",agreementService.replace("《", "").replace("》", ""))
                                .putExtra("event_url",ApiUrls.getServiceAgreementUrl()));
                    }
                })
                .span(agreementPrivacy, (Object) new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(linkColor);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        ReflectionUtils.getActivity().startActivity(new Intent(ReflectionUtils.getActivity(),EventWebActivity.class)
                                .putExtra("event_name",agreementPrivacy.replace("《", "").replace("》", ""))
                                .putExtra("event_url",ApiUrls.getPrivacyPolicyUrl()));
                    }
                });
    }

    /**
     * Creates the WeChat API for WeChatConfig.APP_ID, listens for the WeChat refresh broadcast to
     * re-register the app, and prepares the reusable userinfo-scope auth request.
     */
    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, WeChatConfig.APP_ID, false);

        wxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //将该app注册到微信
                wxApi.registerApp(WeChatConfig.APP_ID);
            }
        };
        registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

        wxAuthRequest = new SendAuth.Req();
        wxAuthRequest.scope = "snsapi_userinfo"; // 授权
        wxAuthRequest.state = "wechat_sdk";
    }


    @Override
    public void initEvent() {
        account.addTextChangedListener(inputWatcher);
        password.addTextChangedListener(inputWatcher);
    }

    /**
     * The three login buttons run their flow directly and leave intent null. Register and
     * forgot-password only build an intent, which is started once at the end.
     */
    @OnClick({R.id.l_submit, R.id.wx_login, R.id.register,R.id.forgot_pw, R.id.btOneKeyLogin})
    public void onClick(View view) {
        Intent intent = null;

        switch (view.getId()) {
            case R.id.l_submit:
               // With the box unchecked, message code 1 hands this password login to the consent
               // dialog instead of running it.
               if(cbAgreement.isChecked()){
                   // The account must be a valid phone number before any request is sent;
                   // otherwise a toast asks for a phone number.
                   if(PhoneUtil.isValidPhone(account.getText().toString())) {
                       KeyboardUtils.hideSoftInput(this);
                       loginByPhone();
                   } else {
                       ToastUtils.show("请用手机号码进行登录");
                   }
               }else{
                   messageHandler.sendEmptyMessage(1);
               }
                break;
            case R.id.register:
                intent = new Intent(this, RegisterActivity.class);
                break;
            case R.id.wx_login:
                if(cbAgreement.isChecked()){
                    sendWxAuth();
               }else{
                   messageHandler.sendEmptyMessage(0);
               }
                break;
            case R.id.forgot_pw:
                intent = new Intent(this, ForgotPwActivity.class);
                // Tags the launch with type=type_login for ForgotPwActivity.
                intent.putExtra("type", "type_login");
                break;
            // One-key login does not look at the agreement checkbox.
            case R.id.btOneKeyLogin:
                startOneKeyLogin();
                break;
        }

        if(intent != null) {
            startActivity(intent);
        }
    }
    /**
     * Turns a deferred action code into the consent dialog. msg.what 0 means WeChat, 1 password
     * login and 2 one-key login, matching the switch in showAgreementDialog.
     */
    private Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showAgreementDialog(msg.what);
        }
    };
    /**
     * Agreeing saves isAgree=true in prefs, ticks the box and at once runs the action for type; an
     * unknown type only saves consent. Disagreeing only unticks the box. The dialog ignores back
     * presses and outside touches, so one of the two buttons must be pressed.
     */
    private void showAgreementDialog(int type) {
        agreementDialog = new ModuleCustomDialog.Builder(this).setMessageSpans(agreementSpannable)
                .setPositiveButton("同意", (dialog, which) -> {
                    sharedPrefs.putBoolean("isAgree",true);
                    cbAgreement.setChecked(true);
                    switch (type){
                        case 0:
                            sendWxAuth();
                            break;
                        case 1:
                            // The unchecked path in onClick skipped the phone check, so it is done
                            // here before loginByPhone.
                            if(PhoneUtil.isValidPhone(account.getText().toString())) {
                                KeyboardUtils.hideSoftInput(LoginActivity.this);
                                loginByPhone();
                            } else {
                                ToastUtils.show("请用手机号码进行登录");
                            }
                            break;
                        case 2:
                            startOneKeyLogin();
                            break;
                    }
                    dialog.dismiss();

                }).setNegativeButton("不同意",(dialog, which) -> {
                    cbAgreement.setChecked(false);

                dialog.dismiss();
        }).create("left");
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
    }
    /**
     * Sends the account and password through LoginManager.loginWithPassword, with a loading
     * indicator bound to the lifecycle. On success the result goes to loginNim with type 2, so the
     * account text is saved as the login name.
     */
    private void loginByPhone() {
        HttpRequestBuilderImpl.<LoginInfo>create((Context) this).setFlowableLoadingWithLifecycle(LoginManager.loginWithPassword(account.getText().toString(), password.getText().toString()), this).execute(new BaseResultCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo data) {
               loginNim(data,null,2);
            }

            @Override
            public void onError(RequestResultException error) {
                // A dialog appears only when the error carries a message. The error is reported to
                // CrashReport whenever ReflectionUtils.getActivity() is non-null, whatever the
                // message.
                if(!TextUtils.isEmpty(error.getErrorMessage())) {
                    OverallSingleDiaLog.getInstance(LoginActivity.this,getLifecycle())
                            .newBuilder()
                            .setMessage("提示")
                            .setTitle(error.getErrorMessage())
                            .setCanceledOnTouchOutside(true)
                            .setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                            }).build().show();
                }
                if(ReflectionUtils.getActivity()!=null){
                    CrashReport.postCatchedException(error);
                }
            }
        });
    }

    /**
     * Completes a login by signing into NimUIKit with the account from getYunXinId. If
     * userSimpleInfo is null nothing happens: no dialog is shown and the activity stays open. On
     * success it saves credentials (WeChat info when type is 1, otherwise the account field text),
     * sets the crash-report user id, posts the login_success event, caches the user in AppConfig,
     * refreshes TribeInfoCache and finishes. Failure codes and exceptions end in an error dialog.
     */
    private void loginNim(LoginInfo loginInfo,WxUserInfo wxUserInfo,int type) {
        try {
            if(loginInfo.userSimpleInfo != null) {
                NimUIKit.login(YunXinUtils.getYunXinLoginInfo(loginInfo.getYunXinId()), new NimCallBack(loginInfo.userSimpleInfo) {
                    @Override
                    public void success(com.netease.nimlib.sdk.auth.LoginInfo param) {
                        if (type == 1) {
                            DisplayUtils.saveWeChatLoginInfo(ReflectionUtils.getActivity(), loginInfo.userSimpleInfo.userId, loginInfo.userSimpleInfo.apiToken, JsonUtils.toJson(wxUserInfo));//保存微信授权信息
                        } else {
                            DisplayUtils.saveLoginInfo(LoginActivity.this, loginInfo.userSimpleInfo.userId, account.getText().toString(), loginInfo.userSimpleInfo.apiToken);
                        }
                        CrashReport.setUserId(loginInfo.userSimpleInfo.userId);
                        EventBusUtil.postEvent(new EventBusInfo("login", "login_success"));
                        AppConfig.setUserInfo(loginInfo.userSimpleInfo);

                        // Passes true only when getYunXinId() is non-empty.
                        TribeInfoCache.refresh(LoginActivity.this, !StringUtils.isEmpty(loginInfo.getYunXinId()));

                        // setResult must come before finish, or the caller will not receive
                        // RESULT_OK and the launching intent.
                        LoginActivity.this.setResult(RESULT_OK, getIntent());

                        LoginActivity.this.finish();

                    }

                    @Override
                    public void onFailed(int code) {
                        super.onFailed(code);

                        // The message is YunXinUtils.getErrorCodeText(code) with a retry suffix
                        // appended.
                        showErrorDialog(YunXinUtils.getErrorCodeText(code) + ",请重试");

                    }

                    @Override
                    public void onException(Throwable exception) {
                        super.onException(exception);
                        if(ReflectionUtils.getActivity()!=null){
                            CrashReport.postCatchedException(exception);
                        }
                        showErrorDialog("云信登录异常， 请重新登录");
                    }
                });
            }
        }
        catch(Exception e) {
            // Reached only for exceptions thrown synchronously inside the try block, not from the
            // asynchronous callbacks. The error is reported and a retry dialog is shown.
            e.printStackTrace();
            if(ReflectionUtils.getActivity()!=null){
                CrashReport.postCatchedException(e);
            }
            showErrorDialog("云信登录失败，请重试");
        }
    }


    /**
     * Sends the shared wxAuthRequest built in initWxApi, after a toast asking the user to wait.
     */
    private void sendWxAuth() {
        // send oauth request
        if(!wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() < 570425345) {
            ToastUtils.show("请安装最新版本的微信客户端");
        } else {
            ToastUtils.show("正在打开微信客户端, 请稍等");
            wxApi.sendReq(wxAuthRequest);
        }
    }

    /**
     * Single-button message dialog used by init and loginNim. It is tied to this activity through
     * getLifecycle() and can be closed by touching outside it.
     */
    private void showErrorDialog(String message) {
        OverallSingleDiaLog.getInstance(LoginActivity.this,getLifecycle())
                .newBuilder()
                .setMessage("提示")
                .setTitle(message)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                }).build().show();
    }

    // 一键登录
    public void startOneKeyLogin() {
        // The helper, its page setup and loadingDialog are created once. Each call then shows
        // loadingDialog and calls checkEnvAvailable(2), whose result arrives in tokenListener.
        if (authHelper == null){
            //获取授权单例对象
            authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener);
            OneKeyLoginConfig.setUpOneKeyLogin(authHelper, this);
            loadingDialog = new LoadingDialog(this);
        }

        loadingDialog.show();
        authHelper.checkEnvAvailable(2);
    }

    //获取TokenResultListener回调信息
    private TokenResultListener tokenListener = new TokenResultListener() {
        // Acts on the result code. 600024 requests the login token, passing this activity and
        // 5000. 600001 only dismisses loadingDialog. 600000 closes the auth page and hands the
        // token to loginByToken. Any other code does nothing, and a parse failure tears down the
        // loading dialog and the auth page.
        @Override
        public void onTokenSuccess(String s) {
            try {
                TokenRet tokenRet = TokenRet.fromJson(s);//解析TokenRet
                Log.i("TAG", "onTokenSuccess()：" + tokenRet.getCode());
                if ("600024".equals(tokenRet.getCode())) {
                    authHelper.getLoginToken(LoginActivity.this, 5000);
                } else if ("600001".equals(tokenRet.getCode())) {
                    loadingDialog.dismiss();
                } else if ("600000".equals(tokenRet.getCode())) {
                    //获取token成功
                    authHelper.hideLoginLoading();
                    authHelper.quitLoginPage();
                    String token = tokenRet.getToken();
                    loginByToken(token);
                }
            } catch (Exception e) {
                e.printStackTrace();
                loadingDialog.dismiss();
                authHelper.hideLoginLoading();
                authHelper.quitLoginPage();
            }
        }

        @Override
        public void onTokenFailed(String s) {
            loadingDialog.dismiss();
            authHelper.hideLoginLoading();
            authHelper.quitLoginPage();
            try {
                TokenRet tokenRet = TokenRet.fromJson(s);
                Log.i("TAG", "onTokenFailed()：" + tokenRet);
                OneKeyLoginConfig.showAuthError(tokenRet.getCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * An empty or null token stops here with a toast. Otherwise the token is wrapped in
     * OneKeyLoginVerificationParam, sent as JSON to LoginService.oneKeyPhoneVerify, and a
     * successful LoginInfo goes through loginNim the same way as a password login. Errors only
     * show the server message in a toast.
     */
    private void loginByToken(String token) {
        if (TextUtils.isEmpty(token)){
            ToastUtils.show("授权失败，请重试");
            return;
        }
        HttpRequestBuilderImpl.<LoginInfo>create((Context) this).setFlowableLoadingWithLifecycle(RetrofitManager.createService(LoginService.class).oneKeyPhoneVerify(JsonUtils.toJson(new OneKeyLoginVerificationParam(token))),this).execute(new BaseResultCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo data) {
                LoginActivity.this.loginNim(data, null,2);
            }

            @Override
            public void onError(RequestResultException error) {
                ToastUtils.show(error.getErrorMessage());
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_login_n;
    }


    @Override
    public void onDestroy() {
        // A helper exists only if one-key login was started. Clearing its listener stops the
        // helper from reaching this destroyed activity through tokenListener.
        if (authHelper != null) {
            authHelper.setAuthListener(null);
        }
        super.onDestroy();
        // Pairs with registerReceiver in initWxApi.
        unregisterReceiver(wxReceiver);
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
