/*
 * Shows MyActivityListFragment under a toolbar. The title comes from the launching intent, so one
 * screen can carry different headings.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.SimpleToolbarContainerActivity;
import com.dorrivel.yhw.ui.fragment.tribal.MyActivityListFragment;

public class ActivityListActivity extends SimpleToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        // The "type" extra is read as a string resource id; when it is absent,
        // R.string.commerce_activity is used as the title.
        return getString(getIntent().getIntExtra("type", R.string.commerce_activity));
    }

    @NonNull
    @Override
    public Fragment newFragmentInstance() {
        return MyActivityListFragment.newInstance();
    }
}
