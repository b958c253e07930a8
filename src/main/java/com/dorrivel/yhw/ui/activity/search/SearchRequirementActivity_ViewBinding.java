/*
 * Connects a SearchRequirementActivity to its layout. The constructor stores the search box and
 * the container from source, which is the window's decor view by default, in the activity's
 * fields. It routes clicks on the clear and screening views to onClick through debouncing
 * listeners. unbind clears the two fields and both listeners, and throws if called a second time.
 */
package com.dorrivel.yhw.ui.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class SearchRequirementActivity_ViewBinding implements Unbinder {
  private SearchRequirementActivity target;

  private View clearView;

  private View screeningView;

  @UiThread
  public SearchRequirementActivity_ViewBinding(SearchRequirementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchRequirementActivity_ViewBinding(final SearchRequirementActivity target, View source) {
    this.target = target;

    View view;
    target.fpSearch = Utils.findRequiredViewAsType(source, R.id.fp_search, "field 'fpSearch'", EditText.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // The clear and screening views are kept only here and not on the activity, so that unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fp_search_screening, "method 'onClick'");
    screeningView = view;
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
    SearchRequirementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fpSearch = null;
    target.container = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    clearView.setOnClickListener(null);
    clearView = null;
    screeningView.setOnClickListener(null);
    screeningView = null;
  }
}
