/*
 * Binds TribesDetailsActivity's views. The constructor finds the title, container and share views
 * and sends share clicks to onViewClicked; unbind clears them. The share view is bound both as a
 * field and as a click target, so it is looked up once and cast.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class TribesDetailsActivity_ViewBinding implements Unbinder {
  private TribesDetailsActivity target;

  private View toolbarShareView;

  @UiThread
  public TribesDetailsActivity_ViewBinding(TribesDetailsActivity target) {
    // Binds against the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TribesDetailsActivity_ViewBinding(final TribesDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_share, "field 'toolbarShare' and method 'onViewClicked'");
    // The view already found is cast to ImageView, and the cast fails with an exception naming
    // 'toolbarShare' if it has another type.
    target.toolbarShare = Utils.castView(view, R.id.toolbar_share, "field 'toolbarShare'", ImageView.class);
    toolbarShareView = view;
    // Debouncing means a quick double tap on share runs the page's share function once.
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
    TribesDetailsActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.container = null;
    target.toolbarShare = null;

    // The listener is removed so the share view no longer refers to the activity.
    toolbarShareView.setOnClickListener(null);
    toolbarShareView = null;
  }
}
