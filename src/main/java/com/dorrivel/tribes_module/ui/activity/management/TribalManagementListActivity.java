/*
 * Hosts TribalManagementListFragment under the toolbar from ToolbarContainerActivity, titled from
 * the tribal_management_list string resource.
 */
package com.dorrivel.tribes_module.ui.activity.management;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.mangement.TribalManagementListFragment;

public class TribalManagementListActivity extends ToolbarContainerActivity{

    @Override
    protected
    @NonNull
    String getToolbarTitle() {
        return getString(R.string.tribal_management_list);
    }

    @Override
    public
    @NonNull
    Fragment getContentFragment() {
        // No reference to the fragment is kept, so, unlike the announcement and activity list
        // screens, its list is not reloaded on restart.
        return TribalManagementListFragment.newInstance();
    }
}
