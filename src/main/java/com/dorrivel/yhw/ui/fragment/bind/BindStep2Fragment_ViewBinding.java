/*
 * Binds BindStep2Fragment's five layout views by id. Clicks on both get_auth_code and next_step go
 * to the single onClick(View), which tells them apart by id. Each clickable view is also stored in
 * its own field so unbind can remove its listener. unbind clears the fragment's view fields and
 * both listeners once, and throws if it is called again.
 */
package com.dorrivel.yhw.ui.fragment.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class BindStep2Fragment_ViewBinding implements Unbinder {
    private BindStep2Fragment target;

    private View getAuthCodeView;
    private View nextStepView;

    @UiThread
    public BindStep2Fragment_ViewBinding(
            final BindStep2Fragment target, View source) {

        this.target = target;
        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.bindLink = Utils.findRequiredViewAsType(source, R.id.bind_link, "field 'bindLink'", ImageView.class);
        target.bindMobile = Utils.findRequiredViewAsType(source, R.id.bind_mobile, "field 'bindMobile'", TextView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
        // The description names both the field and the method, because this one view serves as the
        // getAuthCode field and as a click source for onClick.
        view = Utils.findRequiredView(source, R.id.get_auth_code, "field 'getAuthCode' and method 'onClick'");
        target.getAuthCode = Utils.castView(view, R.id.get_auth_code, "field 'getAuthCode'", TextView.class);
        getAuthCodeView = view;

        // Passing v through lets onClick switch on view.getId(). The debouncing listener ignores
        // rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View v) {target.onClick(v);}});

        view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
        target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", Button.class);
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View v) {target.onClick(v);}});

    }

    @Override
    @CallSuper
    public void unbind() {

        BindStep2Fragment target = this.target;
        // target is nulled before the fields are cleared, so a repeated unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bindLink = null;
        target.bindMobile = null;
        target.code = null;
        target.getAuthCode = null;
        target.nextStep = null;
        // Listeners are removed through the stored views, because the fragment's own fields were
        // nulled just above.
        getAuthCodeView.setOnClickListener(null);
        getAuthCodeView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }
    
}
