/*
 * Connects SelectPhotoFragment's list and album spinner fields to views found by id in the
 * inflated layout, and clears them in unbind. Each lookup throws when its view is missing or of
 * another type.
 */
package com.dorrivel.yhw.ui.fragment.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class SelectPhotoFragment_ViewBinding implements Unbinder {
  private SelectPhotoFragment target;

  @UiThread
  public SelectPhotoFragment_ViewBinding(SelectPhotoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.photoAlbumName = Utils.findRequiredViewAsType(source, R.id.photo_album_name, "field 'photoAlbumName'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhotoFragment target = this.target;
    // unbind may run once; a second call finds target already null and throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.photoAlbumName = null;
  }
}
