package com.dorrivel.tribes_module.ui.activity.management;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.ui.fragment.mangement.TribeUserManageFragment;

/**
 * Hosts TribeUserManageFragment under the toolbar supplied by ToolbarContainerActivity, with a
 * fixed title.
 */
public class TribeUserManageActivity extends ToolbarContainerActivity {

    @Override
    public
    @NonNull
    Fragment getContentFragment() {
        return TribeUserManageFragment.newInstance();
    }

    @Override
    protected
    @NonNull
    String getToolbarTitle() {
        // The title is a string literal rather than a string resource, so it is not localised like
        // the other screens' titles.
        return "部落设置";
    }
}
