/*
 * A PagerAdapter whose page objects are the views themselves. instantiateItem adds the list's view
 * to the pager and returns it, and destroyItem takes it out again while the list keeps it for
 * reuse.
 */
package com.dorrivel.yhw.base;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages a fixed list of views.
 */
public class BaseViewPagerAdapter<T extends View> extends PagerAdapter {
    private final List<T> views;

    public BaseViewPagerAdapter(List<T> views) {
        // The list is kept, not copied. Changes to it need notifyDataSetChanged before they reach
        // the pager.
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        T view = views.get(position);
        // A view can have only one parent, so it must not already be in another container.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
