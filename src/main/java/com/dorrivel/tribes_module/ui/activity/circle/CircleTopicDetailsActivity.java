package com.dorrivel.tribes_module.ui.activity.circle;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.circle.CircleTopicDetailsFragment;

/**
 * One circle topic with its comments (extras "topic_id", "tribe_id", "customer_id").
 */
public class CircleTopicDetailsActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.circle_topic_details_start);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return CircleTopicDetailsFragment.newInstance();
    }
}
