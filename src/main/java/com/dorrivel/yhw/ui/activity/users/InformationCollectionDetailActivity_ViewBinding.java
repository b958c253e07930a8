/*
 * Binds InformationCollectionDetailActivity's recyclerView field and routes clicks on
 * R.id.toolbar_back to its onViewClicked method, then undoes both in unbind.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class InformationCollectionDetailActivity_ViewBinding implements Unbinder {
  private InformationCollectionDetailActivity target;

  /**
   * Kept so unbind can remove the click listener; the back button has no field on the activity to
   * reach it through.
   */
  private View toolbarBackView;

  @UiThread
  public InformationCollectionDetailActivity_ViewBinding(InformationCollectionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationCollectionDetailActivity_ViewBinding(final InformationCollectionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    // ButterKnife's debouncing listener drops a second click that lands before the first has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationCollectionDetailActivity target = this.target;
    // Throws if called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
