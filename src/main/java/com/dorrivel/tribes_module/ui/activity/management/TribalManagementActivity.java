/*
 * Hosts TribalManagementFragment beneath the toolbar from ToolbarContainerActivity, with its title
 * read from the tribal_management string resource.
 */
package com.dorrivel.tribes_module.ui.activity.management;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.mangement.TribalManagementFragment;

public class TribalManagementActivity extends ToolbarContainerActivity{

    @Override
    protected
    @NonNull
    String getToolbarTitle() {
        return getString(R.string.tribal_management);
    }

    @Override
    public
    @NonNull
    Fragment getContentFragment() {
        // The fragment is created with no arguments, so nothing from this activity's intent is
        // passed on to it.
        return TribalManagementFragment.newInstance();
    }
}
