/*
 * Hosts the trade overview: init places a WealthManagementFragment in the container view, and the
 * wealth_detail view opens TradeDetailActivity.
 */
package com.dorrivel.yhw.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.activity.browse.TradeDetailActivity;
import com.dorrivel.yhw.ui.fragment.mine.WealthManagementFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

/**
 *  我的交易页
 */

public class WealthManagementActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        // Replaces whatever the container holds, using the activity's support fragment manager.
        FragmentNavigator.replaceFragment(
                R.id.container,
                getSupportFragmentManager(),
                WealthManagementFragment.newInstance()
        );
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_wealth_management;
    }

    @OnClick(R.id.wealth_detail)
    public void onViewClicked() {
        // Reached through the binding's click listener on wealth_detail; starts the detail screen
        // with no extras.
        startActivity(new Intent(this, TradeDetailActivity.class));
    }
}
