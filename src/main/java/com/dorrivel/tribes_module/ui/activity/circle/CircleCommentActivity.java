/*
 * Screen whose two overrides supply the toolbar title R.string.comment and a
 * CircleCommentFragment. The fragment takes nothing through newInstance; it reads its type and ids
 * from this activity's intent. Callers must therefore put those extras on the intent that starts
 * this screen.
 */
package com.dorrivel.tribes_module.ui.activity.circle;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.circle.CircleCommentFragment;

/**
 * Writing a comment on a circle topic or an enterprise show post; the fragment reads "type" and the ids from this screen's intent.
 */
public class CircleCommentActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.comment);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return CircleCommentFragment.newInstance();
    }
}
