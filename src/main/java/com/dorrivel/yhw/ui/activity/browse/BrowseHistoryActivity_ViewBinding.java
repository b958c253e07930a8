/*
 * Binds BrowseHistoryActivity's clear view and routes its clicks to onClick, then undoes both in
 * unbind. The view is also kept in clearView so unbind can detach the listener after the
 * activity's field is nulled. unbind may run once; a second call throws.
 */
package com.dorrivel.yhw.ui.activity.browse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class BrowseHistoryActivity_ViewBinding implements Unbinder {
  private BrowseHistoryActivity target;

  private View clearView;

  @UiThread
  public BrowseHistoryActivity_ViewBinding(BrowseHistoryActivity target) {
    // Uses the window's decor view as the root, so the id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseHistoryActivity_ViewBinding(final BrowseHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, naming both the field and the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", TextView.class);
    clearView = view;
    // The debouncing listener ignores clicks that come in quick succession, so one double tap
    // cannot open two clear dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseHistoryActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clear = null;

    clearView.setOnClickListener(null);
    clearView = null;
  }
}
