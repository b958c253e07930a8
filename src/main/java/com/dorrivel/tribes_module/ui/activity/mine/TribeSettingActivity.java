/*
 * Hosts TribeSettingFragment beneath the toolbar from ToolbarContainerActivity, with a fixed
 * title.
 */
package com.dorrivel.tribes_module.ui.activity.mine;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.ui.fragment.mine.TribeSettingFragment;

public class TribeSettingActivity extends ToolbarContainerActivity{

    @Override
    protected
    @NonNull
    String getToolbarTitle() {
        // The title is a literal string rather than a string resource, so it does not follow the
        // app's localised resources.
        return "设置";
    }

    @Override
    public
    @NonNull
    Fragment getContentFragment() {
        return TribeSettingFragment.newInstance();
    }
}
