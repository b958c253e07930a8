/*
 * Looks up the views of FriendParticularsFragment's layout by id, stores each one in a field of
 * the fragment, and reads one string resource into the fragment. Six of those views also send
 * their clicks, through debouncing listeners, to the fragment's single onViewClicked method. The
 * constructor does all the binding at once, while unbind reverses it by clearing the fragment's
 * fields and then detaching the listeners. The target field is both the link to the fragment and
 * the guard that allows unbind to run only once.
 */
package com.quatelio.friend_module.ui.fragment.friends;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelio.friend_module.R;

public class FriendParticularsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared and a second
   * unbind throws.
   */
  private FriendParticularsFragment target;

  /**
   * The six view fields keep the clickable views here as well as in the target, because unbind
   * nulls the target's fields first and still needs these views to remove their listeners.
   */
  private View viewUserImage;

  private View viewUserPhone;

  private View viewShrinkButton;

  private View viewMultipleButton;

  private View viewRefuseButton;

  private View viewMoreSetting;

  @UiThread
  public FriendParticularsFragment_ViewBinding(final FriendParticularsFragment target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing from source, the lookup fails with an exception, and the description
    // string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.user_image, "field 'userImage' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView and fails with the same kind of
    // message if it is not.
    target.userImage = Utils.castView(view, R.id.user_image, "field 'userImage'", ImageView.class);
    viewUserImage = view;
    // The debouncing listener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views call the same method, so onViewClicked must tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    // userName is not clickable, so it gets no listener and no extra view field.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_phone, "field 'userPhone' and method 'onViewClicked'");
    target.userPhone = Utils.castView(view, R.id.user_phone, "field 'userPhone'", TextView.class);
    viewUserPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.socialIdentity = Utils.findRequiredViewAsType(source, R.id.social_identity, "field 'socialIdentity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shrink_button, "field 'shrinkButton' and method 'onViewClicked'");
    target.shrinkButton = Utils.castView(view, R.id.shrink_button, "field 'shrinkButton'", TextView.class);
    viewShrinkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.identityLayout = Utils.findRequiredViewAsType(source, R.id.identity_layout, "field 'identityLayout'", RelativeLayout.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.multiple_button, "field 'multipleButton' and method 'onViewClicked'");
    target.multipleButton = Utils.castView(view, R.id.multiple_button, "field 'multipleButton'", Button.class);
    viewMultipleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse_button, "field 'refuseButton' and method 'onViewClicked'");
    target.refuseButton = Utils.castView(view, R.id.refuse_button, "field 'refuseButton'", Button.class);
    viewRefuseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_setting, "field 'moreSetting' and method 'onViewClicked'");
    target.moreSetting = Utils.castView(view, R.id.more_setting, "field 'moreSetting'", ImageView.class);
    viewMoreSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The hint is resolved once, when binding happens, from the resources of the source view's
    // context.
    Context context = source.getContext();
    target.phoneNumberHint = context.getResources().getString(R.string.phone_number_hint);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable so its fields can still be cleared after
    // this.target is nulled.
    FriendParticularsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.userName = null;
    target.userPhone = null;
    target.socialIdentity = null;
    target.shrinkButton = null;
    target.identityLayout = null;
    target.area = null;
    target.imageRecyclerView = null;
    target.multipleButton = null;
    target.refuseButton = null;
    target.moreSetting = null;

    // Each anonymous listener holds the final target, so removing the listeners stops the views
    // from keeping the fragment alive.
    viewUserImage.setOnClickListener(null);
    viewUserImage = null;
    viewUserPhone.setOnClickListener(null);
    viewUserPhone = null;
    viewShrinkButton.setOnClickListener(null);
    viewShrinkButton = null;
    viewMultipleButton.setOnClickListener(null);
    viewMultipleButton = null;
    viewRefuseButton.setOnClickListener(null);
    viewRefuseButton = null;
    viewMoreSetting.setOnClickListener(null);
    viewMoreSetting = null;
  }
}
