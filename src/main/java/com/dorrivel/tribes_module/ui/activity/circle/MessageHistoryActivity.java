package com.dorrivel.tribes_module.ui.activity.circle;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.circle.MessageHistoryFragment;

/**
 * The circle messages of a tribe: the new ones (extra "type" R.string.spot_news) or the history (R.string.historical_news).
 */
public class MessageHistoryActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(getIntent().getIntExtra("type", R.string.spot_news));
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return MessageHistoryFragment.newInstance(getIntent().getIntExtra("type", R.string.spot_news));
    }
}
