/*
 * Looks up four views by id in an inflated row view and stores them in the fields of an
 * ApplyForItem, then clears those fields in unbind. The constructor must run before the item reads
 * its views, and unbind may run only once per binding.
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

public class ApplyForItem_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private ApplyForItem target;

  @UiThread
  public ApplyForItem_ViewBinding(ApplyForItem target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another class, and the quoted
    // text names the field in that error.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.corpName = Utils.findRequiredViewAsType(source, R.id.corp_name, "field 'corpName'", TextView.class);
    target.applyForStatus = Utils.findRequiredViewAsType(source, R.id.apply_for_status, "field 'applyForStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.name = null;
    target.corpName = null;
    target.applyForStatus = null;
  }
}
