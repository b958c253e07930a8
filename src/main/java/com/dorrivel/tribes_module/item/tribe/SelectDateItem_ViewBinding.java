/*
 * Looks up the title TextView for a SelectDateItem from a row's view, and fails with the quoted
 * field name if it is missing or not a TextView. unbind sets it to null again and throws
 * IllegalStateException on a second call.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class SelectDateItem_ViewBinding implements Unbinder {
  private SelectDateItem target;

  @UiThread
  public SelectDateItem_ViewBinding(SelectDateItem target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDateItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
