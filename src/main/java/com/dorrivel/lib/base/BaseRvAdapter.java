package com.dorrivel.lib.base;

import android.support.annotation.NonNull;

import com.jallatro.adapter.BaseCommonRvAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Null data given to setData is replaced by an empty list before it reaches the parent class.
 */
public abstract class BaseRvAdapter<T> extends BaseCommonRvAdapter<T> {
    public BaseRvAdapter() {
        this(null);
    }

    public BaseRvAdapter(List<T> data) {
        super(data);
    }

    @Override
    public void setData(@NonNull List<T> data) {
        // 解决data为null的情况
        super.setData(data == null ? new ArrayList<>() : data);
    }
}
