/*
 * Screen with a toolbar titled by the circle_dynamics string above an
 * AllFallCircleDynamicsFragment. The ToolbarContainerActivity base calls the two overrides to get
 * the title and the content.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.tribes.AllFallCircleDynamicsFragment;

/**
 * 全部圈子动态activity
 */
public class AllFallCircleDynamicsActivity extends ToolbarContainerActivity{

    @Override
    @NonNull
    protected String getToolbarTitle() {
        // The title is read from resources each time this is called, so it follows the device's
        // current locale.
        return getString(R.string.circle_dynamics);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return AllFallCircleDynamicsFragment.newInstance();
    }
}
