/*
 * Wires BuyMFragment's views, clicks and strings from a root view, and undoes that wiring in
 * unbind. The constructor fills the fragment's fields, routes taps on enter, go_to_cash and
 * ll_buy_mode to the fragment's single onClick, and copies three string resources. unbind nulls
 * the view fields, detaches every listener and may run only once.
 */
package com.dorrivel.yhw.ui.fragment.pay;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class BuyMFragment_ViewBinding implements Unbinder {
    private BuyMFragment target;

    private View enterView;
    private View goToCashView;
    private View buyModeView;

    @UiThread
    public BuyMFragment_ViewBinding(final BuyMFragment target, View source) {
        this.target = target;

        View btn;
        target.modeName = Utils.findRequiredViewAsType(source, R.id.mode_name, "field 'modeName'", TextView.class);
        target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", EditText.class);

        // Each required lookup fails with an exception naming the field or method if the id is
        // absent from the layout.
        btn = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'onClick'");
        target.enter = Utils.castView(btn, R.id.enter, "field 'enter'", Button.class);
        enterView = btn;
        // ButterKnife's debouncing listener drops rapid repeat taps before forwarding to onClick;
        // the view is kept so unbind can detach its listener.
        btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        btn = Utils.findRequiredView(source, R.id.go_to_cash, "field 'goToCash' and method 'onClick'");
        target.goToCash = Utils.castView(btn, R.id.go_to_cash, "field 'goToCash'", TextView.class);
        goToCashView = btn;
        btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // ll_buy_mode has no field in the fragment, only a listener.
        btn = Utils.findRequiredView(source, R.id.ll_buy_mode, "method 'onClick'");
        buyModeView = btn;
        btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The three strings are read once here and are not cleared by unbind.
        Resources res = source.getContext().getResources();
        target.errorPayPw = res.getString(R.string.error_pay_pw);
        target.forgetPw = res.getString(R.string.forget_pw);
        target.inputAgain = res.getString(R.string.input_again);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyMFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.modeName = null;
        target.quantity = null;
        target.enter = null;
        target.goToCash = null;

        enterView.setOnClickListener(null);
        enterView = null;
        goToCashView.setOnClickListener(null);
        goToCashView = null;
        buyModeView.setOnClickListener(null);
        buyModeView = null;
    }
}
