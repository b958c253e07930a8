/*
 * Connects RequirementItem's five view fields to the views with matching ids inside a row, and
 * releases them again in unbind. The constructor looks up and casts each view, and fails if one is
 * absent or has a different type.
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

public class RequirementItem_ViewBinding implements Unbinder {
  private RequirementItem item;

  @UiThread
  public RequirementItem_ViewBinding(RequirementItem item, View source) {
    this.item = item;

    // findRequiredViewAsType throws if source has no view with this id or the view is not the
    // given class; the quoted field name appears in that error.
    item.ivThum = Utils.findRequiredViewAsType(source, R.id.ivThum, "field 'ivThum'", ImageView.class);
    item.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    item.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    item.tvOffer = Utils.findRequiredViewAsType(source, R.id.tvOffer, "field 'tvOffer'", TextView.class);
    item.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementItem item = this.item;
    // The first unbind clears the item reference, so a second call lands here and throws; each
    // binding can be cleared only once.
    if (item == null) throw new IllegalStateException("Bindings already cleared.");
    this.item = null;

    item.ivThum = null;
    item.tvTitle = null;
    item.tvPrice = null;
    item.tvOffer = null;
    item.tvAddress = null;
  }
}
