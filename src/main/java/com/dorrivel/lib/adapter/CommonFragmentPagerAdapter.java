/*
 * Serves a fixed list of fragments to the pager, one page per list entry, and keeps every page
 * alive by skipping destroyItem. removeAllFragments takes each listed fragment out of the manager
 * in one transaction and runs it at once.
 */
package com.dorrivel.lib.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.List;

/**
 * Description: fragment pager 适配器
 *
 */

public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;

    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Leaving this empty means pages that scroll out of range are neither detached nor destroyed,
     * so their views stay in memory.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 空实现，不销毁 Fragment
    }

    public void removeAllFragments() {
        if (fragments != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                ft.remove(fragment);
            }
            ft.commit();
            // Running pending transactions here makes the removal take effect before this method
            // returns, not on a later main-loop pass.
            fragmentManager.executePendingTransactions();
        }
    }
}
