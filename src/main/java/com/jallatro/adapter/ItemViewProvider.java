/*
 * Contract for a row's view: createView inflates it under a parent, then bindHolder receives the
 * holder built around it.
 */
package com.jallatro.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public interface ItemViewProvider {

    @NonNull
    View createView(ViewGroup parent);

    /**
     * 处理view持有者
     */
    void bindHolder(RecyclerView.ViewHolder holder);
}
