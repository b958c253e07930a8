/*
 * Binds TribesCommentActivity's views and clicks. The constructor finds the comment field and
 * counter, and wires the back and publish buttons to onViewClicked. unbind clears the fields and
 * removes the listeners. The button views are kept only so unbind can reach them again.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class TribesCommentActivity_ViewBinding implements Unbinder {
  private TribesCommentActivity target;

  private View publishView;

  private View toolbarBackView;

  @UiThread
  public TribesCommentActivity_ViewBinding(TribesCommentActivity target) {
    // Uses the decor view as the root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TribesCommentActivity_ViewBinding(final TribesCommentActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming 'evaluate' if the layout has no such view or it is not an
    // EditText.
    target.evaluate = Utils.findRequiredViewAsType(source, R.id.evaluate, "field 'evaluate'", EditText.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish, "method 'onViewClicked'");
    publishView = view;
    // Debounced like the back button, so a quick double tap on publish calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TribesCommentActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluate = null;
    target.count = null;

    // Detaching the listeners means the views no longer refer to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
