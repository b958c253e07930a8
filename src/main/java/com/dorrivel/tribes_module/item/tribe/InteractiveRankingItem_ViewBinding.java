/*
 * Looks up the five views of an InteractiveRankingItem row by id, stores them in the item's
 * fields, and clears them again in unbind. The constructor must run before the item reads these
 * fields. Each binding can be undone only once, because unbind throws when target is already null.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class InteractiveRankingItem_ViewBinding implements Unbinder {
  private InteractiveRankingItem target;

  @UiThread
  public InteractiveRankingItem_ViewBinding(InteractiveRankingItem target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if source has no view with that id
    // or the view is not of the given class.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.enterpriseName = Utils.findRequiredViewAsType(source, R.id.enterprise_name, "field 'enterpriseName'", TextView.class);
    target.targetValue = Utils.findRequiredViewAsType(source, R.id.target_value, "field 'targetValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractiveRankingItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.ranking = null;
    target.name = null;
    target.enterpriseName = null;
    target.targetValue = null;
  }
}
