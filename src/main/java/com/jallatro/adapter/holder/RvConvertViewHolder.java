/*
 * ViewHolder for content rows; the constructor calls bindHolder with itself and then
 * onAttachAdapter with the adapter, in that order, so a null listener fails at construction.
 * ConvertListener receives each item's data and position through onConvert.
 */
package com.jallatro.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallatro.adapter.BaseCommonRvAdapter;
import com.jallatro.adapter.ItemViewProvider;

/**
 * RV adapter's base ViewHolder, Content type.
 */
public class RvConvertViewHolder extends RecyclerView.ViewHolder {

    public ConvertListener listener;

    public RvConvertViewHolder(View itemView, ConvertListener listener, BaseCommonRvAdapter adapter) {
        super(itemView);
        this.listener = listener;
        this.listener.bindHolder(this);
        this.listener.onAttachAdapter(adapter);
    }

    public interface ConvertListener<T> extends ItemViewProvider {
        void onConvert(T data, int position);
        void onAttachAdapter(BaseCommonRvAdapter<T> adapter);
    }
}
