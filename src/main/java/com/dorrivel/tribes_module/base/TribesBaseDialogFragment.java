/*
 * Dialog fragment base that binds annotated views to the content view that BaseDialogFragment
 * creates. The binding lives from onCreateView until onDestroy.
 */
package com.dorrivel.tribes_module.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivel.lib.ui.fragment.BaseDialogFragment;

public abstract class TribesBaseDialogFragment extends BaseDialogFragment {
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses contentView, so the super call above must run first to create it; super's
        // return value is unused.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view references bound in onCreateView.
        unbinder.unbind();
    }
}
