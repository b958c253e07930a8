/*
 * Sets CheckBindFragment's RecyclerView from the layout and loads its third_bind TypedArray from
 * resources through the source view's context. unbind clears bindList only, and throws if it is
 * called a second time.
 */
package com.dorrivel.yhw.ui.fragment.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class CheckBindFragment_ViewBinding implements Unbinder {
    private CheckBindFragment target;

    @UiThread
    public CheckBindFragment_ViewBinding(CheckBindFragment target, View source) {
        this.target = target;

        target.bindList = Utils.findRequiredViewAsType(source, R.id.bind_list, "field 'bindList'", RecyclerView.class);
        // obtainTypedArray resolves the array from the context's current resources, so the entries
        // follow the active configuration.
        target.bindTitles = source.getContext().getResources().obtainTypedArray(R.array.third_bind);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckBindFragment target = this.target;
        // Nulling target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bindList = null;
    }
}
