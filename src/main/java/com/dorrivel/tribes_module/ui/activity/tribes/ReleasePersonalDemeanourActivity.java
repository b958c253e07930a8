/*
 * Screen titled with the release_personal_demeanour string that hosts a
 * ReleasePersonalDemeanourFragment, both passed to the ToolbarContainerActivity base through the
 * overrides.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.tribes.ReleasePersonalDemeanourFragment;

/**
 * 个人发布风采activity
 */
public class ReleasePersonalDemeanourActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.release_personal_demeanour);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return ReleasePersonalDemeanourFragment.newInstance();
    }
}
