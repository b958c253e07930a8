/*
 * Connects TribeIntroduceEditFragment to its inflated layout. The constructor looks up edit_text,
 * save_btn and toolbar inside source, stores them in the fragment's fields, and makes clicks on
 * save_btn call onViewClicked. unbind reverses all of this and may run only once.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class TribeIntroduceEditFragment_ViewBinding implements Unbinder {
  private TribeIntroduceEditFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's own field has been
   * cleared.
   */
  private View saveBtnView;

  @UiThread
  public TribeIntroduceEditFragment_ViewBinding(final TribeIntroduceEditFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the layout lacks the id or the view has the wrong type.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    // The debouncing listener filters out rapid repeat clicks, so one tap triggers one save
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeIntroduceEditFragment target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.saveBtn = null;
    target.toolbar = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
