/*
 * Looks up the title TextView for RequirementDetailActivity and throws if the id is missing or is
 * not a TextView; unbind nulls that field, and a second unbind throws IllegalStateException. The
 * one-argument constructor searches the window's decor view.
 */
package com.dorrivel.yhw.ui.activity.requirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class RequirementDetailActivity_ViewBinding implements Unbinder {
  private RequirementDetailActivity target;

  @UiThread
  public RequirementDetailActivity_ViewBinding(RequirementDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequirementDetailActivity_ViewBinding(RequirementDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
