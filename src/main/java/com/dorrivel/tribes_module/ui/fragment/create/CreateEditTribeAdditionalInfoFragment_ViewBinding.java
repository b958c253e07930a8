/*
 * Binds the additional-info fragment's views to its fields and routes taps on area, Next and Back
 * to onViewClicked; unbind undoes both steps.
 */
package com.dorrivel.tribes_module.ui.fragment.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class CreateEditTribeAdditionalInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CreateEditTribeAdditionalInfoFragment target;

  /**
   * The clickable views are kept so unbind can remove the listeners attached in the constructor.
   */
  private View view2131492932;

  private View view2131493337;

  private View view2131492940;

  @UiThread
  public CreateEditTribeAdditionalInfoFragment_ViewBinding(
      final CreateEditTribeAdditionalInfoFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the layout lacks a view or the view has a different type,
    // naming the field in the message.
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", EditText.class);
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onViewClicked'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    view2131492932 = view;
    // Debouncing listeners ignore a tap that arrives before the previous one has been handled, so
    // a quick double tap on Next submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.briefIntroduction = Utils.findRequiredViewAsType(source, R.id.brief_introduction, "field 'briefIntroduction'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    view2131493337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
    view2131492940 = view;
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
    CreateEditTribeAdditionalInfoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding its views after the layout is gone.
    target.industry = null;
    target.area = null;
    target.briefIntroduction = null;
    target.next = null;
    target.back = null;

    // Removing the listeners drops the views' references back to the fragment.
    view2131492932.setOnClickListener(null);
    view2131492932 = null;
    view2131493337.setOnClickListener(null);
    view2131493337 = null;
    view2131492940.setOnClickListener(null);
    view2131492940 = null;
  }
}
