/*
 * Declares how child views are added, inserted, updated, replaced and removed, singly, at an index
 * or over a from-to range.
 */
package com.jallatro.adapter.extra;

import android.view.View;

public interface ViewContainer {
    void addView(View child);

    void addViewAt(View child, int index);

    void addViewRange(View child, int from, int to);

    void updateViewRange(View child, int from, int to);

    void replaceViewRange(View child, int from, int to);

    void removeView(View child);

    void removeViewAt(View child, int index);

}
