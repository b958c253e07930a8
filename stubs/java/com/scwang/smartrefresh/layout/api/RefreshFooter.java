// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshFooter (not served).
// The code names it only as the footer type of OnMultiPurposeListener; no caller turns load-more on,
// so the stand-in layout has no footer.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares none of the methods the library's RefreshFooter interface has.
 */
public interface RefreshFooter {
}
