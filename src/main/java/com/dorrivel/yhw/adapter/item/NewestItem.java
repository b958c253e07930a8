/*
 * Shows one image of the newest-items list and turns a tap into navigation chosen from the item's
 * url. onConvert loads the image and installs a click listener. The listener tries three targets
 * in order: a product detail screen when the url contains "detail/", a category product list when
 * the url has a query string, and otherwise an ACTION_VIEW of the url appended to the site root.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.product.NewestResponse;
import com.dorrivel.yhw.ui.activity.search.ProductListActivity;
import com.dorrivel.yhw.ui.activity.shop.DetailActivity;

public class NewestItem extends BaseRvItemHelper<NewestResponse> {
    @BindView(R.id.newest_img)
    ImageView newestImg;

    @Override
    public void onConvert(final NewestResponse response, int position) {
        Glide.with(newestImg.getContext())
                .load(AppConfig.toFullImgUrl(response.imgUrl))
                .apply(new RequestOptions().placeholder(R.mipmap.default_img_zuixian))
                .into(newestImg);
        // The listener captures this bind's response, so after recycling, taps follow the url of
        // the most recent data.
        newestImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = response.url;
                Context context = newestImg.getContext();

                // 根据商品id进入商品详情
                if (url.contains("detail/")) {
                    // The digits right after "detail/" are taken as the product id, e.g. ".../detail/123"
                    // gives 123; if there are none the tap does nothing.
                    int id;
                    try {
                        // start points just past the prefix. For "p/detail/45?x=1" the substring
                        // is "45?x=1", and the regex deletes everything from the first non-digit
                        // on, leaving "45".
                        int start = url.indexOf("detail/") + "detail/".length();
                        id = Integer.parseInt(url.substring(start).replaceAll("\\D.*", ""));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    Intent intent = new Intent(context, DetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    bundle.putString("imgUrl", AppConfig.toFullImgUrl(response.imgUrl));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    // Returning stops a detail url from also reaching the category and browser
                    // branches below.
                    return;
                }
                // 根据分类进入商品列表
                String[] params = url.split("\\?");
                if (params.length > 1) {
                    String[] categoryIds = params[1].split("&");
                    // Only the first query pair is used, and its value after "=" becomes the
                    // category id, so "catId=7&page=2" yields "7". A query of just "&" splits to
                    // zero pairs, and the tap does nothing.
                    if (categoryIds.length > 0) {
                        Intent intent = new Intent(context, ProductListActivity.class);
                        String categoryId = categoryIds[0].split("=")[1];
                        intent.putExtra("search_type", 0);
                        intent.putExtra("search_id", categoryId);
                        Bundle bundle = new Bundle();
                        bundle.putString("search_id", categoryId);
                        bundle.putInt("type", 0);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                } else {
                    // With no query string, the url is concatenated to AppConfig.getSiteUrl() and
                    // handed to whatever app handles ACTION_VIEW for that URI.
                    Uri uri = Uri.parse(AppConfig.getSiteUrl() + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_newest;
    }
}
