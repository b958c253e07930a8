/*
 * Shows the user's QR code and invite code in TribesInviteCodeFragment, inside the shared toolbar
 * container. The toolbar title comes from the two_dimension_code string.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.SimpleToolbarContainerActivity;
import com.dorrivel.yhw.ui.fragment.tribal.TribesInviteCodeFragment;

/**
 * 我的二维码邀请码
 */

public class TribesInviteCodeActivity extends SimpleToolbarContainerActivity {

    @Override
    @NonNull
    protected String getToolbarTitle() {
        return getString(R.string.two_dimension_code);
    }

    @Override
    @NonNull
    public Fragment newFragmentInstance() {

        // A new fragment instance is returned on each call.
        return TribesInviteCodeFragment.newInstance();
    }

}
