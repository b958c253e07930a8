/*
 * Shows TribeInfoEditFragment without the toolbar container base class. It inflates its own
 * activity_tribe_info_edit layout and places the fragment into it directly.
 */
package com.dorrivel.tribes_module.ui.activity.management;

import android.os.Bundle;

import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.util.FragmentUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.mangement.TribeInfoEditFragment;

public class TribeInfoEditActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_tribe_info_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The container id comes from the lib module's R class, so activity_tribe_info_edit must
        // contain a view with that id for the replace to succeed.
        FragmentUtil.replaceFragment(com.dorrivel.lib.R.id.container,getSupportFragmentManager(),TribeInfoEditFragment.newInstance());
    }
}
