// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.constant.RefreshState (not served):
// the states the stand-in layout passes through on a pull-down refresh.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    /**
     * Holds only the pull-down states; the library's enum also has load-more states, among others.
     */
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish
}
