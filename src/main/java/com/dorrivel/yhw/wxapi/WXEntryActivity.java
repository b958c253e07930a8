/*
 * Receives the WeChat SDK callback after an authorization request and drives a login chain from
 * it. The temporary code is exchanged for an access token and openid, and those fetch the WeChat
 * profile. The server is then asked whether the profile's unionId is already bound, which leads
 * either to the bind flow or to a server login followed by the YunXin IM login. Each step starts
 * only from the previous step's onSuccess, so the order is fixed, and a network error in any step
 * shows a toast and finishes the activity. Whether AppManager holds a live BindActivity decides
 * between binding and logging in.
 */
package com.dorrivel.yhw.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.back.NimCallBack;
import com.netease.nim.uikit.utils.YunXinUtils;
import com.dorrivel.lib.data.EventBusInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.FlowableRequestBuilderImpl;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.helper.login.LoginManager;
import com.dorrivel.lib.helper.login.params.LoginInfo;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.EventBusUtil;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.WeChatConfig;
import com.dorrivel.tribes_module.common.TribeInfoCache;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.params.user.CheckBindingParams;
import com.dorrivel.yhw.data.model.response.user.CheckBinding;
import com.dorrivel.yhw.data.model.response.wechat.WXGetAccessToken;
import com.dorrivel.yhw.data.model.response.wechat.WxUserInfo;
import com.dorrivel.yhw.data.service.UserService;
import com.dorrivel.yhw.data.service.WXService;
import com.dorrivel.yhw.ui.activity.login.WXLoginActivity;
import com.dorrivel.yhw.ui.activity.main.MainActivity;
import com.dorrivel.yhw.ui.activity.users.BindActivity;
import com.dorrivel.yhw.ui.fragment.bind.BindStep2Fragment;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.CompositeDisposable;

public class WXEntryActivity extends FragmentActivity implements IWXAPIEventHandler {
    /**
     * 微信 api
     */
    private IWXAPI api;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_entry);
        // The third argument false turns off the SDK's signature check; handleIntent parses the
        // launching intent and calls onReq or onResp on this activity.
        api = WXAPIFactory.createWXAPI(this, WeChatConfig.APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when the SDK delivers a new
        // callback to an activity instance that already exists.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are accepted, but every type is ignored; only responses
        // drive this activity.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful SendAuth response continues the chain. Any other successful response
        // type, a denial, a cancel or an unknown error code just closes the activity.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {//微信登录返回
                    // The cast holds because the type check above confirmed a COMMAND_SENDAUTH
                    // response; its code is the temporary value that requestAccessToken exchanges.
                    SendAuth.Resp response = (SendAuth.Resp) resp;
                    String code = response.code;
                    requestAccessToken(code);
                } else {
                    finish();
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * 通过 临时code 请求 微信用户信息 access_token 和 openid
     */
    private void requestAccessToken(String code) {
        // The WeChat service call carries the app id, app secret, the code and the grant type
        // authorization_code; setFlowableSilentWithLifecycle ties the request to this activity's
        // lifecycle.
        HttpRequestBuilderImpl
                .create((Context) this)
                .setFlowableSilentWithLifecycle(RetrofitManager
                                .createWeChatService(WXService.class)
                                .getAccessToken(WeChatConfig.APP_ID, WeChatConfig.APP_SECRET, code, "authorization_code"),
                        this)
                .execute(new BaseResultCallback<WXGetAccessToken>() {
                    @Override
                    public void onSuccess(WXGetAccessToken wxAccessToken) {
                        // A null errMsg counts as success: the whole token object is serialized to
                        // JSON and stored through DisplayUtils, and then its accessToken and
                        // openId are used for the profile request.
                        if (null == wxAccessToken.errMsg) {
                            String wxTokenJson = JsonUtils.toJson(wxAccessToken);
                            DisplayUtils.saveWeChatToken(WXEntryActivity.this, wxTokenJson);

                            fetchWxUserInfo(wxAccessToken);
                        } else {
                            ToastUtils.show(wxAccessToken.errMsg);
                        }
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        ToastUtils.show(ex.getErrorMessage());
                        finish();
                    }
                });
    }

    /**
     * 通过 access_token openid 请求 微信用户信息 nickname headimgurl unionid
     */
    private void fetchWxUserInfo(WXGetAccessToken wxAccessToken) {

        HttpRequestBuilderImpl
                .create((Context) this)
                .setFlowableSilentWithLifecycle(RetrofitManager
                                .createWeChatService(WXService.class)
                                .getWxUserInfo(wxAccessToken.accessToken, wxAccessToken.openId),
                        this)
                .execute(new BaseResultCallback<WxUserInfo>() {
                    @Override
                    public void onSuccess(WxUserInfo wxUserInfo) {
                        // If AppManager holds a BindActivity, the profile is handed to it by
                        // setting its wxUserInfo field; the lookup runs twice, once for the null
                        // check and once for the cast.
                        if (null != AppManager.getInstance().getActivityByName(BindActivity.class.getName())) {
                            ((BindActivity) AppManager.getInstance().getActivityByName(BindActivity.class.getName())).wxUserInfo = wxUserInfo;
                        }
                        // checkBinding runs whether or not a BindActivity was found; the same
                        // lookup is repeated there to pick the branch.
                        checkBinding(wxUserInfo);
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        ToastUtils.show(ex.getErrorMessage());
                        finish();
                    }
                });

    }

    /**
     * check 微信是否已绑定
     */
    private void checkBinding(WxUserInfo wxUserInfo) {
        // The params carry the type wechat_account, the profile's unionId and mobile, and are
        // serialized to JSON as the single request argument, so the unionId is the identifier the
        // server checks.
        CheckBindingParams checkBindingParams = new CheckBindingParams("wechat_account", wxUserInfo.unionId, "mobile");
        String param = JsonUtils.toJson(checkBindingParams);
        FlowableRequestBuilderImpl.create((Context) this)
                .setFlowableSilentWithLifecycle(
                        RetrofitManager
                                .createService(UserService.class)
                                .checkBindingByType(param),
                        WXEntryActivity.this)
                .execute(new BaseResultCallback<CheckBinding>() {
                    @Override
                    public void onSuccess(CheckBinding checkBinding) {
                        // Only the exact string 未绑定 (not bound) counts as unbound; any other value
                        // of isExist takes the already-bound branch, and isExist must be non-null
                        // for this comparison.
                        if (checkBinding.isExist.equals("未绑定")) { //微信未绑定 前往完善信息界面 进行绑定
                            if (null != AppManager.getInstance().getActivityByName(BindActivity.class.getName())) {
                                BindActivity bindActivity = (BindActivity) AppManager.getInstance().getActivityByName(BindActivity.class.getName());
                                // Replacing BindActivity's container with BindStep2Fragment on the
                                // back stack lets back return to the earlier step;
                                // commitAllowingStateLoss lets the commit go through while
                                // BindActivity sits behind this activity and may already have
                                // saved its state.
                                FragmentTransaction transaction = bindActivity.getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, BindStep2Fragment.newInstance(), "");
                                transaction.addToBackStack("");
                                transaction.commitAllowingStateLoss();
                                finish();
                            } else {

                                // With no bind flow open, the profile is passed to WXLoginActivity
                                // as JSON in the wx_user_info extra.
                                Intent intent = new Intent(WXEntryActivity.this, WXLoginActivity.class);
                                intent.putExtra("wx_user_info", JsonUtils.toJson(wxUserInfo));
                                startActivity(intent);
                                finish();
                            }
                        } else { //微信已绑定 直接登录
                            // An already-bound WeChat account cannot be bound again from an open
                            // BindActivity, so only a toast is shown; with no BindActivity the
                            // bound account logs in directly.
                            if (null != AppManager.getInstance().getActivityByName(BindActivity.class.getName())) {
                                ToastUtils.show("该微信已绑定其他账号");
                                finish();
                            } else {
                                loginWithServer(wxUserInfo);
                            }
                        }
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        ToastUtils.show(ex.getErrorMessage());
                        finish();
                    }
                });
    }

    /**
     * 通过三方绑定与服务器进行登录
     */
    private void loginWithServer(final WxUserInfo wxUserInfo) {
        // loginWithThirdParty receives the nickname, avatar URL, unionId, openId and the platform
        // tag wechat; wxUserInfo is final so the callback can pass it on to loginYunXin.
        FlowableRequestBuilderImpl.create((Context) this)
                .setFlowableSilentWithLifecycle(LoginManager.loginWithThirdParty(
                        wxUserInfo.nickName,
                        wxUserInfo.headImgUrl,
                        wxUserInfo.unionId,
                        wxUserInfo.openId,
                        "wechat"),
                        WXEntryActivity.this)
                .execute(new BaseResultCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        loginYunXin(loginInfo, wxUserInfo);
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        ToastUtils.show(ex.getErrorMessage());
                        finish();
                    }
                });
    }

    /**
     * 服务器登陆成功后登陆云信
     */
    private void loginYunXin(final LoginInfo loginInfo, final WxUserInfo wxUserInfo) {
        try {
            // userSimpleInfo is needed both for the NimCallBack and for the userId and apiToken
            // saved after a successful IM login.
            if (null != loginInfo.userSimpleInfo) {
                // The YunXin login info is built from loginInfo's YunXin id, so the server login
                // must finish before this IM login can start.
                NimUIKit.login(YunXinUtils.getYunXinLoginInfo(loginInfo.getYunXinId()), new NimCallBack(loginInfo.userSimpleInfo) {
                    @Override
                    public void success(com.netease.nimlib.sdk.auth.LoginInfo nimLoginInfo) {
                        // On IM success the order is: broadcast login_success on the event bus,
                        // save userId, apiToken and the profile JSON, set the global user info,
                        // refresh the tribe cache (true when a YunXin id is present), then pop all
                        // activities.
                        EventBusUtil.postEvent(new EventBusInfo("login", "login_success"));
                        DisplayUtils.saveWeChatLoginInfo(WXEntryActivity.this, loginInfo.userSimpleInfo.userId, loginInfo.userSimpleInfo.apiToken, JsonUtils.toJson(wxUserInfo));

                        AppConfig.setUserInfo(loginInfo.userSimpleInfo);
                        TribeInfoCache.refresh(WXEntryActivity.this, !StringUtils.isEmpty(loginInfo.getYunXinId()));
                        AppManager.getInstance().popAllActivities();

                        // If AppManager still returns a MainActivity, its first tab is selected;
                        // otherwise a new MainActivity is started with position 0.
                        if (AppManager.getInstance().getActivityByName(MainActivity.class.getName()) instanceof MainActivity) {
                            MainActivity mainActivity = (MainActivity) AppManager.getInstance().getActivityByName(MainActivity.class.getName());
                            if (mainActivity != null) {
                                mainActivity.selectTab(0);
                            }
                        } else {
                            Intent intent = new Intent(WXEntryActivity.this, MainActivity.class);
                            intent.putExtra("position", 0);
                            startActivity(intent);
                        }
                        finish();
                    }

                    @Override
                    public void onFailed(int code) {
                        // The NimCallBack handling runs first, then the error text for the code is
                        // shown with a retry hint.
                        super.onFailed(code);
                        ToastUtils.show(YunXinUtils.getErrorCodeText(code) + ",请重试");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        super.onException(exception);
                        ToastUtils.show("云信登录异常， 请重新登录");
                    }
                });
            }
        } catch (Exception e) {
            // Any exception thrown while building the login info or starting the IM login ends
            // here with a toast.
            e.printStackTrace();
            ToastUtils.show("云信登录失败，请重试");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks AppManager to pop this activity before the composite disposable is disposed.
        AppManager.getInstance().popActivity(this);
        if (null != compositeDisposable) {
            compositeDisposable.dispose();
        }
    }
}
