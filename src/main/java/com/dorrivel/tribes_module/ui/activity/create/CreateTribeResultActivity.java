package com.dorrivel.tribes_module.ui.activity.create;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.create.CreateTribeResultFragment;

/**
 * The state of a tribe application (extras "type", "tribe_id").
 */
public class CreateTribeResultActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.create_tribe_result_start);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return CreateTribeResultFragment.newInstance();
    }
}
