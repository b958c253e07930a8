/*
 * Connects TribeTradeEditFragment to its layout. The constructor finds toolbar, edit_text and
 * save_btn in source and assigns them to the fragment. It routes save_btn clicks, with the clicked
 * view, to onViewClicked. unbind clears the fields and the listener and fails if called twice.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class TribeTradeEditFragment_ViewBinding implements Unbinder {
  private TribeTradeEditFragment target;

  /**
   * Holds save_btn separately so that unbind can remove its listener.
   */
  private View saveBtnView;

  @UiThread
  public TribeTradeEditFragment_ViewBinding(final TribeTradeEditFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // edit_text is bound as a TextView, matching the field's declared type.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    // The debouncing listener drops rapid repeat taps, so the save request is not sent twice by
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeTradeEditFragment target = this.target;
    // Bindings can be cleared only once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editText = null;
    target.saveBtn = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
