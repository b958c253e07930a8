/*
 * Base class for one RecyclerView item type. createView inflates the layout id that the subclass
 * supplies, and bindHolder keeps the holder, takes its context and runs ButterKnife so that
 * annotated view fields on this object are filled from the item view. onAttachAdapter keeps the
 * owning adapter in a protected field.
 */
package com.dorrivel.lib.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jallatro.adapter.BaseCommonRvAdapter;
import com.jallatro.adapter.holder.RvConvertViewHolder;

/**
 * @描 述 Adapter基类
 */

public abstract class BaseRvAdapterItem<T> implements RvConvertViewHolder.ConvertListener<T> {

    protected Context context;
    protected RecyclerView.ViewHolder viewHolder;

    protected BaseCommonRvAdapter<T> adapter;

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder) {
        this.viewHolder = holder;
        // context comes from the bound item view, so getContext returns null until bindHolder has
        // run.
        this.context = viewHolder.itemView.getContext();
        ButterKnife.bind(this, holder.itemView);
    }

    @Override
    public void onAttachAdapter(BaseCommonRvAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * 必须返回布局文件, 因为 findViewById 在子类执行
     */
    @LayoutRes
    protected abstract int getLayoutId();

    @NonNull
    @Override
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    public Context getContext() {
        return context;
    }

}
