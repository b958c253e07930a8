/*
 * Subclasses supply only the real page count and a view for each real position. This class maps
 * pager positions onto them, adds each view to the container and sends its clicks to
 * RollPagerView.performItemClick, which also calls getRealCount and getStartPosition.
 */
package com.dorrivel.yhw.ui.view.rollPagerView.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivel.yhw.ui.view.rollPagerView.RollPagerView;

/**
 * Pages that repeat without end: with more than one real page the pager runs over a long range
 * and position % getRealCount() picks the page. Taps go to the RollPagerView's item listener.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
    private final RollPagerView rollPagerView;

    public LoopPagerAdapter(RollPagerView rollPagerView) {
        this.rollPagerView = rollPagerView;
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    @Override
    public int getCount() {
        // One page, or none, is reported as is, so a lone page can't be swiped into copies of
        // itself.
        return getRealCount() > 1 ? Integer.MAX_VALUE : getRealCount();
    }

    /**
     * The middle of the range, on a first page, so the pages can be turned both ways.
     */
    public int getStartPosition() {
        int real = getRealCount();
        // Rounded down to a multiple of the real count so that it lands on real page 0. With 3
        // pages, 1073741823 % 3 = 0 and the start is 1073741823; with 5 pages the remainder is 3
        // and the start is 1073741820.
        return real > 1 ? Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % real : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // realPosition is captured per view, so a tap reports the real page rather than the
        // long-range pager position.
        final int realPosition = position % getRealCount();
        View view = getView(container, realPosition);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rollPagerView.performItemClick(realPosition);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
