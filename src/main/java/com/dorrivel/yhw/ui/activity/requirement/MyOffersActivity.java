/*
 * Shows MyOfferListFragment in the container, placed through FragmentNavigator.replaceFragment
 * when init runs, and gives BaseActivity the layout and toolbar ids; initEvent registers nothing.
 */
package com.dorrivel.yhw.ui.activity.requirement;

import android.os.Bundle;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.requirement.MyOfferListFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

//  我的抢单
public class MyOffersActivity extends BaseActivity {


    @Override
    public void init(Bundle savedInstanceState) {
        FragmentNavigator.replaceFragment(R.id.container,getSupportFragmentManager(),MyOfferListFragment.newInstance());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_offers;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
