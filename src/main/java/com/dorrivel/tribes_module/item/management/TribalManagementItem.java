/*
 * Fills one row of a tribe list with its logo, name and review status, sets a bottom gap per
 * tribe, and opens a screen that matches the status when tapped. The status decides both what the
 * row shows and where a tap leads. An empty or unknown status leaves the status text unchanged and
 * makes a tap do nothing.
 */
package com.dorrivel.tribes_module.item.management;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.response.tribe2.TribeDetail2;
import com.dorrivel.tribes_module.ui.activity.create.CreateTribeResultActivity;
import com.dorrivel.tribes_module.ui.activity.management.TribalManagementActivity;

public class TribalManagementItem extends BaseRvItemHelper<TribeDetail2> {

  @BindView(R2.id.tribal_logo) ImageView tribalLogo;
  @BindView(R2.id.tribal_name) TextView tribalName;
  @BindView(R2.id.tribal_status) TextView tribalStatus;

  @Override
  protected int getLayoutId() {
    return R.layout.rv_item_tribal_management;
  }


  @Override
  public void onConvert(final TribeDetail2 tribe, int position) {

    try {
      // If the row's layout params are not RecyclerView params, the cast throws; the catch only
      // prints the trace, and the margin stays as it was.
      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
      if (tribe.addTheBoundary) {
        // Tribes flagged addTheBoundary get a 6 dp gap below them, converted to pixels by
        // DensityUtil; other tribes get 0, which removes any gap set on this view earlier.
        layoutParams.bottomMargin = DensityUtil.dp2px(getContext(), 6f);
      } else {
        layoutParams.bottomMargin = 0;
      }
      viewHolder.itemView.setLayoutParams(layoutParams);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The logo path goes through AppConfig.toFullImgUrl before loading, with a small default image
    // while loading or on error.
    ImageLoader.with(getContext()).asDrawable()
      .centerCrop()
      .placeholder(R.mipmap.default_img_small)
      .error(R.mipmap.default_img_small)
      .load(AppConfig.toFullImgUrl(tribe.logo))
      .into(tribalLogo);

    tribalName.setText(StringUtils.isEmpty(tribe.name) ? "" : tribe.name);

    //status：1审核中 2成功 3审核不通过
    if (!StringUtils.isEmpty(tribe.status)) {
      switch (tribe.status) {
        // The text colour is set only for statuses 1 and 3; status 2 clears the text and leaves
        // the colour as it was.
        case "1":
          tribalStatus.setText("审核中");
          tribalStatus.setTextColor(getContext().getResources().getColor(R.color.gray_d));
          break;
        case "2":
          tribalStatus.setText("");
          break;
        case "3":
          tribalStatus.setText("审核不通过");
          tribalStatus.setTextColor(getContext().getResources().getColor(R.color.red_cf27));
          break;
        default:
          break;
      }
    }

    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!StringUtils.isEmpty(tribe.status)) {
          Intent intent = null;
          switch (tribe.status) {
            // Statuses 1 and 3 both open the creation result screen and are told apart by the type
            // extra, 0 or 1; only status 3 also passes tribe_id.
            case "1":
              intent = new Intent(getContext(), CreateTribeResultActivity.class);
              intent.putExtra("type", 0);
              break;
            case "2":
              intent = new Intent(getContext(), TribalManagementActivity.class);
              intent.putExtra("tribe_id", tribe.id);
              break;
            case "3":
              intent = new Intent(getContext(), CreateTribeResultActivity.class);
              intent.putExtra("type", 1);
              intent.putExtra("tribe_id", tribe.id);
              break;
            default:
              break;
          }
          // intent stays null for any status other than 1, 2 or 3, so the tap is ignored.
          if (intent != null) {
            getContext().startActivity(intent);
          }
        }
      }
    });
  }

}
