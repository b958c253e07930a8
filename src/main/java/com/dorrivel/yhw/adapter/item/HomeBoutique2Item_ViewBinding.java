/*
 * Connects a HomeBoutique2Item to the views inside its layout. The constructor finds 23 ImageViews
 * and three PercentRelativeLayout areas under source by resource id and stores each one in the
 * matching field of the item. A click on any of the 23 ImageViews goes to the item's single
 * onClick method. The binding keeps its own references to the clickable views, so unbind can still
 * detach their listeners after it has nulled the item's fields. Construct it on the UI thread and
 * call unbind at most once.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class HomeBoutique2Item_ViewBinding implements Unbinder {
  /**
   * The item whose fields get filled. unbind sets this to null, and that null is how a second
   * unbind call is detected and rejected.
   */
  private HomeBoutique2Item target;

  /**
   * Each private View field here mirrors one clickable field of the target. It is kept only so
   * unbind can still reach the view to clear its listener after the target's own field has been
   * nulled. The three area layouts have no mirror because they get no listener.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  /**
   * Mirrors for the six views bound from the one_view ids.
   */
  private View oneView1;

  private View oneView2;

  private View oneView3;

  private View oneView4;

  private View oneView5;

  private View oneView6;

  /**
   * Mirrors for the five views bound from the two_view ids.
   */
  private View twoView1;

  private View twoView2;

  private View twoView3;

  private View twoView4;

  private View twoView5;

  /**
   * Mirrors for the six views bound from the three_view ids.
   */
  private View threeView1;

  private View threeView2;

  private View threeView3;

  private View threeView4;

  private View threeView5;

  private View threeView6;

  /**
   * Mirror for the ad image, which is the last clickable view bound.
   */
  private View adImg;

  /**
   * Looks up every view under source, so source must contain all the listed ids. If an id is
   * missing or a view has the wrong type, Butter Knife throws IllegalStateException, with the
   * quoted field text in the message, and binding stops at that point. target is final because
   * each anonymous listener captures it.
   */
  @UiThread
  public HomeBoutique2Item_ViewBinding(final HomeBoutique2Item target, View source) {
    this.target = target;

    // Reused scratch variable. It holds the view just found so that view can be cast into the
    // target, saved in its mirror field and given a listener, in that order.
    View view;
    // The description string is used only in the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.view1, "field 'view1' and method 'onClick'");
    // castView checks that the found view really is an ImageView. If the layout changes that view
    // to another widget type, the failure happens here at bind time rather than at first use.
    target.view1 = Utils.castView(view, R.id.view1, "field 'view1'", ImageView.class);
    // Stored before the listener is attached, because unbind detaches the listener through this
    // mirror.
    view1 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, until the re-enable runnable it posted on the view has run. Rapid double taps
    // therefore reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view p0 to the same target.onClick. That method has
        // to tell the 23 sources apart using the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view2, "field 'view2' and method 'onClick'");
    target.view2 = Utils.castView(view, R.id.view2, "field 'view2'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view3, "field 'view3' and method 'onClick'");
    target.view3 = Utils.castView(view, R.id.view3, "field 'view3'", ImageView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view4, "field 'view4' and method 'onClick'");
    target.view4 = Utils.castView(view, R.id.view4, "field 'view4'", ImageView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view5, "field 'view5' and method 'onClick'");
    target.view5 = Utils.castView(view, R.id.view5, "field 'view5'", ImageView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // First view of the one_view group, with the same find, cast, mirror and listener steps as
    // above.
    view = Utils.findRequiredView(source, R.id.one_view1, "field 'oneView1' and method 'onClick'");
    target.oneView1 = Utils.castView(view, R.id.one_view1, "field 'oneView1'", ImageView.class);
    oneView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_view2, "field 'oneView2' and method 'onClick'");
    target.oneView2 = Utils.castView(view, R.id.one_view2, "field 'oneView2'", ImageView.class);
    oneView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_view3, "field 'oneView3' and method 'onClick'");
    target.oneView3 = Utils.castView(view, R.id.one_view3, "field 'oneView3'", ImageView.class);
    oneView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_view4, "field 'oneView4' and method 'onClick'");
    target.oneView4 = Utils.castView(view, R.id.one_view4, "field 'oneView4'", ImageView.class);
    oneView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_view5, "field 'oneView5' and method 'onClick'");
    target.oneView5 = Utils.castView(view, R.id.one_view5, "field 'oneView5'", ImageView.class);
    oneView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_view6, "field 'oneView6' and method 'onClick'");
    target.oneView6 = Utils.castView(view, R.id.one_view6, "field 'oneView6'", ImageView.class);
    oneView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The area layouts are bound by type only and get no click handler, so no mirror field is kept
    // for them.
    target.mieddleOneArea = Utils.findRequiredViewAsType(source, R.id.mieddle_one_area, "field 'mieddleOneArea'", PercentRelativeLayout.class);
    // Start of the two_view group of five views.
    view = Utils.findRequiredView(source, R.id.two_view1, "field 'twoView1' and method 'onClick'");
    target.twoView1 = Utils.castView(view, R.id.two_view1, "field 'twoView1'", ImageView.class);
    twoView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_view2, "field 'twoView2' and method 'onClick'");
    target.twoView2 = Utils.castView(view, R.id.two_view2, "field 'twoView2'", ImageView.class);
    twoView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_view3, "field 'twoView3' and method 'onClick'");
    target.twoView3 = Utils.castView(view, R.id.two_view3, "field 'twoView3'", ImageView.class);
    twoView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_view4, "field 'twoView4' and method 'onClick'");
    target.twoView4 = Utils.castView(view, R.id.two_view4, "field 'twoView4'", ImageView.class);
    twoView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_view5, "field 'twoView5' and method 'onClick'");
    target.twoView5 = Utils.castView(view, R.id.two_view5, "field 'twoView5'", ImageView.class);
    twoView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Second area layout, bound between the two_view and three_view groups; it is not clickable
    // either.
    target.mieddleTwoArea = Utils.findRequiredViewAsType(source, R.id.mieddle_two_area, "field 'mieddleTwoArea'", PercentRelativeLayout.class);
    // Start of the three_view group of six views.
    view = Utils.findRequiredView(source, R.id.three_view1, "field 'threeView1' and method 'onClick'");
    target.threeView1 = Utils.castView(view, R.id.three_view1, "field 'threeView1'", ImageView.class);
    threeView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_view2, "field 'threeView2' and method 'onClick'");
    target.threeView2 = Utils.castView(view, R.id.three_view2, "field 'threeView2'", ImageView.class);
    threeView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_view3, "field 'threeView3' and method 'onClick'");
    target.threeView3 = Utils.castView(view, R.id.three_view3, "field 'threeView3'", ImageView.class);
    threeView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_view4, "field 'threeView4' and method 'onClick'");
    target.threeView4 = Utils.castView(view, R.id.three_view4, "field 'threeView4'", ImageView.class);
    threeView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_view5, "field 'threeView5' and method 'onClick'");
    target.threeView5 = Utils.castView(view, R.id.three_view5, "field 'threeView5'", ImageView.class);
    threeView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_view6, "field 'threeView6' and method 'onClick'");
    target.threeView6 = Utils.castView(view, R.id.three_view6, "field 'threeView6'", ImageView.class);
    threeView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Third and last area layout, again without a listener.
    target.mieddleThreeArea = Utils.findRequiredViewAsType(source, R.id.mieddle_three_area, "field 'mieddleThreeArea'", PercentRelativeLayout.class);
    // The ad image is bound and wired last, after the three area layouts.
    view = Utils.findRequiredView(source, R.id.ad_img, "field 'adImg' and method 'onClick'");
    target.adImg = Utils.castView(view, R.id.ad_img, "field 'adImg'", ImageView.class);
    adImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBoutique2Item target = this.target;
    // A second call finds target already null and throws, instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the guard above trips on any later call.
    this.target = null;

    // All 26 view fields of the item are nulled, including the three area layouts. Item code that
    // runs after unbind will see null here.
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.oneView1 = null;
    target.oneView2 = null;
    target.oneView3 = null;
    target.oneView4 = null;
    target.oneView5 = null;
    target.oneView6 = null;
    // The area layouts had no listener, so clearing the target field is all they need.
    target.mieddleOneArea = null;
    target.twoView1 = null;
    target.twoView2 = null;
    target.twoView3 = null;
    target.twoView4 = null;
    target.twoView5 = null;
    target.mieddleTwoArea = null;
    target.threeView1 = null;
    target.threeView2 = null;
    target.threeView3 = null;
    target.threeView4 = null;
    target.threeView5 = null;
    target.threeView6 = null;
    target.mieddleThreeArea = null;
    target.adImg = null;

    // Listeners are removed through the mirror fields because the target's copies were nulled just
    // above.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    oneView1.setOnClickListener(null);
    oneView1 = null;
    oneView2.setOnClickListener(null);
    oneView2 = null;
    oneView3.setOnClickListener(null);
    oneView3 = null;
    oneView4.setOnClickListener(null);
    oneView4 = null;
    oneView5.setOnClickListener(null);
    oneView5 = null;
    oneView6.setOnClickListener(null);
    oneView6 = null;
    twoView1.setOnClickListener(null);
    twoView1 = null;
    twoView2.setOnClickListener(null);
    twoView2 = null;
    twoView3.setOnClickListener(null);
    twoView3 = null;
    twoView4.setOnClickListener(null);
    twoView4 = null;
    twoView5.setOnClickListener(null);
    twoView5 = null;
    threeView1.setOnClickListener(null);
    threeView1 = null;
    threeView2.setOnClickListener(null);
    threeView2 = null;
    threeView3.setOnClickListener(null);
    threeView3 = null;
    threeView4.setOnClickListener(null);
    threeView4 = null;
    threeView5.setOnClickListener(null);
    threeView5 = null;
    threeView6.setOnClickListener(null);
    threeView6 = null;
    adImg.setOnClickListener(null);
    // After this every mirror is null, so the binding holds no views.
    adImg = null;
  }
}
