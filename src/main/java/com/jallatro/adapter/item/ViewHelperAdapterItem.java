/*
 * Reduces the holder callbacks to one abstract convert step that gets a ViewHelper around the
 * holder's item view, so subclasses fill child views by id. bindHolder must run before onConvert,
 * because bindHolder creates the helper that onConvert hands on.
 */
package com.jallatro.adapter.item;

import android.support.v7.widget.RecyclerView;

import com.jallatro.adapter.BaseCommonRvAdapter;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.jallatro.adapter.util.ViewHelper;

/**
 * <p/>
 * 基于[ViewHelper]的{@link RvConvertViewHolder.ConvertListener}
 *
 */

public abstract class ViewHelperAdapterItem<T> implements RvConvertViewHolder.ConvertListener<T> {

    protected BaseCommonRvAdapter<T> adapter;
    protected RvConvertViewHolder holder;
    private ViewHelper viewHelper;

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder) {
        // A fresh helper for each bind, so its view-id cache only ever holds children of this
        // holder's itemView.
        this.viewHelper = new ViewHelper(holder.itemView);
        this.holder = (RvConvertViewHolder) holder;
    }

    @Override
    public void onAttachAdapter(BaseCommonRvAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onConvert(T item, int position) {
        convert(viewHelper, item, position);
    }

    public abstract void convert(ViewHelper helper, T item, int position);
}
