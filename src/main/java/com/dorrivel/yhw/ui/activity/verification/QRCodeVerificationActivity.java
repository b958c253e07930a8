/*
 * Screen for checking vouchers by code. init places a new QRCodeVerificationFragment in the
 * container of the activity_input_code_verification layout, and that fragment does the work, since
 * initEvent adds nothing.
 */
package com.dorrivel.yhw.ui.activity.verification;

import android.os.Bundle;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.verification.QRCodeVerificationFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

/**
 * 描述：验券服务模块Activity
 */

public class QRCodeVerificationActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {

        FragmentNavigator.replaceFragment(
                R.id.container,
                getSupportFragmentManager(),
                QRCodeVerificationFragment.newInstance()
        );

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_input_code_verification;
    }

    @Override
    public void initEvent() {

    }
}
