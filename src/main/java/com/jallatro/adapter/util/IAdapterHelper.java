package com.jallatro.adapter.util;

import android.view.View;

/**
 * <p/>
 * HeaderAndFooter
 *
 */

public interface IAdapterHelper {

    /**
     * Appends a header; the At and Span variants add a position and a span size for the container.
     */
    void addHeader(View view);

    void addHeaderAt(View container, int index);

    void addHeaderSpan(View container, int index, int spanSize);

    void removeHeader(View container);

    void addFooterAt(View container, int index);

    void addFooterSpan(View container, int index, int spanSize);

    /**
     * layout empty view
     *
     * @param emptyView Empty view after set span size
     * @param index     Index of view
     * @param spanSize  Span size
     */
    void setEmptyViewSpan(View emptyView, int index, int spanSize);
}
