/*
 * Binds one announcement row. It loads the title image with Glide and shows the title and update
 * time. The whole row opens TribesDetailsActivity on the announcement's page URL.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.data.response.tribe.Announcement;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.tribes.TribesDetailsActivity;

/**
 * describe:公告列表Item
 */

public class AnnouncementItem extends BaseRvItemHelper<Announcement>{

    @BindView(R.id.rv_announce_img)
    ImageView rvAnnounceImg;
    @BindView(R.id.rv_announce_title)
    TextView rvAnnounceTitle;
    @BindView(R.id.rv_announce_time)
    TextView rvAnnounceTime;
    @Override
    public void onConvert(final Announcement data, int position) {
        //标题图片
        Glide.with(rvAnnounceImg.getContext())
                .asDrawable()
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.default_img_zuixian)
                        .error(R.mipmap.default_img_zuixian))
                .load(AppConfig.toFullImgUrl(data.titleImg))
                .into(rvAnnounceImg);
        //标题
        rvAnnounceTitle.setText(StringUtils.isEmpty(data.title)?"":data.title);
        //发布时间
        rvAnnounceTime.setText(StringUtils.isEmpty(data.lastUpdatedTime)?"":data.lastUpdatedTime);
        // viewHolder comes from BaseRvItemHelper; the listener is replaced on each bind, so a
        // click always uses this row's announcement.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives a fixed details title and the announcement's url
                // under the key "tribal_h5_url".
                Intent intent = new Intent(v.getContext(), TribesDetailsActivity.class);
                intent.putExtra("title",v.getContext().getString(R.string.tribes_announcement_details));
                intent.putExtra("tribal_h5_url",data.url);
                v.getContext().startActivity(intent);
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_announcement;
    }
}
