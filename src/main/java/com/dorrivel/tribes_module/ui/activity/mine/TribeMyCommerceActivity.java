/*
 * Hosts TribeMyCommerceFragment under the toolbar from ToolbarContainerActivity, picking one of
 * two titles from the intent's "type" extra.
 */
package com.dorrivel.tribes_module.ui.activity.mine;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.mine.TribeMyCommerceFragment;

public class TribeMyCommerceActivity extends ToolbarContainerActivity{

    @Override
    protected
    @NonNull
    String getToolbarTitle() {
        // A missing "type" extra defaults to 0, giving the tribe_home_mine_my_tribe title; any
        // other value, for example 1 or -1, selects select_commerce. The value is not forwarded to
        // the fragment.
        int type = getIntent().getIntExtra("type",0);
        if (type == 0){
            return getString(R.string.tribe_home_mine_my_tribe);
        } else {
            return getString(R.string.select_commerce);
        }
    }

    @Override
    public
    @NonNull
    Fragment getContentFragment() {
        return TribeMyCommerceFragment.newInstance();
    }
}
