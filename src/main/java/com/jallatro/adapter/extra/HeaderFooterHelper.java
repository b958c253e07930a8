/*
 * Keeps a RecyclerView adapter's header and footer rows, its empty view, and its load-more state.
 * Header views are stacked in one vertical LinearLayout and footer views in another, so the
 * adapter sees at most one header row and one footer row. Adding or removing a single header or
 * footer calls notifyDataSetChanged on the adapter given to the constructor. A scroll listener
 * notes when the list nears its end and, once scrolling stops there, asks for the next page
 * through the load-more row and a LoadMoreRequester. The caller then reports the outcome through
 * onLoadComplete or onLoadError.
 */
package com.jallatro.adapter.extra;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jallatro.adapter.convert.loadmore.DefaultLoadMoreFooter;
import com.jallatro.adapter.holder.LoadMoreRvViewHolder;

public class HeaderFooterHelper {
    /**
     * Null whenever there are no header views; getHeaderCount derives its 0 or 1 from this, not
     * from the number of child views.
     */
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private com.jallatro.adapter.convert.loadmore.LoadMoreRequester onLoadMoreListener;
    private LoadMoreRvViewHolder.LoadMoreListener loadMoreViewHolder;
    private SpanSizeCallback loadMoreHelper;
    private View headerView;
    private View emptyView;
    private boolean headerAdded;
    private boolean emptyEnabled;
    private boolean footerEnabled;
    /**
     * Holds the first header layout ever built, so a header added after all were removed goes back
     * into the same LinearLayout instance.
     */
    private LinearLayout cachedHeaderLayout = null;
    private LinearLayout cachedFooterLayout = null;
    private RecyclerView.Adapter adapter;
    /**
     * Cleared by setLoadMoreEnabled(false); loadMore then returns before any request.
     */
    private boolean loadMoreVisible = true;


    /**
     * True from the start of a request until the caller reports its outcome.
     */
    private boolean loading = false;
    private boolean hasMore = false;
    private boolean autoLoadOnScroll = true;
    /**
     * Set by onLoadError; while true, reaching the end by scrolling starts nothing, but a click on
     * the default footer still calls loadMore, which does not test it.
     */
    private boolean loadFailed = false;
    private boolean loadEnabled = true;
    /**
     * Set when the default footer is created or through setFooterShown; when hasMore is false a
     * load goes ahead only if this and loadEnabled are both true.
     */
    private boolean footerShown = false;

    public HeaderFooterHelper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }


    public int getHeaderCount(){
        return headerLayout!=null?1:0;
    }
    public int getFooterCount(){
        return footerLayout!=null?1:0;
    }


    /**
     * Reads headerView, which setEmptyView fills, so this reports 1 once any empty view has been
     * set, whatever the item count.
     */
    public int getEmptyCount(){
        return headerView!=null?1:0;
    }

    public void addHeader(View header){
        addHeaderAt(header, -1);
    }
    /**
     * A position past the current child count turns into -1, which LinearLayout treats as append;
     * e.g. with two headers, position 5 appends as the third, while position 1 inserts between the
     * two.
     */
    public void addHeaderAt(View header, int position) {
        if(header == null)return;

        ensureHeaderLayout(header.getContext());
        int index = position;
        if(index > headerLayout.getChildCount()){
            index=-1;
        }
        headerLayout.addView(header, index);
        adapter.notifyDataSetChanged();
    }

    /**
     * Gives the layout full width and wrapped height as RecyclerView layout params, since the
     * whole layout is handed to the list as one row.
     */
    private void ensureHeaderLayout(Context context) {
        if(headerLayout == null){
            if (cachedHeaderLayout == null) {
                headerLayout = new LinearLayout(context);
                headerLayout.setOrientation(LinearLayout.VERTICAL);
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                headerLayout.setLayoutParams(lp);
                cachedHeaderLayout = headerLayout;
            } else {
                headerLayout = cachedHeaderLayout;
            }
        }
    }
    public void removeHeader(View header) {
        if(headerLayout==null || header == null) return;
        headerLayout.removeView(header);
        // Dropping the empty layout makes getHeaderCount return 0, so no blank header row stays in
        // the list; the cached instance comes back on the next add.
        if(headerLayout.getChildCount() == 0){
            headerLayout = null;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * No notifyDataSetChanged call is made here, so the header count drops to 0 without the
     * adapter being told.
     */
    public void clearHeaders(){
        if(headerLayout==null) return;
        headerLayout.removeAllViews();
        headerLayout = null;
    }

    public void addFooter(View header){
        addFooterAt(header, -1);
    }
    /**
     * Same index rule as addHeaderAt: a position beyond the child count appends.
     */
    public void addFooterAt(View footer, int position) {
        if(footer == null)return;

        ensureFooterLayout(footer.getContext());
        int index = position;
        if(index > footerLayout.getChildCount()){
            index=-1;
        }
        footerLayout.addView(footer, index);
        adapter.notifyDataSetChanged();
    }


    private void ensureFooterLayout(Context context){
        if(footerLayout == null){
            if (cachedFooterLayout == null) {
                footerLayout = new LinearLayout(context);
                footerLayout.setOrientation(LinearLayout.VERTICAL);
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                footerLayout.setLayoutParams(lp);
                cachedFooterLayout = footerLayout;
            } else {
                footerLayout = cachedFooterLayout;
            }
        }
    }

    public void removeFooter(View footer) {
        if(footerLayout==null || footer == null) return;
        footerLayout.removeView(footer);
        // As with headers, an empty footer layout is dropped so getFooterCount returns 0, and the
        // cached one is reused later.
        if(footerLayout.getChildCount() == 0){
            footerLayout = null;
        }
        adapter.notifyDataSetChanged();
    }

    public void clearFooters(){
        if(footerLayout==null) return;
        footerLayout.removeAllViews();
        footerLayout = null;
    }

    public void setEmptyView(View view){
        setEmptyView(false, false, view);
    }
    public void setEmptyView(boolean empty, View view){
        setEmptyView(empty,false, view);
    }
    /**
     * headerView is replaced on each call, while emptyView keeps the first view ever passed in;
     * headerAdded records that an empty view was set, and setEmptyViewSet can clear it.
     */
    public void setEmptyView(boolean empty, boolean footer, View view){
        emptyEnabled = empty;
        footerEnabled = footer;
        headerView = view;
        if(emptyView==null){
            emptyView = view;
        }
        headerAdded = true;
    }
    public View getEmptyView(){
        return headerView;
    }

    public LinearLayout getFooterLayout() {
        return footerLayout;
    }

    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    public boolean isEmptyViewSet() {
        return headerAdded;
    }

    public void setEmptyViewSet(boolean emptyViewSet) {
        this.headerAdded = emptyViewSet;
    }

    public boolean isEmptyEnabled() {
        return emptyEnabled;
    }

    public void setEmptyEnabled(boolean emptyEnabled) {
        this.emptyEnabled = emptyEnabled;
    }

    public boolean isFooterEnabled() {
        return footerEnabled;
    }

    public void setFooterEnabled(boolean footerEnabled) {
        this.footerEnabled = footerEnabled;
    }

    public SpanSizeCallback getLoadMoreHelper() {
        return loadMoreHelper;
    }

    public void setLoadMoreHelper(SpanSizeCallback loadMoreHelper) {
        this.loadMoreHelper = loadMoreHelper;
    }

    /**
     * On first call builds a DefaultLoadMoreFooter whose click calls loadMore, so a user can retry
     * after an error, and marks footerShown so a load may start even when hasMore is false. A
     * holder set through setLoadMoreViewHolder is returned as is.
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
            // Loading is tried only when the scroll has settled, using the atBottom value left by
            // the last onScrolled call.
            if(newState == RecyclerView.SCROLL_STATE_IDLE &&  atBottom){
                tryAutoLoad();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int visibleItemCount = 0;
            int itemCount = 0;
            int firstPosition = 0;
            // GridLayoutManager extends LinearLayoutManager, so grids take this branch too; with
            // another layout manager all three values stay 0 and atBottom comes out true.
            if(recyclerView.getLayoutManager() instanceof LinearLayoutManager){
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                visibleItemCount = recyclerView.getChildCount();
                itemCount = layoutManager.getItemCount();
                firstPosition = layoutManager.findFirstVisibleItemPosition();
            }else if(recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager){
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                visibleItemCount = recyclerView.getChildCount();
                itemCount = layoutManager.getItemCount();
                // Sized by the span count at first use and reused on later scrolls.
                if(spanPositions == null){
                    spanPositions = new int[layoutManager.getSpanCount()];
                }
                layoutManager.findFirstVisibleItemPositions(spanPositions);
                // Takes the largest first-visible position across spans as the list's first
                // position.
                firstPosition = findMaxValue(spanPositions);
            }

            // Counts as the bottom when the visible range reaches the item before the last; e.g.
            // first 10, 5 visible, 16 items gives 15 >= 15, true.
            atBottom = (firstPosition + visibleItemCount >= itemCount-1);
        }

        // Starts from element 0, so the array must hold at least one span.
        private int findMaxValue(int[] spanPositions) {
            int max = spanPositions[0];
            for(int pos: spanPositions){
                max = Math.max(max, pos);
            }
            return max;
        }
    };

    /**
     * After an error nothing loads from scrolling until onLoadComplete clears loadFailed. With
     * scroll loading turned off and more data available, the row is only told onLoadComplete,
     * leaving the load to a click.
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
        // Only one request at a time, and none while the row is hidden. loading is cleared only by
        // onLoadComplete or onLoadError.
        if(loading || !loadMoreVisible){
            return;
        }
        // With no more data, a request still goes ahead only when loading is enabled and a footer
        // is shown; e.g. hasMore false, loadEnabled true, footerShown true still loads.
        if(!hasMore){
            if(!loadEnabled || !footerShown) {
                return;
            }
        }
        // Set before the callbacks, so a loadMore reached again from inside requestLoadMore
        // returns at once.
        loading = true;
        // The row switches to its loading look before the requester is asked for data.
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

    public void setOnLoadMoreListener(com.jallatro.adapter.convert.loadmore.LoadMoreRequester onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Clears the error and busy flags and stores the new enable and more-data values, which the
     * next loadMore checks, then passes them to the row.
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
     * Frees loading so a retry can start, and flags the failure so scrolling alone does not retry.
     */
    public void onLoadError(int errCode, String errMsg) {
        loading = false;
        loadFailed = true;
        if(loadMoreViewHolder != null) {
            loadMoreViewHolder.onLoadError(errCode, errMsg);
        }
    }

    public boolean isLoadMoreVisible() {
        return loadMoreVisible;
    }

    /**
     * Shows or hides the load-more row; while it is hidden no load is requested.
     */
    public void setLoadMoreEnabled(boolean loadMoreVisible) {
        // Notifies the adapter only on a real change, since a full refresh rebinds every row.
        if (this.loadMoreVisible != loadMoreVisible) {
            this.loadMoreVisible = loadMoreVisible;
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Gives the number of grid spans the item at a position takes; this class only stores it
     * through setLoadMoreHelper and returns it.
     */
    public interface SpanSizeCallback {
        int getSpanSize(GridLayoutManager layoutManager, int position);
    }
}
