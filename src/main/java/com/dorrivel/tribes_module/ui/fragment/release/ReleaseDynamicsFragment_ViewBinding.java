/*
 * Connects the layout views to the fragment's annotated fields by id, failing with a message that
 * names the field if a required view is absent or of the wrong type. The checkbox and the release
 * button are each given a debouncing click listener that calls `onViewClicked`. `unbind` reverses
 * all of this and may run only once.
 */
package com.dorrivel.tribes_module.ui.fragment.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class ReleaseDynamicsFragment_ViewBinding implements Unbinder {
  private ReleaseDynamicsFragment target;

  /**
   * Kept separately from the fragment's fields so that `unbind` can detach the click listeners
   * after those fields are nulled.
   */
  private View releaseCheckboxView;
  private View releaseButtonView;

  @UiThread
  public ReleaseDynamicsFragment_ViewBinding(final ReleaseDynamicsFragment target, View source) {
    this.target = target;

    target.releaseEdit = Utils.findRequiredViewAsType(source, R.id.release_edit, "field 'releaseEdit'", EditText.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", RecyclerView.class);
    View view;
    // Looked up as a plain `View` first because the same view gets both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.release_checkbox, "field 'releaseCheckbox' and method 'onViewClicked'");
    target.releaseCheckbox = Utils.castView(view, R.id.release_checkbox, "field 'releaseCheckbox'", CheckBox.class);
    releaseCheckboxView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to `onViewClicked`,
    // which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topNewsLayout = Utils.findRequiredViewAsType(source, R.id.top_news_layout, "field 'topNewsLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.release_button, "field 'releaseButton' and method 'onViewClicked'");
    target.releaseButton = Utils.castView(view, R.id.release_button, "field 'releaseButton'", Button.class);
    releaseButtonView = view;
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
    ReleaseDynamicsFragment target = this.target;
    // A second `unbind` call fails fast, because `target` was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.releaseEdit = null;
    target.imageRecyclerView = null;
    target.releaseCheckbox = null;
    target.topNewsLayout = null;
    target.releaseButton = null;

    // Removing the listeners drops their references to the fragment, so the views no longer hold
    // it after unbinding.
    releaseCheckboxView.setOnClickListener(null);
    releaseCheckboxView = null;
    releaseButtonView.setOnClickListener(null);
    releaseButtonView = null;
  }
}
