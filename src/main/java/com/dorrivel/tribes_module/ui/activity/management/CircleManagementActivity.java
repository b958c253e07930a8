/*
 * Hosts CircleManagementFragment beneath the toolbar from ToolbarContainerActivity, titled from
 * the circle_management string resource.
 */
package com.dorrivel.tribes_module.ui.activity.management;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.mangement.CircleManagementFragment;

public class CircleManagementActivity extends ToolbarContainerActivity{
    @Override
    protected
    @NonNull
    String getToolbarTitle() {
        return getString(R.string.circle_management);
    }

    @Override
    public
    @NonNull
    Fragment getContentFragment() {
        // A new fragment is built with no arguments on each call, and the activity keeps no
        // reference to it.
        return CircleManagementFragment.newInstance();
    }
}
