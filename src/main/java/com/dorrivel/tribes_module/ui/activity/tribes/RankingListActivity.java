/*
 * Screen titled with the ranking_list string that hosts a RankingListFragment, both supplied to
 * the ToolbarContainerActivity base by the two overrides.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.tribes.RankingListFragment;

/**
 * 排行榜
 */

public class RankingListActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.ranking_list);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return RankingListFragment.newInstance();
    }
}
