/*
 * Connects a CouponsItem to its row view. The constructor finds five views under source and stores
 * each one in a field of the item. It gives the three clickable views a debouncing click listener,
 * and every listener forwards to the item's single onViewClicked(View) handler. The binding keeps
 * its own references to those three views so that unbind can remove their listeners later. unbind
 * may run only once after construction, because a second call finds target already cleared and
 * throws.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class CouponsItem_ViewBinding implements Unbinder {
  private CouponsItem target;

  /**
   * Kept only so unbind can remove this view's listener. The same holds for the two view fields
   * below.
   */
  private View couponsTopImgView;

  private View deleteCouponsView;

  private View couponsUseStateBtView;

  @UiThread
  public CouponsItem_ViewBinding(final CouponsItem target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent under source. The description string names the
    // field and the method in that failure message.
    view = Utils.findRequiredView(source, R.id.coupons_top_img, "field 'couponsTopImg' and method 'onViewClicked'");
    target.couponsTopImg = Utils.castView(view, R.id.coupons_top_img, "field 'couponsTopImg'", ImageView.class);
    couponsTopImgView = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so one tap
    // reaches onViewClicked only once. The clicked view is passed through because all three
    // listeners share that handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_coupons, "field 'deleteCoupons' and method 'onViewClicked'");
    target.deleteCoupons = Utils.castView(view, R.id.delete_coupons, "field 'deleteCoupons'", ImageView.class);
    deleteCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // couponsState and useStateRelat get no listener. They are found and cast in one step, and no
    // reference to them is kept here.
    target.couponsState = Utils.findRequiredViewAsType(source, R.id.coupons_state, "field 'couponsState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.coupons_use_state_bt, "field 'couponsUseStateBt' and method 'onViewClicked'");
    target.couponsUseStateBt = Utils.castView(view, R.id.coupons_use_state_bt, "field 'couponsUseStateBt'", Button.class);
    couponsUseStateBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.useStateRelat = Utils.findRequiredViewAsType(source, R.id.use_state_relat, "field 'useStateRelat'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsItem target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponsTopImg = null;
    target.deleteCoupons = null;
    target.couponsState = null;
    target.couponsUseStateBt = null;
    target.useStateRelat = null;

    // The listeners are removed before the references are dropped, so the views stop holding
    // listeners that capture the item.
    couponsTopImgView.setOnClickListener(null);
    couponsTopImgView = null;
    deleteCouponsView.setOnClickListener(null);
    deleteCouponsView = null;
    couponsUseStateBtView.setOnClickListener(null);
    couponsUseStateBtView = null;
  }
}
