/*
 * Renders one entry in a list of offers: a thumbnail, the title, a formatted price and the offer
 * time. Tapping the row opens RequirementDetailActivity for the requirement the offer belongs to.
 * The click passes the requirement id, the offer id and an activity_type of 2.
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
import com.dorrivel.yhw.data.model.response.demand.MyOffer;
import com.dorrivel.yhw.ui.activity.requirement.RequirementDetailActivity;

public class MyOfferItem extends BaseRvItemHelper<MyOffer> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.offers)
    TextView offers;
    @BindView(R.id.pubilsh)
    TextView pubilsh;
    @BindView(R.id.my_item_total_price)
    TextView myItemTotalprice;
    @BindView(R.id.my_offer_imv)
    ImageView myOfferImv;

    @BindString(R.string.format_offer_count)
    String offerCount;
    /**
     * Format string that onConvert fills with item.offer.
     */
    @BindString(R.string.mine_quotation_price)
    String mineQuotationPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_my_offer;
    }

    public MyOfferItem() {
    }

    @Override
    public void onConvert(MyOffer item, int position) {
        // imgPath is turned into a full URL. Glide shows the default list image if the load fails.
        String imageUrl = AppConfig.toFullImgUrl(item.imgPath);
        Glide.with(myOfferImv.getContext()).load(imageUrl)
                .apply(new RequestOptions()
                        .error(R.mipmap.default_img_list))
                .into(myOfferImv);
        title.setText(item.title);
        // item.offer fills the placeholder in the format, so the format's conversion must accept
        // the type of offer.
        myItemTotalprice.setText(String.format(mineQuotationPrice, item.offer));
        // A fixed label is followed by createAt exactly as received.
        pubilsh.setText("报价时间 " + item.createAt);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), RequirementDetailActivity.class);
                // requirementId and barterId must be decimal integer strings. A non-numeric value
                // throws NumberFormatException at click time, not at bind time.
                intent.putExtra("requirement_id", Integer.parseInt(item.requirementId));
                intent.putExtra("offer_id", Integer.parseInt(item.barterId));
                intent.putExtra("activity_type", 2);
                view.getContext().startActivity(intent);
            }
        });
    }

}
