/*
 * Binds RequirementChooseFragment's annotated views and strings from a root view, and routes the
 * cancel icon's clicks through a debouncing listener to onClick. unbind clears those references
 * and the click handler. A second unbind call fails.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class RequirementChooseFragment_ViewBinding implements Unbinder {
  private RequirementChooseFragment target;

  private View popCancelView;

  /**
   * Throws if a required view id is missing from source or has the wrong type.
   */
  @UiThread
  public RequirementChooseFragment_ViewBinding(final RequirementChooseFragment target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.chooseList = Utils.findRequiredViewAsType(source, R.id.choose_list, "field 'chooseList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pop_cancel, "field 'popCancel' and method 'onClick'");
    target.popCancel = Utils.castView(view, R.id.pop_cancel, "field 'popCancel'", ImageView.class);
    popCancelView = view;
    // Debouncing drops repeated taps that arrive in quick succession, so dismiss is not triggered
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.dictionaryString = res.getString(R.string.select_dictionary);
    target.brandString = res.getString(R.string.select_brand);
  }

  /**
   * Clearing target first makes any later call hit the "already cleared" exception.
   */
  @Override
  @CallSuper
  public void unbind() {
    RequirementChooseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.chooseList = null;
    target.popCancel = null;

    // Removes the handler so the detached view no longer holds a reference to the fragment.
    popCancelView.setOnClickListener(null);
    popCancelView = null;
  }
}
