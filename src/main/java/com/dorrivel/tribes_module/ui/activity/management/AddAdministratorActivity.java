package com.dorrivel.tribes_module.ui.activity.management;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.mangement.AddAdministratorFragment;

/**
 * Toolbar screen that shows the add-administrator fragment, titled from the add_administrator_list
 * string.
 */
public class AddAdministratorActivity extends ToolbarContainerActivity{

    @Override
    protected
    @NonNull
    String getToolbarTitle() {
        return getString(R.string.add_administrator_list);
    }

    @Override
    public
    @NonNull
    Fragment getContentFragment() {
        // Builds a new fragment on each call.
        return AddAdministratorFragment.newInstance();
    }
}
