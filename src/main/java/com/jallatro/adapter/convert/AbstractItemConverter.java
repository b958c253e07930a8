/*
 * Base converter for content rows. The holder binds it, the adapter attaches itself, and each
 * onConvert passes the item and its data index to the subclass's convert along with an
 * ItemViewHolder that wraps the row view.
 */
package com.jallatro.adapter.convert;

import android.support.v7.widget.RecyclerView;

import com.jallatro.adapter.BaseCommonRvAdapter;
import com.jallatro.adapter.extra.ItemViewHolder;
import com.jallatro.adapter.holder.RvConvertViewHolder;

/**
 * 帮助类
 */
public abstract class AbstractItemConverter<T> implements RvConvertViewHolder.ConvertListener<T> {

    protected BaseCommonRvAdapter<T> adapter;
    private ItemViewHolder viewHelper;
    protected RvConvertViewHolder holder;

    /**
     * 具体的使用重写这个方法
     *
     * @param helper
     * @param item
     * @param pos
     */
    public abstract void convert(ItemViewHolder helper, T item, int pos);


    @Override
    public void bindHolder(RecyclerView.ViewHolder holder) {
        // bindHolder must run before onConvert, because convert uses the wrapper created here.
        viewHelper = new ItemViewHolder(holder.itemView);
        this.holder = (RvConvertViewHolder) holder;
    }

    @Override
    public void onAttachAdapter(BaseCommonRvAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onConvert(T t, int pos) {
        convert(viewHelper, t, pos);
    }

}
