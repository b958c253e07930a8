/*
 * Attaches a CartItem's widget fields to the views found by id inside one inflated cart row, then
 * sends taps on five of them (check box, image, count down, count up, delete) to the same
 * target.onViewClicked method. The constructor must run before CartItem reads any of these fields.
 * unbind reverses the work exactly once: it nulls the target's fields, detaches the five click
 * listeners and drops its own references.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class CartItem_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value marks a binding that has already
   * been cleared.
   */
  private CartItem target;

  /**
   * This and the next four View fields exist only so unbind can detach the click listeners it
   * installed.
   */
  private View checkView;

  private View imageView;

  private View countDownView;

  private View countUpView;

  private View deleteView;

  @UiThread
  public CartItem_ViewBinding(final CartItem target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source has no view with this id, and the quoted text names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.car_check, "field 'carCheck' and method 'onViewClicked'");
    // castView checks that the found view is really a CheckBox before storing it in the target
    // field.
    target.carCheck = Utils.castView(view, R.id.car_check, "field 'carCheck'", CheckBox.class);
    checkView = view;
    // All five clickable views share one handler, so onViewClicked must tell them apart by the id
    // of the view it receives; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_image, "field 'carImage' and method 'onViewClicked'");
    target.carImage = Utils.castView(view, R.id.car_image, "field 'carImage'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call, with no View reference
    // kept.
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    target.carPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'carPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.count_down, "field 'countDown' and method 'onViewClicked'");
    target.countDown = Utils.castView(view, R.id.count_down, "field 'countDown'", Button.class);
    countDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carCount = Utils.findRequiredViewAsType(source, R.id.car_count, "field 'carCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.count_up, "field 'countUp' and method 'onViewClicked'");
    target.countUp = Utils.castView(view, R.id.count_up, "field 'countUp'", Button.class);
    countUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_delete, "field 'carDelete' and method 'onViewClicked'");
    target.carDelete = Utils.castView(view, R.id.car_delete, "field 'carDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.skuArea = Utils.findRequiredViewAsType(source, R.id.sku_area, "field 'skuArea'", TextView.class);
    target.limitedPurchaseHint = Utils.findRequiredViewAsType(source, R.id.limited_purchase_hint, "field 'limitedPurchaseHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartItem target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carCheck = null;
    target.carImage = null;
    target.carName = null;
    target.carPrice = null;
    target.countDown = null;
    target.carCount = null;
    target.countUp = null;
    target.carDelete = null;
    target.skuArea = null;
    target.limitedPurchaseHint = null;

    // Each anonymous listener captures target, so detaching them stops the views from keeping the
    // CartItem reachable.
    checkView.setOnClickListener(null);
    checkView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    countDownView.setOnClickListener(null);
    countDownView = null;
    countUpView.setOnClickListener(null);
    countUpView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
