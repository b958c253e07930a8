/*
 * Shows TribalInvitationSubmitAuditFragment inside the shared toolbar container activity: each
 * newFragmentInstance call returns a fresh instance, and the toolbar title is a fixed literal
 * string.
 */
package com.dorrivel.yhw.ui.activity.invite;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.yhw.base.SimpleToolbarContainerActivity;
import com.dorrivel.yhw.ui.fragment.invite.TribalInvitationSubmitAuditFragment;

public class TribalInvitationSubmitAuditActivity extends SimpleToolbarContainerActivity {

    @NonNull
    @Override
    public Fragment newFragmentInstance() {
        return  TribalInvitationSubmitAuditFragment.newInstance();
    }

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return "回家喽";
    }

}
