/*
 * Binds a SiteItem to its site_name view and forwards that view's clicks to the item's onClick, in
 * the ButterKnife style. unbind drops the field and the listener.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class SiteItem_ViewBinding implements Unbinder {
  private SiteItem target;

  private View siteNameView;

  @UiThread
  public SiteItem_ViewBinding(final SiteItem target, View source) {
    this.target = target;

    View view;
    // The view is both the siteName field and the click source, so one required lookup serves
    // both; it throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.site_name, "field 'siteName' and method 'onClick'");
    target.siteName = Utils.castView(view, R.id.site_name, "field 'siteName'", TextView.class);
    siteNameView = view;
    // The debouncing listener drops a repeat tap that arrives before the first is handled, so the
    // history is not written twice for one double tap.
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
    SiteItem target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siteName = null;

    siteNameView.setOnClickListener(null);
    siteNameView = null;
  }
}
