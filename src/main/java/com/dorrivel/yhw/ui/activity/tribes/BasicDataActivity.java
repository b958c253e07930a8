/*
 * Toolbar screen titled with R.string.perfect_basic_data that hosts a fresh BasicDataFragment and
 * adds no behaviour of its own.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.SimpleToolbarContainerActivity;
import com.dorrivel.yhw.ui.fragment.tribal.BasicDataFragment;

public class BasicDataActivity extends SimpleToolbarContainerActivity {
    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.perfect_basic_data);
    }

    @NonNull
    @Override
    public Fragment newFragmentInstance() {
        return BasicDataFragment.newInstance();
    }
}
