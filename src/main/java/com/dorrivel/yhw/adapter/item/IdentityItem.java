/*
 * Shows one tribe identity row with its logo image, its name and its role name, using the
 * rv_item_tribes_identity layout.
 */
package com.dorrivel.yhw.adapter.item;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.tribes_module.data.response.tribe.Identity;
import com.dorrivel.yhw.R;

public class IdentityItem extends BaseRvItemHelper<Identity> {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.label)
    TextView label;

    /**
     * Every view is set on each call, so a recycled row shows only this item's data. The logo
     * request uses the same small default image as both the placeholder and the error image.
     */
    @Override
    public void onConvert(Identity s, int position) {
        //加载圈子logo
        Glide.with(icon.getContext())
                .load(AppConfig.toFullImgUrl(s.logo))
                .apply(new RequestOptions().placeholder(R.mipmap.default_img_small).error(R.mipmap.default_img_small))
                .into(icon);
        name.setText(s.name);
        label.setText(s.roleName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_tribes_identity;
    }
}
