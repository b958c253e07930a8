/*
 * Assigns the rule_view web view to CommissionRuleActivity.ruleView and clears it on unbind.
 */
package com.dorrivel.yhw.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.yhw.R;

public class CommissionRuleActivity_ViewBinding implements Unbinder {
  private CommissionRuleActivity target;

  @UiThread
  public CommissionRuleActivity_ViewBinding(CommissionRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionRuleActivity_ViewBinding(CommissionRuleActivity target, View source) {
    this.target = target;

    // Throws if rule_view is missing or is not a SimpleWebView, so init can use ruleView without a
    // null check.
    target.ruleView = Utils.findRequiredViewAsType(source, R.id.rule_view, "field 'ruleView'", SimpleWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionRuleActivity target = this.target;
    // Guards against unbinding twice: target is nulled right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ruleView = null;
  }
}
