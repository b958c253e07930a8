/*
 * Binds BrightPointsActivity's views by id. The count and flow layout fields are looked up in the
 * window's decor view. Clicks on the save button go to onViewClicked through a debouncing
 * listener. unbind reverses all of this once.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BrightPointsActivity_ViewBinding implements Unbinder {
    private BrightPointsActivity target;

    /**
     * Kept so unbind can detach the click listener from the save button.
     */
    private View saveView;

    @UiThread
    public BrightPointsActivity_ViewBinding(BrightPointsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrightPointsActivity_ViewBinding(final BrightPointsActivity target, View source) {
        this.target = target;

        View view;
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowLayout'", TagFlowLayout.class);
        // A missing save view fails here, and the message names onViewClicked.
        view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BrightPointsActivity target = this.target;
        // A second unbind call throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.count = null;
        target.flowLayout = null;

        // Removes the listener so the save view no longer calls into the activity.
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
