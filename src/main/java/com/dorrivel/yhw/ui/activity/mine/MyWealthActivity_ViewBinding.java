/*
 * Connects a MyWealthActivity to its layout. The constructor looks up six display views and
 * assigns them to the activity's fields, then attaches a click listener to each of five action
 * views that forwards the clicked view to target.onClick. unbind reverses this once, nulling the
 * activity's fields and detaching each listener. The held view references exist so unbind can
 * reach them.
 */
package com.dorrivel.yhw.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class MyWealthActivity_ViewBinding implements Unbinder {
  private MyWealthActivity target;

  private View wealthDetailView;

  private View mBuyView;

  private View cashRechargeView;

  private View quotaApplyForView;

  private View yiBeiApplyForView;

  @UiThread
  public MyWealthActivity_ViewBinding(MyWealthActivity target) {
    // With no root given, lookups search the activity window's decor view, which is its whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWealthActivity_ViewBinding(final MyWealthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is absent from the layout or the
    // view has another type, so the layout must contain all six ids.
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.m_balance, "field 'mBalance'", TextView.class);
    target.cashBalance = Utils.findRequiredViewAsType(source, R.id.cash_balance, "field 'cashBalance'", TextView.class);
    target.credit = Utils.findRequiredViewAsType(source, R.id.credit, "field 'credit'", TextView.class);
    target.wealthBalance = Utils.findRequiredViewAsType(source, R.id.wealth_balance, "field 'wealthBalance'", TextView.class);
    target.vouchApplyFor = Utils.findRequiredViewAsType(source, R.id.vouch_apply_for, "field 'vouchApplyFor'", LinearLayout.class);
    target.guarantorCredit = Utils.findRequiredViewAsType(source, R.id.guarantor_credit, "field 'guarantorCredit'", TextView.class);
    // All five listeners call the same onClick with the view v, which is why the activity switches
    // on view.getId(). The debouncing listener ignores extra taps that arrive before the current
    // one is handled.
    view = Utils.findRequiredView(source, R.id.wealth_detail, "method 'onClick'");
    wealthDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_buy, "method 'onClick'");
    mBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_recharge, "method 'onClick'");
    cashRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quota_apply_for, "method 'onClick'");
    quotaApplyForView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yi_bei_apply_for, "method 'onClick'");
    yiBeiApplyForView = view;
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
    MyWealthActivity target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBalance = null;
    target.cashBalance = null;
    target.credit = null;
    target.wealthBalance = null;
    target.vouchApplyFor = null;
    target.guarantorCredit = null;

    // Detaching the listeners drops their reference to the activity captured through target.
    wealthDetailView.setOnClickListener(null);
    wealthDetailView = null;
    mBuyView.setOnClickListener(null);
    mBuyView = null;
    cashRechargeView.setOnClickListener(null);
    cashRechargeView = null;
    quotaApplyForView.setOnClickListener(null);
    quotaApplyForView = null;
    yiBeiApplyForView.setOnClickListener(null);
    yiBeiApplyForView = null;
  }
}
