/*
 * Hosts MessageHistoryFragment. The "type" extra is a string resource id used twice: once resolved
 * as the toolbar title and once handed to the fragment. Both uses fall back to R.string.spot_news
 * when the extra is missing.
 */
package com.dorrivel.tribes_module.ui.activity.circle;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.circle.MessageHistoryFragment;

/**
 * A tribe circle's messages: "type" is R.string.spot_news (the new ones) or R.string.historical_news (all), and names the screen too.
 */
public class MessageHistoryActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    protected String getToolbarTitle() {
        // Whatever id arrives as "type" is resolved with getString, so callers must pass a string
        // resource.
        return getString(getIntent().getIntExtra("type", R.string.spot_news));
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return MessageHistoryFragment.newInstance(getIntent().getIntExtra("type", R.string.spot_news));
    }
}
