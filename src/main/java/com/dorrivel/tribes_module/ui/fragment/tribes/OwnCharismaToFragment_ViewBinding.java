/*
 * Connects OwnCharismaToFragment's recycler view, refresh layout and upload button to views found
 * by id, and reads the photo-total format string from resources. Clicks on the upload button are
 * routed to onViewClicked. unbind clears the view fields, removes the click listener from the
 * stored button view, and throws if called twice.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OwnCharismaToFragment_ViewBinding implements Unbinder {
  private OwnCharismaToFragment target;

  /**
   * The button view is held here as well, so unbind can still remove its click listener after the
   * fragment's field has been cleared.
   */
  private View uploadPhotoView;

  @UiThread
  public OwnCharismaToFragment_ViewBinding(final OwnCharismaToFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.upload_photo_btn, "field 'uploadPhotoBtn' and method 'onViewClicked'");
    target.uploadPhotoBtn = Utils.castView(view, R.id.upload_photo_btn, "field 'uploadPhotoBtn'", Button.class);
    uploadPhotoView = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call, so
    // one burst of taps opens the release screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.formatPhotoTotal = res.getString(R.string.format_photo_total);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnCharismaToFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.uploadPhotoBtn = null;

    uploadPhotoView.setOnClickListener(null);
    uploadPhotoView = null;
  }
}
