/*
 * Fills one category cell of a RecyclerView list. onConvert loads the category image, shows its
 * name, and makes the whole cell open ProductListActivity filtered to that category. It uses the
 * three view fields that NewCategoryItem_ViewBinding fills from the layout returned by
 * getLayoutId.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.CategorySmallBean;
import com.dorrivel.yhw.ui.activity.search.ProductListActivity;

class NewCategoryItem extends BaseRvItemHelper<CategorySmallBean> {
    @BindView(R.id.category_item_img)
    ImageView categoryItemImg;
    @BindView(R.id.category_item_text)
    TextView categoryItemText;
    @BindView(R.id.category)
    RelativeLayout category;

    @Override
    public void onConvert(final CategorySmallBean bean, int position) {
        // Glide's disk cache is skipped for this image (DiskCacheStrategy.NONE). The zuixian
        // placeholder shows while it loads, the small default image shows on failure, and
        // dontAnimate drops the fade-in.
        Glide.with(categoryItemImg.getContext())
                .load(AppConfig.toFullImgUrl(bean.imgPath))
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.mipmap.default_img_zuixian)
                        .error(R.mipmap.default_img_small)
                        .dontAnimate()
                )
                .into(categoryItemImg);

        categoryItemText.setText(bean.name);
        // A new listener is set on every bind, so a recycled cell opens the category it currently
        // shows. bean is final so the anonymous listener can capture it.
        category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item view of viewHolder supplies the context that starts the activity.
                Intent intent = new Intent(viewHolder.itemView.getContext(), ProductListActivity.class);
                // The category goes out twice: as extras search_type/search_id and in a bundle as
                // type/search_id. putExtras merges the bundle, so its search_id replaces the extra
                // with the same catId value.
                intent.putExtra("search_type",0);
                intent.putExtra("search_id",bean.catId);
                Bundle bundle = new Bundle();
                bundle.putInt("type",0);
                bundle.putString("search_id",bean.catId);
                intent.putExtras(bundle);
                viewHolder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.category_item;
    }
}
