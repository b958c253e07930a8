/*
 * Binds the title view and the ranking_list_icons typed array of a RankingListItem, then clears
 * the title in unbind. The icons are read once per binding from the source view's resources.
 * unbind leaves the icons field as it was and throws if called a second time.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class RankingListItem_ViewBinding implements Unbinder {
  private RankingListItem target;

  @UiThread
  public RankingListItem_ViewBinding(RankingListItem target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    Resources res = source.getContext().getResources();
    target.icons = res.obtainTypedArray(R.array.ranking_list_icons);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
