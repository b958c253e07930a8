/*
 * Finds the album_img ImageView in the row view and assigns it to AlbumItem.albumImg. unbind
 * clears that field and refuses to run twice.
 */
package com.dorrivel.yhw.adapter.item.tribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class AlbumItem_ViewBinding implements Unbinder {
  private AlbumItem target;

  @UiThread
  public AlbumItem_ViewBinding(AlbumItem target, View source) {
    this.target = target;

    // The lookup throws when the layout lacks album_img or that view is not an ImageView.
    target.albumImg = Utils.findRequiredViewAsType(source, R.id.album_img, "field 'albumImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.albumImg = null;
  }
}
