/*
 * Lets the user change their identity by hosting UpdateIdentityFragment in the shared toolbar
 * container. The toolbar title comes from the update_identity string resource.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.SimpleToolbarContainerActivity;
import com.dorrivel.yhw.ui.fragment.tribal.UpdateIdentityFragment;

/**
 * 修改身份
 */


public class UpdateIdentityActivity extends SimpleToolbarContainerActivity {

    @Override
    @NonNull
    protected String getToolbarTitle() {
        return getString(R.string.update_identity);
    }

    @Override
    @NonNull
    public Fragment newFragmentInstance() {
        // A new fragment instance is returned on each call.
        return UpdateIdentityFragment.newInstance();
    }
}
