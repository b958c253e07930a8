/*
 * Shows one album image as a recycler row and opens OwnCharismaToActivity when the row is tapped.
 * The tribe, user, staff and user-type values are fixed when the helper is built and are sent with
 * every tap, whichever image was tapped.
 */
package com.dorrivel.yhw.adapter.item.tribe;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.data.response.tribe.AlbumImage;
import com.dorrivel.tribes_module.ui.activity.tribes.OwnCharismaToActivity;
import com.dorrivel.yhw.R;

/**
 * 相册Item layout
 */
public class AlbumItem extends BaseRvItemHelper<AlbumImage> {

  @BindView(R.id.album_img)
  ImageView albumImg;
  public String tribeId, userId, staffId;
  private int userType;
  public AlbumItem(String tribeId,String userId, String staffId, int userType) {
    this.tribeId = tribeId;
    this.userId = userId;
    this.staffId = staffId;
    this.userType = userType;
  }

  @Override
  public void onConvert(AlbumImage obj, int position) {
    ImageLoader.with(getContext()).asDrawable()
        .placeholder(R.mipmap.default_img_small)
        .error(R.mipmap.default_img_small)
        .load(AppConfig.toFullImgUrl(obj.path))
        .centerCrop()
        .into(albumImg);
    // A new listener replaces the one left from the row's previous bind. It reads the helper's
    // fields, not obj, so the extras do not depend on the image shown.
    viewHolder.itemView.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v)
      {
        getContext().startActivity(new Intent(getContext(), OwnCharismaToActivity.class)
                    .putExtra("tribe_id", tribeId)
                    .putExtra("user_type", userType)
                    .putExtra("tag", StringUtils.isEmpty(userId)?R.string.pre_entry:R.string.normal_input)
                    .putExtra("user_id",userId)
                    .putExtra("staff_id",staffId)

        );
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.rv_item_album;
  }
}
