/*
 * Binds the title, status, enterprise link and nested RecyclerView of a PersonalHomepageItem from
 * its row view, and nulls them on unbind. A missing view or a view of the wrong type fails the
 * lookup with the quoted field name.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class PersonalHomepageItem_ViewBinding implements Unbinder {
  private PersonalHomepageItem target;

  @UiThread
  public PersonalHomepageItem_ViewBinding(PersonalHomepageItem target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.enterpriseCulture = Utils.findRequiredViewAsType(source, R.id.enterprise_culture, "field 'enterpriseCulture'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomepageItem target = this.target;
    // A binding can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.status = null;
    target.enterpriseCulture = null;
    target.recyclerView = null;
  }
}
