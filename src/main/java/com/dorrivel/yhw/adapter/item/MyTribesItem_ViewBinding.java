/*
 * Connects a MyTribesItem to its row view. The constructor finds four views inside source and
 * stores them in the item's fields, then reads two strings from the source's resources into
 * sortTop and cancelSort. unbind may run once afterwards: it drops the item reference and nulls
 * the four view fields.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class MyTribesItem_ViewBinding implements Unbinder {
  private MyTribesItem target;

  @UiThread
  public MyTribesItem_ViewBinding(MyTribesItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given type.
    // The quoted field name is used to report that failure.
    target.myTribesItemImg = Utils.findRequiredViewAsType(source, R.id.my_tribes_item_img, "field 'myTribesItemImg'", ImageView.class);
    target.myTribesItemTitle = Utils.findRequiredViewAsType(source, R.id.my_tribes_item_title, "field 'myTribesItemTitle'", TextView.class);
    target.myTribesItemContent = Utils.findRequiredViewAsType(source, R.id.my_tribes_item_content, "field 'myTribesItemContent'", TextView.class);
    target.sortButton = Utils.findRequiredViewAsType(source, R.id.sort_button, "field 'sortButton'", Button.class);
    
    Context context = source.getContext();
    Resources res = context.getResources();
    // The strings come from the context of the bound view, so they follow that context's locale
    // and configuration.
    target.sortTop = res.getString(R.string.sort_top);
    target.cancelSort = res.getString(R.string.cancel_sort);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTribesItem target = this.target;
    // A second call finds target already null and throws, so a binding cannot be unbound twice
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; sortTop and cancelSort keep their strings.
    target.myTribesItemImg = null;
    target.myTribesItemTitle = null;
    target.myTribesItemContent = null;
    target.sortButton = null;
  }
}
