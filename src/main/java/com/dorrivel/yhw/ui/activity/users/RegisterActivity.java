/*
 * Registration screen whose init places a CheckPhoneFragment, created with the argument "0", into
 * R.id.container. The activity itself has no other behavior.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.os.Bundle;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.safe.CheckPhoneFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

public class RegisterActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_register_n;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        CheckPhoneFragment fragment = CheckPhoneFragment.newInstance("0");
        FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(), fragment);
    }

    @Override
    public void initEvent() {
    }
}
