/*
 * Binds the confirm fragment. The constructor puts order_num into the fragment's orderNum field
 * and sends debounced clicks on confirm_service to onClick with the clicked view, which the
 * fragment switches on by id. unbind clears the field and the listener and throws if it is called
 * twice.
 */
package com.dorrivel.yhw.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class OrderConfirmFragment_ViewBinding implements Unbinder {
  private OrderConfirmFragment target;

  /**
   * confirm_service has no field on the fragment, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View viewConfirmService;

  @UiThread
  public OrderConfirmFragment_ViewBinding(final OrderConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_service, "method 'onClick'");
    viewConfirmService = view;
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
    OrderConfirmFragment target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNum = null;

    viewConfirmService.setOnClickListener(null);
    viewConfirmService = null;
  }
}
