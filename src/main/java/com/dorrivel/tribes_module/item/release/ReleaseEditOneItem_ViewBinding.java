/*
 * Binds and unbinds ReleaseEditOneItem's single icon view.
 */
package com.dorrivel.tribes_module.item.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class ReleaseEditOneItem_ViewBinding implements Unbinder {
  private ReleaseEditOneItem target;

  /**
   * Finds edit_img under source and casts it to ImageView. The lookup fails, naming the field, if
   * the view is missing or of another type.
   */
  @UiThread
  public ReleaseEditOneItem_ViewBinding(ReleaseEditOneItem target, View source) {
    this.target = target;

    target.editImg = Utils.findRequiredViewAsType(source, R.id.edit_img, "field 'editImg'", ImageView.class);
  }

  /**
   * A second call throws, because the target was already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReleaseEditOneItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editImg = null;
  }
}
