/*
 * Binds LetterSiteItem's letter TextView and letterItem RecyclerView from the row view, and nulls
 * both on unbind. LetterSiteItem reads letterItem on every bind, so binding must happen first.
 * Each lookup throws when the id is missing or the view is of another type.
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

public class LetterSiteItem_ViewBinding implements Unbinder {
  private LetterSiteItem target;

  @UiThread
  public LetterSiteItem_ViewBinding(LetterSiteItem target, View source) {
    this.target = target;

    target.letter = Utils.findRequiredViewAsType(source, R.id.letter, "field 'letter'", TextView.class);
    target.letterItem = Utils.findRequiredViewAsType(source, R.id.letter_item, "field 'letterItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LetterSiteItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws instead of running again.
    this.target = null;

    target.letter = null;
    target.letterItem = null;
  }
}
