/*
 * Binds SafeOptionFragment. The constructor looks up the RecyclerView and the logout button by id
 * and fills safetySetList from the safety_set_list array in the inflated view's resources. unbind
 * clears the two view fields and throws if it is called again.
 */
package com.dorrivel.yhw.ui.fragment.safe;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class SafeOptionFragment_ViewBinding implements Unbinder {
    private SafeOptionFragment fragment;

    @UiThread
    public SafeOptionFragment_ViewBinding(SafeOptionFragment fragment, View source) {
        this.fragment = fragment;
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        fragment.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", Button.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // The array is read through the inflated view's context, so it follows that context's
        // resources and configuration.
        fragment.safetySetList = res.obtainTypedArray(R.array.safety_set_list);
    }

    @Override
    @CallSuper
    public void unbind() {
        SafeOptionFragment target =this.fragment;
        // Clearing this.fragment first makes a repeated unbind fail here instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        target.recyclerView = null;
        target.logout = null;
    }
}
