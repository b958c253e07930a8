/*
 * Hosts ReleaseDynamicsFragment under the toolbar supplied by ToolbarContainerActivity, titled
 * from the release_dynamics string resource.
 */
package com.dorrivel.tribes_module.ui.activity.release;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.release.ReleaseDynamicsFragment;

public class ReleaseDynamicsActivity extends ToolbarContainerActivity{

    @Override
    protected
    @NonNull
    String getToolbarTitle() {
        return getString(R.string.release_dynamics);
    }

    @Override
    public
    @NonNull
    Fragment getContentFragment() {
        // Each call builds a fresh fragment without arguments, and this activity keeps no
        // reference to it.
        return ReleaseDynamicsFragment.newInstance();
    }
}
