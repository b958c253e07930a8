/*
 * Callback run when another page of data should be fetched.
 */
package com.jallatro.adapter.item.loadmore;

public interface OnLoadMoreListener {
    void onLoadMore();
}
