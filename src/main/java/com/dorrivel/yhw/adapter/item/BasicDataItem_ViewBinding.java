/*
 * Fills BasicDataItem's title, status and hide-switch fields with views found by id in the given
 * row view, and nulls them again on unbind.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dorrivel.yhw.R;

public class BasicDataItem_ViewBinding implements Unbinder {
  private BasicDataItem target;

  @UiThread
  public BasicDataItem_ViewBinding(BasicDataItem target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // findRequiredViewAsType throws when the id is missing or the view has a different type,
    // naming the field in the message.
    target.hideButton = Utils.findRequiredViewAsType(source, R.id.hide_button, "field 'hideButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicDataItem target = this.target;
    // unbind may run only once; target is cleared here, so a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.status = null;
    target.hideButton = null;
  }
}
