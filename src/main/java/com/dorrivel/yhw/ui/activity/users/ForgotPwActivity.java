/*
 * Reached through the "/yhw/ForgotPwActivity" route, it reads the "type" extra to pick the toolbar
 * title and the fragment for the container. TYPE_LOGIN gets CheckPhoneFragment, and TYPE_PAY gets
 * EnterPwAndCodeFragment, given the stored user's mobile.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.ui.fragment.safe.CheckPhoneFragment;
import com.dorrivel.yhw.ui.fragment.safe.EnterPwAndCodeFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

/**
 * 忘记密码并设置新密码
 */
@Route(path = "/yhw/ForgotPwActivity")
public class ForgotPwActivity extends BaseActivity {
    private static final String TAG = "ForgotPwActivity";
    public static final String TYPE_LOGIN="type_login";
    public static final String TYPE_PAY="type_pay";
    public static final String KEY_TYPE = "type";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_forgot_pw_n;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String type = getIntent().getStringExtra(KEY_TYPE);
        // An empty stored mobile is replaced by "", and that string is then passed to
        // EnterPwAndCodeFragment.
        String userPhoneNumber = StringUtils.isEmpty(AppConfig.getUserInfo().mobile) ? "" : AppConfig.getUserInfo().mobile;
        // Any type other than TYPE_PAY, including TYPE_LOGIN, gets the "设置新密码" title.
        toolbarTitle.setText(type.equals(TYPE_PAY) ? "修改支付密码" : "设置新密码");
        BaseFragment fragment = null;
        switch (type) {
            case TYPE_LOGIN:
                fragment = CheckPhoneFragment.newInstance("1");
                break;
            case TYPE_PAY:
                fragment = EnterPwAndCodeFragment.newInstance(userPhoneNumber, "2");
                break;
            default:
                break;
        }
        // For a type that matches neither constant, fragment stays null and nothing is placed in
        // the container.
        if(fragment != null)FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(), fragment);
    }

    @Override
    public void initEvent() {

    }
}
