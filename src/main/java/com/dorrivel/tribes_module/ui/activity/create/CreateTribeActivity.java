package com.dorrivel.tribes_module.ui.activity.create;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.request.tribe.CreateEditTribeInfo;
import com.dorrivel.tribes_module.ui.fragment.create.CreateEditTribeNameFragment;

/**
 * Creates a tribe, or edits an application again (extra "create_tribe_info"), step by step:
 * name, head portrait, background, additional information. The steps share getTribeInfo().
 */
public class CreateTribeActivity extends ToolbarContainerActivity {
    private CreateEditTribeInfo tribeInfo;

    @Override
    public void initView(Bundle savedInstanceState) {
        tribeInfo = getIntent().getParcelableExtra("create_tribe_info");
        if (tribeInfo == null) {
            tribeInfo = new CreateEditTribeInfo();
        }
        super.initView(savedInstanceState);
    }

    public CreateEditTribeInfo getTribeInfo() {
        return tribeInfo;
    }

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.create_tribe_start);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return CreateEditTribeNameFragment.newInstance();
    }
}
