/*
 * Looks up the name, count and icon views of a CategoryChooseItem row by id and stores them in its
 * fields; unbind clears those fields once.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class CategoryChooseItem_ViewBinding implements Unbinder {
  private CategoryChooseItem target;

  @UiThread
  public CategoryChooseItem_ViewBinding(CategoryChooseItem target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.fd_list_item_titletext, "field 'name'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.fd_list_item_go_icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryChooseItem target = this.target;
    // Guards against a second unbind; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.tvNum = null;
    target.icon = null;
  }
}
