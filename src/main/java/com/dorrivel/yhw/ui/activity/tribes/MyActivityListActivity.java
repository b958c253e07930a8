/*
 * Toolbar screen hosting MyActivityListFragment under the fixed title R.string.tribes_event,
 * unlike ActivityListActivity, which takes its title from the intent.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.SimpleToolbarContainerActivity;
import com.dorrivel.yhw.ui.fragment.tribal.MyActivityListFragment;

public class MyActivityListActivity extends SimpleToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.tribes_event);
    }

    @NonNull
    @Override
    public Fragment newFragmentInstance() {
        return MyActivityListFragment.newInstance();
    }
}
