/*
 * Shows transaction records as swipeable tabs, with one RecordFragment for each name in the
 * transaction_record_tab_name array. That array drives everything: the fragment count, the page
 * titles and the offscreen limit. TabLayout is linked last so it reads its titles from the
 * finished adapter.
 */
package com.dorrivel.yhw.ui.activity.browse;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.dorrivel.lib.adapter.CommonFragmentPagerAdapter;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.pay.RecordFragment;

import java.util.ArrayList;
import java.util.List;

public class TradeDetailActivity extends BaseActivity {

    public static final String           ACTION_OLD_TRANSACTION_RECORD = "ACTION_OLD_TRANSACTION_RECORD";
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.viewPager) ViewPager viewPager;
    /**
     * The order of names sets the order of pages, and each name is also passed to its own
     * fragment.
     */
    @BindArray(R.array.transaction_record_tab_name) String[] tabNames;
    private List<Fragment> fragments;

    @Override
    public void init(Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        for (String tab : tabNames) {
            fragments.add(RecordFragment.newInstance(tab));
        }
        // A limit equal to the page count keeps every fragment alive; with 3 names, moving from
        // page 0 to page 2 destroys none.
        viewPager.setOffscreenPageLimit(tabNames.length);
        viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments) {
            @Override
            public CharSequence getPageTitle(int position) {
                // Titles come straight from the bound array, so tab labels match the names given
                // to the fragments.
                return tabNames[position];
            }
        });
        // Called after setAdapter so the tabs are built from the adapter's count and titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_trade_detail_n;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
