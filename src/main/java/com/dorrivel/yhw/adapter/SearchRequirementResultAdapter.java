/*
 * Fills one row of requirement search results. It shows a thumbnail from the image path and a
 * title line made of the wanted item, quantity and unit. It also shows the unit price, the number
 * of offers and the shipping address.
 */
package com.dorrivel.yhw.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.demand.Requirement;

public class SearchRequirementResultAdapter extends BaseQuickAdapter<Requirement,BaseViewHolder>{
    public SearchRequirementResultAdapter() {
        super(R.layout.rv_item_requirement);
    }



    @Override
    protected void convert(BaseViewHolder helper, Requirement item) {
        ImageView ivThum = helper.getView(R.id.ivThum);
        ImageLoader.with(mContext)
                .load(AppConfig.toFullImgUrl(item.img_path))
                .placeholder(R.mipmap.default_img_list)
                .error(R.mipmap.default_img_list)
                .into(ivThum);

        // Quantity and unit are joined with no space between them, so title "钢材", pCount 10 and
        // unit "吨" give "需要钢材 10吨".
        helper.setText(R.id.tvTitle,"需要"+item.title +" "+item.pCount+item.unit);
        helper.setText(R.id.tvPrice,"￥"+item.mPrice+"/" + item.unit);
        // An empty total and the string "0" both mean no offers yet; otherwise a total of 3 reads
        // "3人已报价".
        if (TextUtils.isEmpty(item.total) || "0".equals(item.total)){
            helper.setText(R.id.tvOffer,"暂无报价");
        } else {
            helper.setText(R.id.tvOffer,item.total + "人已报价");
        }
        helper.setText(R.id.tvAddress,item.shippingaddress);
    }
}
