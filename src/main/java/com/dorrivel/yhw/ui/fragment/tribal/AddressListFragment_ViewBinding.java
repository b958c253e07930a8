/*
 * Looks up the recycler view and the search box in AddressListFragment's layout, stores them in
 * its fields, and clears them again on unbind. Both lookups are required, so a layout without
 * either id fails at bind time instead of leaving a field null.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class AddressListFragment_ViewBinding implements Unbinder {
  private AddressListFragment target;

  @UiThread
  public AddressListFragment_ViewBinding(AddressListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.search = null;
  }
}
