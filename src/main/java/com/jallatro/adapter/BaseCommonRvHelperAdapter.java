/*
 * Multi-type adapter base in which each content view type is served by an AbstractItemConverter
 * that subclasses create.
 */
package com.jallatro.adapter;

import com.jallatro.adapter.convert.AbstractItemConverter;
import com.jallatro.adapter.holder.RvConvertViewHolder;

import java.util.List;

/**
 * 多条目Adapter
 *
 */
public abstract class BaseCommonRvHelperAdapter<T> extends BaseCommonRvAdapter<T> {

    public BaseCommonRvHelperAdapter(List<T> items) {
        super(items);
    }

    @Override
    protected RvConvertViewHolder.ConvertListener<T> createConvertHelper(int viewType) {
        return createItemConverter(viewType);
    }

    /**
     * Called for every content holder created, with the view type from getItemViewType.
     */
    protected abstract AbstractItemConverter<T> createItemConverter(int viewType);
}
