/*
 * Screen titled with the release_enterprise_show string that hosts a
 * ReleaseEnterpriseTopicFragment. EnterpriseShowActivity's release button opens it with a plain
 * intent and no extras.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.tribes.ReleaseEnterpriseTopicFragment;

/**
 * 发布企业秀话题activity
 *
 */
public class ReleaseEnterpriseTopicActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.release_enterprise_show);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return ReleaseEnterpriseTopicFragment.newInstance();
    }
}
