/*
 * Shows a coupon image in a picker list. When the image is tapped, it returns the chosen coupon's
 * id and name to the calling screen as a RESULT_OK result and closes the hosting activity.
 */
package com.dorrivel.yhw.adapter.item;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.UseCouponsList;

public class UseCouponsItem extends BaseRvItemHelper<UseCouponsList> {

    @BindView(R.id.coupons_top_img)
    ImageView couponsTopImg;
    @BindView(R.id.use_state_relat)
    RelativeLayout useStateRelat;

    /**
     * The hosting screen whose result is set and which is finished on tap.
     */
    Activity activity;
    public UseCouponsItem(FragmentActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onConvert(final UseCouponsList item, final int position) {
        // The usage-state panel is hidden on every bind.
        useStateRelat.setVisibility(View.GONE);
        Glide.with(couponsTopImg.getContext())
                        .load(AppConfig.toFullImgUrl(item.couponImage))
                        .apply(new RequestOptions().error(R.mipmap.default_img_zuixian))
                        .into(couponsTopImg);
        // Only the image, not the whole row, reacts to taps.
        couponsTopImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity's own starting intent carries the extras back as the result data.
                Intent intent=activity.getIntent();
                intent.putExtra("coupons_use_id",item.id);
                intent.putExtra("coupons_use_name",item.name);
                activity.setResult(Activity.RESULT_OK,intent);
                activity.finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupons_item;
    }
}
