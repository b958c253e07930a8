/*
 * Keeps header, footer and empty-view state for a RecyclerView adapter, together with
 * scroll-driven load-more logic. Headers and footers are each gathered into one vertical
 * LinearLayout, so each group takes at most one adapter position, as headerCount and footerCount
 * report. Adding or removing a single view notifies the adapter of a full data change. Load-more
 * works as a request and answer: the scroll listener or a footer click calls loadMore, which sets
 * loadingMore and calls the listener. The caller must then answer with onLoadComplete or
 * onLoadError before another load can start.
 */
package com.jallatro.adapter.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jallatro.adapter.holder.LoadMoreRvViewHolder;
import com.jallatro.adapter.item.loadmore.DefaultLoadMoreItem;
import com.jallatro.adapter.item.loadmore.OnLoadMoreListener;

/**
 * 加载更多的帮助
 */

public class HFELHelper {
    // RecyclerView适配器
    private RecyclerView.Adapter adapter;
    // 头部
    private LinearLayout headerLayout;
    /**
     * Keeps the first header container after removal empties it, so a later addHeader reuses that
     * same LinearLayout and its layout params instead of building another.
     */
    private LinearLayout cachedHeaderLayout = null;
    // 底部
    private LinearLayout footerLayout;
    private LinearLayout cachedFooterLayout = null;
    // 设置是否启用empty view
    private boolean emptyEnabled;
    private View emptyView;
    // empty view origin
    private View emptyViewOriginal;
    private boolean emptyViewLoading;
    private boolean emptyViewError;


    private SpanSizeLookup spanSizeLookup;


    // Whether or not the hasMore load more function is enabled
    private boolean loadMoreEnabled = true;
    // whether or not there are no more loads
    // default true, there may more...
    private boolean hasMore = true;
    // loading status 正在加载
    private boolean loadingMore = false;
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
    private LoadMoreRvViewHolder.LoadMoreListener footerItem;
    private OnLoadMoreListener loadMoreListener;

    public HFELHelper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Counts one slot while the header container exists; removeHeader and clearHeader null it once
     * it is empty, which drops the count to 0.
     */
    public int headerCount() {
        return headerLayout != null ? 1 : 0;
    }

    public int footerCount() {
        return footerLayout != null ? 1 : 0;
    }

    /**
     * Depends only on emptyView being non-null, not on emptyEnabled.
     */
    public int emptyViewCount() {
        return emptyView != null ? 1 : 0;
    }

    public void addHeader(View view) {
        // -1 appends the view at the end of the header container.
        addHeader(view, -1);
    }

    public void addHeader(View view, int index) {
        if (view == null) {
            return;
        }

        ensureHeaderLayout(view.getContext());

        // Indexes past the end become -1, which appends. With 3 children, index 5 becomes -1,
        // while index 3 is kept and also appends.
        index = index > headerLayout.getChildCount() ? -1 : index;
        headerLayout.addView(view, index);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the full-width, wrap-height vertical container on first use, or restores the cached
     * one after removal has nulled headerLayout.
     */
    private void ensureHeaderLayout(Context context) {
        if (headerLayout == null) {

            if (cachedHeaderLayout == null) {
                headerLayout = new LinearLayout(context);
                headerLayout.setOrientation(LinearLayout.VERTICAL);
                RecyclerView.LayoutParams params =
                        new RecyclerView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                headerLayout.setLayoutParams(params);
                cachedHeaderLayout = headerLayout;
            } else {
                headerLayout = cachedHeaderLayout;
            }
        }
    }

    public void removeFooter(View view) {
        if (footerLayout == null) {
            return;
        }

        if (view == null) {
            return;
        }

        footerLayout.removeView(view);

        // 如果清空了清除引用
        if (footerLayout.getChildCount() == 0) {
            // Nulling the reference drops footerCount to 0, while the cached container stays for
            // reuse.
            footerLayout = null;
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Unlike removeHeader, this does not notify the adapter, so the caller must refresh it; the
     * container stays cached for reuse.
     */
    public void clearHeader() {
        if (headerLayout == null) {
            return;
        }

        headerLayout.removeAllViews();
        headerLayout = null;
    }

    public void addFooter(View view) {
        addFooter(view, -1);
    }

    public void addFooter(View view, int index) {
        if (view == null) {
            return;
        }

        ensureFooterLayout(view.getContext());

        index = index > footerLayout.getChildCount() ? -1 : index;
        footerLayout.addView(view, index);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same create-or-restore as ensureHeaderLayout, using cachedFooterLayout.
     */
    private void ensureFooterLayout(Context context) {
        if (footerLayout == null) {
            if (cachedFooterLayout == null) {
                footerLayout = new LinearLayout(context);
                footerLayout.setOrientation(LinearLayout.VERTICAL);
                RecyclerView.LayoutParams params =
                        new RecyclerView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                footerLayout.setLayoutParams(params);

                cachedFooterLayout = footerLayout;
            } else {
                footerLayout = cachedFooterLayout;
            }
        }
    }

    public void removeHeader(View view) {
        if (headerLayout == null) {
            return;
        }

        if (view == null) {
            return;
        }

        headerLayout.removeView(view);

        // 如果清空了清除引用
        if (headerLayout.getChildCount() == 0) {
            headerLayout = null;
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Empties and detaches the footer container without notifying the adapter.
     */
    public void clearFooter() {
        if (footerLayout == null) {
            return;
        }

        footerLayout.removeAllViews();
        footerLayout = null;
    }

    public void setEmptyView(View emptyView) {
        setEmptyView(false, false, emptyView);
    }

    public void setEmptyView(boolean isLoading, View loadingView) {
        setEmptyView(isLoading, false, loadingView);
    }

    /**
     * Sets the loading and error flags together with the view and turns emptyEnabled on; the
     * shorter overloads pass false for the flags they omit.
     */
    public void setEmptyView(boolean isLoading, boolean isFailed, View emptyView) {
        emptyViewLoading = isLoading;
        emptyViewError = isFailed;
        this.emptyView = emptyView;
        // Only the first non-null view is recorded; if the first call passes null, the next
        // non-null view is taken instead.
        if (emptyViewOriginal == null) {
            emptyViewOriginal = this.emptyView;
        }
        emptyEnabled = true;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public LinearLayout getFooterLayout() {
        return footerLayout;
    }

    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    public boolean isEmptyEnabled() {
        return emptyEnabled;
    }

    public void setEmptyEnabled(boolean emptyEnabled) {
        this.emptyEnabled = emptyEnabled;
    }

    public boolean isEmptyViewLoading() {
        return emptyViewLoading;
    }

    public void setEmptyViewLoading(boolean emptyViewLoading) {
        this.emptyViewLoading = emptyViewLoading;
    }

    public boolean isEmptyViewError() {
        return emptyViewError;
    }

    public void setEmptyViewError(boolean emptyViewError) {
        this.emptyViewError = emptyViewError;
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        this.spanSizeLookup = lookup;
    }

    /**
     * Creates the default footer on first use with its click wired to loadMore, and sets
     * footerAdded so loads outside click-to-load mode can proceed.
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
            footerItem = item;
        }

        return footerItem;
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        private int[] lastPositions;
        // Updated on every scroll and read when scrolling settles to idle, so a load starts only
        // after motion stops near the end.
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

            // GridLayoutManager is a LinearLayoutManager and takes this branch; with any other
            // layout manager every count stays 0 and atBottom becomes true.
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
                    // Sized to the span count on first use and refilled on each event.
                    lastPositions = new int[sgm.getSpanCount()];
                }
                sgm.findFirstVisibleItemPositions(lastPositions);
                // The largest first-visible position across the spans is used as the offset.
                pastVisibleItems = findMax(lastPositions);
            }

            // Reached when the visible range covers the second-to-last item or beyond. For
            // example, 30 items, first visible 25 and 4 children give 29 >= 29.
            atBottom = pastVisibleItems + visibleItemCount >= totalItemCount - 1;
        }

        private int findMax(int[] lastPositions) {
            // Starts from the first element, so the array must hold at least one span.
            int max = lastPositions[0];
            for (int value : lastPositions) {
                if (value > max) {
                    max = value;
                }
            }
            return max;
        }
    };

    /**
     * No automatic load while failed is set. With autoLoadMore off, click-to-load mode only shows
     * the footer's click prompt, which requires a footer item.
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
        // make sure loadingMore only loads once
        if (loadingMore) {
            return;
        }

        // load more process
        // 1. can click load
        // 2. has more status and add footerView
        if (!clickToLoad && (!hasMore || !footerAdded)) {
            // Outside click-to-load mode a load needs hasMore and footerAdded; click-to-load mode
            // ignores both, so a click can ask again after the last page.
            return;
        }

        // Set before the callbacks, so a second trigger before onLoadComplete or onLoadError is
        // dropped.
        loadingMore = true;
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

    public void setFooterItem(LoadMoreRvViewHolder.LoadMoreListener item) {
        // footerAdded is not changed here; call setFooterAdded(true) for a custom footer so loads
        // outside click-to-load mode are allowed.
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
        // Clearing failed re-enables scroll-triggered loads, and the stored clickToLoad value
        // controls the next loadMore and tryAutoLoad.
        this.failed = false;
        this.hasMore = hasMore; // 是否存在更多数据
        this.loadingMore = false;
        this.clickToLoad = clickToLoad;
        if (footerItem != null) {
            footerItem.onLoadStateChanged(hasMore, clickToLoad);
        }
    }


    public void onLoadError(int errorCode, String errorMessage) {
        this.loadingMore = false;
        // Blocks scroll-triggered loads until a later onLoadComplete; a footer click still reaches
        // loadMore.
        this.failed = true;
        if (footerItem != null) {
            footerItem.onLoadError(errorCode, errorMessage);
        }
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /**
     * Lets the caller choose the span width for each position in a grid; this helper only stores
     * it through setSpanSizeLookup.
     */
    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }

}
