/*
 * Connects BindStep1Fragment to its inflated layout through Butterknife. The constructor looks up
 * the required views by id, stores them in the fragment's fields, and wires the next_step button
 * to onClick through a debouncing listener. unbind reverses this once, clearing the fields and the
 * listener, and throws if it is called a second time.
 */
package com.dorrivel.yhw.ui.fragment.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class BindStep1Fragment_ViewBinding implements Unbinder {
    private BindStep1Fragment target;

    private View nextStepView;

    @UiThread
    public BindStep1Fragment_ViewBinding(final BindStep1Fragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.bindLink = Utils.findRequiredViewAsType(source, R.id.bind_link, "field 'bindLink'", ImageView.class);
        target.bindStateTxt = Utils.findRequiredViewAsType(source, R.id.bind_state_txt, "field 'bindStateTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
        target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", Button.class);
        // Kept in nextStepView so unbind can still detach the listener after target.nextStep has
        // been nulled.
        nextStepView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindStep1Fragment target = this.target;
        // Nulling target before clearing anything makes a second unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bindLink = null;
        target.bindStateTxt = null;
        target.nextStep = null;

        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }
}
