/*
 * Drives a RecyclerView's paged loading without header or footer handling. The listener from
 * getScrollListener records whether the list has reached its end and, when scrolling stops there,
 * calls loadMore, which marks a request in progress and tells the load-more row and the
 * LoadMoreRequester. The caller ends each request with onLoadComplete or onLoadError, and until
 * then further loads are ignored. Unlike HeaderFooterHelper, no visibility switch gates the
 * request.
 */
package com.jallatro.adapter.extra;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.jallatro.adapter.convert.loadmore.DefaultLoadMoreFooter;
import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.LoadMoreRvViewHolder;

public class LoadMoreHelper {
    /**
     * Only stored and returned by isAutoLoad and setAutoLoad; loading on scroll is governed by
     * autoLoadOnScroll.
     */
    private boolean autoLoad = true;
    private boolean loading = false;
    private boolean hasMore = false;
    private boolean autoLoadOnScroll = true;
    private boolean loadFailed = false;
    private boolean loadEnabled = true;
    private boolean footerShown = false;

    private LoadMoreRequester onLoadMoreListener;
    private LoadMoreRvViewHolder.LoadMoreListener loadMoreViewHolder;
    /**
     * Kept from the constructor; no method here notifies it.
     */
    private RecyclerView.Adapter adapter;

    public LoadMoreHelper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }


    /**
     * Lazily builds a DefaultLoadMoreFooter whose click calls loadMore, and sets footerShown so a
     * click can load even when hasMore is false.
     */
    public LoadMoreRvViewHolder.LoadMoreListener getLoadMoreViewHolder() {
        if(loadMoreViewHolder == null){
            DefaultLoadMoreFooter loadMoreFooter = new DefaultLoadMoreFooter();
            loadMoreFooter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore();
                }
            });

            footerShown = true;
            this.loadMoreViewHolder = loadMoreFooter;
        }
        return loadMoreViewHolder;
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        private int[] spanPositions;
        private boolean atBottom = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if(newState == RecyclerView.SCROLL_STATE_IDLE &&  atBottom){
                tryAutoLoad();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int visibleItemCount = 0;
            int itemCount = 0;
            int firstPosition = 0;
            // GridLayoutManager is a LinearLayoutManager, so grids use this branch; other managers
            // leave all counts at 0, which makes atBottom true.
            if(recyclerView.getLayoutManager() instanceof LinearLayoutManager){
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                visibleItemCount = recyclerView.getChildCount();
                itemCount = layoutManager.getItemCount();
                firstPosition = layoutManager.findFirstVisibleItemPosition();
            }else if(recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager){
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                visibleItemCount = recyclerView.getChildCount();
                itemCount = layoutManager.getItemCount();
                if(spanPositions == null){
                    spanPositions = new int[layoutManager.getSpanCount()];
                }
                layoutManager.findFirstVisibleItemPositions(spanPositions);
                firstPosition = findMaxValue(spanPositions);
            }

            // E.g. first 10, 5 visible, 16 items: 15 >= 15 marks the bottom.
            atBottom = (firstPosition + visibleItemCount >= itemCount-1);
        }

        private int findMaxValue(int[] spanPositions) {
            int max = spanPositions[0];
            for(int pos: spanPositions){
                max = Math.max(max, pos);
            }
            return max;
        }
    };

    /**
     * A failure stops scroll-triggered loading until onLoadComplete; the footer click path does
     * not check loadFailed, so it can still retry.
     */
    private void tryAutoLoad(){
        if(!loadFailed){
            if(autoLoadOnScroll){
                loadMore();
            }else {
                if (hasMore) {
                    loadMoreViewHolder.onLoadComplete();
                }
            }
        }
    }

    private void loadMore(){
        // One request at a time; loading is cleared only by onLoadComplete or onLoadError.
        if(loading){
            return;
        }
        // With hasMore false, loading goes on only if loadEnabled and footerShown are both true.
        if(!hasMore){
            if(!loadEnabled || !footerShown) {
                return;
            }
        }
        // Set before the callbacks so a nested loadMore from requestLoadMore returns early.
        loading = true;
        if(loadMoreViewHolder != null){
            loadMoreViewHolder.onLoadMore();
        }
        if(onLoadMoreListener != null){
            onLoadMoreListener.requestLoadMore();
        }
    }


    public void setFooterShown(boolean footerShown) {
        this.footerShown = footerShown;
    }

    public void setAutoLoadOnScroll(boolean autoLoadOnScroll) {
        this.autoLoadOnScroll = autoLoadOnScroll;
    }

    public void setLoadMoreViewHolder(LoadMoreRvViewHolder.LoadMoreListener loadMoreViewHolder) {
        this.loadMoreViewHolder = loadMoreViewHolder;
    }

    public void setOnLoadMoreListener(LoadMoreRequester onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Stores the values loadMore checks next time and passes them to the row.
     */
    public void onLoadComplete(boolean loadEnabled, boolean hasMore){
        loadFailed = false;
        this.loadEnabled = loadEnabled;
        loading = false;
        this.hasMore = hasMore;
        if(loadMoreViewHolder != null) {
            loadMoreViewHolder.onLoadStateChanged(loadEnabled, hasMore);
        }
    }


    /**
     * Frees loading for a retry and marks the failure so scrolling alone does not retry.
     */
    public void onLoadError(int errCode, String errMsg) {
        loading = false;
        loadFailed = true;
        if(loadMoreViewHolder != null) {
            loadMoreViewHolder.onLoadError(errCode, errMsg);
        }
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }


}
