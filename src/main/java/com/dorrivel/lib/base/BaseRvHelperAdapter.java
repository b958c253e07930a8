package com.dorrivel.lib.base;

import android.support.annotation.NonNull;

import com.jallatro.adapter.BaseCommonRvHelperAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Null data given to setData is replaced by an empty list before it reaches the parent class.
 */
public abstract class BaseRvHelperAdapter<T> extends BaseCommonRvHelperAdapter<T> {

    public BaseRvHelperAdapter(List<T> datas) {
        super(datas);
    }

    @Override
    public void setData(@NonNull List<T> data) {
        // 解决data为null的情况
        super.setData(data == null ? new ArrayList<>() : data);
    }
}
