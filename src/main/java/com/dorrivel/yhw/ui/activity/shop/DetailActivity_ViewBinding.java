/*
 * Binds DetailActivity's views to its fields and routes clicks on six of them to the activity's
 * onClick, then undoes all of it in unbind. The constructor looks up each view by id under a root
 * view, casts it to the field's type and sets a debouncing click listener. The six clickable views
 * are also kept here so that unbind can detach their listeners. unbind may run only once: it nulls
 * the activity's fields and listeners, and a second call throws.
 */
package com.dorrivel.yhw.ui.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.yhw.R;

public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; being null is what marks the bindings as already cleared.
   */
  private DetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it; the same holds for the other view
   * fields below.
   */
  private View detailCustomerView;

  private View detailShareView;

  private View detailCartView;

  private View detailFavView;

  private View buyView;

  private View addCartView;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method and goes into the exception message if
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.detail_customer, "field 'detailCustomer' and method 'onClick'");
    target.detailCustomer = Utils.castView(view, R.id.detail_customer, "field 'detailCustomer'", ImageView.class);
    detailCustomerView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself,
    // and forwards the others to the activity's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_share, "field 'detailShare' and method 'onClick'");
    target.detailShare = Utils.castView(view, R.id.detail_share, "field 'detailShare'", ImageView.class);
    detailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views get no click listener, so each is looked up and cast in one step and needs
    // no field here.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", Toolbar.class);
    target.detailWeb = Utils.findRequiredViewAsType(source, R.id.detail_web, "field 'detailWeb'", SimpleWebView.class);
    target.carCount = Utils.findRequiredViewAsType(source, R.id.car_count, "field 'carCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_cart, "field 'detailCart' and method 'onClick'");
    target.detailCart = Utils.castView(view, R.id.detail_cart, "field 'detailCart'", ImageView.class);
    detailCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_fav, "field 'detailFav' and method 'onClick'");
    target.detailFav = Utils.castView(view, R.id.detail_fav, "field 'detailFav'", ImageView.class);
    detailFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onClick'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_cart, "field 'addCart' and method 'onClick'");
    target.addCart = Utils.castView(view, R.id.add_cart, "field 'addCart'", TextView.class);
    addCartView = view;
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
    DetailActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps it from holding the bound views after unbinding.
    target.detailCustomer = null;
    target.detailShare = null;
    target.topBar = null;
    target.detailWeb = null;
    target.carCount = null;
    target.detailCart = null;
    target.detailFav = null;
    target.buy = null;
    target.addCart = null;

    // The listeners reach the activity through target, so they are removed before the stored views
    // are dropped.
    detailCustomerView.setOnClickListener(null);
    detailCustomerView = null;
    detailShareView.setOnClickListener(null);
    detailShareView = null;
    detailCartView.setOnClickListener(null);
    detailCartView = null;
    detailFavView.setOnClickListener(null);
    detailFavView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
  }
}
