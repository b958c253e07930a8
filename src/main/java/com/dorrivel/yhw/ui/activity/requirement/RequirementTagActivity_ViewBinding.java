/*
 * Binds RequirementTagActivity's title TextView when constructed and clears it in unbind, which
 * throws if called a second time.
 */
package com.dorrivel.yhw.ui.activity.requirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class RequirementTagActivity_ViewBinding implements Unbinder {
  private RequirementTagActivity target;

  @UiThread
  public RequirementTagActivity_ViewBinding(RequirementTagActivity target) {
    // The whole window is searched through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequirementTagActivity_ViewBinding(RequirementTagActivity target, View source) {
    this.target = target;

    // Fails at bind time with IllegalStateException if the title id is missing or its view is not
    // a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
