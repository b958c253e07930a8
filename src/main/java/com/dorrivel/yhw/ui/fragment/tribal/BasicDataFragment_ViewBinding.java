/*
 * Fills BasicDataFragment's list field, avatar image and tribes_basic_data array from its layout
 * and resources. The avatar view both fills the icon field and sends clicks to onViewClicked
 * through a debouncing listener, which ignores clicks that come in quick succession. The
 * TypedArray is obtained from the resources of the bound view's context. unbind clears the two
 * view fields and detaches the click listener, but leaves tribesBasicData in place.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class BasicDataFragment_ViewBinding implements Unbinder {
  private BasicDataFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View iconView;

  @UiThread
  public BasicDataFragment_ViewBinding(final BasicDataFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onViewClicked'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", ImageView.class);
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The fragment reads this TypedArray by position in setupAdapter.
    target.tribesBasicData = res.obtainTypedArray(R.array.tribes_basic_data);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicDataFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.icon = null;

    iconView.setOnClickListener(null);
    iconView = null;
  }
}
