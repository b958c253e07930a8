/*
 * Connects a SearchActivity to its layout. The constructor finds the search box, tvSwitch and
 * cancel in source, which is the window's decor view by default, and assigns them to the
 * activity's fields. It forwards clicks on tvSwitch and cancel to onClick through debouncing
 * listeners. unbind clears those fields and listeners and may run only once.
 */
package com.dorrivel.yhw.ui.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View tvSwitchView;

  private View cancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the whole window's view tree as the place where views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSwitch, "field 'tvSwitch' and method 'onClick'");
    target.tvSwitch = Utils.castView(view, R.id.tvSwitch, "field 'tvSwitch'", TextView.class);
    tvSwitchView = view;
    // Both click listeners forward to the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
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
    SearchActivity target = this.target;
    // Unbinding twice throws instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.tvSwitch = null;
    target.cancel = null;

    // Listeners are detached so the views can no longer call into the activity after unbinding.
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
