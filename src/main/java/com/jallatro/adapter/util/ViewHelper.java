package com.jallatro.adapter.util;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Caches child views of one item view by id, so repeated binds skip findViewById. Lookups search
 * only under itemView.
 */
public class ViewHelper {

    /**
     * 存放View的容器
     */
    private final SparseArray<View> views;
    /**
     * Public and mutable; replacing it does not clear the cache, so cached views still belong to
     * the previous item view.
     */
    public View itemView;


    /**
     * Caller data slot on this helper, separate from the View tags set by setTag(int, ...).
     */
    Object tag;

    /**
     * 构造方法 里面使用了 SparseArray 来存放View 提高效率
     *
     * @param view a view
     */
    public ViewHelper(View view) {
        // Starts empty; the first getView for each id fills it.
        views = new SparseArray<>();
        itemView = view;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * 给 TextView 设置文字
     *
     * @param viewId view id
     * @param value  text
     * @return ViewHelper
     */
    public ViewHelper setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * 给 ImageView 设置资源
     *
     * @param viewId     view id
     * @param imageResId image res id
     * @return ViewHelper
     */
    public ViewHelper setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * 设置背景颜色
     *
     * @param viewId view id
     * @param color  color
     * @return ViewHelper
     */
    public ViewHelper setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * 设置背景资源
     *
     * @param viewId view id
     * @param resId  res id
     * @return ViewHelper
     */
    public ViewHelper setBackgroundResource(int viewId, int resId) {
        View view = getView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    /**
     * 给 TextView 设置字体颜色
     *
     * @param viewId view id
     * @param color  color
     * @return ViewHelper
     */
    public ViewHelper setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * 给 ImageView 设置显示图片
     *
     * @param viewId   view id
     * @param drawable drawable
     * @return ViewHelper
     */
    public ViewHelper setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * set image bitmap
     *
     * @param viewId view id
     * @param bitmap bitmap resource
     * @return ViewHelper
     */
    public ViewHelper setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /**
     * 设置透明度
     *
     * @param viewId view id
     * @param value  alpha value
     * @return ViewHelper
     */
    public ViewHelper setAlpha(int viewId, float value) {
        // View.setAlpha exists from API 11; below it a zero-length AlphaAnimation with fillAfter
        // holds the alpha. That form changes only drawing, not the view's alpha property.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            getView(viewId).startAnimation(alpha);
        }
        return this;
    }

    /**
     * 设置显示或隐藏
     *
     * @param viewId  view id
     * @param visible is visible
     * @return ViewHelper
     */
    public ViewHelper setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // false uses GONE, so the view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * @param viewId a view id
     * @return ViewHelper
     */
    public ViewHelper linkify(int viewId) {
        TextView view = getView(viewId);
        // Linkify.ALL links web URLs, email addresses, phone numbers and map addresses.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    /**
     * 为TextView设置字体
     *
     * @param viewId   view id
     * @param typeface text view typeface
     * @return ViewHelper
     */
    public ViewHelper setTypeface(int viewId, Typeface typeface) {
        TextView view = getView(viewId);
        view.setTypeface(typeface);
        // The subpixel flag is ORed in so the other paint flags are kept.
        view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        return this;
    }

    /**
     * 为多个TextView设置字体
     *
     * @param typeface text view typeface
     * @param viewIds  view id
     * @return ViewHelper
     */
    public ViewHelper setTypeface(Typeface typeface, int... viewIds) {
        // Empty varargs leaves every view unchanged.
        for (int viewId : viewIds) {
            TextView view = getView(viewId);
            view.setTypeface(typeface);
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }

        return this;
    }

    /**
     * 设置ProgressBar进度
     *
     * @param viewId   view id
     * @param progress progress
     * @return ViewHelper
     */
    public ViewHelper setProgress(int viewId, int progress) {
        ProgressBar view = getView(viewId);
        view.setProgress(progress);
        return this;
    }

    /**
     * 设置ProgressBar进度与最大值
     *
     * @param viewId   view id
     * @param progress progress
     * @param max      max progress
     * @return ViewHelper
     */
    public ViewHelper setProgress(int viewId, int progress, int max) {
        ProgressBar view = getView(viewId);
        // Max is set first so a progress above the old max is not clamped to it.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    /**
     * set progress max
     *
     * @param viewId view id
     * @param max    progress
     * @return ViewHelper
     */
    public ViewHelper setMax(int viewId, int max) {
        ProgressBar view = getView(viewId);
        view.setMax(max);
        return this;
    }

    /**
     * 设置RatingBar评分
     *
     * @param viewId view id
     * @param rating rating
     * @return ViewHelper
     */
    public ViewHelper setRating(int viewId, float rating) {
        RatingBar view = getView(viewId);
        view.setRating(rating);
        return this;
    }

    /**
     * 设置RatingBar评分与最大值
     *
     * @param viewId view id
     * @param rating rating
     * @param max    rating max
     * @return ViewHelper
     */
    public ViewHelper setRating(int viewId, float rating, int max) {
        RatingBar view = getView(viewId);
        // Max first, as in setProgress, so the rating is applied against the new maximum.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    /**
     * 给 条目下的子View 设置监听器
     *
     * @param viewId   view id
     * @param listener OnClickListener
     * @return ViewHelper
     */
    public ViewHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public ViewHelper setOnTouchListener(int viewId, View.OnTouchListener listener) {
        getView(viewId).setOnTouchListener(listener);
        return this;
    }

    public ViewHelper setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
        return this;
    }

    /**
     * set item click listener
     *
     * @param viewId   view id
     * @param listener item click listener
     * @return ViewHelper
     */
    public ViewHelper setOnItemClickListener(int viewId, AdapterView.OnItemClickListener listener) {
        ((AdapterView) getView(viewId)).setOnItemClickListener(listener);
        return this;
    }

    /**
     * set item long click listener
     *
     * @param viewId   view id
     * @param listener item long ckick listener
     * @return ViewHelper
     */
    public ViewHelper setOnItemLongClickListener(int viewId, AdapterView.OnItemLongClickListener listener) {
        ((AdapterView) getView(viewId)).setOnItemLongClickListener(listener);
        return this;
    }

    /**
     * set item selected listener
     *
     * @param viewId   view id
     * @param listener item selected listener
     * @return ViewHelper
     */
    public ViewHelper setOnItemSelectedListener(int viewId, AdapterView.OnItemSelectedListener listener) {
        ((AdapterView) getView(viewId)).setOnItemSelectedListener(listener);
        return this;
    }

    public ViewHelper setOnCheckedChangeListener(int viewId, CompoundButton.OnCheckedChangeListener listener) {
        ((CompoundButton) getView(viewId)).setOnCheckedChangeListener(listener);
        return this;
    }

    /**
     * set item tag
     *
     * @param viewId view id
     * @param tag    tag object
     * @return ViewHelper
     */
    public ViewHelper setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    /**
     * set item keyed tag
     *
     * @param viewId view id
     * @param key    tag key
     * @param tag    tag object
     * @return ViewHelper
     */
    public ViewHelper setTag(int viewId, int key, Object tag) {
        getView(viewId).setTag(key, tag);
        return this;
    }

    /**
     * @param viewId  a view id
     * @param checked is checked
     * @return ViewHelper
     */
    public ViewHelper setChecked(int viewId, boolean checked) {
        View view = getView(viewId);
        // Views that are neither CompoundButton nor CheckedTextView are left unchanged.
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(checked);
        } else if (view instanceof CheckedTextView) {
            ((CheckedTextView) view).setChecked(checked);
        }

        return this;
    }


    /**
     * 给 list view 设置 adapter
     *
     * @param viewId  list view id
     * @param adapter adapter
     * @return ViewHelper
     */
    public ViewHelper setAdapter(int viewId, Adapter adapter) {
        AdapterView view = getView(viewId);
        view.setAdapter(adapter);
        return this;
    }

    /**
     * set recycler adapter
     *
     * @param viewId  recycler view id
     * @param adapter rv adapter
     * @return ViewHelper
     */
    public ViewHelper setRecyclerAdapter(int viewId, RecyclerView.Adapter adapter) {
        RecyclerView view = getView(viewId);
        view.setAdapter(adapter);
        return this;
    }


    /**
     * 使用ViewId 来获取各个组件
     * 获取组件时，会先到容器中找， 只有当容器中没有的时候，才从布局文件中解析获取到对象
     * <p/>
     * 这也是这个类最重要的方法
     *
     * @param viewId view id
     * @param <T>    Type
     * @return view
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A missing id caches null, so each later call for it runs findViewById again; the caller
        // then fails on its first method call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }

        // Unchecked: the cast to T is only checked where the caller assigns the result, so a wrong
        // view type throws ClassCastException there.
        return (T) view;
    }

    /**
     * Returns this helper's own tag, not the item view's tag.
     */
    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
