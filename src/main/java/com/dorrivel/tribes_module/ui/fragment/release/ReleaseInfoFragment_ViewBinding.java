/*
 * Connects ReleaseInfoFragment to its layout: the constructor finds each required view by id and
 * stores it in the fragment's fields, gives the six clickable views listeners that all forward to
 * onViewClicked, and loads the three typed arrays and the member-count string from resources.
 * unbind later clears those fields and listeners so the fragment stops holding the views. The
 * constructor must run before the fragment uses any bound field, and unbind may run only once.
 */
package com.dorrivel.tribes_module.ui.fragment.release;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.view.editor.RichEditor;

public class ReleaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how a second unbind is detected.
   */
  private ReleaseInfoFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners; nulling the fragment's
   * fields alone would leave the listeners attached.
   */
  private View startTimeView;

  private View endTimeView;

  private View coverImgView;

  private View receptionBtnView;

  private View receptionStaffView;

  private View releaseButtonView;

  /**
   * Each required lookup fails with an error naming the field when the id is missing from the
   * layout or the view has another type, so the layout and the fragment's fields must stay in
   * step.
   */
  @UiThread
  public ReleaseInfoFragment_ViewBinding(final ReleaseInfoFragment target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", EditText.class);
    target.editorView = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editorView'", RichEditor.class);
    // For clickable views the view is found once, cast for the field, kept for unbind and given a
    // listener; the description names both the field and the handler so a lookup error shows which
    // one broke.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    // The debouncing listener forwards to onViewClicked while dropping repeated taps that arrive
    // before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dayLayout = Utils.findRequiredViewAsType(source, R.id.day_layout, "field 'dayLayout'", RelativeLayout.class);
    target.coverText = Utils.findRequiredViewAsType(source, R.id.cover_text, "field 'coverText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cover_img, "field 'coverImg' and method 'onViewClicked'");
    target.coverImg = Utils.castView(view, R.id.cover_img, "field 'coverImg'", ImageView.class);
    coverImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reception_btn, "field 'receptionBtn' and method 'onViewClicked'");
    target.receptionBtn = Utils.castView(view, R.id.reception_btn, "field 'receptionBtn'", ImageButton.class);
    receptionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reception_staff, "field 'receptionStaff' and method 'onViewClicked'");
    target.receptionStaff = Utils.castView(view, R.id.reception_staff, "field 'receptionStaff'", RelativeLayout.class);
    receptionStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.memberNumTv = Utils.findRequiredViewAsType(source, R.id.member_num, "field 'memberNumTv'", TextView.class);
    target.releaseReceptionLayout = Utils.findRequiredViewAsType(source, R.id.release_reception_layout, "field 'releaseReceptionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.release_button, "field 'releaseButton' and method 'onViewClicked'");
    target.releaseButton = Utils.castView(view, R.id.release_button, "field 'releaseButton'", Button.class);
    releaseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editOne = Utils.findRequiredViewAsType(source, R.id.edit_one, "field 'editOne'", RecyclerView.class);
    target.editTwo = Utils.findRequiredViewAsType(source, R.id.edit_two, "field 'editTwo'", RecyclerView.class);
    target.editThree = Utils.findRequiredViewAsType(source, R.id.edit_three, "field 'editThree'", RecyclerView.class);

    // Arrays and the string come from the resources of the layout's own context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.releaseEditOne = res.obtainTypedArray(R.array.release_edit_one);
    target.releaseEditTwo = res.obtainTypedArray(R.array.release_edit_two);
    target.releaseEditThree = res.obtainTypedArray(R.array.release_edit_three);
    target.selectMemberNumHint = res.getString(R.string.select_member_num);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseInfoFragment target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared here; the typed arrays and the string loaded in the constructor
    // stay on the fragment.
    target.titleName = null;
    target.editorView = null;
    target.startTime = null;
    target.endTime = null;
    target.dayLayout = null;
    target.coverText = null;
    target.coverImg = null;
    target.picture = null;
    target.receptionBtn = null;
    target.receptionStaff = null;
    target.memberNumTv = null;
    target.releaseReceptionLayout = null;
    target.releaseButton = null;
    target.editOne = null;
    target.editTwo = null;
    target.editThree = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    coverImgView.setOnClickListener(null);
    coverImgView = null;
    receptionBtnView.setOnClickListener(null);
    receptionBtnView = null;
    receptionStaffView.setOnClickListener(null);
    receptionStaffView = null;
    releaseButtonView.setOnClickListener(null);
    releaseButtonView = null;
  }
}
