/*
 * Connects an OrderPaysFragment to its inflated layout. The constructor looks up each required
 * view by resource ID, casts it and stores it in the fragment's fields. It attaches debounced
 * click listeners to the forgot-password text and the confirm-pay button, and both listeners
 * forward to the fragment's onViewClicked. It also reads one format string from resources. unbind
 * is meant to run once after the view is gone: it nulls the same fields and detaches both
 * listeners, so the fragment no longer holds the views.
 */
package com.dorrivel.yhw.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class OrderPaysFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the binding has already
   * been released.
   */
  private OrderPaysFragment target;

  /**
   * Kept here so unbind can still remove the click listener after it has nulled the fragment's own
   * forgotPassword field.
   */
  private View forgotPasswordView;

  /**
   * The confirm button is not stored in any fragment field, so this is the only reference unbind
   * can use to detach its listener.
   */
  private View determinePayView;

  @UiThread
  public OrderPaysFragment_ViewBinding(final OrderPaysFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the ID is missing from source or the view has a
    // different type; the quoted text names the field in that error message.
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'orderAmount'", TextView.class);
    target.poundage = Utils.findRequiredViewAsType(source, R.id.poundage, "field 'poundage'", TextView.class);
    target.pursePayWayGroup = Utils.findRequiredViewAsType(source, R.id.purse_pay_way_group, "field 'pursePayWayGroup'", RadioGroup.class);
    target.thirdPartyPayWayGroup = Utils.findRequiredViewAsType(source, R.id.third_party_pay_way_group, "field 'thirdPartyPayWayGroup'", RadioGroup.class);
    target.basisPurse = Utils.findRequiredViewAsType(source, R.id.basis_purse, "field 'basisPurse'", RadioButton.class);
    target.yibeiPurse = Utils.findRequiredViewAsType(source, R.id.yibei_purse, "field 'yibeiPurse'", RadioButton.class);
    target.guaranteePurse = Utils.findRequiredViewAsType(source, R.id.guarantee_purse, "field 'guaranteePurse'", RadioButton.class);
    target.cashPurse = Utils.findRequiredViewAsType(source, R.id.cash_purse, "field 'cashPurse'", RadioButton.class);
    target.walletDeductions = Utils.findRequiredViewAsType(source, R.id.wallet_deductions, "field 'walletDeductions'", TextView.class);
    target.topUpAmount = Utils.findRequiredViewAsType(source, R.id.top_up_amount, "field 'topUpAmount'", TextView.class);
    target.topUpAmountView = Utils.findRequiredView(source, R.id.top_up_amount_view, "field 'topUpAmountView'");
    target.topUpAmountLayout = Utils.findRequiredViewAsType(source, R.id.top_up_amount_layout, "field 'topUpAmountLayout'", LinearLayout.class);
    target.wechatPay = Utils.findRequiredViewAsType(source, R.id.wechat_pay, "field 'wechatPay'", RadioButton.class);
    target.unionpayPay = Utils.findRequiredViewAsType(source, R.id.unionpay_pay, "field 'unionpayPay'", RadioButton.class);
    target.topUpWayLayout = Utils.findRequiredViewAsType(source, R.id.top_up_way_layout, "field 'topUpWayLayout'", LinearLayout.class);
    target.payPasswordEdit = Utils.findRequiredViewAsType(source, R.id.pay_password_edit, "field 'payPasswordEdit'", EditText.class);
    // The view is looked up once and used both for the field and for the click listener; the
    // description mentions both uses, so a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPassword' and method 'onViewClicked'");
    target.forgotPassword = Utils.castView(view, R.id.forgot_password, "field 'forgotPassword'", TextView.class);
    forgotPasswordView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.payPasswordGroup = Utils.findRequiredViewAsType(source, R.id.pay_password_group, "field 'payPasswordGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.determine_pay, "method 'onViewClicked'");
    determinePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Resolved once, at bind time, from the source view's context; the value is not re-read later.
    target.formatRemainingMoney = source.getContext().getResources().getString(R.string.format_remaining_money);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPaysFragment target = this.target;
    // A second call to unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderAmount = null;
    target.poundage = null;
    target.pursePayWayGroup = null;
    target.thirdPartyPayWayGroup = null;
    target.basisPurse = null;
    target.yibeiPurse = null;
    target.guaranteePurse = null;
    target.cashPurse = null;
    target.walletDeductions = null;
    target.topUpAmount = null;
    target.topUpAmountView = null;
    target.topUpAmountLayout = null;
    target.wechatPay = null;
    target.unionpayPay = null;
    target.topUpWayLayout = null;
    target.payPasswordEdit = null;
    target.forgotPassword = null;
    target.payPasswordGroup = null;

    // Removing the listeners releases the anonymous listener classes, which capture the fragment
    // as target.
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    determinePayView.setOnClickListener(null);
    determinePayView = null;
  }
}
