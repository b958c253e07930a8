/*
 * Wires a MessageHistoryFragment to its inflated view. The constructor looks up the list, the
 * refresh layout and the clear layout by id, stores them in the fragment's fields, and routes taps
 * on the clear layout to onViewClicked. unbind reverses this and may run only once: it nulls the
 * fields and detaches the listener.
 */
package com.dorrivel.tribes_module.ui.fragment.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageHistoryFragment_ViewBinding implements Unbinder {
  private MessageHistoryFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View clearLayoutView;

  @UiThread
  public MessageHistoryFragment_ViewBinding(final MessageHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // A single lookup serves both the field and the click handler, so its description names both
    // in any missing-view error.
    view = Utils.findRequiredView(source, R.id.clear_layout, "field 'clearLayout' and method 'onViewClicked'");
    target.clearLayout = Utils.castView(view, R.id.clear_layout, "field 'clearLayout'", LinearLayout.class);
    clearLayoutView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageHistoryFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.clearLayout = null;

    clearLayoutView.setOnClickListener(null);
    clearLayoutView = null;
  }
}
