package com.dorrivel.tribes_module.ui.activity.circle;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.circle.MyReleaseTopicFragment;

/**
 * The topics the user has posted in a tribe (extras "tribe_id", "owner").
 */
public class MyReleaseTopicActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.my_release_topic_start);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return MyReleaseTopicFragment.newInstance();
    }
}
