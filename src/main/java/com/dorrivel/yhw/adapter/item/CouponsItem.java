/*
 * Binds one coupon card whose state is fixed for the whole list by the constructor. onConvert
 * shows the coupon image, hides the use area for discount type "3", and sets the button text and
 * state stamp from that state. onViewClicked handles the three tappable views and reads the coupon
 * stored by the last onConvert. The use button opens the related-goods list only when the current
 * time falls inside the coupon's date window; otherwise it shows a toast.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DateUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.CouponsInfo;
import com.dorrivel.yhw.ui.activity.coupons.CouponSrelevantListActivity;
import com.dorrivel.yhw.ui.activity.coupons.CouponsDetailsActivity;

import java.text.SimpleDateFormat;

public class CouponsItem extends BaseRvItemHelper<CouponsInfo> {

    @BindView(R.id.coupons_top_img)
    ImageView couponsTopImg;
    @BindView(R.id.delete_coupons)
    ImageView deleteCoupons;
    @BindView(R.id.coupons_state)
    ImageView couponsState;
    @BindView(R.id.use_state_relat)
    RelativeLayout useStateRelat;
    @BindView(R.id.coupons_use_state_bt)
    Button couponsUseStateBt;

    /**
     * State set once per instance: 1 shows a used stamp and a greyed, unclickable button, 2 shows
     * an active button with no stamp, 3 shows an expired stamp and a greyed button. Any other
     * value leaves the button text and stamp image as the layout defines them.
     */
    private int couponState = 0 ;
    /**
     * The coupon from the most recent onConvert. The click handlers read it, so a click before any
     * bind would find it null.
     */
    private CouponsInfo couponsInfo;

    public CouponsItem(int couponState) {
        this.couponState = couponState;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupons_item;
    }

    @Override
    public void onConvert(CouponsInfo data, int position) {
        this.couponsInfo = data;
        //填充数据
        Glide.with(couponsTopImg.getContext())
                .load(AppConfig.toFullImgUrl(data.couponImage))
                .apply(new RequestOptions()
                        .error(R.mipmap.default_img_zuixian))
                .into(couponsTopImg);
        // Made visible again on every bind because state 2 hides it, and a recycled view may still
        // carry that state.
        couponsState.setVisibility(View.VISIBLE);

        // discountType "3" hides the use button area entirely.
        if (data.discountType.equals("3")){
            useStateRelat.setVisibility(View.GONE);
        } else {
            useStateRelat.setVisibility(View.VISIBLE);
        }
        switch (couponState) {
            case 1:
                couponsUseStateBt.setText("已使用");
                disableUseButton();
                couponsState.setImageResource(R.mipmap.yi_shi_yong);
                break;
            case 2:
                couponsUseStateBt.setText("立即使用");
                couponsState.setVisibility(View.GONE);
                break;
            case 3:
                couponsUseStateBt.setText("已过期");
                disableUseButton();
                couponsState.setImageResource(R.mipmap.yi_guo_qi);
                break;
            default:
                break;
        }

    }

    /**
     * Greys the button by making it unclickable and giving it a gray stroke background and gray
     * text.
     */
    private void disableUseButton() {
        couponsUseStateBt.setClickable(false);
        couponsUseStateBt.setBackgroundResource(R.drawable.stroke_gray);
        couponsUseStateBt.setTextColor(couponsUseStateBt.getResources().getColor(R.color.gray_9));
    }


    @OnClick({R.id.delete_coupons, R.id.coupons_top_img,R.id.coupons_use_state_bt})
    public void onViewClicked(View view) {
        // Delete only shows a toast. The image opens the coupon details, and the button runs the
        // date check before navigating.
        switch (view.getId()) {
            case R.id.delete_coupons: //删除优惠券
                ToastUtils.show("删除");
                break;
            case R.id.coupons_top_img: //优惠券详情页面
                startActivityWithExtra(view.getContext(),CouponsDetailsActivity.class,"coupons_details_id",couponsInfo.id);
                break;
            case R.id.coupons_use_state_bt: //使用优惠券  跳转到业务从属页面
                checkUseTime(view.getContext());
                break;
        }
    }

    private void checkUseTime(Context context) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The start and end values are day strings widened to the full day. For a start day D and
        // end day E, the window runs from D 00:00:00 up to E 23:59:59. The string must be
        // date-only for the "yyyy-MM-dd HH:mm:ss" pattern to match.
        long startTime = DateUtils.toMillis(couponsInfo.couponStartAt + " 00:00:00", format);
        long endTime = DateUtils.toMillis(couponsInfo.couponEndAt + " 23:59:59", format);
        long nowTime = DateUtils.currentTime();
        if (nowTime < startTime) {
            ToastUtils.show("此货包未到使用时间!请在" + couponsInfo.couponStartAt + "至" + couponsInfo.couponEndAt + "期间使用");
            return;
        }
        // The comparison uses >=, so the exact final second already counts as expired.
        if (nowTime >= endTime){
            ToastUtils.show("优惠券已经过期");
            return;
        }

        startActivityWithExtra(context, CouponSrelevantListActivity.class, "coupons_goods_id", couponsInfo.id);

    }

    @NonNull
    private void startActivityWithExtra(Context context, Class activityClass, String couponsDetailsId, String id) {
        Intent intent = new Intent(context,activityClass);
        intent.putExtra(couponsDetailsId,id);
        context.startActivity(intent);
    }
}
