/*
 * Binds PersonalIntroductionActivity's views and clicks. The constructor finds the introduction
 * field, the counter and the two toolbar buttons by id, writes the first two into the activity's
 * fields, and sends both clicks to onViewClicked. unbind undoes this. The button views are kept
 * here only so unbind can remove their listeners.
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

public class PersonalIntroductionActivity_ViewBinding implements Unbinder {
  private PersonalIntroductionActivity target;

  private View toolbarCancelView;

  private View toolbarSaveView;

  @UiThread
  public PersonalIntroductionActivity_ViewBinding(PersonalIntroductionActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalIntroductionActivity_ViewBinding(final PersonalIntroductionActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view has another type; the quoted name
    // goes into the error message.
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", EditText.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_cancel, "method 'onViewClicked'");
    toolbarCancelView = view;
    // The debouncing listener ignores a click that follows another one before it is re-enabled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_save, "method 'onViewClicked'");
    toolbarSaveView = view;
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
    PersonalIntroductionActivity target = this.target;
    // target is cleared first, so a second unbind fails at once instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introduction = null;
    target.count = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous classes.
    toolbarCancelView.setOnClickListener(null);
    toolbarCancelView = null;
    toolbarSaveView.setOnClickListener(null);
    toolbarSaveView = null;
  }
}
