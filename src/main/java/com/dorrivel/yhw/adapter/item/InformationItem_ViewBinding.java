/*
 * Binds InformationItem's five TextView fields (title, content, purpose, usage_scenario, collect)
 * to the views with matching ids in the row, and nulls them in unbind. The constructor must
 * complete before onConvert, which writes to all five.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class InformationItem_ViewBinding implements Unbinder {
  private InformationItem target;

  @UiThread
  public InformationItem_ViewBinding(InformationItem target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not a TextView, and names the field
    // in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.purpose = Utils.findRequiredViewAsType(source, R.id.purpose, "field 'purpose'", TextView.class);
    target.usage_scenario = Utils.findRequiredViewAsType(source, R.id.usage_scenario, "field 'usage_scenario'", TextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationItem target = this.target;
    // unbind may run only once: target is nulled before the fields, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.purpose = null;
    target.usage_scenario = null;
    target.collect = null;
  }
}
