package com.dorrivel.yhw.ui.activity.tribes;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.SimpleToolbarContainerActivity;
import com.dorrivel.yhw.ui.fragment.tribal.CellPhoneNumberFragment;

public class CellPhoneNumberActivity extends SimpleToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.cell_phone_number_invitation);
    }

    @NonNull
    @Override
    public Fragment newFragmentInstance() {
        return CellPhoneNumberFragment.newInstance();
    }
}
