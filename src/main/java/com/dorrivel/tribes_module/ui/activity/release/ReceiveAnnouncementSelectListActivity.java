/*
 * Hosts ReceiveAnnouncementSelectListFragment under the toolbar from ToolbarContainerActivity,
 * titled from the receive_announcement_select_list string resource.
 */
package com.dorrivel.tribes_module.ui.activity.release;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.release.ReceiveAnnouncementSelectListFragment;

public class ReceiveAnnouncementSelectListActivity extends ToolbarContainerActivity{

    @Override
    protected
    @NonNull
    String getToolbarTitle() {
        return getString(R.string.receive_announcement_select_list);
    }

    @Override
    public
    @NonNull
    Fragment getContentFragment() {
        // The fragment gets no arguments and the activity holds no reference to it, so any result
        // handling has to live in the fragment.
        return ReceiveAnnouncementSelectListFragment.newInstance();
    }
}
