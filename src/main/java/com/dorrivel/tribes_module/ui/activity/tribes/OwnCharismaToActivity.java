/*
 * Screen reachable through the router path /tribes_module/OwnCharismaToActivity. It is titled with
 * the own_charisma_to string and hosts an OwnCharismaToFragment, both handed to the
 * ToolbarContainerActivity base through the two overrides.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.tribes.OwnCharismaToFragment;

/**
 * 说明：我关注的达人
 */
@Route(path = "/tribes_module/OwnCharismaToActivity")
public class OwnCharismaToActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.own_charisma_to);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return OwnCharismaToFragment.newInstance();
    }
}
