/*
 * Connects a PersonalHomepageFragment to its inflated layout. The constructor looks up each
 * required view under source and stores it in the fragment's fields. It routes nine clickable
 * views to the fragment's single onViewClicked handler and loads a typed array resource into the
 * fragment. unbind reverses this by nulling the fragment's view fields and detaching each stored
 * listener. The constructor runs once per binding and unbind may follow only once: a second unbind
 * finds target cleared and throws.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class PersonalHomepageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private PersonalHomepageFragment target;

  /**
   * Each clickable view is kept here as well as in the fragment, so unbind can still remove its
   * listener after the fragment's fields are nulled.
   */
  private View invitationView;

  private View editView;

  private View bgIconView;

  private View userIconView;

  private View phoneView;

  private View addImagePictureView;

  private View phoneDisplayStatusView;

  private View talkView;

  private View praiseLayoutView;

  /**
   * Must run on the UI thread. If any id used here is missing under source, Utils throws
   * IllegalStateException with the description string in its message. A view of the wrong class
   * makes the cast fail, so the layout must hold every id and type listed.
   */
  @UiThread
  public PersonalHomepageFragment_ViewBinding(final PersonalHomepageFragment target, View source) {
    this.target = target;

    // One holder is reused for each clickable view in turn: it is cast into the fragment field,
    // remembered for unbind, then given its listener.
    View view;
    target.praise = Utils.findRequiredViewAsType(source, R.id.praise, "field 'praise'", TextView.class);
    target.praiseCount = Utils.findRequiredViewAsType(source, R.id.praise_count, "field 'praiseCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invitation, "field 'invitation' and method 'onViewClicked'");
    target.invitation = Utils.castView(view, R.id.invitation, "field 'invitation'", TextView.class);
    invitationView = view;
    // Every listener here funnels into target.onViewClicked with the clicked view, so the fragment
    // tells the nine views apart by id. The debouncing listener suppresses repeated clicks in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", ImageButton.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_icon, "field 'bgIcon' and method 'onViewClicked'");
    target.bgIcon = Utils.castView(view, R.id.bg_icon, "field 'bgIcon'", ImageView.class);
    bgIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'onViewClicked'");
    target.userIcon = Utils.castView(view, R.id.user_icon, "field 'userIcon'", ImageView.class);
    userIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener are only looked up, cast and stored; unbind later nulls them,
    // but no listener needs detaching.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recommendedPersonIcon = Utils.findRequiredViewAsType(source, R.id.recommended_person_icon, "field 'recommendedPersonIcon'", ImageView.class);
    target.recommendedPersonName = Utils.findRequiredViewAsType(source, R.id.recommended_person_name, "field 'recommendedPersonName'", TextView.class);
    target.recommendedPersonLable = Utils.findRequiredViewAsType(source, R.id.recommended_person_lable, "field 'recommendedPersonLable'", TextView.class);
    target.recommendedPerson = Utils.findRequiredViewAsType(source, R.id.recommended_person, "field 'recommendedPerson'", LinearLayout.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_image_picture, "field 'addImagePicture' and method 'onViewClicked'");
    target.addImagePicture = Utils.castView(view, R.id.add_image_picture, "field 'addImagePicture'", TextView.class);
    addImagePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_display_status, "field 'phoneDisplayStatus' and method 'onViewClicked'");
    target.phoneDisplayStatus = Utils.castView(view, R.id.phone_display_status, "field 'phoneDisplayStatus'", TextView.class);
    phoneDisplayStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.talk, "field 'talk' and method 'onViewClicked'");
    target.talk = Utils.castView(view, R.id.talk, "field 'talk'", TextView.class);
    talkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // praise_layout is bound only for its click and has no fragment field, which is why its
    // description names just the method. It is still stored so that unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.praise_layout, "method 'onViewClicked'");
    praiseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Resource bindings need a Context, taken here from the root view. The fragment receives the
    // TypedArray obtained for R.array.tribes_personal_homepage, the one binding not tied to a view
    // id.
    Context context = source.getContext();
    target.tribesPersonalHomepage = context.getResources().obtainTypedArray(R.array.tribes_personal_homepage);
  }

  /**
   * Clears the fragment's view references and all nine stored listeners, so that neither keeps the
   * old view tree linked to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable for the clearing below after this.target has
    // been nulled.
    PersonalHomepageFragment target = this.target;
    // A second call fails here because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.praise = null;
    target.praiseCount = null;
    target.invitation = null;
    target.edit = null;
    target.bgIcon = null;
    target.userIcon = null;
    target.title = null;
    target.phone = null;
    target.label = null;
    target.introduction = null;
    target.recyclerView = null;
    target.recommendedPersonIcon = null;
    target.recommendedPersonName = null;
    target.recommendedPersonLable = null;
    target.recommendedPerson = null;
    target.imageRecyclerView = null;
    target.addImagePicture = null;
    target.phoneDisplayStatus = null;
    target.buttonLayout = null;
    target.talk = null;

    // Listeners are removed through the stored views because the fragment's fields were just
    // nulled. Each anonymous listener holds the fragment, so a listener left attached would keep
    // the view pointing at it.
    invitationView.setOnClickListener(null);
    invitationView = null;
    editView.setOnClickListener(null);
    editView = null;
    bgIconView.setOnClickListener(null);
    bgIconView = null;
    userIconView.setOnClickListener(null);
    userIconView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    addImagePictureView.setOnClickListener(null);
    addImagePictureView = null;
    phoneDisplayStatusView.setOnClickListener(null);
    phoneDisplayStatusView = null;
    talkView.setOnClickListener(null);
    talkView = null;
    praiseLayoutView.setOnClickListener(null);
    praiseLayoutView = null;
  }
}
