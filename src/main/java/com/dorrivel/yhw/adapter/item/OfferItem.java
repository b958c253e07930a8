/*
 * Renders one offer entry in a list: avatar, name, price per unit, phone, delivery term, remark,
 * what the price includes, and an attachment thumbnail. A header tap expands or collapses the
 * detail section. The unit is fixed when the helper is built. onConvert fills the views from an
 * OfferList and installs the header listener, and toggleDetails flips llDetails and the arrow icon
 * together.
 */
package com.dorrivel.yhw.adapter.item;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.GlideRequest;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.demand.OfferList;
import com.dorrivel.yhw.util.DemandTextUtil;

public class OfferItem extends BaseRvItemHelper<OfferList> {
    @BindView(R.id.ivHeader)
    ImageView ivHeader;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ivDirection)
    ImageView ivDirection;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tvTerm)
    TextView tvTerm;
    @BindView(R.id.tvExplain)
    TextView tvExplain;
    @BindView(R.id.tvContain)
    TextView tvContain;
    @BindView(R.id.ivThum)
    ImageView ivThum;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.llDetails)
    LinearLayout llDetails;

    /**
     * Appended after "/" in the price text, e.g. offer "12.5" with unit "kg" shows "￥12.5/kg".
     */
    private String unit;

    public OfferItem(String unit) {
        this.unit = unit;
    }

    @Override
    public void onConvert(OfferList data, int position) {
        // A non-empty briefAvatar is made absolute through AppConfig; otherwise wechatAvatar is
        // loaded exactly as given. Both paths use default_head as placeholder and error image.
        if (!TextUtils.isEmpty(data.briefAvatar)) {
            GlideRequest<Drawable> request = ImageLoader.with(getContext())
                    .load(AppConfig.toFullImgUrl(data.briefAvatar))
                    .placeholder(R.mipmap.default_head)
                    .error(R.mipmap.default_head);
            new RequestOptions();
            // RoundedCorners takes a radius in pixels, so with 100 an avatar up to 200 pixels
            // across comes out fully round.
            request.apply(RequestOptions.bitmapTransform(new RoundedCorners(100)))
                    .into(ivHeader);
        } else {
            GlideRequest<Drawable> request = ImageLoader.with(getContext())
                    .load(data.wechatAvatar)
                    .placeholder(R.mipmap.default_head)
                    .error(R.mipmap.default_head);
            new RequestOptions();
            request.apply(RequestOptions.bitmapTransform(new RoundedCorners(100)))
                    .into(ivHeader);
        }
        tvName.setText(data.contactuser);
        tvPrice.setText("￥" + data.offer + "/" + unit);
        // An empty phone, days or remark shows "无" (none) in place of the value. days gets the
        // "天内交货" (delivered within N days) suffix, so "3" shows "3天内交货".
        tvContact.setText(StringUtils.isEmpty(data.mobile) ? "无" : data.mobile);
        tvTerm.setText(StringUtils.isEmpty(data.days) ? "无" : data.days + "天内交货");
        tvExplain.setText(StringUtils.isEmpty(data.remark) ? "无" : data.remark);

        String freight = "";
        String tax = "";
        // freight and needtax arrive as numeric strings; DemandTextUtil maps each parsed code to a
        // label. A null field leaves its label empty.
        if (data.freight != null) {
            freight = DemandTextUtil.getFreightText(Integer.parseInt(data.freight));
        }
        if (data.needtax != null) {
            tax = DemandTextUtil.getTaxText(Integer.parseInt(data.needtax));
        }
        // The four branches cover every empty/non-empty pair. Both empty shows "无", both present
        // shows tax first joined by "、", and otherwise the one existing label stands alone.
        if (StringUtils.isEmpty(freight) && StringUtils.isEmpty(tax)) {
            tvContain.setText("无");
        } else if (!StringUtils.isEmpty(freight) && !StringUtils.isEmpty(tax)) {
            tvContain.setText(tax + "、" + freight);
        } else if (!StringUtils.isEmpty(freight)) {
            tvContain.setText(freight);
        } else if (!StringUtils.isEmpty(tax)) {
            tvContain.setText(tax);
        }
        // The thumbnail shows the small default image both while loading and if the load fails.
        Glide.with(getContext())
                .load(AppConfig.toFullImgUrl(data.accessoryUrl))
                .apply(new RequestOptions()
                        .error(R.mipmap.default_img_small)
                        .placeholder(R.mipmap.default_img_small))
                .into(ivThum);
        // The listener only calls toggleDetails, so the expanded state is read from the view
        // itself, not from the OfferList.
        llHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDetails();
            }
        });
    }

    /**
     * All state lives in llDetails' visibility. GONE becomes VISIBLE with the up arrow; VISIBLE or
     * INVISIBLE becomes GONE with the down arrow.
     */
    private void toggleDetails() {
        if (llDetails.getVisibility() == View.GONE) {
            llDetails.setVisibility(View.VISIBLE);
            ivDirection.setImageResource(R.mipmap.demand_arrow_gary_u);
        } else {
            llDetails.setVisibility(View.GONE);
            ivDirection.setImageResource(R.mipmap.demand_arrow_gary_d);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_offer;
    }
}
