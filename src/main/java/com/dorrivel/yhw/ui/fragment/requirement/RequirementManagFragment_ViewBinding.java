/*
 * Binds RequirementManagFragment's recycler view, and its requirement_manage typed array from the
 * source view's resources. unbind clears only the view field, leaving manageTitles set, and a
 * second call throws.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class RequirementManagFragment_ViewBinding implements Unbinder {
    private RequirementManagFragment target;

    @UiThread
    public RequirementManagFragment_ViewBinding(RequirementManagFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks R.id.recyclerView or that view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.manageTitles = res.obtainTypedArray(R.array.requirement_manage);
    }

    @Override
    @CallSuper
    public void unbind() {
        RequirementManagFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first so that a second unbind throws.
        this.target = null;

        target.recyclerView = null;
    }
}
