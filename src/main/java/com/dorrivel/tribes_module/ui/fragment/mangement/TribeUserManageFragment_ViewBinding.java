/*
 * Connects TribeUserManageFragment to its layout. The constructor finds the seven views in source
 * and assigns them to the fragment's fields. tribal_manage and drop_out_tribal each get a
 * debouncing listener that passes the clicked view to the same onViewClicked, which then branches
 * on the view id. unbind nulls the fields and detaches both listeners, and it works only once.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.tribes_module.R;

public class TribeUserManageFragment_ViewBinding implements Unbinder {
  private TribeUserManageFragment target;

  /**
   * tribalManageView and dropOutView are kept here so that unbind can detach their listeners
   * independently of the fragment's fields.
   */
  private View tribalManageView;

  private View dropOutView;

  @UiThread
  public TribeUserManageFragment_ViewBinding(final TribeUserManageFragment target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTribalName = Utils.findRequiredViewAsType(source, R.id.tv_tribal_name, "field 'tvTribalName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ExpandableTextView.class);
    // The view is looked up once as a plain View and then cast, because it is stored both as the
    // fragment's field and as the listener holder.
    view = Utils.findRequiredView(source, R.id.tribal_manage, "field 'tribalManage' and method 'onViewClicked'");
    target.tribalManage = Utils.castView(view, R.id.tribal_manage, "field 'tribalManage'", TextView.class);
    tribalManageView = view;
    // Forwards the clicked view, so onViewClicked can tell this button apart from drop_out_tribal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drop_out_tribal, "field 'dropOutTribal' and method 'onViewClicked'");
    target.dropOutTribal = Utils.castView(view, R.id.drop_out_tribal, "field 'dropOutTribal'", TextView.class);
    dropOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // content_hint is required as well; a layout without it makes the lookup throw, just like the
    // other views.
    target.contentHint = Utils.findRequiredViewAsType(source, R.id.content_hint, "field 'contentHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeUserManageFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvTribalName = null;
    target.tvTime = null;
    target.content = null;
    target.tribalManage = null;
    target.dropOutTribal = null;
    target.contentHint = null;

    // Listeners are removed after the fields are nulled, using the views stored in this binding.
    tribalManageView.setOnClickListener(null);
    tribalManageView = null;
    dropOutView.setOnClickListener(null);
    dropOutView = null;
  }
}
