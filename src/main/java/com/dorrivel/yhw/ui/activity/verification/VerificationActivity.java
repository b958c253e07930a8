/*
 * Entry screen of the verification module, which shows a VerificationNoPermissionFragment. init
 * replaces the container's content of the activity_verification layout with a new instance, and no
 * events are wired here.
 */
package com.dorrivel.yhw.ui.activity.verification;

import android.os.Bundle;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.verification.VerificationNoPermissionFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

/**
 * 描述：验证模块
 */

public class VerificationActivity extends BaseActivity {
    @Override
    public void init(Bundle savedInstanceState) {

        FragmentNavigator.replaceFragment(
                R.id.container,
                getSupportFragmentManager(),
                VerificationNoPermissionFragment.newInstance()
        );

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_verification;
    }

    @Override
    public void initEvent() {

    }

}
