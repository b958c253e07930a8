/*
 * Binds the fragment's name field from the layout and hooks a debounced listener on the save view
 * to the no-argument onViewClicked. unbind, allowed only once, nulls the name field and detaches
 * the save listener.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class UpdateNameFragment_ViewBinding implements Unbinder {
  private UpdateNameFragment target;

  private View viewSave;

  @UiThread
  public UpdateNameFragment_ViewBinding(final UpdateNameFragment target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field if the name view is missing or is not an EditText.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNameFragment target = this.target;
    // Clearing target first means a repeated unbind throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
