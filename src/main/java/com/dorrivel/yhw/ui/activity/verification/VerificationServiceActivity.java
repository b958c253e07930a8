/*
 * Verification service screen. init swaps a new VerificationFragment into the container of the
 * activity_verification_service layout, leaving that fragment to drive the screen, and initEvent
 * wires nothing.
 */
package com.dorrivel.yhw.ui.activity.verification;

import android.os.Bundle;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.verification.VerificationFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

/**
 * 描述：验证模块
 */

public class VerificationServiceActivity extends BaseActivity {
    @Override
    public void init(Bundle savedInstanceState) {

        FragmentNavigator.replaceFragment(
                R.id.container,
                getSupportFragmentManager(),
                VerificationFragment.newInstance()
        );

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_verification_service;
    }

    @Override
    public void initEvent() {

    }
}
