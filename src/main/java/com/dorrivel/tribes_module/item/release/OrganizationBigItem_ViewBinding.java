/*
 * Connects OrganizationBigItem's three view fields to views inside an inflated item layout, and
 * disconnects them again on unbind.
 */
package com.dorrivel.tribes_module.item.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class OrganizationBigItem_ViewBinding implements Unbinder {
  private OrganizationBigItem target;

  /**
   * Each view is found by id under source and cast to its field's type. The lookup fails with a
   * message naming the field if the view is missing or of another type.
   */
  @UiThread
  public OrganizationBigItem_ViewBinding(OrganizationBigItem target, View source) {
    this.target = target;

    target.organizationBigCheckBox = Utils.findRequiredViewAsType(source, R.id.organization_big_check_box, "field 'organizationBigCheckBox'", CheckBox.class);
    target.organizationRecyclerView = Utils.findRequiredViewAsType(source, R.id.organization_recycler_view, "field 'organizationRecyclerView'", RecyclerView.class);
    target.organizationCheckLayout = Utils.findRequiredViewAsType(source, R.id.organization_check_layout, "field 'organizationCheckLayout'", LinearLayout.class);
  }

  /**
   * The target is set to null before the fields are cleared, so a second call finds no target and
   * throws instead.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrganizationBigItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.organizationBigCheckBox = null;
    target.organizationRecyclerView = null;
    target.organizationCheckLayout = null;
  }
}
