/*
 * Single-method callback through which the next page of items is requested.
 */
package com.jallatro.adapter.convert.loadmore;

public interface LoadMoreRequester {

    void requestLoadMore();
}
