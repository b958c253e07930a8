/*
 * Binds the payment fragment's views and two format strings to its fields from an inflated root
 * view, and routes clicks on the forgot-password text and the confirm-pay button to the fragment's
 * single onViewClicked handler. The constructor needs the inflated layout and runs on the UI
 * thread. unbind undoes it by nulling every view field and detaching both listeners, and it may
 * run only once. Because both clicks reach one method, the handler has to tell them apart by the
 * clicked view's id.
 */
package com.dorrivel.yhw.ui.fragment.order;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class OrderPaysTemporaryFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null then marks the bindings as cleared, which is how a
   * second unbind is detected.
   */
  private OrderPaysTemporaryFragment target;

  /**
   * Kept separately from the fragment's field so unbind can still detach the listener after it
   * nulls that field.
   */
  private View forgotPasswordView;

  private View determinePayView;

  @UiThread
  public OrderPaysTemporaryFragment_ViewBinding(final OrderPaysTemporaryFragment target,
      View source) {
    this.target = target;

    // Reused for both clickable views, which are each looked up untyped first so the same instance
    // can be cast into a field and also given a listener.
    View view;
    // Each lookup throws if the id is missing or the view has another type, with a message naming
    // the field, so every id here must stay in the layout.
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'orderAmount'", TextView.class);
    target.poundage = Utils.findRequiredViewAsType(source, R.id.poundage, "field 'poundage'", TextView.class);
    target.pursePayWayGroup = Utils.findRequiredViewAsType(source, R.id.purse_pay_way_group, "field 'pursePayWayGroup'", RadioGroup.class);
    target.thirdPartyPayWayGroup = Utils.findRequiredViewAsType(source, R.id.third_party_pay_way_group, "field 'thirdPartyPayWayGroup'", RadioGroup.class);
    target.basisPurse = Utils.findRequiredViewAsType(source, R.id.basis_purse, "field 'basisPurse'", RadioButton.class);
    target.cashPurse = Utils.findRequiredViewAsType(source, R.id.cash_purse, "field 'cashPurse'", RadioButton.class);
    target.walletDeductions = Utils.findRequiredViewAsType(source, R.id.wallet_deductions, "field 'walletDeductions'", TextView.class);
    target.topUpAmount = Utils.findRequiredViewAsType(source, R.id.top_up_amount, "field 'topUpAmount'", TextView.class);
    target.topUpAmountLayout = Utils.findRequiredViewAsType(source, R.id.top_up_amount_layout, "field 'topUpAmountLayout'", LinearLayout.class);
    target.wechatPay = Utils.findRequiredViewAsType(source, R.id.wechat_pay, "field 'wechatPay'", RadioButton.class);
    target.unionpayPay = Utils.findRequiredViewAsType(source, R.id.unionpay_pay, "field 'unionpayPay'", RadioButton.class);
    target.topUpWayLayout = Utils.findRequiredViewAsType(source, R.id.top_up_way_layout, "field 'topUpWayLayout'", LinearLayout.class);
    target.payPasswordEdit = Utils.findRequiredViewAsType(source, R.id.pay_password_edit, "field 'payPasswordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPassword' and method 'onViewClicked'");
    target.forgotPassword = Utils.castView(view, R.id.forgot_password, "field 'forgotPassword'", TextView.class);
    forgotPasswordView = view;
    // The debouncing wrapper ignores a rapid repeat click, so one tap cannot fire the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Same handler as the pay button; the fragment branches on the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.determine_pay, "field 'determinePay' and method 'onViewClicked'");
    target.determinePay = Utils.castView(view, R.id.determine_pay, "field 'determinePay'", Button.class);
    determinePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // Strings are resolved once, from the root view's context, at bind time; they are not
    // refreshed later and unbind does not clear them.
    Resources res = source.getContext().getResources();
    target.formatMoneyUnit = res.getString(R.string.format_money_unit);
    target.formatRemainingMoney = res.getString(R.string.format_remaining_money);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPaysTemporaryFragment target = this.target;
    // A second unbind throws here instead of failing on the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderAmount = null;
    target.poundage = null;
    target.pursePayWayGroup = null;
    target.thirdPartyPayWayGroup = null;
    target.basisPurse = null;
    target.cashPurse = null;
    target.walletDeductions = null;
    target.topUpAmount = null;
    target.topUpAmountLayout = null;
    target.wechatPay = null;
    target.unionpayPay = null;
    target.topUpWayLayout = null;
    target.payPasswordEdit = null;
    target.forgotPassword = null;
    target.determinePay = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer keep it reachable.
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    determinePayView.setOnClickListener(null);
    determinePayView = null;
  }
}
