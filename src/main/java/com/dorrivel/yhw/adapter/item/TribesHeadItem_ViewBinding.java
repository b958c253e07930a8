/*
 * Binds a TribesHeadItem's icon, name and message badge views by id and loads the header icon
 * array from the row view's resources. unbind then nulls the three view fields, once only.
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

public class TribesHeadItem_ViewBinding implements Unbinder {
  private TribesHeadItem target;

  @UiThread
  public TribesHeadItem_ViewBinding(TribesHeadItem target, View source) {
    this.target = target;

    target.tribesHeadImg = Utils.findRequiredViewAsType(source, R.id.tribes_head_img, "field 'tribesHeadImg'", ImageView.class);
    target.tribesHeadName = Utils.findRequiredViewAsType(source, R.id.tribes_head_name, "field 'tribesHeadName'", TextView.class);
    target.messageCount = Utils.findRequiredViewAsType(source, R.id.message_count, "field 'messageCount'", TextView.class);

    // The typed array is obtained here at bind time, and the item indexes it by row position to
    // pick each tile's icon.
    target.tribeHeadIcon = source.getContext().getResources().obtainTypedArray(R.array.tribe_head_icon);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribesHeadItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tribesHeadImg = null;
    target.tribesHeadName = null;
    target.messageCount = null;
  }
}
