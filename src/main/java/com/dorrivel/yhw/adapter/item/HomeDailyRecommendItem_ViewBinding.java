/*
 * Looks up HomeDailyRecommendItem's ImageView under the given source view at construction and
 * nulls it on unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class HomeDailyRecommendItem_ViewBinding implements Unbinder {
  private HomeDailyRecommendItem target;

  @UiThread
  public HomeDailyRecommendItem_ViewBinding(HomeDailyRecommendItem target, View source) {
    this.target = target;

    // Fails with IllegalStateException if R.id.home_daily_recommend_img is missing from source or
    // is not an ImageView.
    target.homeDailyRecommendImg = Utils.findRequiredViewAsType(source, R.id.home_daily_recommend_img, "field 'homeDailyRecommendImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDailyRecommendItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the check above catches a repeated unbind.
    this.target = null;

    target.homeDailyRecommendImg = null;
  }
}
