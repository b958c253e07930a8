/*
 * Wraps one item view and looks up its children by id through findView, which keeps each found
 * child in a SparseArray so later lookups skip findViewById. Each setter finds the child, casts it
 * to the widget type it needs, applies one value and returns this, so calls chain in one
 * expression. A child of another type makes the cast throw ClassCastException, and an id not under
 * the item view yields a null child and a NullPointerException. A separate holder-level tag is
 * kept through setTag4 and getTag.
 */
package com.jallatro.adapter.extra;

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
 * Holds an item view, caches its child views and offers chainable setters for them.
 */
public class ItemViewHolder {
    /**
     * Root of every lookup in findView; viewCache holds the children found under it.
     */
    public View itemView;
    /**sparse array to store the cached children views.*/
    private final SparseArray<View> viewCache = new SparseArray<>();
    /**
     * Holder-level tag read by getTag and set by setTag4, separate from the tags placed on child
     * views by setTag3 and setTag2.
     */
    Object tag;

    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    public ItemViewHolder setText2(int viewId, CharSequence value){
        TextView view = (TextView) findView(viewId);
        view.setText(value);
        return this;
    }


    public ItemViewHolder setImageResource2(int viewId,int resId){
        ImageView view = (ImageView) findView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ItemViewHolder setBackgroundColor2(int viewId, int color){
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }


    public ItemViewHolder setBackgroundResource2(int viewId, int backgroundRes){
        View view = findView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }



    public ItemViewHolder setTextColor2(int viewId, int textColor) {
        TextView view = (TextView) findView(viewId);
        view.setTextColor(textColor);
        return this;
    }


    public ItemViewHolder setImageDrawable2(int viewId, Drawable drawable) {
        ImageView view = (ImageView) findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }


    public ItemViewHolder setImageBitmap2(int viewId, Bitmap bitmap) {
        ImageView view = (ImageView) findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }


    /**
     * On Honeycomb and later the view's alpha is set directly; before that, a zero-length
     * AlphaAnimation with fill-after holds the view at the given alpha.
     */
    public ItemViewHolder setAlpha2(int viewId, float value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            findView(viewId).setAlpha(value);
        } else {
            // Pre-honeycomb hack to set Alpha value
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            findView(viewId).startAnimation(alpha);
        }
        return this;
    }

    /**
     * set the view VISIBLE or GONE
     */
    public ItemViewHolder setVisible(int viewId, boolean visible) {
        // GONE also frees the view's layout space, unlike INVISIBLE.
        View view = findView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }


    public ItemViewHolder linkify(int viewId) {
        TextView view = (TextView) findView(viewId);
        // Linkify.ALL turns web addresses, email addresses, phone numbers and map addresses in the
        // current text into links.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }


    public ItemViewHolder setTypeface(int viewId, Typeface typeface) {
        TextView view = (TextView) findView(viewId);
        view.setTypeface(typeface);
        // ORs in subpixel text rendering, keeping the paint flags the TextView already had.
        view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        return this;
    }


    /**
     * Applies the same typeface and flag to each listed id; an empty list changes nothing.
     */
    public ItemViewHolder setTypeface(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = (TextView) findView(viewId);
            view.setTypeface(typeface);
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }


    public ItemViewHolder setProgress2(int viewId, int progress) {
        ProgressBar view = (ProgressBar) findView(viewId);
        view.setProgress(progress);
        return this;
    }


    public ItemViewHolder setProgressAndMax(int viewId, int progress, int max) {
        ProgressBar view = (ProgressBar) findView(viewId);
        // Max is set first because ProgressBar clamps progress to the current max; e.g. with max
        // 100, setting progress 150 before max 200 would leave progress at 100.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }


    public ItemViewHolder setMax2(int viewId, int max) {
        ProgressBar view = (ProgressBar) findView(viewId);
        view.setMax(max);
        return this;
    }


    public ItemViewHolder setRating2(int viewId, float rating) {
        RatingBar view = (RatingBar) findView(viewId);
        view.setRating(rating);
        return this;
    }


    public ItemViewHolder setRatingAndMax(int viewId, float rating, int max) {
        RatingBar view = (RatingBar) findView(viewId);
        // As in setProgressAndMax, the max goes on before the rating so the rating is not limited
        // by the old max.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }


    public ItemViewHolder setOnClickListener2(int viewId, View.OnClickListener clickListener) {
        findView(viewId).setOnClickListener(clickListener);
        return this;
    }


    public ItemViewHolder setOnTouchListener2(int viewId, View.OnTouchListener touchListener) {
        findView(viewId).setOnTouchListener(touchListener);
        return this;
    }


    public ItemViewHolder setOnLongClickListener2(int viewId, View.OnLongClickListener longClickListener) {
        findView(viewId).setOnLongClickListener(longClickListener);
        return this;
    }


    public ItemViewHolder setOnItemClickListener2(int viewId,
                                                  AdapterView.OnItemClickListener listener) {
        AdapterView view = (AdapterView) findView(viewId);
        view.setOnItemClickListener(listener);
        return this;
    }


    public ItemViewHolder setOnItemLongClickListener2(int viewId,
                                                      AdapterView.OnItemLongClickListener longClickListener) {
        AdapterView view = (AdapterView) findView(viewId);
        view.setOnItemLongClickListener(longClickListener);
        return this;
    }


    public ItemViewHolder setOnItemSelectedListener2(int viewId,
                                                     AdapterView.OnItemSelectedListener itemSelectedListener) {
        AdapterView view = (AdapterView) findView(viewId);
        view.setOnItemSelectedListener(itemSelectedListener);
        return this;
    }

    /**
     * set Tag of view resides in the itemView.
     */
    public ItemViewHolder setTag3(int viewId, Object tag) {
        View view = findView(viewId);
        view.setTag(tag);
        return this;
    }

    /**
     * set Tag for viewId with Object and Key.
     */
    public ItemViewHolder setTag2(int viewId, int key, Object tag) {
        View view = findView(viewId);
        // View.setTag(int, Object) requires the key to be an application resource id and throws
        // IllegalArgumentException otherwise.
        view.setTag(key, tag);
        return this;
    }


    public ItemViewHolder setChecked2(int viewId, boolean checked) {
        View view = findView(viewId);
        // Handles both checkable widget kinds; any other view type is left unchanged without
        // error.
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(checked);
        }else if(view instanceof CheckedTextView)
            ((CheckedTextView) view).setChecked(checked);
        return this;
    }




    public ItemViewHolder setAdapter2(int viewId, Adapter adapter) {
        AdapterView view = (AdapterView) findView(viewId);
        view.setAdapter(adapter);
        return this;
    }



    public ItemViewHolder setOnCheckedChangeListener2(
            int viewId, CompoundButton.OnCheckedChangeListener listener) {
        // Only CompoundButton is accepted here, unlike setChecked2, which also takes
        // CheckedTextView.
        CompoundButton view = (CompoundButton) findView(viewId);
        view.setOnCheckedChangeListener(listener);
        return this;
    }

    public ItemViewHolder setRecyclerAdapter(int viewId, RecyclerView.Adapter adapter){
        RecyclerView view = (RecyclerView) findView(viewId);
        view.setAdapter(adapter);
        return this;
    }


    /**
     * A missing id stores null, which SparseArray.get returns as absent, so such ids are searched
     * again on each call. The cast to T is unchecked: a wrong target type fails with
     * ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = viewCache.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return (T) view;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag4(Object tag) {
        this.tag = tag;
    }
}
