/*
 * Binds WXBindCodesFragment's views. The constructor finds the code and password fields, the
 * password row, the code button, the submit button and the show-password switch by id and assigns
 * them to the fragment. The last three get debouncing click listeners that forward to the
 * fragment's onClick. The View of each clickable is kept so unbind can detach its listener. unbind
 * nulls every bound field, removes the three listeners and throws if it runs a second time.
 */
package com.dorrivel.yhw.ui.fragment.safe.login.wx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dorrivel.yhw.R;

public class WXBindCodesFragment_ViewBinding implements Unbinder {

    private WXBindCodesFragment fragment;
    private View getAuthCodeView;
    private View submitView;
    private View switchShowPwView;

    @UiThread
    public WXBindCodesFragment_ViewBinding(final WXBindCodesFragment fragment, View source){
        this.fragment = fragment;
        // findRequiredViewAsType throws with a message naming the field when the id is missing
        // from the layout or the view has another type.
        fragment.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'",EditText.class);
        fragment.password = Utils.findRequiredViewAsType(source,R.id.password,"field 'password'",EditText.class);
        fragment.llPassword = Utils.findRequiredViewAsType(source,R.id.ll_password,"field 'llPassword'", LinearLayout.class);
        // Looking the view up as a plain View first lets one reference serve both the typed field
        // and the click listener.
        View get_auth_code = Utils.findRequiredView(source,R.id.get_auth_code,"field 'getAuthCode' and method 'onClick'");
        fragment.getAuthCode = Utils.castView(get_auth_code,R.id.get_auth_code,"field 'getAuthCode'",TextView.class);
        getAuthCodeView = get_auth_code;
        // DebouncingOnClickListener ignores further clicks until a re-enable posted after each
        // click has run, so a double tap inside that window reaches onClick, and therefore
        // startCountdown, only once.
        get_auth_code.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        View submit = Utils.findRequiredView(source, R.id.submit,"field 'submit' and method 'onClick'");
        fragment.submit = Utils.castView(submit,R.id.submit,"field 'submit'",Button.class);
        submitView = submit;
        // Same forwarding for submit, so a double tap sends bindAccount's request once within the
        // debounce window.
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        View switch_show_pw = Utils.findRequiredView(source,R.id.switch_show_pw,"field 'switchShowPw' and method 'onClick'");
        fragment.switchShowPw = Utils.castView(switch_show_pw,R.id.switch_show_pw,"field 'switchShowPw'",SwitchButton.class);
        switchShowPwView = switch_show_pw;
        switch_show_pw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local first lets the method clear this.fragment before nulling the
        // target's fields; a second call sees null and throws.
        WXBindCodesFragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        target.code = null;
        target.password = null;
        target.llPassword = null;
        target.getAuthCode = null;
        target.submit = null;
        target.switchShowPw = null;
        // These View references are held apart from the fragment's fields, so they are still
        // available here to have their listeners removed.
        getAuthCodeView.setOnClickListener(null);
        getAuthCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        switchShowPwView.setOnClickListener(null);
        switchShowPwView = null;
    }
}
