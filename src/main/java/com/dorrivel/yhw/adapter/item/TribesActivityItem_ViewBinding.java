/*
 * Looks up the five views a TribesActivityItem fills (logo, title, time, content and banner) from
 * its row view by id and assigns them to the item's fields. unbind clears the link first and then
 * the fields, so a second call throws instead of running twice.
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

public class TribesActivityItem_ViewBinding implements Unbinder {
  private TribesActivityItem target;

  @UiThread
  public TribesActivityItem_ViewBinding(TribesActivityItem target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view is not the expected
    // class.
    target.tribesActivityImg = Utils.findRequiredViewAsType(source, R.id.tribes_activity_img, "field 'tribesActivityImg'", ImageView.class);
    target.tribesActivityTitle = Utils.findRequiredViewAsType(source, R.id.tribes_activity_title, "field 'tribesActivityTitle'", TextView.class);
    target.tribesActivityTime = Utils.findRequiredViewAsType(source, R.id.tribes_activity_time, "field 'tribesActivityTime'", TextView.class);
    target.tribesActivityContent = Utils.findRequiredViewAsType(source, R.id.tribes_activity_content, "field 'tribesActivityContent'", TextView.class);
    target.tribesActivityContentImg = Utils.findRequiredViewAsType(source, R.id.tribes_activity_content_img, "field 'tribesActivityContentImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribesActivityItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeat unbind hit the check above.
    this.target = null;

    target.tribesActivityImg = null;
    target.tribesActivityTitle = null;
    target.tribesActivityTime = null;
    target.tribesActivityContent = null;
    target.tribesActivityContentImg = null;
  }
}
