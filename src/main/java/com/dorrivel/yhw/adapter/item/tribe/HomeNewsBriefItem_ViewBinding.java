/*
 * Binds the carrier layout, section title and "more" link of a HomeNewsBriefItem row by id. unbind
 * clears those three fields so the row stops referencing its views.
 */
package com.dorrivel.yhw.adapter.item.tribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class HomeNewsBriefItem_ViewBinding implements Unbinder {
  private HomeNewsBriefItem target;

  @UiThread
  public HomeNewsBriefItem_ViewBinding(HomeNewsBriefItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, so the row layout
    // must contain all three.
    target.newsBriefCarrier = Utils.findRequiredViewAsType(source, R.id.news_brief_carrier, "field 'newsBriefCarrier'", LinearLayout.class);
    target.infoTitle = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'infoTitle'", TextView.class);
    target.moreInfo = Utils.findRequiredViewAsType(source, R.id.more_info, "field 'moreInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsBriefItem target = this.target;
    // Running unbind a second time throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsBriefCarrier = null;
    target.infoTitle = null;
    target.moreInfo = null;
  }
}
