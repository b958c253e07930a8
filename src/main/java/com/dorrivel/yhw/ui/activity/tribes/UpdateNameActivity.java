/*
 * Lets the user change a name by hosting UpdateNameFragment in the shared toolbar container. The
 * toolbar title comes from the modify_name string resource.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.SimpleToolbarContainerActivity;
import com.dorrivel.yhw.ui.fragment.tribal.UpdateNameFragment;

/**
 * 修改名称
 */

public class UpdateNameActivity extends SimpleToolbarContainerActivity {

    @Override
    @NonNull
    protected String getToolbarTitle() {
        return getString(R.string.modify_name);
    }

    @Override
    @NonNull
    public Fragment newFragmentInstance() {
        // A new fragment instance is returned on each call.
        return UpdateNameFragment.newInstance();
    }
}
