/*
 * Attaches and detaches SmallMemberItem's checkbox field.
 */
package com.dorrivel.tribes_module.item.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class SmallMemberItem_ViewBinding implements Unbinder {
  private SmallMemberItem target;

  /**
   * Finds organization_member_check_box under source as a CheckBox. The lookup fails, naming the
   * field, if it is missing or of another type.
   */
  @UiThread
  public SmallMemberItem_ViewBinding(SmallMemberItem target, View source) {
    this.target = target;

    target.organizationMemberCheckBox = Utils.findRequiredViewAsType(source, R.id.organization_member_check_box, "field 'organizationMemberCheckBox'", CheckBox.class);
  }

  /**
   * A repeat call throws, since the target is cleared first.
   */
  @Override
  @CallSuper
  public void unbind() {
    SmallMemberItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.organizationMemberCheckBox = null;
  }
}
