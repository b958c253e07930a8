/*
 * Binds the logo, name and status views of a TribalManagementItem row by id and clears them in
 * unbind, which throws if it is called a second time.
 */
package com.dorrivel.tribes_module.item.management;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class TribalManagementItem_ViewBinding implements Unbinder {
  private TribalManagementItem target;

  @UiThread
  public TribalManagementItem_ViewBinding(TribalManagementItem target, View source) {
    this.target = target;
    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message.
    target.tribalLogo = Utils.findRequiredViewAsType(source, R.id.tribal_logo, "field 'tribalLogo'", ImageView.class);
    target.tribalName = Utils.findRequiredViewAsType(source, R.id.tribal_name, "field 'tribalName'", TextView.class);
    target.tribalStatus = Utils.findRequiredViewAsType(source, R.id.tribal_status, "field 'tribalStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribalManagementItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes a repeated call hit the null check.
    this.target = null;

    target.tribalLogo = null;
    target.tribalName = null;
    target.tribalStatus = null;
  }
}
