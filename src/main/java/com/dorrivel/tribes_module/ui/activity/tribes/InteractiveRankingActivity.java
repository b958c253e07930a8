/*
 * Ranking screen hosting an InteractiveRankingFragment, with a toolbar title chosen by whoever
 * launches it.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.tribes.InteractiveRankingFragment;

/**
 * 互动排行榜
 */

public class InteractiveRankingActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        // The ranking_type extra holds a string resource id and defaults to mutual_funds_list when
        // absent. A value that names no string resource makes getString throw
        // Resources.NotFoundException.
        return getString(getIntent().getIntExtra("ranking_type", R.string.mutual_funds_list));
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return InteractiveRankingFragment.newInstance();
    }

}
