/*
 * Assigns the toolbar and web view of ShopRecommentWebActivity to its fields from a root view and
 * clears them again in unbind. Neither view gets a listener, so no views are kept here. unbind may
 * run only once and throws if it is called again.
 */
package com.dorrivel.yhw.ui.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.yhw.R;

public class ShopRecommentWebActivity_ViewBinding implements Unbinder {
  private ShopRecommentWebActivity target;

  @UiThread
  public ShopRecommentWebActivity_ViewBinding(ShopRecommentWebActivity target) {
    // Searches from the window's decor view, so ids are found across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopRecommentWebActivity_ViewBinding(ShopRecommentWebActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commentWebview = Utils.findRequiredViewAsType(source, R.id.comment_webview, "field 'commentWebview'", SimpleWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRecommentWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.commentWebview = null;
  }
}
