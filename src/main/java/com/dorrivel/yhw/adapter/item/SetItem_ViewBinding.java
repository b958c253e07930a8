/*
 * Binds a SetItem to its row in the ButterKnife style. tv_name becomes the item field and sends
 * its clicks, with the clicked view, to onClick, and tv_state fills tvState. unbind clears both
 * fields and the click listener.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class SetItem_ViewBinding implements Unbinder {
  private SetItem target;

  private View nameView;

  @UiThread
  public SetItem_ViewBinding(final SetItem target, View source) {
    this.target = target;

    View view;
    // tv_name is both a field and the click source, so it is looked up once and reused for the
    // cast and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'item' and method 'onClick'");
    target.item = Utils.castView(view, R.id.tv_name, "field 'item'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onClick check the clicked view's id.
        target.onClick(v);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetItem target = this.target;
    // A second unbind throws, since target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.tvState = null;

    // Removing the listener drops the view's reference to the anonymous listener, which in turn
    // holds the item.
    nameView.setOnClickListener(null);
    nameView = null;
  }
}
