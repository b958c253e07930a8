/*
 * Looks up the image, name, rating bar and comment box of an order-comment row in source, checks
 * each view's id and type, and stores them in the fields of an OrderCommentItem. unbind, allowed
 * once, drops the item reference and nulls the four fields; any further call throws
 * IllegalStateException.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class OrderCommentItem_ViewBinding implements Unbinder {
  private OrderCommentItem target;

  @UiThread
  public OrderCommentItem_ViewBinding(OrderCommentItem target, View source) {
    this.target = target;

    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productScore = Utils.findRequiredViewAsType(source, R.id.product_score, "field 'productScore'", RatingBar.class);
    // product_comment must be an EditText in the layout, because OrderCommentItem attaches text
    // watchers to it.
    target.productComment = Utils.findRequiredViewAsType(source, R.id.product_comment, "field 'productComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
    target.productName = null;
    target.productScore = null;
    target.productComment = null;
  }
}
