/*
 * A screen shell titled for creating a tribe. It starts at CreateEditTribeNameFragment and owns
 * the one tribe info that every step of the flow reads and fills.
 */
package com.dorrivel.tribes_module.ui.activity.create;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.request.tribe.CreateEditTribeInfo;
import com.dorrivel.tribes_module.ui.fragment.create.CreateEditTribeNameFragment;

/**
 * Creating (or, from a rejected result, re-editing) a tribe: the name step, then the head portrait
 * and additional info steps, which all read and fill the one tribe info held here.
 */
public class CreateTribeActivity extends ToolbarContainerActivity {
    private CreateEditTribeInfo tribeInfo;

    /**
     * Built on the first call and then cached. It is the parcel under create_tribe_info when the
     * launch carried one, or else an empty info. Every later call returns that same object, so
     * edits made in one step are seen by the next.
     */
    public CreateEditTribeInfo getTribeInfo() {
        if (tribeInfo == null) {
            tribeInfo = getIntent().getParcelableExtra("create_tribe_info");
            if (tribeInfo == null) {
                tribeInfo = new CreateEditTribeInfo();
            }
        }
        return tribeInfo;
    }

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.create_tribe);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return CreateEditTribeNameFragment.newInstance();
    }
}
