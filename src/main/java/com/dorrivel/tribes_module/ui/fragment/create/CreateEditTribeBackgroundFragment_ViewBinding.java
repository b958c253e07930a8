/*
 * Binds the background fragment's cover, Next and Back views and sends their taps to
 * onViewClicked; unbind clears the fields and listeners again.
 */
package com.dorrivel.tribes_module.ui.fragment.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class CreateEditTribeBackgroundFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second call throws.
   */
  private CreateEditTribeBackgroundFragment target;

  /**
   * The clickable views are kept so unbind can detach the listeners added in the constructor.
   */
  private View view2131493674;

  private View view2131493337;

  private View view2131492940;

  @UiThread
  public CreateEditTribeBackgroundFragment_ViewBinding(
      final CreateEditTribeBackgroundFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type fails here with an exception naming the field.
    view = Utils.findRequiredView(source, R.id.tribe_bg, "field 'tribeBg' and method 'onViewClicked'");
    target.tribeBg = Utils.castView(view, R.id.tribe_bg, "field 'tribeBg'", ImageView.class);
    view2131493674 = view;
    // Each listener is debounced, so a rapid double tap on the cover opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    CreateEditTribeBackgroundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after its layout is gone.
    target.tribeBg = null;
    target.next = null;
    target.back = null;

    // Detaching the listeners breaks the link from the views back to the fragment.
    view2131493674.setOnClickListener(null);
    view2131493674 = null;
    view2131493337.setOnClickListener(null);
    view2131493337 = null;
    view2131492940.setOnClickListener(null);
    view2131492940 = null;
  }
}
