/*
 * Fills a row for one offer detail: the price per unit, the delivery term, a remark, a combined
 * tax-and-freight line and a thumbnail. Missing values fall back to a fixed placeholder text. The
 * freight and tax codes are turned into text by DemandTextUtil and then joined into one line.
 */
package com.dorrivel.yhw.adapter.item;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.demand.MyOfferDetail;
import com.dorrivel.yhw.util.DemandTextUtil;

public class MyOfferDetailItem extends BaseRvItemHelper<MyOfferDetail> {

    @BindView(R.id.tvOffer)
    TextView tvOffer;
    @BindView(R.id.tvTerm)
    TextView tvTerm;
    @BindView(R.id.tvExplain)
    TextView tvExplain;
    @BindView(R.id.tvContain)
    TextView tvContain;
    @BindView(R.id.ivThum)
    ImageView ivThum;

    @Override
    protected int getLayoutId() {
        return R.layout.rv_my_offer_detail;
    }

    @Override
    public void onConvert(MyOfferDetail item, int position) {
        // Example: offer "12.5" and unit "kg" give "￥12.5/kg". A null field is concatenated as the
        // text "null".
        tvOffer.setText("￥" + item.offer + "/" + item.unit);
        // An empty days value shows the placeholder. Otherwise the number is followed by a fixed
        // suffix.
        tvTerm.setText(StringUtils.isEmpty(item.days) ? "无" : item.days + "天内交货");
        tvExplain.setText(StringUtils.isEmpty(item.remark) ? "无" : item.remark);
        String freightStr = "";
        String taxStr = "";
        // freight and needtax are numeric codes held as strings. When non-null they must parse as
        // int, or parseInt throws NumberFormatException.
        if (item.freight != null) {
            freightStr = DemandTextUtil.getFreightText(Integer.parseInt(item.freight));
        }
        if (item.needtax != null) {
            taxStr = DemandTextUtil.getTaxText(Integer.parseInt(item.needtax));
        }
        // There are four outcomes. With neither text the placeholder is shown; with both, tax
        // comes first and freight second, joined by "、" (tax "A" and freight "B" give "A、B");
        // otherwise whichever one is present is shown.
        if (StringUtils.isEmpty(freightStr) && StringUtils.isEmpty(taxStr)) {
            tvContain.setText("无");
        } else if (!StringUtils.isEmpty(freightStr) && !StringUtils.isEmpty(taxStr)) {
            tvContain.setText(taxStr + "、" + freightStr);
        } else if (!StringUtils.isEmpty(freightStr)) {
            tvContain.setText(freightStr);
        } else if (!StringUtils.isEmpty(taxStr)) {
            tvContain.setText(taxStr);
        }
        // The same small default image is shown while the thumbnail loads and if loading fails.
        ImageLoader.with(getContext())
                .load(AppConfig.toFullImgUrl(item.accessoryUrl))
                .error(R.mipmap.default_img_small)
                .placeholder(R.mipmap.default_img_small)
                .into(ivThum);
    }
}
