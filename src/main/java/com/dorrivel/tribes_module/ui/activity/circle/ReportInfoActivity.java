/*
 * A screen shell that puts the report title over a ReportInfoFragment. It keeps no state of its
 * own, so everything the fragment needs must come in on the launching intent.
 */
package com.dorrivel.tribes_module.ui.activity.circle;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.circle.ReportInfoFragment;

/**
 * Reporting a circle topic for a reason picked from a list; the fragment reads "tribe_id" and "topic_id" from this screen's intent.
 */
public class ReportInfoActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.report);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return ReportInfoFragment.newInstance();
    }
}
