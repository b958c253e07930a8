/*
 * Connects an EnterpriseShowItem to its inflated row. Each bound view is looked up by id and
 * stored in the item. Five of them (the header image, shop label, praise, comment and delete
 * views) also get a click listener that forwards to onViewClicked. Those five views are kept in
 * this binder's fields so unbind can detach their listeners after clearing the item's fields.
 * unbind may run only once, and a second call throws.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.ui.view.NineGridRecyclerView;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.tribes_module.R;

public class EnterpriseShowItem_ViewBinding implements Unbinder {
    private EnterpriseShowItem target;

    /**
     * Kept only so unbind can remove the click listeners; each is null after unbind.
     */
    private View headImgView;
    private View storeImageView;
    private View praiseView;
    private View commentView;
    private View deleteView;

    @UiThread
    public EnterpriseShowItem_ViewBinding(final EnterpriseShowItem target, View source) {
        this.target = target;

        // Each view that is both a field and a click target is found once, cast for the field and
        // reused for the listener, so both refer to the same object.
        View view;
        view = Utils.findRequiredView(source, R.id.head_img, "field 'headImg' and method 'onViewClicked'");
        target.headImg = Utils.castView(view, R.id.head_img, "field 'headImg'", ImageView.class);
        headImgView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables them.
        // A quick double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method, which tells the views apart by id.
                target.onViewClicked(p0);
            }
        });
        target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", TextView.class);
        target.cpyName = Utils.findRequiredViewAsType(source, R.id.cpy_name, "field 'cpyName'", TextView.class);
        target.headTime = Utils.findRequiredViewAsType(source, R.id.head_time, "field 'headTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.store_image, "field 'storeImage' and method 'onViewClicked'");
        target.storeImage = Utils.castView(view, R.id.store_image, "field 'storeImage'", TextView.class);
        storeImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // sort and report are bound as fields only and get no click listener.
        target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", TextView.class);
        target.detailContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detailContent'", ExpandableTextView.class);
        target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.praise, "field 'praise' and method 'onViewClicked'");
        target.praise = Utils.castView(view, R.id.praise, "field 'praise'", TextView.class);
        praiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onViewClicked'");
        target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
        target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.praiseText = Utils.findRequiredViewAsType(source, R.id.praise_text, "field 'praiseText'", TextView.class);
        // A missing id or mismatched view type throws at bind time, like every other lookup here.
        target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseShowItem target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headImg = null;
        target.headName = null;
        target.cpyName = null;
        target.headTime = null;
        target.storeImage = null;
        target.sort = null;
        target.detailContent = null;
        target.layoutNineGrid = null;
        target.praise = null;
        target.comment = null;
        target.report = null;
        target.delete = null;
        target.praiseText = null;
        target.commentList = null;

        // Each listener holds the item, so detaching it stops the views from keeping the item
        // reachable after unbind.
        headImgView.setOnClickListener(null);
        headImgView = null;
        storeImageView.setOnClickListener(null);
        storeImageView = null;
        praiseView.setOnClickListener(null);
        praiseView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
