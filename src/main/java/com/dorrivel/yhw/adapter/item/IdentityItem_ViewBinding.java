/*
 * Fills IdentityItem's icon, name and label fields from the row view in the constructor, and sets
 * them back to null in unbind. The target reference is dropped first, so a later unbind is
 * detected and rejected.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class IdentityItem_ViewBinding implements Unbinder {
  private IdentityItem target;

  @UiThread
  public IdentityItem_ViewBinding(IdentityItem target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the requested class. A
    // layout without icon, name or label therefore fails at bind time rather than later in
    // onConvert.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.label = null;
  }
}
