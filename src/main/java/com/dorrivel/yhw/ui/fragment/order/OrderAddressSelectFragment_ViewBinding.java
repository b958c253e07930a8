/*
 * Attaches OrderAddressSelectFragment to its layout. The recyclerView and no_data views are
 * assigned to the fragment's fields by type, and new_address clicks go through a debouncing
 * listener to onClick().
 */
package com.dorrivel.yhw.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class OrderAddressSelectFragment_ViewBinding implements Unbinder {
  private OrderAddressSelectFragment target;

  private View newAddressView;

  @UiThread
  public OrderAddressSelectFragment_ViewBinding(final OrderAddressSelectFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, so the
    // layout must supply a RecyclerView and a RelativeLayout under these ids.
    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
            RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'",
        RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.new_address, "method 'onClick'");
    newAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment's view fields can still be nulled after this.target is
    // cleared; a second unbind throws before anything changes.
    OrderAddressSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;

    newAddressView.setOnClickListener(null);
    newAddressView = null;
  }
}
