/*
 * Sets up the change-password screen for either the login or the pay password. init reads the
 * modify_type extra and picks the toolbar title. It also builds an EnterPwAndCodeFragment with the
 * user's mobile and a type code, and places that fragment in R.id.container.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.safe.EnterPwAndCodeFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

public class ModifyPasswordActivity extends BaseActivity {
    private static final String tag = "ModifyPasswordActivity";
    public static final String typeKey = "modify_type";
    public static final String loginPasswordType = "modify_login_password";
    public static final String payPasswordType = "modify_pay_password";

    @BindView(R.id.toolbar_title)
    TextView title;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The extra is required: a switch on a null String throws NullPointerException.
        String type = getIntent().getStringExtra(typeKey);
        String mobile;
        // The stored user's mobile is used when present. DisplayUtils.getAccount is the fallback
        // only when it is empty.
        if (StringUtils.isEmpty(AppConfig.getUserInfo().mobile)) {
            mobile = DisplayUtils.getAccount(this);
        } else {
            mobile = AppConfig.getUserInfo().mobile;
        }
        // Stays null for any type other than the two constants; in that case the title is not set
        // and no fragment is shown.
        EnterPwAndCodeFragment fragment = null;
        switch (type) {
            case loginPasswordType:
                title.setText("修改登录密码");
                // The second argument is the code string passed to the fragment for this mode; the
                // pay-password branch passes a different one.
                fragment = EnterPwAndCodeFragment.newInstance(mobile, "4");
                break;
            case payPasswordType:
                title.setText("修改支付密码");
                fragment = EnterPwAndCodeFragment.newInstance(mobile, "2");
                break;
            default:
                break;
        }

        if (null != fragment)
            FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(), fragment);
    }

    @Override
    public void initEvent() {
    }
}
