/*
 * Lists the user's coupons with one MyCouponsFragment for each entry of the coupons_status array,
 * in a pager linked to a tab bar. Pages are not built in init but on the first onResume, while
 * fragments is still null. Each later resume only reloads the page now showing. Each fragment gets
 * the status index, not the status name.
 */
package com.dorrivel.yhw.ui.activity.coupons;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.dorrivel.lib.adapter.CommonFragmentPagerAdapter;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.ui.fragment.coupons.MyCouponsFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponsActivity extends BaseActivity {

    @BindView(R.id.title) TextView title;
    @BindView(R.id.coupons_tabLayout) TabLayout couponsTabLayout;
    @BindView(R.id.coupons_viewPager) ViewPager couponsViewPager;

    private List<Fragment> fragments;
    @BindArray(R.array.coupons_status) String[] couponsStatus;

    @Override public void init(Bundle savedInstanceState) {
        // Shows the toolbar up arrow; nothing else is set up here because the pages wait for
        // onResume.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override public void initEvent() {
        // Tab taps move the pager; the pager gets its adapter later, in initPages.
        couponsTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(couponsViewPager));
    }

    private void initPages() {

        fragments = new ArrayList<>();
        for (int i = 0; i < couponsStatus.length; i++) {
            // i is the position in coupons_status, so page 2 receives status index 2.
            fragments.add(MyCouponsFragment.newInstance(i));
        }
        // A limit equal to the count keeps all status pages in memory once they are created.
        couponsViewPager.setOffscreenPageLimit(couponsStatus.length);
        couponsViewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments) {
            @Override public CharSequence getPageTitle(int position) {
                return couponsStatus[position];
            }
        });
        // Linked after setAdapter so tabs take their titles from couponsStatus through the
        // adapter.
        couponsTabLayout.setupWithViewPager(couponsViewPager);
        couponsViewPager.setCurrentItem(0);
    }

    @Override protected void onResume() {
        super.onResume();
        // A null fragments list marks the first resume. After that, only the visible page's
        // initData runs; for example, resuming while page 1 shows reloads page 1 only.
        if (fragments != null) {
            ((BaseFragment) fragments.get(couponsViewPager.getCurrentItem())).initData();
        } else {
            initPages();
        }
    }

    @Override public int getLayoutRes() {
        return R.layout.activity_coupons;
    }

    @Override protected int getToolbarId() {
        return R.id.toolbar;
    }
}
