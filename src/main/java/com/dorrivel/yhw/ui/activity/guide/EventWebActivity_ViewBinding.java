/*
 * Butter Knife binding for EventWebActivity. The constructor looks up the toolbar, its title, the
 * share icon and the container in the source view (the decor view by default) and assigns them to
 * the activity. It also wires the share icon's clicks to onClick, and unbind undoes all of this.
 * The web view is not bound here because the activity creates it in code.
 */
package com.dorrivel.yhw.ui.activity.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class EventWebActivity_ViewBinding implements Unbinder {
  private EventWebActivity target;

  /**
   * Kept so that unbind can remove the click listener from the share icon.
   */
  private View toolbarShareView;

  @UiThread
  public EventWebActivity_ViewBinding(EventWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventWebActivity_ViewBinding(final EventWebActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_share, "field 'toolbar_share' and method 'onClick'");
    target.toolbar_share = Utils.castView(view, R.id.toolbar_share, "field 'toolbar_share'", ImageView.class);
    toolbarShareView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread runs again,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventWebActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar_share = null;
    target.toolbar = null;
    target.container = null;

    toolbarShareView.setOnClickListener(null);
    toolbarShareView = null;
  }
}
