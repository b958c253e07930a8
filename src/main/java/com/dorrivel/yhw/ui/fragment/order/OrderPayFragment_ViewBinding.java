/*
 * Connects OrderPayFragment to its layout. The constructor looks up each required view by id,
 * casts it and stores it on the fragment. For each clickable view it attaches a debouncing
 * listener that forwards to the fragment's single onClick and keeps that view so the listener can
 * be detached later. The recharge-mode array and the message strings are read from the source
 * view's resources. unbind reverses the view work: it clears the fragment's view fields and
 * detaches every listener, and it can run only once.
 */
package com.dorrivel.yhw.ui.fragment.order;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class OrderPayFragment_ViewBinding implements Unbinder {
  private OrderPayFragment target;

  /**
   * These views are kept only so that unbind can remove their listeners; the fragment's own fields
   * are cleared separately.
   */
  private View viewSubmit;
  private View viewModeName;
  private View viewAlipayPaymentBox;
  private View viewRelatAlipay;
  private View viewForget;
  private View viewWechatPaymentBox;
  private View viewRelatWechat;
  private View viewUnionpayPaymentBox;
  private View viewRelatUnionpay;

  @UiThread
  public OrderPayFragment_ViewBinding(final OrderPayFragment target, View source) {
    this.target = target;

    View view;
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderCommission = Utils.findRequiredViewAsType(source, R.id.order_commission, "field 'orderCommission'", TextView.class);
    target.payPw = Utils.findRequiredViewAsType(source, R.id.pay_pw, "field 'payPw'", EditText.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    // Submit is both a field and a click source, so it is looked up once, cast to Button and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    // Butter Knife's debouncing listener drops a click that arrives immediately after another one,
    // which keeps a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_name, "field 'modeName' and method 'onClick'");
    target.modeName = Utils.castView(view, R.id.mode_name, "field 'modeName'", TextView.class);
    viewModeName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These two layouts are bound as fields only and get no click handling.
    target.rechargeMode = Utils.findRequiredViewAsType(source, R.id.recharge_mode, "field 'rechargeMode'", LinearLayout.class);
    target.orderPayMode = Utils.findRequiredViewAsType(source, R.id.order_pay_mode, "field 'orderPayMode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.alipay_payment_box, "field 'alipayPaymentBox' and method 'onClick'");
    target.alipayPaymentBox = Utils.castView(view, R.id.alipay_payment_box, "field 'alipayPaymentBox'", CheckBox.class);
    viewAlipayPaymentBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Both the payment checkbox and its surrounding row route to the same onClick, so tapping
    // either one selects that method.
    view = Utils.findRequiredView(source, R.id.relat_alipay, "field 'relatAlipay' and method 'onClick'");
    target.relatAlipay = Utils.castView(view, R.id.relat_alipay, "field 'relatAlipay'", RelativeLayout.class);
    viewRelatAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_payment_box, "field 'wechatPaymentBox' and method 'onClick'");
    target.wechatPaymentBox = Utils.castView(view, R.id.wechat_payment_box, "field 'wechatPaymentBox'", CheckBox.class);
    viewWechatPaymentBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_wechat, "field 'relatWechat' and method 'onClick'");
    target.relatWechat = Utils.castView(view, R.id.relat_wechat, "field 'relatWechat'", RelativeLayout.class);
    viewRelatWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.unionpay_payment_box, "field 'unionpayPaymentBox' and method 'onClick'");
    target.unionpayPaymentBox = Utils.castView(view, R.id.unionpay_payment_box, "field 'unionpayPaymentBox'", CheckBox.class);
    viewUnionpayPaymentBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_unionpay, "field 'relatUnionpay' and method 'onClick'");
    target.relatUnionpay = Utils.castView(view, R.id.relat_unionpay, "field 'relatUnionpay'", RelativeLayout.class);
    viewRelatUnionpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The forget view is not stored on the fragment; it is kept here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.forget, "method 'onClick'");
    viewForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    // Resources come from the source view's context, and each one is copied into the fragment once
    // during binding.
    Resources res = source.getContext().getResources();
    target.ModeArray = res.getStringArray(R.array.recharge_mode);
    target.errorPayPw = res.getString(R.string.error_pay_pw);
    target.forgetPw = res.getString(R.string.forget_pw);
    target.inputAgain = res.getString(R.string.input_again);
    target.confirmPay = res.getString(R.string.confirm_pay);
    target.chargePay = res.getString(R.string.charge_pay);
    target.formatMBalance = res.getString(R.string.format_m_balance2);
    target.formatCash = res.getString(R.string.format_cash_balance2);
    target.formatBalanceEnough = res.getString(R.string.format_error_balance_enough);
    target.formatTopupPayment = res.getString(R.string.format_error_top_up_payment);
  }

  /**
   * target is cleared first, so a second call finds it null and throws instead of detaching twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the copied strings and the mode array stay on the fragment.
    target.orderNum = null;
    target.orderPrice = null;
    target.orderCommission = null;
    target.payPw = null;
    target.error = null;
    target.submit = null;
    target.modeName = null;
    target.rechargeMode = null;
    target.orderPayMode = null;
    target.alipayPaymentBox = null;
    target.relatAlipay = null;
    target.wechatPaymentBox = null;
    target.relatWechat = null;
    target.unionpayPaymentBox = null;
    target.relatUnionpay = null;

    // Detaching the listeners stops views that outlive the binding from calling back into the
    // fragment.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewModeName.setOnClickListener(null);
    viewModeName = null;
    viewAlipayPaymentBox.setOnClickListener(null);
    viewAlipayPaymentBox = null;
    viewRelatAlipay.setOnClickListener(null);
    viewRelatAlipay = null;
    viewWechatPaymentBox.setOnClickListener(null);
    viewWechatPaymentBox = null;
    viewRelatWechat.setOnClickListener(null);
    viewRelatWechat = null;
    viewUnionpayPaymentBox.setOnClickListener(null);
    viewUnionpayPaymentBox = null;
    viewRelatUnionpay.setOnClickListener(null);
    viewRelatUnionpay = null;
    viewForget.setOnClickListener(null);
    viewForget = null;
  }
}
