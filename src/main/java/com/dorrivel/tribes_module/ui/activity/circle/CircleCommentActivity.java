package com.dorrivel.tribes_module.ui.activity.circle;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.circle.CircleCommentFragment;

/**
 * Writes a comment on a topic, or a reply to a comment; the fragment reads the intent.
 */
public class CircleCommentActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.circle_comment_start);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return CircleCommentFragment.newInstance();
    }
}
