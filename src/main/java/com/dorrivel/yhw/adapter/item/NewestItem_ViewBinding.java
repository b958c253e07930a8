/*
 * Attaches the single image view of a newest-list cell to a NewestItem by looking up newest_img in
 * source as an ImageView. unbind, which throws if called twice, releases the item and nulls that
 * field.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class NewestItem_ViewBinding implements Unbinder {
  private NewestItem target;

  @UiThread
  public NewestItem_ViewBinding(NewestItem target, View source) {
    this.target = target;

    target.newestImg = Utils.findRequiredViewAsType(source, R.id.newest_img, "field 'newestImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewestItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newestImg = null;
  }
}
