/*
 * Resolves the three views HomeNavItem uses (image, label and row container) under the source view
 * in the constructor, and nulls all three on unbind. Each lookup checks the view's type, so the
 * container must really be a LinearLayout and the label a TextView; otherwise construction throws
 * IllegalStateException. unbind may run only once.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class HomeNavItem_ViewBinding implements Unbinder {
  private HomeNavItem target;

  @UiThread
  public HomeNavItem_ViewBinding(HomeNavItem target, View source) {
    this.target = target;

    target.homeNavImg = Utils.findRequiredViewAsType(source, R.id.home_nav_img, "field 'homeNavImg'", ImageView.class);
    target.homeNavText = Utils.findRequiredViewAsType(source, R.id.home_nav_text, "field 'homeNavText'", TextView.class);
    // The row container gets no listener here; HomeNavItem sets its own in onConvert.
    target.homeNavItem = Utils.findRequiredViewAsType(source, R.id.home_nav_item, "field 'homeNavItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNavItem target = this.target;
    // Thrown on any call after the first, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeNavImg = null;
    target.homeNavText = null;
    target.homeNavItem = null;
  }
}
