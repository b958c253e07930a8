/*
 * Binds SafetySetItem's title, text, setItem and line views from the row. Clicks on R.id.set_item
 * go to item.onClick through a DebouncingOnClickListener, which drops rapid repeated taps. The
 * clickable view is also kept in setItemView, so unbind can detach the listener after nulling the
 * item's fields; a second unbind throws.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class SafetySetItem_ViewBinding implements Unbinder {
  private SafetySetItem item;

  private View setItemView;

  @UiThread
  public SafetySetItem_ViewBinding(final SafetySetItem item, View source) {
    this.item = item;

    item.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    item.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    View view;
    // The view is looked up once and used for both the setItem field and the click listener, and
    // the error text names both bindings.
    view = Utils.findRequiredView(source, R.id.set_item, "field 'setItem' and method 'onClick'");
    item.setItem = Utils.castView(view, R.id.set_item, "field 'setItem'", LinearLayout.class);
    setItemView = view;
    // Captures item, so clicks reach onClick only while this listener stays attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        item.onClick(clickedView);
      }
    });
    // line is bound as a plain View, so no type cast is checked.
    item.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetySetItem item = this.item;
    if (item == null) throw new IllegalStateException("Bindings already cleared.");
    this.item = null;

    item.title = null;
    item.text = null;
    item.setItem = null;
    item.line = null;

    // Removing the listener stops clicks from reaching an item whose fields are now null.
    setItemView.setOnClickListener(null);
    setItemView = null;
  }
}
