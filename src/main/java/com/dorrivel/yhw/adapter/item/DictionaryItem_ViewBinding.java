/*
 * Fills the name TextView of a DictionaryItem from its row view and nulls it again on unbind. The
 * constructor throws if the view is missing or is not a TextView. unbind may be called once, and a
 * second call throws IllegalStateException because target is already null.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class DictionaryItem_ViewBinding implements Unbinder {
  private DictionaryItem target;

  @UiThread
  public DictionaryItem_ViewBinding(DictionaryItem target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
