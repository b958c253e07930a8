/*
 * Tracks load-more state for a RecyclerView adapter and starts paging when the list is scrolled to
 * its end. A scroll listener records when the last items are on screen and, once scrolling stops,
 * asks tryAutoLoad to start a load. loadMore then updates the footer item and calls the
 * OnLoadMoreListener. The caller must report the result through onLoadComplete or onLoadError,
 * which clear the loading flag; until then further requests are dropped.
 */
package com.jallatro.adapter.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.jallatro.adapter.holder.LoadMoreRvViewHolder;
import com.jallatro.adapter.item.loadmore.DefaultLoadMoreItem;
import com.jallatro.adapter.item.loadmore.OnLoadMoreListener;

/**
 * 加载更多的帮助
 */

public class AdapterHelper {
    private RecyclerView.Adapter adapter;

    // Whether or not the hasMore load more function is enabled
    private boolean enabled = true;

    // whether or not there are no more loads
    // default true, there may more...
    private boolean hasMore = true;

    // loading status 正在加载
    private boolean loading = false;

    // whether can click load more
    // 是否支持点击加载更多
    private boolean clickToLoad = false;

    // 是否支持自动加载更多，默认为true
    private boolean autoLoadMore = true;

    // 是否失败
    // 失败之后不再自动加载，
    // 当成功一次之后重新开始监测滚动事件
    private boolean failed = false;

    // footerView 是否被添加
    // 没有添加就设置不加载
    private boolean footerAdded = false;

    /**
     * Footer view callbacks, created lazily by getFooterItem or supplied through setFooterItem.
     */
    private LoadMoreRvViewHolder.LoadMoreListener footerItem;

    private OnLoadMoreListener loadMoreListener;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        private int[] lastPositions;
        // Set by onScrolled and read when scrolling settles, so a load starts only after motion
        // ends near the bottom.
        private boolean atBottom = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && atBottom) {
                tryAutoLoad();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int visibleItemCount = 0;
            int totalItemCount = 0;
            int pastVisibleItems = 0;

            // GridLayoutManager extends LinearLayoutManager, so grids take this branch too. Any
            // other layout manager leaves every count at zero, which makes atBottom true (0 >=
            // -1).
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                final LinearLayoutManager lm =
                        (LinearLayoutManager) recyclerView.getLayoutManager();
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = lm.getItemCount();
                pastVisibleItems = lm.findFirstVisibleItemPosition();
            } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                final StaggeredGridLayoutManager sgm =
                        (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = sgm.getItemCount();
                if (lastPositions == null) {
                    // Allocated once with the span count at that moment and reused across scroll
                    // events.
                    lastPositions = new int[sgm.getSpanCount()];
                }
                sgm.findFirstVisibleItemPositions(lastPositions);
                // The largest first-visible position among the spans serves as the scroll offset.
                pastVisibleItems = findMax(lastPositions);
            }

            // True when the visible window reaches the second-to-last item or beyond. With 20
            // items, first visible 12 and 7 children, 12 + 7 = 19 >= 19.
            atBottom = pastVisibleItems + visibleItemCount >= totalItemCount - 1;
        }

        private int findMax(int[] lastPositions) {
            int max = lastPositions[0];
            for (int value : lastPositions) {
                if (value > max) {
                    max = value;
                }
            }
            return max;
        }
    };

    public AdapterHelper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Creates the default footer on first use, wires its click to loadMore, and marks the footer
     * as added so non-click loads are allowed.
     */
    public LoadMoreRvViewHolder.LoadMoreListener getFooterItem() {
        if (footerItem == null) {
            DefaultLoadMoreItem item = new DefaultLoadMoreItem();
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore();
                }
            });
            footerAdded = true;
            this.footerItem = item;
        }

        return footerItem;
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    /**
     * After a failure no scroll-triggered load happens until onLoadComplete clears failed. With
     * auto-loading off, click-to-load mode only shows the footer's click prompt, and this path
     * needs a footer item to be set.
     */
    private void tryAutoLoad() {
        if (failed) {
            return;
        }

        if (autoLoadMore) {
            loadMore();
        } else if (clickToLoad) {
            footerItem.onLoadComplete();

        }

    }

    /**
     * Calling loadMore will load more asynchronous start,
     * onLoadComplete be invoked when the load is complete
     */
    private void loadMore() {
        // make sure loading only loads once
        if (loading) {
            return;
        }

        // load more process
        // 1. can click load
        // 2. has more status and add footerView
        if (!clickToLoad && (!hasMore || !footerAdded)) {
            // Outside click-to-load mode a load needs both hasMore and a footer; in click-to-load
            // mode it goes ahead even when hasMore is false.
            return;
        }

        // Set before the callbacks run, so any request made from inside them is dropped by the
        // check above.
        loading = true;
        if (footerItem != null) {
            footerItem.onLoadMore();
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    public void setFooterAdded(boolean added) {
        footerAdded = added;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /**
     * Leaves footerAdded unchanged, so a custom footer needs setFooterAdded(true) before loads
     * outside click-to-load mode can run.
     */
    public void setFooterItem(LoadMoreRvViewHolder.LoadMoreListener item) {
        footerItem = item;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }


    /**
     * Call this method to tell the Adapter that the load is complete
     * 加载完成的成功处理
     *
     * @param hasMore
     * @param clickToLoad
     */
    public void onLoadComplete(boolean hasMore, boolean clickToLoad) {
        // Success resets failed so scroll-triggered loads resume, and the new clickToLoad value
        // decides how the next loadMore and tryAutoLoad behave.
        this.failed = false;
        this.hasMore = hasMore; // 是否存在更多数据
        this.loading = false;
        this.clickToLoad = clickToLoad;
        if (footerItem != null) {
            footerItem.onLoadStateChanged(hasMore, clickToLoad);
        }
    }


    public void onLoadError(int errorCode, String errorMessage) {
        this.loading = false;
        // Marks the failure so tryAutoLoad stops loading on scroll; a footer click still calls
        // loadMore directly.
        this.failed = true;
        if (footerItem != null) {
            footerItem.onLoadError(errorCode, errorMessage);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
