/*
 * Hosts ActivitiesManagementListFragment under the toolbar supplied by ToolbarContainerActivity.
 * It keeps a reference to the fragment it creates so that the fragment can be told to reload each
 * time the activity restarts.
 */
package com.dorrivel.tribes_module.ui.activity.management;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.mangement.ActivitiesManagementListFragment;

public class ActivitiesManagementListActivity extends ToolbarContainerActivity{

    /**
     * Assigned in getContentFragment, which must have run before onRestart dereferences it.
     */
    private ActivitiesManagementListFragment activitiesFragment;

    @Override
    protected
    @NonNull
    String getToolbarTitle() {
        return getString(R.string.activities_management);
    }

    @Override
    public
    @NonNull
    Fragment getContentFragment() {
        activitiesFragment = ActivitiesManagementListFragment.newInstance();
        return activitiesFragment;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back from the stopped state, for example after a
        // screen opened on top of it is closed, so the list is refetched at that point.
        activitiesFragment.loadData();
    }
}
