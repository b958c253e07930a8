/*
 * Looks up price, order_no and the two click targets under the given root. Both targets are wired
 * to PaySuccessActivity.onClick through debouncing listeners, and the click views are kept so
 * unbind can detach their listeners and null every field. The one-argument constructor uses the
 * window decor view as the root.
 */
package com.dorrivel.yhw.ui.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View goToOrderView;

  private View homeView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    // These required lookups throw when an id is missing from the layout, naming the field or
    // method in the message.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.go_to_order, "method 'onClick'");
    goToOrderView = view;
    // The debouncing listener drops clicks that arrive before the previous click has finished
    // dispatching, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home, "method 'onClick'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // target is nulled before its fields are cleared, so a repeated unbind hits this throw instead
    // of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.orderNo = null;

    goToOrderView.setOnClickListener(null);
    goToOrderView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
