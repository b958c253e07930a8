/*
 * Connects AddressListFragment to its layout: it looks up the RecyclerView and the empty-state
 * view, and sends clicks on the new_address view to the fragment's onClick. unbind clears those
 * fields and the listener and may be called only once.
 */
package com.dorrivel.yhw.ui.fragment.addressManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class AddressListFragment_ViewBinding implements Unbinder {
  private AddressListFragment target;

  private View viewNewAddress;

  @UiThread
  public AddressListFragment_ViewBinding(final AddressListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.new_address, "method 'onClick'");
    viewNewAddress = view;
    // DebouncingOnClickListener drops a click that follows the previous one too closely, so a
    // quick double tap opens the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;

    viewNewAddress.setOnClickListener(null);
    viewNewAddress = null;
  }
}
