/*
 * Toolbar screen titled with R.string.tribes_announcement that hosts AnnouncementListFragment,
 * built from two values on the launching intent.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.SimpleToolbarContainerActivity;
import com.dorrivel.yhw.ui.fragment.tribal.AnnouncementListFragment;

public class AnnouncementListActivity extends SimpleToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.tribes_announcement);
    }

    @NonNull
    @Override
    public Fragment newFragmentInstance() {
        // Passes the "announcement_list_id" string extra, which may be null, and the "user_type"
        // int extra, which is 0 when absent.
        return AnnouncementListFragment.newInstance(getIntent().getStringExtra("announcement_list_id"), getIntent().getIntExtra("user_type", 0));
    }
}
