/*
 * Shows CheckBindFragment in the container of the activity_check_bind_n layout when init runs, and
 * wires no events of its own.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.os.Bundle;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.bind.CheckBindFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

public class CheckBindActivity extends BaseActivity {


    @Override
    public int getLayoutRes() {
        return R.layout.activity_check_bind_n;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(), CheckBindFragment.newInstance());
    }

    @Override
    public void initEvent() {

    }
}
