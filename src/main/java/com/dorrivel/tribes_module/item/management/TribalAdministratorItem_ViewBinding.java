/*
 * Binds six views of a TribalAdministratorItem row, including the selection CheckBox, by id from
 * its inflated view, and nulls all of them in unbind. The target is dropped first, so unbind
 * succeeds once and a second call throws IllegalStateException.
 */
package com.dorrivel.tribes_module.item.management;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class TribalAdministratorItem_ViewBinding implements Unbinder {

  private TribalAdministratorItem target;

  @UiThread
  public TribalAdministratorItem_ViewBinding(TribalAdministratorItem target, View source) {
    this.target = target;
    // Each lookup throws when the id is missing or the view is of another class, and names the
    // field from the quoted text.
    target.administratorImg = Utils.findRequiredViewAsType(source, R.id.administrator_img, "field 'administratorImg'", ImageView.class);
    target.administratorName = Utils.findRequiredViewAsType(source, R.id.administrator_name, "field 'administratorName'", TextView.class);
    target.administratorRole = Utils.findRequiredViewAsType(source, R.id.administrator_role, "field 'administratorRole'", ImageView.class);
    target.administratorIntroduce = Utils.findRequiredViewAsType(source, R.id.administrator_introduce, "field 'administratorIntroduce'", TextView.class);
    target.deleteAdministrator = Utils.findRequiredViewAsType(source, R.id.delete_administrator, "field 'deleteAdministrator'", ImageView.class);
    target.selectAdministrator = Utils.findRequiredViewAsType(source, R.id.select_administrator, "field 'selectAdministrator'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribalAdministratorItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on only the local copy refers to the item while its fields are cleared.
    this.target = null;

    target.administratorImg = null;
    target.administratorName = null;
    target.administratorRole = null;
    target.administratorIntroduce = null;
    target.deleteAdministrator = null;
    target.selectAdministrator = null;
  }
}
