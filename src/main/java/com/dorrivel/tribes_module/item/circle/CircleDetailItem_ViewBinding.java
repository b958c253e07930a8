/*
 * Finds each bound view of a CircleDetailItem in the inflated row and stores it in the item's
 * fields, then wires the five tappable views to onViewClicked. unbind reverses this by clearing
 * the target's fields and detaching the click listeners. A binding can be unbound only once: the
 * first unbind nulls target, and a second call throws.
 */
package com.dorrivel.tribes_module.item.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.ui.view.NineGridRecyclerView;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.tribes_module.R;

public class CircleDetailItem_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as already cleared.
     */
    private CircleDetailItem target;

    /**
     * The tappable views are kept here so unbind can still detach their listeners after the
     * target's fields are nulled.
     */
    private View viewStoreImage;
    private View viewPraise;
    private View viewComment;
    private View viewReport;
    private View viewDelete;

    /**
     * Must run on the UI thread with source as the inflated row. Every lookup is required: a
     * missing id or a view of the wrong type throws, and the message names the quoted field.
     */
    @UiThread
    public CircleDetailItem_ViewBinding(final CircleDetailItem target, View source) {
        this.target = target;

        View view;
        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
        target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", TextView.class);
        target.cpyName = Utils.findRequiredViewAsType(source, R.id.cpy_name, "field 'cpyName'", TextView.class);
        target.headTime = Utils.findRequiredViewAsType(source, R.id.head_time, "field 'headTime'", TextView.class);
        // Each clickable view is found once, cast into its field, kept, and given a
        // DebouncingOnClickListener. That listener ignores repeated clicks in quick succession, so
        // a double tap does not fire onViewClicked twice.
        view = Utils.findRequiredView(source, R.id.store_image, "field 'storeImage' and method 'onViewClicked'");
        target.storeImage = Utils.castView(view, R.id.store_image, "field 'storeImage'", ImageView.class);
        viewStoreImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.detailContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detailContent'", ExpandableTextView.class);
        target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.praise, "field 'praise' and method 'onViewClicked'");
        target.praise = Utils.castView(view, R.id.praise, "field 'praise'", TextView.class);
        viewPraise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onViewClicked'");
        target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
        viewComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onViewClicked'");
        target.report = Utils.castView(view, R.id.report, "field 'report'", TextView.class);
        viewReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
        target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.praiseText = Utils.findRequiredViewAsType(source, R.id.praise_text, "field 'praiseText'", TextView.class);
        // line is stored as a plain View, so no cast is needed.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled before anything is cleared, so any later unbind hits the
        // IllegalStateException above.
        CircleDetailItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headImg = null;
        target.headName = null;
        target.cpyName = null;
        target.headTime = null;
        target.storeImage = null;
        target.detailContent = null;
        target.layoutNineGrid = null;
        target.praise = null;
        target.comment = null;
        target.report = null;
        target.delete = null;
        target.praiseText = null;
        target.line = null;
        target.sort = null;

        // The listeners are removed from the kept views because each anonymous listener holds the
        // target. Leaving them attached would keep the item reachable from the views after unbind.
        viewStoreImage.setOnClickListener(null);
        viewStoreImage = null;
        viewPraise.setOnClickListener(null);
        viewPraise = null;
        viewComment.setOnClickListener(null);
        viewComment = null;
        viewReport.setOnClickListener(null);
        viewReport = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
