/*
 * Binds EnterpriseShowActivity's title, toolbar and release button under a root view. Clicks on
 * the button go to onViewClicked through a DebouncingOnClickListener. unbind nulls those fields
 * and detaches the listener. It may run only once, because a second call finds target null and
 * throws IllegalStateException.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class EnterpriseShowActivity_ViewBinding implements Unbinder {
  private EnterpriseShowActivity target;

  private View releaseButtonView;

  @UiThread
  public EnterpriseShowActivity_ViewBinding(EnterpriseShowActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseShowActivity_ViewBinding(final EnterpriseShowActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if an id is missing from the layout or the view has another
    // type, so a layout change surfaces here.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.release_button, "field 'releaseButton' and method 'onViewClicked'");
    target.releaseButton = Utils.castView(view, R.id.release_button, "field 'releaseButton'", ImageView.class);
    // The raw view is kept so unbind can remove the listener after the activity's field has been
    // nulled.
    releaseButtonView = view;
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
    EnterpriseShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.releaseButton = null;

    releaseButtonView.setOnClickListener(null);
    releaseButtonView = null;
  }
}
