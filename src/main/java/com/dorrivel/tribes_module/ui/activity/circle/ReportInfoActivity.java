package com.dorrivel.tribes_module.ui.activity.circle;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.circle.ReportInfoFragment;

/**
 * Reports a topic or comment; the fragment reads the intent.
 */
public class ReportInfoActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.report_info_start);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return ReportInfoFragment.newInstance();
    }
}
