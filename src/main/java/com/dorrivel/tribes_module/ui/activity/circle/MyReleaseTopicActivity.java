/*
 * Screen whose overrides supply the "my release topic" toolbar title and a MyReleaseTopicFragment
 * built without arguments. The tribe id and owner flag reach the fragment only through this
 * activity's intent, so the intent starting this screen must carry them.
 */
package com.dorrivel.tribes_module.ui.activity.circle;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.circle.MyReleaseTopicFragment;

/**
 * The topics I posted in a tribe's circle; the fragment reads "tribe_id" and "owner" from this screen's intent.
 */
public class MyReleaseTopicActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.my_release_topic);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return MyReleaseTopicFragment.newInstance();
    }
}
