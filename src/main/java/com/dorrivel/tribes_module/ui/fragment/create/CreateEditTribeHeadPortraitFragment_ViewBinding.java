/*
 * Binds the head-portrait fragment's image view and its next and back buttons into the fragment's
 * fields, and sends every click on them to the fragment's single onViewClicked(View) handler. The
 * constructor runs on the UI thread against the inflated layout root, and each lookup fails at
 * once if a required id is missing. unbind reverses the work: it clears the fragment fields,
 * detaches the listeners and drops the views kept here.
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

/**
 * @说明: CreateEditTribeHeadPortraitFragment.class View Binding
 */

public class CreateEditTribeHeadPortraitFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call can detect it and throw.
   */
  private CreateEditTribeHeadPortraitFragment target;

  /**
   * The bound views are kept only so that unbind can remove their click listeners later.
   */
  private View tribeImgView;
  private View nextView;
  private View backView;

  @UiThread
  public CreateEditTribeHeadPortraitFragment_ViewBinding(final CreateEditTribeHeadPortraitFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tribe_img, "field 'tribeImg' and method 'onViewClicked'");
    target.tribeImg = Utils.castView(view, R.id.tribe_img, "field 'tribeImg'", ImageView.class);
    tribeImgView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, and the clicked view
    // is passed on so the shared handler can tell the three views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
    backView = view;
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
    CreateEditTribeHeadPortraitFragment target = this.target;
    // Guards against a second unbind: the fields were already cleared, so the call fails loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tribeImg = null;
    target.next = null;
    target.back = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment.
    tribeImgView.setOnClickListener(null);
    tribeImgView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
