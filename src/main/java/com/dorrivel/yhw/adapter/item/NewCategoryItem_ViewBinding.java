/*
 * Binds the three views of a category cell into a NewCategoryItem. The constructor looks up each
 * id in source with its expected type. unbind, allowed only once, drops the item reference and
 * nulls those fields.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class NewCategoryItem_ViewBinding implements Unbinder {
  private NewCategoryItem target;

  @UiThread
  public NewCategoryItem_ViewBinding(NewCategoryItem target, View source) {
    this.target = target;

    target.categoryItemImg = Utils.findRequiredViewAsType(source, R.id.category_item_img, "field 'categoryItemImg'", ImageView.class);
    target.categoryItemText = Utils.findRequiredViewAsType(source, R.id.category_item_text, "field 'categoryItemText'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCategoryItem target = this.target;
    // Throwing here makes a repeated unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryItemImg = null;
    target.categoryItemText = null;
    target.category = null;
  }
}
