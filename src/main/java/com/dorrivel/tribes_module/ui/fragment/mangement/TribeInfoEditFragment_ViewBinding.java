/*
 * Links the tribe edit screen's layout to its twelve view fields through ButterKnife and removes
 * the links on unbind. The constructor finds each view by id and fails if one is missing. For the
 * six tappable rows and tiles it keeps the found view and sets a listener that forwards the tap to
 * onViewClicked, where the view id picks the action. unbind runs once: it clears those twelve
 * fields, then detaches and drops the six listener views.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class TribeInfoEditFragment_ViewBinding implements Unbinder {
  private TribeInfoEditFragment target;

  /**
   * These six references exist only so unbind can clear the listeners. They point at the same
   * views the target's fields hold.
   */
  private View tribePageBgView;

  private View tribeHeadImageView;

  private View tribalJieImgView;

  private View tribalIntroduceLayoutView;

  private View tribalAreaView;

  private View tribalHangView;

  @UiThread
  public TribeInfoEditFragment_ViewBinding(final TribeInfoEditFragment target, View source) {
    this.target = target;

    View view;
    // Each tappable view is looked up once and used both for the cast into the target's field and
    // for the listener, so field and listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tribe_page_bg, "field 'tribePageBg' and method 'onViewClicked'");
    target.tribePageBg = Utils.castView(view, R.id.tribe_page_bg, "field 'tribePageBg'", ImageView.class);
    tribePageBgView = view;
    // DebouncingOnClickListener ignores repeated taps that arrive in quick succession. This keeps
    // a double tap from adding the same sub-page twice or opening the gallery twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // headImage is only drawn into. Taps go to the surrounding tribeHeadImage layout bound next,
    // which onViewClicked treats as the logo tile.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tribe_head_image, "field 'tribeHeadImage' and method 'onViewClicked'");
    target.tribeHeadImage = Utils.castView(view, R.id.tribe_head_image, "field 'tribeHeadImage'", RelativeLayout.class);
    tribeHeadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text views are bound as plain fields with no listener, and loadTribeInfo and the receiver
    // write into them.
    target.tribeName = Utils.findRequiredViewAsType(source, R.id.tribe_name, "field 'tribeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tribal_jie_img, "field 'tribalJieImg' and method 'onViewClicked'");
    target.tribalJieImg = Utils.castView(view, R.id.tribal_jie_img, "field 'tribalJieImg'", RelativeLayout.class);
    tribalJieImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tribeIntroduce = Utils.findRequiredViewAsType(source, R.id.tribe_introduce, "field 'tribeIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tribal_introduce_layout, "field 'tribalIntroduceLayout' and method 'onViewClicked'");
    target.tribalIntroduceLayout = Utils.castView(view, R.id.tribal_introduce_layout, "field 'tribalIntroduceLayout'", RelativeLayout.class);
    tribalIntroduceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tribeAddress = Utils.findRequiredViewAsType(source, R.id.tribe_address, "field 'tribeAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tribal_area, "field 'tribalArea' and method 'onViewClicked'");
    target.tribalArea = Utils.castView(view, R.id.tribal_area, "field 'tribalArea'", RelativeLayout.class);
    tribalAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tribeTrade = Utils.findRequiredViewAsType(source, R.id.tribe_trade, "field 'tribeTrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tribal_hang, "field 'tribalHang' and method 'onViewClicked'");
    target.tribalHang = Utils.castView(view, R.id.tribal_hang, "field 'tribalHang'", RelativeLayout.class);
    tribalHangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toolbar gets no click binding here; the fragment sets its navigation listener itself.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeInfoEditFragment target = this.target;
    // A second unbind throws. this.target is cleared first, so any later call fails the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tribePageBg = null;
    target.headImage = null;
    target.tribeHeadImage = null;
    target.tribeName = null;
    target.tribalJieImg = null;
    target.tribeIntroduce = null;
    target.tribalIntroduceLayout = null;
    target.tribeAddress = null;
    target.tribalArea = null;
    target.tribeTrade = null;
    target.tribalHang = null;
    target.toolbar = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the fragment.
    tribePageBgView.setOnClickListener(null);
    tribePageBgView = null;
    tribeHeadImageView.setOnClickListener(null);
    tribeHeadImageView = null;
    tribalJieImgView.setOnClickListener(null);
    tribalJieImgView = null;
    tribalIntroduceLayoutView.setOnClickListener(null);
    tribalIntroduceLayoutView = null;
    tribalAreaView.setOnClickListener(null);
    tribalAreaView = null;
    tribalHangView.setOnClickListener(null);
    tribalHangView = null;
  }
}
