/*
 * Binds MessageCenterFragment's fields to its inflated layout: the constructor looks up the list
 * and refresh views and reads the title array, and unbind clears the view fields and refuses a
 * second call.
 */
package com.dorrivel.yhw.ui.fragment.message;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageCenterFragment_ViewBinding implements Unbinder {
  private MessageCenterFragment target;

  @UiThread
  public MessageCenterFragment_ViewBinding(MessageCenterFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view has another type, and names the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    Context context = source.getContext();
    // The typed array comes from resources here; unbind nulls only the two views and leaves this
    // field set.
    target.titles = context.getResources().obtainTypedArray(R.array.message_center_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}
