/*
 * Fills the guess_img ImageView of a GuessItem from its row view and nulls it on unbind. The
 * lookup throws if the view is missing or is not an ImageView. unbind throws IllegalStateException
 * when called a second time.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class GuessItem_ViewBinding implements Unbinder {
  private GuessItem target;

  @UiThread
  public GuessItem_ViewBinding(GuessItem target, View source) {
    this.target = target;

    target.guessImg = Utils.findRequiredViewAsType(source, R.id.guess_img, "field 'guessImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guessImg = null;
  }
}
