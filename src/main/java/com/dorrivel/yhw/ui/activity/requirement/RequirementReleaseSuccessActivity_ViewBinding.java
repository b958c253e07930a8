/*
 * Binds RequirementReleaseSuccessActivity's views with ButterKnife helpers. It fills two plain
 * fields and one view that is both a field and a click target, and it registers two further click
 * targets; all three click targets go to onViewClicked. unbind clears the fields, removes the
 * three listeners and can run only once.
 */
package com.dorrivel.yhw.ui.activity.requirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class RequirementReleaseSuccessActivity_ViewBinding implements Unbinder {
  private RequirementReleaseSuccessActivity target;

  private View viewLlMore;

  private View viewBtReturn;

  private View viewBtRelease;

  @UiThread
  public RequirementReleaseSuccessActivity_ViewBinding(RequirementReleaseSuccessActivity target) {
    // With the decor view as root, the ids are found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequirementReleaseSuccessActivity_ViewBinding(final RequirementReleaseSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llRecommendProduct = Utils.findRequiredViewAsType(source, R.id.llRecommendProduct, "field 'llRecommendProduct'", LinearLayout.class);
    // llMore is found once and then cast, so one view serves as both the activity's field and the
    // listener host. The combined description names both uses in any missing-view error.
    view = Utils.findRequiredView(source, R.id.llMore, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.llMore, "field 'llMore'", LinearLayout.class);
    viewLlMore = view;
    // The listener is debounced, so a rapid second tap is ignored. The activity's switch on view
    // id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btReturn, "method 'onViewClicked'");
    viewBtReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btRelease, "method 'onViewClicked'");
    viewBtRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementReleaseSuccessActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llRecommendProduct = null;
    target.llMore = null;

    // Listeners are cleared before the references are dropped, so these views no longer call into
    // the activity.
    viewLlMore.setOnClickListener(null);
    viewLlMore = null;
    viewBtReturn.setOnClickListener(null);
    viewBtReturn = null;
    viewBtRelease.setOnClickListener(null);
    viewBtRelease = null;
  }
}
