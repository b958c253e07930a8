/*
 * A screen shell titled for creating a tribe that shows CreateTribeResultFragment. It keeps no
 * state, so the review type and the tribe id must come in on the launching intent.
 */
package com.dorrivel.tribes_module.ui.activity.create;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.create.CreateTribeResultFragment;

/**
 * The review state of a created tribe; the fragment reads "type" (0 in review, 1 rejected) and
 * "tribe_id" from this screen's intent.
 */
public class CreateTribeResultActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.create_tribe);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return CreateTribeResultFragment.newInstance();
    }
}
