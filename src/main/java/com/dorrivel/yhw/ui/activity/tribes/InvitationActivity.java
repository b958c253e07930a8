/*
 * Toolbar screen titled with R.string.inviting_friends that hosts a fresh InvitationFragment and
 * adds no behaviour of its own.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.SimpleToolbarContainerActivity;
import com.dorrivel.yhw.ui.fragment.tribal.InvitationFragment;

public class InvitationActivity extends SimpleToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.inviting_friends);
    }

    @NonNull
    @Override
    public Fragment newFragmentInstance() {
        return InvitationFragment.newInstance();
    }
}
