/*
 * Inflates the item layout from getLayoutId into the parent without attaching it. bindHolder then
 * keeps the holder, takes its context and binds this helper's fields with ButterKnife.
 * onAttachAdapter stores the owning adapter. viewHolder and adapter stay null until their
 * callbacks have run.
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
 * Description: 列表条目的基类，负责创建条目视图并绑定控件
 *
 */
public abstract class BaseRvItemHelper<T> implements RvConvertViewHolder.ConvertListener<T> {
    /**
     * Null until bindHolder has run. It then holds the item view's context.
     */
    protected Context context;
    protected RecyclerView.ViewHolder viewHolder;
    protected BaseCommonRvAdapter<T> adapter;

    @Override
    public void bindHolder(RecyclerView.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        this.context = viewHolder.itemView.getContext();
        // This binds the annotated fields to views inside the item view, so it needs the view that
        // createView produced.
        ButterKnife.bind(this, viewHolder.itemView);
    }

    @Override
    public void onAttachAdapter(BaseCommonRvAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    @NonNull
    public View createView(ViewGroup parent) {
        return LayoutInflater
                .from(parent.getContext())
                .inflate(getLayoutId(), parent, false);
    }


    public Context getContext() {
        return context;
    }

    @LayoutRes
    protected abstract int getLayoutId();
}
