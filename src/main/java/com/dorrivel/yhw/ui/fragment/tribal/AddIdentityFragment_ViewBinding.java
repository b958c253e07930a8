/*
 * Connects AddIdentityFragment to its layout and resources with ButterKnife. The constructor binds
 * four required views, routes clicks on the save view to onViewClicked, and loads both typed
 * arrays from the source view's resources. unbind clears the view fields and the save click
 * listener, and throws if called twice.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class AddIdentityFragment_ViewBinding implements Unbinder {
  private AddIdentityFragment target;

  private View viewSave;

  @UiThread
  public AddIdentityFragment_ViewBinding(final AddIdentityFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.organization = Utils.findRequiredViewAsType(source, R.id.organization, "field 'organization'", EditText.class);
    target.post = Utils.findRequiredViewAsType(source, R.id.post, "field 'post'", EditText.class);
    // The save view is kept in viewSave so unbind can detach its listener. The debouncing listener
    // drops a click that follows another too closely, so one tap cannot save twice.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });

    // The typed arrays are taken from the source view's resources; unbind does not touch them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.tribesAddIdentityIcon = res.obtainTypedArray(R.array.tribes_add_identity_icon);
    target.tribesAddIdentityTitle = res.obtainTypedArray(R.array.tribes_add_identity);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddIdentityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.title = null;
    target.organization = null;
    target.post = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
