/*
 * Hosts AnnouncementManagementListFragment inside the toolbar container from
 * ToolbarContainerActivity. It holds on to the fragment it builds so that the fragment's list can
 * be reloaded each time the activity restarts.
 */
package com.dorrivel.tribes_module.ui.activity.management;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.mangement.AnnouncementManagementListFragment;

public class AnnouncementsManagementListActivity extends ToolbarContainerActivity{

    /**
     * Set only by getContentFragment, which has to be called before onRestart uses this field.
     */
    private AnnouncementManagementListFragment announcementFragment;

    @Override
    protected
    @NonNull
    String getToolbarTitle() {
        return getString(R.string.announcements_management);
    }

    @Override
    public
    @NonNull
    Fragment getContentFragment() {
        announcementFragment = AnnouncementManagementListFragment.newInstance();
        return announcementFragment;
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs after the activity returns from being stopped, for example when a screen started
        // from here is closed, so the announcement list shown is fetched again.
        announcementFragment.loadData();
    }
}
