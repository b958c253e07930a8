/*
 * Shows one requirement: its image, title, status name, publish day and number of offers. Tapping
 * the row opens RequirementDetailActivity with the requirement id and an activity_type of 1.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.demand.MyRequqirment;
import com.dorrivel.yhw.ui.activity.requirement.RequirementDetailActivity;

public class MyRequirementItem extends BaseRvItemHelper<MyRequqirment> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.pubilsh)
    TextView pubilsh;
    @BindView(R.id.offers)
    TextView offers;
    @BindView(R.id.my_requirement_image)
    ImageView myRequirementImage;
    /**
     * Format string that onConvert fills with item.total.
     */
    @BindString(R.string.format_offer_count)
    String offerCount;

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_my_requirement;
    }

    @Override
    public void onConvert(MyRequqirment item, int position) {
        // Glide falls back to the default list image when the load fails.
        String imageUrl = AppConfig.toFullImgUrl(item.imgPath);
        Glide.with(myRequirementImage.getContext()).load(imageUrl).apply(new RequestOptions()
                .error(R.mipmap.default_img_list))
                .into(myRequirementImage);
        title.setText(item.title);
        // When status is null, the status view's text is not changed.
        if (item.status != null) {
            status.setText(item.status.name);
        }
        // Keeps only the text before the first space, so "day time" becomes "day". With no space,
        // the whole value stays. createAt must be non-null.
        pubilsh.setText("发布时间: " + item.createAt.split(" ")[0]);
        offers.setText(String.format(offerCount, item.total));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), RequirementDetailActivity.class);
                // item.id must parse as an int, otherwise the click throws NumberFormatException.
                intent.putExtra("requirement_id", Integer.parseInt(item.id));
                intent.putExtra("activity_type", 1);
                view.getContext().startActivity(intent);
            }
        });
    }
}
