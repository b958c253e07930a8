// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshLayout (not served):
// the layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends a running refresh: the header reports the end and slides back. */
    RefreshLayout finishRefresh();

    boolean isRefreshing();
}
