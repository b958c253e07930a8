/*
 * Builds a tabbed order list screen with one OrderListFragment per name in the order_tab_name
 * string array, paged by a ViewPager and labelled by a TabLayout. init relies on the tabs array
 * already being bound. The same array supplies both each fragment's argument and its page title,
 * so fragment positions and tab labels line up.
 */
package com.dorrivel.yhw.ui.activity.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.dorrivel.lib.adapter.CommonFragmentPagerAdapter;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.order.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表页，每个标签对应一个订单列表。
 */
public class OrderActivity extends BaseActivity
{
    private static final String TAG = "OrderActivity";

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindArray(R.array.order_tab_name)
    String[] tabs;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_order_n;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        List fragments = new ArrayList<>();
        for(String item: tabs){
            fragments.add(OrderListFragment.newInstance(item));//区分不同标签页面
        }

        viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(),
                fragments){
            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });
        // Setting the offscreen limit to the number of tabs keeps every list fragment alive once
        // created, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(tabs.length);
        // Called after the adapter is set, so the tabs are created from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initEvent() {
    }

}
