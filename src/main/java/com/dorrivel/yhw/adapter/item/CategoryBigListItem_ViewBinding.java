/*
 * Looks up the two views of a CategoryBigListItem row by id and stores them in its fields; unbind
 * clears those fields once.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class CategoryBigListItem_ViewBinding implements Unbinder {
  private CategoryBigListItem target;

  @UiThread
  public CategoryBigListItem_ViewBinding(CategoryBigListItem target, View source) {
    this.target = target;

    target.categoryBigText = Utils.findRequiredViewAsType(source, R.id.category_big_text, "field 'categoryBigText'", TextView.class);
    target.listBigItem = Utils.findRequiredViewAsType(source, R.id.list_big_item, "field 'listBigItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryBigListItem target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryBigText = null;
    target.listBigItem = null;
  }
}
