/*
 * Binds the eight view fields of a TopicInfoItem from its inflated row and reads the
 * number_reports string into numberReports. unbind nulls only the view fields, so numberReports
 * keeps its value, and a second unbind throws.
 */
package com.dorrivel.tribes_module.item.management;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.lib.ui.view.NineGridRecyclerView;
import com.dorrivel.tribes_module.R;

public class TopicInfoItem_ViewBinding implements Unbinder {
  private TopicInfoItem target;

  @UiThread
  public TopicInfoItem_ViewBinding(TopicInfoItem target, View source) {
    this.target = target;
    // Each lookup throws when the id is absent or the view is not of the given class, and the
    // quoted text names the field in that message.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.headTime = Utils.findRequiredViewAsType(source, R.id.head_time, "field 'headTime'", TextView.class);
    target.circleContent = Utils.findRequiredViewAsType(source, R.id.circle_content, "field 'circleContent'", TextView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridRecyclerView.class);
    target.praise = Utils.findRequiredViewAsType(source, R.id.praise, "field 'praise'", TextView.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);


    // The string is read from the resources of the row view's context, so it follows that
    // context's current configuration.
    Resources res = source.getContext().getResources();
    target.numberReports = res.getString(R.string.number_reports);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicInfoItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails on the null check above.
    this.target = null;

    target.headImg = null;
    target.headName = null;
    target.companyName = null;
    target.headTime = null;
    target.circleContent = null;
    target.layoutNineGrid = null;
    target.praise = null;
    target.report = null;
  }
}
