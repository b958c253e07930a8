/*
 * Fills AnnouncementItem's image, title and time fields with the matching views of the row layout;
 * unbind sets them back to null.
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

public class AnnouncementItem_ViewBinding implements Unbinder {
  private AnnouncementItem target;

  @UiThread
  public AnnouncementItem_ViewBinding(AnnouncementItem target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, causes an exception naming the field.
    target.rvAnnounceImg = Utils.findRequiredViewAsType(source, R.id.rv_announce_img, "field 'rvAnnounceImg'", ImageView.class);
    target.rvAnnounceTitle = Utils.findRequiredViewAsType(source, R.id.rv_announce_title, "field 'rvAnnounceTitle'", TextView.class);
    target.rvAnnounceTime = Utils.findRequiredViewAsType(source, R.id.rv_announce_time, "field 'rvAnnounceTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind throws instead of touching the item again.
    this.target = null;

    target.rvAnnounceImg = null;
    target.rvAnnounceTitle = null;
    target.rvAnnounceTime = null;
  }
}
