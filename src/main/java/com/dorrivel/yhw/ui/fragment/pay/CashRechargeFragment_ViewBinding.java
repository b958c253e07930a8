/*
 * Wires a CashRechargeFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's fields, and attaches click listeners that all forward to
 * the fragment's single onClick(View). It also loads the recharge mode string and icon arrays from
 * resources. unbind() reverses the view part by clearing the fragment's view fields and detaching
 * every listener; a second call on the same binding throws.
 */
package com.dorrivel.yhw.ui.fragment.pay;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class CashRechargeFragment_ViewBinding implements Unbinder {
  private CashRechargeFragment target;

  /**
   * Each view with a click handler is kept in its own field so unbind() can detach the listener;
   * the fragment's fields are not enough, because ll_recharge_mode has no fragment field.
   */
  private View enterView;

  private View wechatPaymentBoxView;

  private View unionpayPaymentBoxView;

  private View relatWechatView;

  private View relatUnionpayView;

  private View rechargeModeView;

  @UiThread
  public CashRechargeFragment_ViewBinding(final CashRechargeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.recharge = Utils.findRequiredViewAsType(source, R.id.recharge, "field 'recharge'", EditText.class);
    // Views with both a field and a handler are fetched once, cast into the fragment field, and
    // kept in a local reference for later listener removal.
    view = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'onClick'");
    target.enter = Utils.castView(view, R.id.enter, "field 'enter'", Button.class);
    enterView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished with
    // the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.modeName = Utils.findRequiredViewAsType(source, R.id.mode_name, "field 'modeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wechat_payment_box, "field 'wechatPaymentBox' and method 'onClick'");
    target.wechatPaymentBox = Utils.castView(view, R.id.wechat_payment_box, "field 'wechatPaymentBox'", CheckBox.class);
    wechatPaymentBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unionpay_payment_box, "field 'unionpayPaymentBox' and method 'onClick'");
    target.unionpayPaymentBox = Utils.castView(view, R.id.unionpay_payment_box, "field 'unionpayPaymentBox'", CheckBox.class);
    unionpayPaymentBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The alipay box and its row are bound as fields only; unlike the WeChat and UnionPay views,
    // clicks on them are not routed to onClick here.
    target.alipayPaymentBox = Utils.findRequiredViewAsType(source, R.id.alipay_payment_box, "field 'alipayPaymentBox'", CheckBox.class);
    target.relatAlipay = Utils.findRequiredViewAsType(source, R.id.relat_alipay, "field 'relatAlipay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.relat_wechat, "field 'relatWechat' and method 'onClick'");
    target.relatWechat = Utils.castView(view, R.id.relat_wechat, "field 'relatWechat'", RelativeLayout.class);
    relatWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.unionpayPaymentIcon = Utils.findRequiredViewAsType(source, R.id.unionpay_payment_icon, "field 'unionpayPaymentIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relat_unionpay, "field 'relatUnionpay' and method 'onClick'");
    target.relatUnionpay = Utils.castView(view, R.id.relat_unionpay, "field 'relatUnionpay'", RelativeLayout.class);
    relatUnionpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_recharge_mode gets a click handler but no fragment field; its view is held only in
    // rechargeModeView.
    view = Utils.findRequiredView(source, R.id.ll_recharge_mode, "method 'onClick'");
    rechargeModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.rechargeMode = res.getStringArray(R.array.recharge_mode);
    // The same recharge_mode array is bound twice, as plain strings and as a TypedArray in
    // rechargeMode1, next to a TypedArray read from recharge_mode_icon.
    target.rechargeMode1 = res.obtainTypedArray(R.array.recharge_mode);
    target.rechargeModeIcon = res.obtainTypedArray(R.array.recharge_mode_icon);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before anything else, so a repeated unbind() hits the null check and
    // throws instead of running twice.
    CashRechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are reset; the resource arrays set in the constructor stay on the fragment.
    target.recharge = null;
    target.enter = null;
    target.modeName = null;
    target.wechatPaymentBox = null;
    target.unionpayPaymentBox = null;
    target.alipayPaymentBox = null;
    target.relatAlipay = null;
    target.relatWechat = null;
    target.unionpayPaymentIcon = null;
    target.relatUnionpay = null;

    // Each listener is detached before its reference is dropped, so the views no longer call into
    // the fragment.
    enterView.setOnClickListener(null);
    enterView = null;
    wechatPaymentBoxView.setOnClickListener(null);
    wechatPaymentBoxView = null;
    unionpayPaymentBoxView.setOnClickListener(null);
    unionpayPaymentBoxView = null;
    relatWechatView.setOnClickListener(null);
    relatWechatView = null;
    relatUnionpayView.setOnClickListener(null);
    relatUnionpayView = null;
    rechargeModeView.setOnClickListener(null);
    rechargeModeView = null;
  }
}
