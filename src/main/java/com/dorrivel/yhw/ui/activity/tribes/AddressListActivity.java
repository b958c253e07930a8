/*
 * Toolbar screen hosting AddressListFragment. Its title resource is R.string.inviting_friends, the
 * same one InvitationActivity uses.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.SimpleToolbarContainerActivity;
import com.dorrivel.yhw.ui.fragment.tribal.AddressListFragment;

public class AddressListActivity extends SimpleToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.inviting_friends);
    }

    @NonNull
    @Override
    public Fragment newFragmentInstance() {
        return AddressListFragment.newInstance();
    }
}
