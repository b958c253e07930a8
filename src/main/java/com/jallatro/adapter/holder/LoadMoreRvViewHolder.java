/*
 * ViewHolder for the load-more row; the constructor passes itself to the listener's bindHolder
 * right away, so a null listener fails at construction. LoadMoreListener adds callbacks for
 * starting a load, completion, errors and loading state.
 */
package com.jallatro.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallatro.adapter.ItemViewProvider;

/**
 * RV adapter's base ViewHolder, LoadMore type.
 */
public class LoadMoreRvViewHolder extends RecyclerView.ViewHolder {

    protected LoadMoreListener listener;

    public LoadMoreRvViewHolder(View itemView, LoadMoreListener listener) {
        super(itemView);
        this.listener = listener;
        this.listener.bindHolder(this);
    }

    /**
     * Observe load more status, and show corresponding view
     */
    public interface LoadMoreListener extends ItemViewProvider {
        void onLoadMore();
        void onLoadComplete();
        void onLoadError(int errorType, String errorMsg);
        void onLoadStateChanged(boolean loading, boolean hasMoreData);
    }
}
