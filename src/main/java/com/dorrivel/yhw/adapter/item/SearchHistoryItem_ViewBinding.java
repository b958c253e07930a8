/*
 * Connects a SearchHistoryItem to its row view in the ButterKnife style. The constructor looks up
 * the simple_text view, stores it in the item's searchHistoryKey field and sends its clicks to the
 * item's onClick. unbind undoes both, so the view no longer points back to the item.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class SearchHistoryItem_ViewBinding implements Unbinder {
  private SearchHistoryItem target;

  private View simpleTextView;

  @UiThread
  public SearchHistoryItem_ViewBinding(final SearchHistoryItem target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.simple_text, "field 'searchHistoryKey' and method 'onClick'");
    target.searchHistoryKey = Utils.castView(view, R.id.simple_text, "field 'searchHistoryKey'", TextView.class);
    simpleTextView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryItem target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchHistoryKey = null;

    simpleTextView.setOnClickListener(null);
    simpleTextView = null;
  }
}
