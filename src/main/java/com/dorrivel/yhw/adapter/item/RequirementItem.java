/*
 * Renders one Requirement in a recycler list row and opens RequirementDetailActivity for it when
 * the row is tapped. The row shows a rounded thumbnail loaded through Glide, the title, the price
 * per unit, the number of offers and the shipping address. The view fields used in onConvert are
 * assigned by RequirementItem_ViewBinding from the inflated rv_item_requirement layout.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.demand.Requirement;
import com.dorrivel.yhw.ui.activity.requirement.RequirementDetailActivity;

public class RequirementItem extends BaseRvItemHelper<Requirement> {

    @BindView(R.id.ivThum)
    ImageView ivThum;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvOffer)
    TextView tvOffer;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_requirement;
    }

    @Override
    public void onConvert(final Requirement requirement, int position) {
        // Marks the holder as not recyclable, so RecyclerView keeps this row's views instead of
        // reusing them for another position.
        viewHolder.setIsRecyclable(false);
        // AppConfig.toFullImgUrl turns the stored img_path into the URL that Glide loads.
        RequestBuilder<Drawable> builder = Glide.with(getContext()).load(AppConfig.toFullImgUrl(requirement.img_path));
        new RequestOptions()
                .placeholder(R.mipmap.default_img_list)
                .error(R.mipmap.default_img_list);
        // A RoundedCorners transform with a 16 pixel radius rounds the image before it is placed
        // into ivThum.
        builder.apply(RequestOptions.bitmapTransform(new RoundedCorners(16)))
                .into(ivThum);
        tvTitle.setText(requirement.title);
        // The price is built from mPrice and unit, so mPrice 12 with unit "kg" shows "￥12/kg".
        tvPrice.setText("￥" + requirement.mPrice + "/" + requirement.unit);
        // The total count is followed by a fixed suffix, so a total of 3 shows "3人已报价".
        tvOffer.setText(requirement.total + "人已报价");
        tvAddress.setText(requirement.shippingaddress);

        // A new listener is set on every bind and replaces the old one, so a tap always carries
        // the id of the requirement bound last.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(viewHolder.itemView.getContext(), RequirementDetailActivity.class);
                // The detail screen receives the requirement id, activity_type 0 and demand_pool
                // true.
                intent.putExtra("requirement_id", requirement.id);
                intent.putExtra("activity_type", 0);
                intent.putExtra("demand_pool", true);
                viewHolder.itemView.getContext().startActivity(intent);
            }
        });

    }

}
