/*
 * Shows RequirementManagFragment in the container, placed through
 * FragmentNavigator.replaceFragment when init runs, and gives BaseActivity the layout and toolbar
 * ids; initEvent registers nothing. RequirementPoolActivity opens this screen from its screening
 * button.
 */
package com.dorrivel.yhw.ui.activity.requirement;

import android.os.Bundle;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.requirement.RequirementManagFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

public class RequirementManagerActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        FragmentNavigator.replaceFragment(R.id.container,getSupportFragmentManager(),RequirementManagFragment.newInstance());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_requirement_manager;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
