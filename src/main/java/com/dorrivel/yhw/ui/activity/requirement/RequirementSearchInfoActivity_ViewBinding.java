/*
 * Binds RequirementSearchInfoActivity's search field, clear icon and container to its fields, and
 * sends back-button clicks to its onClick method through a debouncing listener. unbind clears
 * those fields, removes the listener and can be called only once.
 */
package com.dorrivel.yhw.ui.activity.requirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class RequirementSearchInfoActivity_ViewBinding implements Unbinder {
  private RequirementSearchInfoActivity target;

  private View viewFpSearchBack;

  @UiThread
  public RequirementSearchInfoActivity_ViewBinding(RequirementSearchInfoActivity target) {
    // The window's decor view is the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequirementSearchInfoActivity_ViewBinding(final RequirementSearchInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the id is missing or the view is not of
    // the requested class.
    target.fpSearch = Utils.findRequiredViewAsType(source, R.id.fp_search, "field 'fpSearch'", EditText.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fp_search_back, "method 'onClick'");
    viewFpSearchBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementSearchInfoActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fpSearch = null;
    target.clear = null;
    target.container = null;

    // Removing the listener first stops the back view from calling into the activity after unbind.
    viewFpSearchBack.setOnClickListener(null);
    viewFpSearchBack = null;
  }
}
