/*
 * Hosts TribalAdministratorListFragment under the toolbar supplied by ToolbarContainerActivity,
 * titled from the tribal_administrator_list resource.
 */
package com.dorrivel.tribes_module.ui.activity.management;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.mangement.TribalAdministratorListFragment;

public class TribalAdministratorListActivity extends ToolbarContainerActivity{

    @Override
    protected
    @NonNull
    String getToolbarTitle() {
        return getString(R.string.tribal_administrator_list);
    }

    @Override
    public
    @NonNull
    Fragment getContentFragment() {
        // Unlike the list activities that hold their fragment, this one keeps no reference, so the
        // list is not reloaded on restart.
        return TribalAdministratorListFragment.newInstance();
    }
}
