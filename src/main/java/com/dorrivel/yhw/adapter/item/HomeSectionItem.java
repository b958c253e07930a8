/*
 * Renders one home-page section as an image and, when it is tapped, opens the product list for the
 * id found in the section's link. onConvert loads the image from the full URL built from imgUrl
 * into the bound ImageView. It then installs a click listener that parses s.url only at tap time,
 * so a row rebound to another HomeResponse gets a new listener that captures the new item.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.f;
import com.bumptech.glide.request.g;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.product.HomeResponse;
import com.dorrivel.yhw.ui.activity.search.ProductListActivity;

public class HomeSectionItem extends BaseRvItemHelper<HomeResponse> {

    @BindView(R.id.section)
    ImageView section;

    @Override
    public void onConvert(final HomeResponse s, int position) {
        f.a_15(section.getContext())
                .a(AppConfig.toFullImgUrl(s.imgUrl))
                .a(new g().f(R.mipmap.default_img_zuixian).j())
                .a(section);

        section.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // search_id is the value of the first query parameter of the url
                String[] searchIds = s.url.split("\\?");
                // When the URL has no '?', the split yields a single element and the tap does
                // nothing.
                if (searchIds.length < 2) {
                    return;
                }
                // Only the first '&'-separated pair is used: for "list?id=42&p=1" this gives
                // ["id","42"]. A pair such as "id=" splits to one element because split drops
                // trailing empty strings, so that tap is ignored.
                String[] firstParam = searchIds[1].split("&")[0].split("=");
                if (firstParam.length < 2) {
                    return;
                }
                String searchId = firstParam[1];
                Context context = v.getContext();
                Intent intent = new Intent(context, ProductListActivity.class);
                // The id is sent both as a direct "search_id" extra and inside the bundle, with
                // type 0 under "search_type" and "type". putExtras merges the bundle, so both key
                // sets reach ProductListActivity.
                intent.putExtra("search_type",0);
                intent.putExtra("search_id",searchId);
                Bundle bundle = new Bundle();
                bundle.putString("search_id",searchId);
                bundle.putInt("type",0);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_home_section;
    }
}
