/*
 * Screen whose overrides supply the topic-details toolbar title and a CircleTopicDetailsFragment
 * built without arguments. The topic, tribe and customer ids reach the fragment only through this
 * activity's intent, so the intent starting this screen must carry all three.
 */
package com.dorrivel.tribes_module.ui.activity.circle;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.circle.CircleTopicDetailsFragment;

/**
 * One circle topic with its likes and comments; the fragment reads "topic_id", "tribe_id" and "customer_id" from this screen's intent.
 */
public class CircleTopicDetailsActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.topic_details);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return CircleTopicDetailsFragment.newInstance();
    }
}
