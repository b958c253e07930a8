/*
 * Attaches SelectMemberNoticeItem's checkbox and two text views to an inflated row, and detaches
 * them on unbind.
 */
package com.dorrivel.tribes_module.item.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class SelectMemberNoticeItem_ViewBinding implements Unbinder {
  private SelectMemberNoticeItem target;

  /**
   * Each field is found by id under source and cast to its type. A missing or mistyped view makes
   * the lookup fail with a message naming the field.
   */
  @UiThread
  public SelectMemberNoticeItem_ViewBinding(SelectMemberNoticeItem target, View source) {
    this.target = target;

    target.memberSelect = Utils.findRequiredViewAsType(source, R.id.member_box, "field 'memberSelect'", CheckBox.class);
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  /**
   * The target is cleared first, so a repeat call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectMemberNoticeItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberSelect = null;
    target.headText = null;
    target.name = null;
  }
}
