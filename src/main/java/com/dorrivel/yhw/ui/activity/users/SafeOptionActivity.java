/*
 * Screen for the safety-token options that only hosts a fragment: init puts a new
 * SafeOptionFragment into the container of the activity_safe_option layout, and initEvent wires
 * nothing.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.os.Bundle;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.safe.SafeOptionFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

/**
 * 描述：安全令相关Activity
 */

public class SafeOptionActivity extends BaseActivity {
    @Override
    public void init(Bundle savedInstanceState) {
        FragmentNavigator.replaceFragment(
                R.id.container,
                getSupportFragmentManager(),
                SafeOptionFragment.newInstance()
        );

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_safe_option;
    }

    @Override
    public void initEvent() {

    }
}
