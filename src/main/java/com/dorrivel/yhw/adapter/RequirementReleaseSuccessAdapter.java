/*
 * Binds each recommended product to a row showing its thumbnail, name and VIP price, using the one
 * layout passed to the BaseQuickAdapter constructor.
 */
package com.dorrivel.yhw.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.demand.RecommendProduct;

public class RequirementReleaseSuccessAdapter extends BaseQuickAdapter<RecommendProduct.ListBean,BaseViewHolder> {

    public RequirementReleaseSuccessAdapter() {
        super(R.layout.itent_requirement_release_success);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendProduct.ListBean item) {

        ImageView ivThum = helper.getView(R.id.ivThum);
        // AppConfig.toFullImgUrl turns the stored goodsThumb into a full URL; the default list
        // image is shown while it loads and if loading fails.
        ImageLoader.with(mContext)
                .load(AppConfig.toFullImgUrl(item.goodsThumb))
                .placeholder(R.mipmap.default_img_list)
                .error(R.mipmap.default_img_list)
                .into(ivThum);
        helper.setText(R.id.tvTitle,item.name);
        // The price is shown as given after a yuan sign, with no formatting, so vipPrice "12.5"
        // becomes "￥12.5".
        helper.setText(R.id.tvPrice,"￥" + item.vipPrice);
    }
}
