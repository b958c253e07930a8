package com.dorrivel.yhw.adapter.item;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.f;
import com.bumptech.glide.request.g;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.tribes_module.data.response.tribe.Identity;
import com.dorrivel.yhw.R;

/**
 * Row that shows a tribe identity: its logo, its name and the user's role name.
 */
public class IdentityItem extends BaseRvItemHelper<Identity> {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.label)
    TextView label;

    /**
     * Rows are reused, so every view is set again on each bind.
     */
    @Override
    public void onConvert(Identity s, int position) {
        //加载圈子logo
        f.a_15(icon.getContext())
                .a(AppConfig.toFullImgUrl(s.logo))
                .a(new g().f(R.mipmap.default_img_small).h(R.mipmap.default_img_small))
                .a(icon);
        name.setText(s.name);
        label.setText(s.roleName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_tribes_identity;
    }
}
