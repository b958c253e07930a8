/*
 * Attaches ActivityFragment's views and click handlers to an inflated layout and detaches them
 * again. The constructor looks up the image and countdown views as required views and assigns them
 * to the fragment's fields. It then routes clicks on both the skip area and the go view to the
 * fragment's single onClick through debouncing listeners. unbind clears the fields and listeners,
 * and it may run only once.
 */
package com.dorrivel.yhw.ui.fragment.start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class ActivityFragment_ViewBinding implements Unbinder
{
    private ActivityFragment target;
    private View countDownAreaView;
    private View goView;
    @UiThread
    public ActivityFragment_ViewBinding(final ActivityFragment target, View source)
    {
        this.target = target;
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field \'back\'",
                ImageView.class);
        target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field \'countDown\'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.count_down_area,
                "method \'onClick\'");
        countDownAreaView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap
        // cannot launch two activities before finish() runs.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.go, "method \'onClick\'");
        goView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ActivityFragment target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.countDown = null;

        countDownAreaView.setOnClickListener(null);
        countDownAreaView = null;
        goView.setOnClickListener(null);
        goView = null;
    }
}
