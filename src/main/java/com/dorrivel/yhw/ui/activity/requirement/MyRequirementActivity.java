/*
 * Tabbed list of the user's requirements, with one MyRequirementListFragment for each entry in the
 * requirement_status string array. The pager is built on the first onResume; later resumes only
 * call initData on the current tab's fragment so that its list reloads. Tab selection drives the
 * pager through the listener added in initEvent, and setupWithViewPager takes the tab titles from
 * getPageTitle.
 */
package com.dorrivel.yhw.ui.activity.requirement;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.dorrivel.lib.adapter.CommonFragmentPagerAdapter;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.ui.fragment.requirement.MyRequirementListFragment;

import java.util.ArrayList;
import java.util.List;

// 我的需求
public class MyRequirementActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindArray(R.array.requirement_status)
    String[] status;
    /**
     * Null until the first onResume, which uses that to choose between building the pager and
     * refreshing a page.
     */
    private List<Fragment> fragments;


    @Override
    public void init(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initEvent() {
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    private void setupViewPager() {
        fragments = new ArrayList<>();

        for (int i = 0; i < status.length; i++) {
            // i is the status index, so fragment i matches title status[i]; for example, three
            // statuses give fragments 0, 1 and 2.
            fragments.add(MyRequirementListFragment.newInstance(i));
        }
        // An offscreen limit equal to the page count keeps every page alive when another tab is
        // shown.
        viewPager.setOffscreenPageLimit(status.length);
        viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments) {
            @Override
            public CharSequence getPageTitle(int position) {
                return status[position];
            }
        });

        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_requirement;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On later resumes only the visible tab is refreshed, chosen by its position in fragments.
        if (fragments != null) {
            ((BaseFragment) fragments.get(viewPager.getCurrentItem())).initData();
        } else {
            setupViewPager();
        }

    }
}
