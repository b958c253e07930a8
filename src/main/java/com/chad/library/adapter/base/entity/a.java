package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list that may stay null until the first add; every accessor below treats a null list as
 * empty instead of throwing.
 */
public abstract class a<T> implements b<T> {

    protected boolean a_5 = false;
    protected List<T> a;

    @Override
    public boolean a_5() {
        return a_5;
    }

    @Override
    public void a(boolean hasMore) {
        this.a_5 = hasMore;
    }

    @Override
    public List<T> a_6() {
        return a;
    }

    public boolean b() {
        return a != null && a.size() > 0;
    }

    public void a(List<T> items) {
        this.a = items;
    }

    /**
     * 获取项目
     *
     * @param index 项目索引
     * @return 对应索引的项目
     */
    public T a(int index) {
        // An index at or past the end yields null rather than an exception.
        if (b() && index < a.size()) {
            return a.get(index);
        }
        return null;
    }

    public int a(T t) {
        if (null != a) {
            return a.indexOf(t);
        }
        return -1;
    }

    /**
     * 添加项
     *
     * @param t 需要添加的项
     */
    public void a_7(T t) {
        if (null == a) {
            a = new ArrayList<T>();
        }
        a.add(t);
    }

    /**
     * 插入项
     *
     * @param index 插入的index
     * @param t     需要添加的项
     */
    public void a(int index, T t) {
        // Any index outside 0..size-1 appends instead, so index == size also goes through a_7.
        if (null != a && index >= 0 && index < a.size()) {
            a.add(index,t);
        } else {
            a_7(t);
        }
    }

    /**
     * 是否包含
     *
     * @param t 要查找的项
     * @return 是否包含该项
     */
    public boolean a_8(T t) {
        return null != a && a.contains(t);
    }

    /**
     * 移除
     *
     * @param t 要移除的项
     * @return 是否成功移除
     */
    public boolean b(T t) {
        return null != a && a.remove(t);
    }

    /**
     * 移除
     *
     * @param index 要移除的项的index
     * @return 是否成功移除
     */
    public boolean a_9(int index) {
        // Returns false, not an exception, when no list is set or the index is outside it.
        if (null != a && index >= 0 && index < a.size()) {
            a.remove(index);
            return true;
        }
        return false;
    }


}
