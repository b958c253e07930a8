/*
 * Toolbar screen titled with R.string.add_identity that hosts a fresh AddIdentityFragment; the
 * SimpleToolbarContainerActivity base places the fragment.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.SimpleToolbarContainerActivity;
import com.dorrivel.yhw.ui.fragment.tribal.AddIdentityFragment;

public class AddIdentityActivity extends SimpleToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.add_identity);
    }

    @NonNull
    @Override
    public Fragment newFragmentInstance() {
        return AddIdentityFragment.newInstance();
    }
}
