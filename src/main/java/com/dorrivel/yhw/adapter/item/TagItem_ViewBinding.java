/*
 * Binds a TagItem's title text and arrow icon from its row view by id, then clears them on unbind;
 * the constructor runs on the UI thread, and unbind may be called only once.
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

public class TagItem_ViewBinding implements Unbinder {
  private TagItem target;

  @UiThread
  public TagItem_ViewBinding(TagItem target, View source) {
    this.target = target;

    // A missing view, or one of the wrong class, makes the lookup fail, so the row layout must
    // hold both ids.
    target.fdListItemTitletext = Utils.findRequiredViewAsType(source, R.id.fd_list_item_titletext, "field 'fdListItemTitletext'", TextView.class);
    target.fdListItemGoIcon = Utils.findRequiredViewAsType(source, R.id.fd_list_item_go_icon, "field 'fdListItemGoIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fdListItemTitletext = null;
    target.fdListItemGoIcon = null;
  }
}
