/*
 * Screen with a toolbar titled by the spot_news string above an EnterpriseMessageHistoryFragment.
 * The ToolbarContainerActivity base supplies the layout and calls both overrides to fill it.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.tribes.EnterpriseMessageHistoryFragment;

/**
 * 企业历史消息列表activity
 */
public class EnterpriseMessageHistoryActivity extends ToolbarContainerActivity{


    @Override
    @NonNull
    protected String getToolbarTitle() {
        return getString(R.string.spot_news);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        // The return value must not be null, as the NonNull annotation promises to the base class.
        return EnterpriseMessageHistoryFragment.newInstance();
    }
}
