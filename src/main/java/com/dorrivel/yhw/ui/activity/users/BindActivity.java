/*
 * Hosts the WeChat bind or unbind flow. init reads the mobile number, WeChat nickname and bind
 * flag from the launching Intent's extras, picks the screen title from the flag and places
 * BindStep1Fragment in the container. A later call to showBindStep3 swaps in BindStep3Fragment.
 * The public wxUserInfo field is left for other code to set or read.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.data.model.response.wechat.WxUserInfo;
import com.dorrivel.yhw.ui.fragment.bind.BindStep1Fragment;
import com.dorrivel.yhw.ui.fragment.bind.BindStep3Fragment;
import com.dorrivel.yhw.util.FragmentNavigator;

public class BindActivity extends BaseActivity {
    /**
     * These are the keys of the Intent extras read in init; a missing KEY_IS_BIND reads as false,
     * so the screen then shows the bind title.
     */
    public static final String KEY_IS_BIND = "is_bind";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_WECHAT_NICK_NAME = "wechat_nick_name";

    @BindView(R.id.title)
    TextView title;

    private boolean isBind;

    private String mobile;
    private String wechatNickName;
    public WxUserInfo wxUserInfo;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_bind;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();

        mobile = bundle.getString(KEY_MOBILE);
        wechatNickName = bundle.getString(KEY_WECHAT_NICK_NAME);
        isBind = bundle.getBoolean(KEY_IS_BIND);

        title.setText(isBind ? "解绑微信号" : "绑定微信号");

        FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(), BindStep1Fragment.newInstance());
    }



    @Override
    public void initEvent() {

    }

    @Override
    public boolean onSupportNavigateUp() {
        return super.onSupportNavigateUp();
    }

    public void showBindStep3() {
        // Unlike init's plain replace, this uses FragmentNavigator's back-stack variant, with an
        // empty name.
        FragmentNavigator.replaceFragmentToBackStack(R.id.container, getSupportFragmentManager(), BindStep3Fragment.newInstance(), "");
    }
}
