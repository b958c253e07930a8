/*
 * Connects an OrderDetailFragment to its layout: the constructor finds each required view in the
 * source view and stores it in the fragment's field, routes clicks on five views to the fragment's
 * single onClick, and copies ten string resources into the fragment. The constructor must run
 * before the fragment touches any of these fields. unbind reverses it by nulling the view fields
 * and detaching the five click listeners, and it can be called only once per binding.
 */
package com.dorrivel.yhw.ui.fragment.order;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value is how unbind detects that the bindings were already cleared.
   */
  private OrderDetailFragment target;

  /**
   * These five references exist only so unbind can remove the click listeners; the rule view has
   * no fragment field, so ruleView is its only handle here.
   */
  private View yellowBtnView;
  private View whiteBtnView;
  private View qrcodeView;
  private View verifyBtnView;
  private View ruleView;

  @UiThread
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.orderSn = Utils.findRequiredViewAsType(source, R.id.order_sn, "field 'orderSn'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderAddress = Utils.findRequiredViewAsType(source, R.id.order_address, "field 'orderAddress'", TextView.class);
    target.orderShop = Utils.findRequiredViewAsType(source, R.id.order_shop, "field 'orderShop'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.payTotal = Utils.findRequiredViewAsType(source, R.id.pay_total, "field 'payTotal'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.actualTotal = Utils.findRequiredViewAsType(source, R.id.actual_total, "field 'actualTotal'", TextView.class);
    target.placeTime = Utils.findRequiredViewAsType(source, R.id.place_at, "field 'placeTime'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    // For clickable fields the view is looked up once, cast into the fragment field, and kept in
    // yellowBtnView, so the field and the listener holder are the same object.
    view = Utils.findRequiredView(source, R.id.yellow_btn, "field 'yellowBtn' and method 'onClick'");
    target.yellowBtn = Utils.castView(view, R.id.yellow_btn, "field 'yellowBtn'", TextView.class);
    yellowBtnView = view;
    // Butter Knife's debouncing listener ignores further clicks until a re-enable posted to the
    // main thread runs, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same target.onClick, so the fragment has to tell the views
        // apart by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.white_btn, "field 'whiteBtn' and method 'onClick'");
    target.whiteBtn = Utils.castView(view, R.id.white_btn, "field 'whiteBtn'", TextView.class);
    whiteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commission = Utils.findRequiredViewAsType(source, R.id.commission, "field 'commission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qrcode, "field 'qrcode' and method 'onClick'");
    target.qrcode = Utils.castView(view, R.id.qrcode, "field 'qrcode'", TextView.class);
    qrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.verifyBy = Utils.findRequiredViewAsType(source, R.id.verify_by, "field 'verifyBy'", TextView.class);
    target.verifyTime = Utils.findRequiredViewAsType(source, R.id.verify_time, "field 'verifyTime'", TextView.class);
    target.verifyArea = Utils.findRequiredViewAsType(source, R.id.verify_area, "field 'verifyArea'", LinearLayout.class);
    target.bottomArea = Utils.findRequiredViewAsType(source, R.id.bottom_area, "field 'bottomArea'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.verify_btn, "field 'verifyBtn' and method 'onClick'");
    target.verifyBtn = Utils.castView(view, R.id.verify_btn, "field 'verifyBtn'", Button.class);
    verifyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.modePayment = Utils.findRequiredViewAsType(source, R.id.mode_payment, "field 'modePayment'", TextView.class);
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", TextView.class);
    target.rl_pay_type_name = Utils.findRequiredViewAsType(source, R.id.rl_pay_type_name, "field 'rl_pay_type_name'", RelativeLayout.class);
    target.pay_type_name = Utils.findRequiredViewAsType(source, R.id.pay_type_name, "field 'pay_type_name'", TextView.class);
    target.preferentialPrice = Utils.findRequiredViewAsType(source, R.id.preferential_price, "field 'preferentialPrice'", TextView.class);
    // The rule view is bound only for its click, which is why the description says just "method
    // 'onClick'" and no fragment field is set.
    view = Utils.findRequiredView(source, R.id.rule, "method 'onClick'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // Strings are read once through the source view's context and copied into plain fields, so
    // they keep the values resolved at bind time.
    Resources res = source.getContext().getResources();
    target.verifyConfirm = res.getString(R.string.verification_confirm);
    target.alReadyDeliver = res.getString(R.string.already_deliver);
    target.errorPayPw = res.getString(R.string.error_pay_pw);
    target.forgetPw = res.getString(R.string.forget_pw);
    target.inputAgain = res.getString(R.string.input_again);
    target.errorBalance = res.getString(R.string.error_balance);
    target.cancelPay = res.getString(R.string.cancel_pay);
    target.rechargeM = res.getString(R.string.recharge_m);
    target.formatVerifyPeople = res.getString(R.string.format_verification_people);
    target.formatVerifyTime = res.getString(R.string.format_verification_time);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailFragment target = this.target;
    // A second unbind on the same binding throws here instead of failing on the already-nulled
    // view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the binding no longer references the fragment once
    // unbind returns.
    this.target = null;

    target.orderSn = null;
    target.orderStatus = null;
    target.orderAddress = null;
    target.orderShop = null;
    target.recyclerView = null;
    target.payTotal = null;
    target.freight = null;
    target.actualTotal = null;
    target.placeTime = null;
    target.remark = null;
    target.yellowBtn = null;
    target.whiteBtn = null;
    target.commission = null;
    target.qrcode = null;
    target.verifyBy = null;
    target.verifyTime = null;
    target.verifyArea = null;
    target.bottomArea = null;
    target.verifyBtn = null;
    target.modePayment = null;
    target.countDown = null;
    target.rl_pay_type_name = null;
    target.pay_type_name = null;
    target.preferentialPrice = null;

    // Each anonymous listener captures target, so detaching them stops the views from keeping the
    // fragment reachable; the saved view is then dropped.
    yellowBtnView.setOnClickListener(null);
    yellowBtnView = null;
    whiteBtnView.setOnClickListener(null);
    whiteBtnView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
    verifyBtnView.setOnClickListener(null);
    verifyBtnView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
