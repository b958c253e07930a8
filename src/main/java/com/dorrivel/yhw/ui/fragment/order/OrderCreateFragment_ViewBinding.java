/*
 * Binds the order-creation fragment. The constructor finds fourteen views in the given root and
 * stores them in the fragment's fields, and it loads five format strings from resources.
 * order_address, pay_submit, oreder_create_coupons and rule each get a debounced listener that
 * calls onClick with the clicked view. unbind nulls every view field, detaches the four listeners,
 * leaves the string fields as they are, and throws if it is run twice.
 */
package com.dorrivel.yhw.ui.fragment.order;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class OrderCreateFragment_ViewBinding implements Unbinder {
  private OrderCreateFragment target;

  /**
   * One reference per clickable view, kept so that unbind can remove the listener it set.
   */
  private View viewOrderAddress;

  private View viewPaySubmit;

  private View viewOrederCreateCoupons;

  private View viewRule;

  @UiThread
  public OrderCreateFragment_ViewBinding(final OrderCreateFragment target, View source) {
    this.target = target;

    View view;
    // A view that has both a field and a click handler is found once, cast for the field, and then
    // given the listener; findRequiredView fails when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.order_address, "field 'orderAddress' and method 'onClick'");
    target.orderAddress = Utils.castView(view, R.id.order_address, "field 'orderAddress'", TextView.class);
    viewOrderAddress = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, which also
    // guards pay_submit against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.payTotal = Utils.findRequiredViewAsType(source, R.id.pay_total, "field 'payTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_submit, "field 'paySubmit' and method 'onClick'");
    target.paySubmit = Utils.castView(view, R.id.pay_submit, "field 'paySubmit'", Button.class);
    viewPaySubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.productTotal = Utils.findRequiredViewAsType(source, R.id.product_total, "field 'productTotal'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.shouldPay = Utils.findRequiredViewAsType(source, R.id.should_pay, "field 'shouldPay'", TextView.class);
    target.commission = Utils.findRequiredViewAsType(source, R.id.commission, "field 'commission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oreder_create_coupons, "field 'orederCreateCoupons' and method 'onClick'");
    target.orederCreateCoupons = Utils.castView(view, R.id.oreder_create_coupons, "field 'orederCreateCoupons'", TextView.class);
    viewOrederCreateCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule, "field 'rule' and method 'onClick'");
    target.rule = Utils.castView(view, R.id.rule, "field 'rule'", ImageView.class);
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.re_discount_amount, "field 'tvDiscountAmount'", TextView.class);

    // Strings are read through the root view's context, so they follow that context's locale and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.formatM = res.getString(R.string.format_m);
    target.formatAddM = res.getString(R.string.format_add_m);
    target.formatSubtractM = res.getString(R.string.format_subtract_m);
    target.formatCash = res.getString(R.string.format_cash);
    target.couponsNumber = res.getString(R.string.coupons_number);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCreateFragment target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderAddress = null;
    target.shopName = null;
    target.productList = null;
    target.remark = null;
    target.payTotal = null;
    target.paySubmit = null;
    target.productTotal = null;
    target.freight = null;
    target.shouldPay = null;
    target.commission = null;
    target.orederCreateCoupons = null;
    target.rule = null;
    target.bottomBar = null;
    target.tvDiscountAmount = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // a reference to it.
    viewOrderAddress.setOnClickListener(null);
    viewOrderAddress = null;
    viewPaySubmit.setOnClickListener(null);
    viewPaySubmit = null;
    viewOrederCreateCoupons.setOnClickListener(null);
    viewOrederCreateCoupons = null;
    viewRule.setOnClickListener(null);
    viewRule = null;
  }
}
