/*
 * Assigns the fragment's icon, tab, title, organization and post views from the layout and
 * attaches a debounced listener on the save view that calls the no-argument onViewClicked. unbind
 * may run only once; it nulls those five fields and then detaches the save listener.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class UpdateIdentityFragment_ViewBinding implements Unbinder {
  private UpdateIdentityFragment target;

  /**
   * The save view has no field on the fragment, so this reference is the only way unbind can reach
   * it.
   */
  private View viewSave;

  @UiThread
  public UpdateIdentityFragment_ViewBinding(final UpdateIdentityFragment target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.organization = Utils.findRequiredViewAsType(source, R.id.organization, "field 'organization'", EditText.class);
    target.post = Utils.findRequiredViewAsType(source, R.id.post, "field 'post'", EditText.class);
    // Only the listener is bound here, so the lookup fails only if the save id is missing from the
    // layout.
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
    UpdateIdentityFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tab = null;
    target.title = null;
    target.organization = null;
    target.post = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
