/*
 * Fills one row of a tribe's activity list with the tribe name, update time, activity name, review
 * status and two images. The logo and banner paths are expanded through AppConfig.toFullImgUrl,
 * and each image shows its own default picture while loading or after an error. The edit button
 * opens ReleaseInfoActivity for this activity, passing its id and tribe id.
 */
package com.dorrivel.tribes_module.item.management;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.response.tribe2.TribeActivityItem;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseInfoActivity;

public class ActivitiesItem extends BaseRvItemHelper<TribeActivityItem> {

    @BindView(R2.id.logo)
    ImageView logo;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.time)
    TextView time;
    @BindView(R2.id.state)
    TextView state;
    @BindView(R2.id.content)
    TextView content;
    @BindView(R2.id.banner_img)
    ImageView bannerImg;
    @BindView(R2.id.edit)
    TextView edit;

    @Override
    protected int getLayoutId() {
        return R.layout.rv_activities_item;
    }

    @Override
    public void onConvert(final TribeActivityItem item, final int position) {

        name.setText(item.tribeName);
        time.setText(item.updateAt);
        content.setText(item.name);
        // Status 0 shows "待审核" (pending review), 1 shows "已通过" (approved), and any other value
        // shows "审核不通过" (rejected). The text color on the next line follows the same three-way
        // split.
        state.setText(item.status == 0 ? "待审核" : item.status == 1 ? "已通过" : "审核不通过");
        state.setTextColor(Color.parseColor(item.status == 0 ? "#eebc3b" : item.status == 1 ? "#72d27e" : "#fb0303"));
        // The logo uses the small default image, while the banner below uses a different default.
        ImageLoader.with(getContext())
                .load(AppConfig.toFullImgUrl(item.logo))
                .error(R.mipmap.default_img_small)
                .placeholder(R.mipmap.default_img_small)
                .into(logo);
        ImageLoader.with(getContext())
                .load(AppConfig.toFullImgUrl(item.bannerImg))
                .placeholder(R.mipmap.default_img_zuixian)
                .error(R.mipmap.default_img_zuixian)
                .into(bannerImg);


        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ReleaseInfoActivity.class);
                // "type" carries a string resource id rather than text. The announcement row
                // passes release_announcement under the same key, so this value separates the two
                // edit paths.
                intent.putExtra("type", R.string.release_activities);
                intent.putExtra("id", item.id);
                intent.putExtra("tribe_id", item.tribeId);
                getContext().startActivity(intent);
            }
        });


    }

}
