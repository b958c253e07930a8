/*
 * Fills one image cell of an order's product list from a GoodsInformationBean. onConvert makes the
 * thumbnail a full URL through AppConfig.toFullImgUrl and passes it, an object of g that carries
 * default_img_list twice, and productImage into the chain started by f.a_15 with the view's
 * context. The cell layout is rv_item_simple_list_image.
 */
package com.dorrivel.yhw.adapter.item;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.f;
import com.bumptech.glide.request.g;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.OrderList;

public class OrderProductImageItem extends BaseRvItemHelper<OrderList.ListDateBean.GoodsInformationBean> {

    @BindView(R.id.product_image)
    ImageView productImage;

    @Override
    public void onConvert(OrderList.ListDateBean.GoodsInformationBean item, int posicode) {
        f.a_15(productImage.getContext())
                .a(AppConfig.toFullImgUrl(item.getGoodsThumb()))
                .a(new g().j().f(R.mipmap.default_img_list).h(R.mipmap.default_img_list))
                .a(productImage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_simple_list_image;
    }
}
