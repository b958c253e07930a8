/*
 * Binds RequirementRegionItem's name field to the row's R.id.name TextView, and clears it in
 * unbind.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class RequirementRegionItem_ViewBinding implements Unbinder {
  private RequirementRegionItem item;

  @UiThread
  public RequirementRegionItem_ViewBinding(RequirementRegionItem item, View source) {
    this.item = item;

    // The lookup fails with an error naming field 'name' if the layout lacks R.id.name or that
    // view is not a TextView.
    item.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementRegionItem item = this.item;
    if (item == null) throw new IllegalStateException("Bindings already cleared.");
    this.item = null;

    // The item reference was nulled before this line, so a repeated unbind throws instead of
    // running again.
    item.name = null;
  }
}
