/*
 * Shows the tribes home fragment inside the shared toolbar container, with the container's toolbar
 * hidden so the fragment takes the screen alone.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.SimpleToolbarContainerActivity;
import com.dorrivel.yhw.ui.fragment.main.TribesFragment;

/**
 * 部落首页
 */

public class TribesActivity extends SimpleToolbarContainerActivity {

    @Override
    @NonNull
    protected String getToolbarTitle() {
        return getString(R.string.tribes_title);
    }

    @Override
    @NonNull
    public Fragment newFragmentInstance() {

        // Any failure while hiding the toolbar is only logged, so the fragment is still created
        // and returned.
        try{
            toolbar.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }

        return TribesFragment.newInstance();
    }

}
