/*
 * Connects ReleaseEnterpriseTopicFragment's annotated fields to views found in a layout, and
 * routes the release button's clicks to onViewClicked. The constructor binds; unbind must be
 * called at most once afterwards to drop every reference.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.ui.view.EditNineGridRecyclerView;
import com.dorrivel.tribes_module.R;

public class ReleaseEnterpriseTopicFragment_ViewBinding implements Unbinder {
  private ReleaseEnterpriseTopicFragment target;

  /**
   * The button is kept here so unbind can remove its click listener after the fragment's field is
   * cleared.
   */
  private View releaseButtonView;

  @UiThread
  public ReleaseEnterpriseTopicFragment_ViewBinding(final ReleaseEnterpriseTopicFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail at bind time if an id is absent or has the wrong view type, so
    // the layout must contain all three views.
    target.releaseEdit = Utils.findRequiredViewAsType(source, R.id.release_edit, "field 'releaseEdit'", EditText.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", EditNineGridRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.release_button, "field 'releaseButton' and method 'onViewClicked'");
    target.releaseButton = Utils.castView(view, R.id.release_button, "field 'releaseButton'", Button.class);
    releaseButtonView = view;
    // A debouncing listener is used, so rapid repeated taps do not each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseEnterpriseTopicFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.releaseEdit = null;
    target.imageRecyclerView = null;
    target.releaseButton = null;

    releaseButtonView.setOnClickListener(null);
    releaseButtonView = null;
  }
}
