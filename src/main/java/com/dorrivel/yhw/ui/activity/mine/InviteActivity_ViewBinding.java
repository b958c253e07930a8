/*
 * Connects InviteActivity's views: the code ImageView is assigned to its field and taps on the
 * share view call onClick. unbind undoes both and may run only once.
 */
package com.dorrivel.yhw.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class InviteActivity_ViewBinding implements Unbinder {
    private InviteActivity target;

    private View shareButton;

    @UiThread
    public InviteActivity_ViewBinding(InviteActivity target) {
        // The window's decor view is the root that both ids are looked up under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteActivity_ViewBinding(InviteActivity target, View view) {
        this.target = target;

        target.code = Utils.findRequiredViewAsType(view, R.id.code, "field 'code'", ImageView.class);
        View view1 = Utils.findRequiredView(view, R.id.share, "method 'onClick'");
        shareButton = view1;
        // The debouncing listener drops extra taps that arrive before it re-enables, so a quick
        // double tap opens the share menu once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        InviteActivity target = this.target;
        // A second unbind call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.code = null;
        // Removing the listener releases the reference it holds to the activity.
        shareButton.setOnClickListener(null);
        shareButton = null;
    }


}
