/*
 * Toolbar screen titled with R.string.self_introduction that hosts PersonalHomepageFragment. It is
 * registered with ARouter under "/yhw/PersonalHomepageActivity", so it can be opened by that path.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.SimpleToolbarContainerActivity;
import com.dorrivel.yhw.ui.fragment.tribal.PersonalHomepageFragment;

@Route(path = "/yhw/PersonalHomepageActivity")
public class PersonalHomepageActivity extends SimpleToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.self_introduction);
    }

    @NonNull
    @Override
    public Fragment newFragmentInstance() {
        return PersonalHomepageFragment.newInstance();
    }
}
