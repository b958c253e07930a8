/*
 * Shows one favourite shop in a list row with its image, name and grade. A tap on the row opens
 * the shop's info screen. A delete button reports the tapped entry to a listener. One static flag
 * shared by every row decides whether the delete buttons show. The listener comes from the
 * chainable setDeleteListener and must be set before a delete tap.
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
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.ShopFavourites;
import com.dorrivel.yhw.ui.activity.shop.ShopInfoActivity;

public class ShopFavouriteItemN extends BaseRvItemHelper<ShopFavourites.ListDateBean> {

    @BindView(R.id.collect_img)
    ImageView collectImg;
    @BindView(R.id.collect_name)
    TextView collectName;
    @BindView(R.id.collect_desc)
    TextView collectDesc;
    @BindView(R.id.delete)
    ImageView delete;

    /**
     * Because this is static it holds for all instances at once; a row shows a change only when
     * onConvert runs for it again.
     */
    public static boolean showDelete = false;

    private OnDeleteListener deleteListener;

    private View itemView;

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_shop_favourite;
    }

    @Override
    public void onConvert(final ShopFavourites.ListDateBean itemData, int position) {
        // Reassigned on each bind, because the holder behind this helper can change between binds.
        itemView = viewHolder.itemView;
        Glide.with(collectImg.getContext())
                .load(AppConfig.toFullImgUrl(itemData.getImgUrl()))
                .apply(new RequestOptions()
                        .h(R.mipmap.default_img_list)
                )
                .into(collectImg);
        collectName.setText(itemData.getCorporationName());
        collectDesc.setText(itemData.getCorporationGrade());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shopInfo = new Intent(v.getContext(), ShopInfoActivity.class);
                // The shop id is passed to ShopInfoActivity under the corporation_id key.
                shopInfo.putExtra("corporation_id", itemData.getId());
                v.getContext().startActivity(shopInfo);
            }
        });
        // GONE rather than INVISIBLE, so the hidden button takes no room in the row.
        delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the bean itself, so the caller decides how to remove it
                // from its data and refresh the list.
                deleteListener.onDelete(itemData);
            }
        });
    }

    public ShopFavouriteItemN setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
        // Returning this lets the call be chained onto construction.
        return this;
    }

    public interface OnDeleteListener {
        void onDelete(ShopFavourites.ListDateBean itemData);
    }
}
