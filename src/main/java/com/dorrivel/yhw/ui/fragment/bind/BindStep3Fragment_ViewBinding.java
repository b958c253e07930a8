/*
 * Attaches BindStep3Fragment to its layout. It looks up bind_link, bind_state_txt and hang_round
 * by id, stores them in the fragment, and sends hang_round clicks to onClick through a debouncing
 * listener. unbind undoes this exactly once and throws on a second call.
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

public class BindStep3Fragment_ViewBinding implements Unbinder {
    private BindStep3Fragment target;

    private View hangRoundView;

    @UiThread
    public BindStep3Fragment_ViewBinding(final BindStep3Fragment target, View source) {
        this.target = target;

        View view;
        target.bindLink = Utils.findRequiredViewAsType(source, R.id.bind_link, "field 'bindLink'", ImageView.class);
        target.bindStateTxt = Utils.findRequiredViewAsType(source, R.id.bind_state_txt, "field 'bindStateTxt'", TextView.class);
        // The description names both the field and the method, so the error for a missing view
        // shows what needed it.
        view = Utils.findRequiredView(source, R.id.hang_round, "field 'hangRound' and method 'onClick'");
        target.hangRound = Utils.castView(view, R.id.hang_round, "field 'hangRound'", Button.class);
        // Kept so unbind can remove the listener after target.hangRound has been nulled.
        hangRoundView = view;
        // The debouncing listener ignores taps that follow too quickly, so onClick doesn't clear
        // the stack and navigate twice.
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
        BindStep3Fragment target = this.target;
        // Nulling target first makes a repeated unbind throw instead of touching views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bindLink = null;
        target.bindStateTxt = null;
        target.hangRound = null;

        hangRoundView.setOnClickListener(null);
        hangRoundView = null;
    }

}
