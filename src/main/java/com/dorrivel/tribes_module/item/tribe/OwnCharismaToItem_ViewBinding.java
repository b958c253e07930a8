/*
 * Fills the six view fields and two string fields of an OwnCharismaToItem, then clears the views
 * again in unbind. Views are found by id and checked against each field's class, and the quoted
 * field name is reported when one is absent or has the wrong type. unbind nulls only the view
 * fields, so the two strings keep their values. A second unbind call throws.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.lib.ui.view.NineGridRecyclerView;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.tribes_module.R;

public class OwnCharismaToItem_ViewBinding implements Unbinder {
  private OwnCharismaToItem target;

  @UiThread
  public OwnCharismaToItem_ViewBinding(OwnCharismaToItem target, View source) {
    this.target = target;

    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", ExpandableTextView.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", NineGridRecyclerView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.revise = Utils.findRequiredViewAsType(source, R.id.revise, "field 'revise'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.origin = Utils.findRequiredViewAsType(source, R.id.origin, "field 'origin'", TextView.class);

    // Both strings are read from the source view's own resources, once per binding, and stay as
    // they are until the item is bound again.
    Resources res = source.getContext().getResources();
    target.originTribeName = res.getString(R.string.origin_tribe_name);
    target.originACertainPerson = res.getString(R.string.origin_a_certain_person);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnCharismaToItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarks = null;
    target.imageRecyclerView = null;
    target.timeTv = null;
    target.revise = null;
    target.delete = null;
    target.origin = null;
  }
}
