/*
 * Connects a RequirementRegionDialogFragment to its inflated layout. The constructor looks up the
 * tab layout, pager and submit views by id and wires a debounced click on submit to the fragment's
 * onClick. unbind undoes all of this, and calling unbind a second time throws.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class RequirementRegionDialogFragment_ViewBinding implements Unbinder {
  private RequirementRegionDialogFragment target;

  private View submitView;

  @UiThread
  public RequirementRegionDialogFragment_ViewBinding(
      final RequirementRegionDialogFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw at bind time if the layout lacks the id or the view has a
    // different type, instead of leaving a null field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementRegionDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // The submit listener holds a reference to the fragment, so it is detached to let that
    // reference go.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
