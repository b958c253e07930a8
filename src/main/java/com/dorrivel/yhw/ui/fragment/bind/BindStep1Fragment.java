/*
 * Shows the first screen of the WeChat bind flow. It reads the bind state, mobile number and
 * WeChat nickname from the host activity's intent extras, then sets the link icon, status text and
 * button label to match. A tap on the button takes one of two paths: if an account is already
 * bound, it moves to BindStep2Fragment to unbind; if not, and the tap isn't throttled, it sends a
 * WeChat authorization request through the WeChat open SDK. init writes to the bound view fields,
 * so those fields must be set before it runs.
 */
package com.dorrivel.yhw.ui.fragment.bind;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.util.WeChatConfig;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.ui.activity.users.BindActivity;
import com.dorrivel.yhw.util.ClickThrottle;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 绑定 fragment
 */

public class BindStep1Fragment extends BaseFragment {

    /**
     * Copied from the "is_bind" extra in init. It decides both the labels and which branch onClick
     * takes.
     */
    private boolean isBind;
    private String mobile;
    private String wechatNickName;

    @BindView(R.id.bind_link)
    ImageView bindLink;
    @BindView(R.id.bind_state_txt)
    TextView bindStateTxt;
    @BindView(R.id.next_step)
    Button nextStep;

    private IWXAPI wxApi;

    /**
     * The arguments bundle stays empty, because all state comes from the activity's intent extras
     * instead.
     */
    public static BindStep1Fragment newInstance() {
        Bundle args = new Bundle();
        BindStep1Fragment fragment = new BindStep1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_bind_step1;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // getExtras() returns null when the intent has no extras, so the host activity must be
        // started with "is_bind", "mobile" and "wechat_nick_name" set. A missing boolean reads as
        // false, which means not bound.
        Bundle bundle = getActivity().getIntent().getExtras();
        isBind = bundle.getBoolean("is_bind");
        mobile = bundle.getString("mobile");
        wechatNickName = bundle.getString("wechat_nick_name");
        if (isBind) {
            bindLink.setVisibility(View.VISIBLE);
            bindStateTxt.setText("当前账号" + mobile + "已绑定微信号" + wechatNickName + ",解绑后须重新绑定才能使用微信快捷登录");
            nextStep.setText("解除绑定");
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the layout doesn't shift
            // between the two states.
            bindLink.setVisibility(View.INVISIBLE);
            bindStateTxt.setText("当前未绑定微信号,可绑定微信号快捷登录");
            nextStep.setText("去绑定");
        }
    }

    @OnClick(R.id.next_step)
    public void onClick() {
        if (isBind) {//解绑
            openBindStep2();
        } else {//绑定
            // Only the bind path is throttled, so rapid taps don't start several WeChat
            // authorization requests. The unbind path goes straight on.
            if (ClickThrottle.isThrottled()) {
                return;
            }
            startWechatAuth();
        }
    }

    /**
     * 微信授权
     */
    private void startWechatAuth() {
        // A new API object is created and registered with WeChatConfig.APP_ID on every call. The
        // authorization result is not handled anywhere in this class.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), WeChatConfig.APP_ID, true);
        wxApi.registerApp(WeChatConfig.APP_ID);

        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks WeChat for access to the user's profile information.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }

    private void openBindStep2() {
        // The top activity from AppManager is cast to BindActivity, so this works only while
        // BindActivity is in front. Adding the replacement to the back stack lets Back return to
        // this step, and commitAllowingStateLoss avoids an exception if state was already saved.
        FragmentManager fm = ((BindActivity) AppManager.getInstance().getTopActivity()).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.container, BindStep2Fragment.newInstance(), "");
        fragmentTransaction.addToBackStack("");
        fragmentTransaction.commitAllowingStateLoss();
    }
}
