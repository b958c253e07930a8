/*
 * Binds the SafeAccountActivity's two clickable rows and its bind-state text from a view
 * hierarchy, and sends clicks on both rows to the activity's single onClick. The constructor looks
 * up each view by id and throws if a view is missing or has the wrong type. unbind clears those
 * fields and detaches both listeners, and may run only once.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class SafeAccountActivity_ViewBinding implements Unbinder {
  private SafeAccountActivity target;

  private View rlBindView;

  private View rlSafeView;

  @UiThread
  public SafeAccountActivity_ViewBinding(SafeAccountActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeAccountActivity_ViewBinding(final SafeAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_bind, "field 'mRlBind' and method 'onClick'");
    target.mRlBind = Utils.castView(view, R.id.rl_bind, "field 'mRlBind'", RelativeLayout.class);
    rlBindView = view;
    // The debouncing listener ignores repeat clicks in quick succession. Both rows call the same
    // onClick, so that method has to tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBindState = Utils.findRequiredViewAsType(source, R.id.bind_state, "field 'mBindState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_safe, "field 'mRlSafe' and method 'onClick'");
    target.mRlSafe = Utils.castView(view, R.id.rl_safe, "field 'mRlSafe'", RelativeLayout.class);
    rlSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeAccountActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBind = null;
    target.mBindState = null;
    target.mRlSafe = null;

    rlBindView.setOnClickListener(null);
    rlBindView = null;
    rlSafeView.setOnClickListener(null);
    rlSafeView = null;
  }
}
