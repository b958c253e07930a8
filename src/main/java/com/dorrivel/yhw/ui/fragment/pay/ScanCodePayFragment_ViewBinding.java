/*
 * Connects ScanCodePayFragment to its inflated layout. The constructor looks up each required view
 * by id and casts it into the fragment's fields. It attaches click listeners on the submit button
 * and the shop area, both forwarding to the fragment's onClick, and resolves six string resources.
 * unbind reverses the view and listener wiring and can run only once.
 */
package com.dorrivel.yhw.ui.fragment.pay;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class ScanCodePayFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private ScanCodePayFragment target;

  /**
   * Kept only so unbind can detach the click listeners it installed.
   */
  private View submitView;
  private View shopAreaView;

  @UiThread
  public ScanCodePayFragment_ViewBinding(final ScanCodePayFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout, so a layout missing any of
    // these views fails at bind time.
    target.priceInput = Utils.findRequiredViewAsType(source, R.id.price_input, "field 'priceInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // The debouncing listener keeps rapid repeated taps from each reaching onClick, which would
    // otherwise open several confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopScore = Utils.findRequiredViewAsType(source, R.id.shop_score, "field 'shopScore'", RatingBar.class);
    // The shop area has no field of its own; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.shop_area, "method 'onClick'");
    shopAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The strings are resolved once, from the resources of the inflated view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.errorPayPw = res.getString(R.string.error_pay_pw);
    target.forgetPw = res.getString(R.string.forget_pw);
    target.rechargeM = res.getString(R.string.recharge_m);
    target.errorBalance = res.getString(R.string.error_balance);
    target.cancelPay = res.getString(R.string.cancel_pay);
    target.inputAgain = res.getString(R.string.input_again);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodePayFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The string fields are left as they are; only views and listeners are released.
    target.priceInput = null;
    target.submit = null;
    target.shopImg = null;
    target.shopName = null;
    target.shopScore = null;

    submitView.setOnClickListener(null);
    submitView = null;
    shopAreaView.setOnClickListener(null);
    shopAreaView = null;
  }
}
