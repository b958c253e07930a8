/*
 * Shows collected items with one CollectListFragment per entry of the collect_tab_name typed
 * array, and switches a shared delete mode from the edit label. The label text doubles as the mode
 * state: "编辑" means normal mode, and any other text means delete mode. currentFragment tracks the
 * visible page. The tab and page listeners move it and copy the mode onto the new page, clicks
 * flip the mode, setEditVisible forces normal mode when hiding the label, and onResume reloads the
 * visible page.
 */
package com.dorrivel.yhw.ui.activity.collect;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.adapter.CommonFragmentPagerAdapter;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.collect.CollectListFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity {

    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.viewPager) ViewPager viewPager;
    /**
     * Each entry gives a title through getString and a resource id through getResourceId for its
     * fragment.
     */
    @BindArray(R.array.collect_tab_name) TypedArray tabNames;
    @BindView(R.id.edit) TextView edit;

    private List<Fragment>     fragments;
    /**
     * Set to the first page in init; later methods use it without a null check, so they need init
     * to have run.
     */
    private CollectListFragment currentFragment;

    @Override
    public void init(Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        // With a single entry the tab bar adds nothing, so it is hidden and only the page shows.
        if (tabNames.length() == 1) {
            tabLayout.setVisibility(View.GONE);
        }
        for (int i = 0; i < tabNames.length(); i++) {
            // An entry with no resource id falls back to 0.
            fragments.add(CollectListFragment.newInstance(tabNames.getResourceId(i, 0)));
        }
        // Needs at least one entry; an empty array makes get(0) throw.
        currentFragment = (CollectListFragment) fragments.get(0);
        viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments) {
            @Override
            public CharSequence getPageTitle(int position) {
                return tabNames.getString(position);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initEvent() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Copies the current label state to the newly shown page, so every page agrees
                // with the edit button.
                currentFragment = (CollectListFragment) fragments.get(tab.getPosition());
                currentFragment.setDeleteMode(!edit.getText().toString().equals("编辑"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes arrive here rather than through the tab listener; both pick the fragment
                // by position in the same list.
                currentFragment = (CollectListFragment) fragments.get(position);
                currentFragment.setDeleteMode(!edit.getText().toString().equals("编辑"));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.edit) public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit:
                // A label of "编辑" means normal mode, so this click enters delete mode and changes
                // the label to "完成". Clicking again finds "完成", leaves delete mode and brings back
                // "编辑".
                boolean isDeleteMode = edit.getText().toString().equals("编辑");
                currentFragment.setDeleteMode(isDeleteMode);
                edit.setText(isDeleteMode ? "完成" : "编辑");
                break;
        }
    }

    public void setEditVisible(boolean visible) {
        edit.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Hiding the label while in delete mode would leave the page in that mode with no button
        // to leave it, so the label and the fragment are reset together.
        if (!visible) {
            edit.setText("编辑");
            currentFragment.setDeleteMode(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the page now showing is reloaded on resume.
        currentFragment.initData();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_collect_n;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
