/*
 * Binds the comment fragment's views and its submit handler. The constructor finds the recycler
 * list and the submit button in the given root view and stores them on the fragment. Debounced
 * clicks on the button go to the fragment's no-argument onClick. unbind nulls those fields and
 * removes the listener, and a second call throws IllegalStateException.
 */
package com.dorrivel.yhw.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class OrderCommentFragment_ViewBinding implements Unbinder {
  private OrderCommentFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View viewCommentSubmit;

  @UiThread
  public OrderCommentFragment_ViewBinding(final OrderCommentFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView fails when comment_submit is absent from the layout, and the description
    // string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.comment_submit, "field 'commentSubmit' and method 'onClick'");
    target.commentSubmit = Utils.castView(view, R.id.comment_submit, "field 'commentSubmit'", Button.class);
    viewCommentSubmit = view;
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
    OrderCommentFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.commentSubmit = null;

    viewCommentSubmit.setOnClickListener(null);
    viewCommentSubmit = null;
  }
}
