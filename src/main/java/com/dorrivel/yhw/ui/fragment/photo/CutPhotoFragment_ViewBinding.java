/*
 * Binds CutPhotoFragment's image view and square clip view by id when constructed, and clears both
 * in unbind. It installs no click listeners, and a second unbind throws IllegalStateException.
 */
package com.dorrivel.yhw.ui.fragment.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.view.SquareClipView;

public class CutPhotoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CutPhotoFragment target;

  @UiThread
  public CutPhotoFragment_ViewBinding(CutPhotoFragment target, View source) {
    this.target = target;

    // Both lookups are required, so the layout must contain both ids or binding throws.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.squareClipview = Utils.findRequiredViewAsType(source, R.id.square_clipview, "field 'squareClipview'", SquareClipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CutPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.squareClipview = null;
  }
}
