/*
 * Fills BindTypeItem's title and bind-state views by id and loads the icon typed array from the
 * row view's resources; unbind clears only the two view fields.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class BindTypeItem_ViewBinding implements Unbinder {
  private BindTypeItem target;

  @UiThread
  public BindTypeItem_ViewBinding(BindTypeItem target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bindState = Utils.findRequiredViewAsType(source, R.id.bind_state, "field 'bindState'", TextView.class);
    // The array comes from obtainTypedArray on the row view's resources, and the item reads it by
    // position in onConvert.
    target.iconArray = source.getContext().getResources().obtainTypedArray(R.array.third_bind_icon);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindTypeItem target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.bindState = null;
  }
}
