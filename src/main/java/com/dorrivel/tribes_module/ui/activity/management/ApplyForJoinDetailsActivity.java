/*
 * Hosts ApplyForJoinDetailsFragment in the toolbar container from ToolbarContainerActivity, adding
 * only the title and the choice of fragment.
 */
package com.dorrivel.tribes_module.ui.activity.management;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.mangement.ApplyForJoinDetailsFragment;

public class ApplyForJoinDetailsActivity extends ToolbarContainerActivity{
    @Override
    protected
    @NonNull
    String getToolbarTitle() {
        // Uses the same apply_for_join_tribal resource as ApplyForJoinTribalActivity, so both
        // screens show an identical toolbar title.
        return getString(R.string.apply_for_join_tribal);
    }

    @Override
    public
    @NonNull
    Fragment getContentFragment() {
        return ApplyForJoinDetailsFragment.newInstance();
    }
}
