/*
 * Builds its own ViewPager and dot row in code. setAdapter starts the paging, and the turnPage
 * runnable then reposts itself on a main-thread handler until pause() or detaching removes it. A
 * page-selected listener keeps the dots in step for both automatic turns and swipes.
 */
package com.dorrivel.yhw.ui.view.rollPagerView;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorrivel.yhw.ui.view.rollPagerView.adapter.LoopPagerAdapter;
import com.dorrivel.yhw.ui.view.rollPagerView.hintview.ColorPointHintView;

/**
 * Banner: a ViewPager with a row of dots at the bottom. Once it has more than one page it turns
 * to the next page every few seconds, until pause().
 */
public class RollPagerView extends RelativeLayout {
    /**
     * Milliseconds between automatic turns.
     */
    private static final long TURN_DELAY = 3000;

    private final ViewPager viewPager;
    private final ColorPointHintView hintView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnItemClickListener onItemClickListener;
    /**
     * Number of distinct pages, used to map a pager position to a dot; it stays 0 until setAdapter
     * runs.
     */
    private int realCount;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // Steps one position ahead and reposts itself, so turns keep going until the pending
            // callback is removed.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            handler.postDelayed(this, TURN_DELAY);
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // ShapeHintView draws the current dot with the first colour.
        hintView = new ColorPointHintView(context, Color.WHITE, 0x88FFFFFF);
        LayoutParams hintParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        hintParams.addRule(ALIGN_PARENT_BOTTOM);
        // The 12 is in pixels, not dp.
        hintParams.bottomMargin = 12;
        addView(hintView, hintParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (realCount > 0) {
                    // Maps a looping position back to a dot. With 3 pages the start, 1073741823,
                    // is dot 0 and the next position is dot 1.
                    hintView.setCurrent(position % realCount);
                }
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        // Cancels a turn scheduled for an earlier adapter; otherwise a second setAdapter would run
        // two chains of turns at once.
        pause();
        viewPager.setAdapter(adapter);
        realCount = adapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) adapter).getRealCount() : adapter.getCount();
        hintView.setupHints(realCount, 1);
        if (adapter instanceof LoopPagerAdapter) {
            // Jumps straight to the middle start without animating the scroll.
            viewPager.setCurrentItem(((LoopPagerAdapter) adapter).getStartPosition(), false);
        }
        // With one page there is nothing to turn, so no timer is started.
        if (realCount > 1) {
            handler.postDelayed(turnPage, TURN_DELAY);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called by LoopPagerAdapter's page click listeners; it does nothing until a listener has been
     * set.
     */
    public void performItemClick(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    /**
     * Stops turning the pages.
     */
    public void pause() {
        handler.removeCallbacks(turnPage);
    }

    public void setIsShowHint(boolean isShowHint) {
        hintView.setVisibility(isShowHint ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending turn so the handler stops posting to a view that is no longer
        // attached.
        pause();
        super.onDetachedFromWindow();
    }
}
