/*
 * Hosts the WeChat login flow. On init it places WXEnterPhoneFragment into R.id.container of the
 * activity_wx_login layout, and R.id.toolbar serves as the toolbar. initEvent adds no listeners,
 * and WX_USER_INFO_KEY is exposed as a shared key string.
 */
package com.dorrivel.yhw.ui.activity.login;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.safe.login.wx.WXEnterPhoneFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

/**
 * 微信登录流程
 */

public class WXLoginActivity extends BaseActivity {

    public static final String WX_USER_INFO_KEY = "wx_user_info";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    public void init(Bundle savedInstanceState) {
        FragmentNavigator.replaceFragment(R.id.container,getSupportFragmentManager(), WXEnterPhoneFragment.newInstance());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_wx_login;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
