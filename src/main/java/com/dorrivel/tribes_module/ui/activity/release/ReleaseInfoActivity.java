/*
 * Hosts ReleaseInfoFragment under the toolbar from ToolbarContainerActivity. The caller chooses
 * the screen variant by passing a string resource id, which serves as both the title and the
 * fragment's argument.
 */
package com.dorrivel.tribes_module.ui.activity.release;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.ui.fragment.release.ReleaseInfoFragment;

public class ReleaseInfoActivity extends ToolbarContainerActivity{

    // string resource id of the title, also passed on to the fragment
    private int infoType;

    @Override
    protected
    @NonNull
    String getToolbarTitle() {
        // getToolbarTitle has to run before getContentFragment, otherwise infoType is still 0 when
        // it is passed to the fragment. A missing extra also gives 0, which getString rejects as
        // an invalid resource id.
        infoType = getIntent().getIntExtra("type",0);
        return getString(infoType);
    }

    @Override
    public
    @NonNull
    Fragment getContentFragment() {
        return ReleaseInfoFragment.newInstance(infoType);
    }
}
