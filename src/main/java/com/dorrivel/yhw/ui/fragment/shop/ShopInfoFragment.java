/*
 * Shows a shop's profile: image, name, number, grade, contact details, grade and medal icons,
 * recommendations and a follow button. The ShopInfo comes either through setShopInfo or, on
 * resume, from the host ShopInfoActivity. Both paths end in refreshViews, which does nothing until
 * shopInfo is set and otherwise redraws the whole page. One onClick handles the buttons by view
 * id. Following and unfollowing go through the top activity, and only a successful answer changes
 * the flag and the button. The toolbar is installed as the activity's action bar, and its back
 * arrow pops this fragment by TAG.
 */
package com.dorrivel.yhw.ui.fragment.shop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.FragmentUtil;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.RecommendItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.response.corporation.ShopInfo;
import com.dorrivel.yhw.ui.activity.shop.ShopInfoActivity;
import com.dorrivel.yhw.ui.activity.shop.ShopRecommentWebActivity;
import com.dorrivel.yhw.ui.view.CustomDialog;

public class ShopInfoFragment extends BaseFragment {

    /**
     * Back-stack name passed to FragmentUtil.popBackStack when the toolbar's back arrow is
     * pressed.
     */
    private static final String TAG = "ShopInfoFragment";

    @BindView(R.id.instant)
    TextView instant;
    @BindView(R.id.call)
    TextView call;
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;
    @BindView(R.id.grade_area)
    LinearLayout gradeArea;
    @BindView(R.id.medal_area)
    LinearLayout medalArea;
    @BindView(R.id.endorse)
    TextView endorse;
    @BindView(R.id.contact_name)
    TextView contactName;
    @BindView(R.id.contact_address)
    TextView contactAddress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.shop_img)
    ImageView shopImg;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_id)
    TextView shopId;
    @BindView(R.id.shop_member)
    TextView shopMember;
    @BindView(R.id.follow)
    TextView follow;
    @BindView(R.id.endorse_view)
    RecyclerView endorseView;

    /**
     * Null until setShopInfo or onResume fills it; refreshViews returns early while it is null.
     */
    private ShopInfo shopInfo;


    /**
     * The argument bundle stays empty; the shop data arrives later, through setShopInfo or from
     * the activity in onResume.
     */
    public static ShopInfoFragment newInstance() {
        Bundle args = new Bundle();

        ShopInfoFragment fragment = new ShopInfoFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void init(Bundle bundle) {
        // The casts fail if the host is not a ShopInfoActivity, and getSupportActionBar() may
        // return null. The catch logs either case and lets the back-arrow listener below still be
        // set.
        try {
            ((ShopInfoActivity) getActivity()).setSupportActionBar(toolbar);
            ((ShopInfoActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((ShopInfoActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }


        setLazyLoad(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentUtil.popBackStack(TAG, getActivity().getSupportFragmentManager());
            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_shop_info;
    }

    /**
     * Redraws at once through initData, so it must be called after the views are bound:
     * refreshViews writes to them, and the icon steps there run outside its try block.
     */
    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Takes the activity's copy only when nothing arrived through setShopInfo, so data set
        // there is never overwritten. getActivity() is null while the fragment is detached.
        if (shopInfo == null) {
            if (getActivity() != null) {

                this.shopInfo = ((ShopInfoActivity) getActivity()).shopInfo;
                refreshViews();
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        refreshViews();
    }


    /**
     * One handler for all bound buttons; it chooses the action from the clicked view's id.
     */
    @OnClick({R.id.instant, R.id.call, R.id.follow, R.id.info_or_list, R.id.endorse})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.instant:
                ToastUtils.show("功能维护中");
                break;
            case R.id.info_or_list:
                if (getActivity() != null) {
                    ((ShopInfoActivity) getActivity()).showProductList();
                }
                break;
            case R.id.follow:
                toggleFollow();
                break;
            case R.id.call:
                // The dial intent is sent only after the user confirms, and both dialog buttons
                // dismiss the dialog.
                CustomDialog dialog = new CustomDialog(getContext(), "是否拨打电话?");
                dialog.show();
                dialog.setDialogListener(new CustomDialog.CustomDialogListener() {
                    @Override
                    public void onSubmit() {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * 动态刷新界面
     */
    private void refreshViews() {
        // Both callers can run before any data exists; returning here keeps the icon and list
        // steps below from reading a null shopInfo.
        if (shopInfo == null) return;

        // The catch covers only the header fields. A null corporation is logged, and the icons and
        // recommendations below are still attempted.
        try {
            Glide.with(getContext()).load(AppConfig.toFullImgUrl(shopInfo.corporation.imgUrl))
                    .apply(new RequestOptions().placeholder(R.mipmap.default_img_small)).into(shopImg);
            shopName.setText(shopInfo.corporation.corporationName);
            // For example, a corporation id of 12 shows as 店铺号:12.
            shopId.setText("店铺号:" + shopInfo.corporation.id);
            shopMember.setText(shopInfo.corporationGrade);
            // These two branches must set exactly the labels that toggleFollow compares against,
            // with 关注 meaning not followed. They must also match the look its onSuccess handlers
            // apply.
            if (shopInfo.isFavourites) {//已关注
                Drawable drawable = getResources().getDrawable(R.mipmap.businofollow);
                follow.setText("取消关注");
                follow.setTextColor(getResources().getColor(R.color.colorAccent));
                follow.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                // The drawable padding of 10 is given in pixels, as setCompoundDrawablePadding
                // expects.
                follow.setCompoundDrawablePadding(10);
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.busifollow);
                follow.setText("关注");
                follow.setTextColor(0xff333333);
                follow.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                follow.setCompoundDrawablePadding(10);

            }

            contactName.setText(shopInfo.corporation.contactName);
            contactAddress.setText(shopInfo.corporation.address);

        } catch (Exception e) {
            e.printStackTrace();
        }

        addGradeIcons();

        addMedalIcons();

        setupEndorse();


    }

    /**
     * 添加等级图标
     */
    private void addGradeIcons() {
        // Puts one 50x50 icon in gradeArea for each unit of imgAmount, in place of those shown
        // before. Zero or a negative count adds none, and a null corpAmount throws here.
        gradeArea.removeAllViews();
        for (int i = 0; i < shopInfo.corpAmount.imgAmount; i++) {
            ImageView imageGrade = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 50);
            imageGrade.setLayoutParams(params);
            Glide.with(getContext()).load(R.mipmap.diamond).into(imageGrade);
            gradeArea.addView(imageGrade);
        }
    }

    /**
     * 添加会员勋章图标
     */
    private void addMedalIcons() {
        // Clearing first keeps repeated refreshes from stacking medals.
        medalArea.removeAllViews();
        // Counted by monthAmount.imgAmount and drawn with the honor image. A null monthAmount
        // throws here, outside refreshViews' try block.
        for (int i = 0; i < shopInfo.monthAmount.imgAmount; i++) {
            ImageView imageGrade = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 50);
            imageGrade.setLayoutParams(params);
            Glide.with(getContext()).load(R.mipmap.honor).into(imageGrade);
            medalArea.addView(imageGrade);
        }
    }

    /**
     * 初始化推荐列表
     */
    private void setupEndorse() {
        // A non-null list hides the endorse placeholder text, while null shows it. An empty but
        // non-null list still hides the placeholder and leaves the list empty.
        if (shopInfo.recommend != null) {
            //有推荐信息

            endorse.setVisibility(View.GONE);

            // Every row, whatever int createConvertHelper receives, is drawn by a RecommendItem.
            BaseRvAdapter adapter = new BaseRvAdapter<ShopInfo.RecommendBean>(shopInfo.recommend) {
                @Override
                protected RvConvertViewHolder.ConvertListener createConvertHelper(int i) {
                    return new RecommendItem();
                }
            };

            // Load-more is turned off; the adapter gets the complete list from shopInfo at once.
            adapter.getExtraHelper().setLoadMoreEnabled(false);

            endorseView.setAdapter(adapter);

            // The click listener is set on each row as it attaches. The position is looked up at
            // click time, so a recycled row opens the recommendation it currently shows.
            endorseView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = endorseView.getChildAdapterPosition(v);
                            // Reads shopInfo.recommend when the row is clicked, so the lookup uses
                            // whatever list is held at that moment.
                            ShopInfo.RecommendBean recommendBean = shopInfo.recommend.get(position);

                            Intent intent = new Intent(getActivity(), ShopRecommentWebActivity.class);
                            // The web page receives the shop id under shop_id and the
                            // recommendation id under recomment_id.
                            intent.putExtra("shop_id", shopInfo.corporation.id);
                            intent.putExtra("recomment_id", recommendBean.id);
                            startActivity(intent);
                        }
                    });
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {

                }
            });
        } else {
            endorse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关注或取消关注商家
     */
    private void toggleFollow() {
        // Decides from the button label, not shopInfo.isFavourites. The label and the flag change
        // together only in onSuccess. An answer that comes after Back or the list button has
        // removed this page sets only the flag, which the page shows when it opens again.
        if (follow.getText().toString().equals("关注")) {
            ((ShopInfoActivity) AppManager.getInstance().getTopActivity()).addFavorite(new BaseResultCallback<String>() {
                @Override
                public void onSuccess(String msg) {
                    shopInfo.isFavourites = !shopInfo.isFavourites;
                    // getResources() throws once the fragment is no longer attached, so the button
                    // update stops here while the flag has already changed.
                    if (!isAdded()) return;
                    follow.setText("取消关注");
                    follow.setTextColor(getResources().getColor(R.color.colorAccent));
                    follow.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.businofollow), null, null, null);
                    follow.setCompoundDrawablePadding(10);

                }

                @Override
                public void onError(RequestResultException error) {

                }
            });
        } else {
            ((ShopInfoActivity) AppManager.getInstance().getTopActivity()).removeFavorite(shopInfo.corporation.id, new BaseResultCallback<String>() {
                @Override
                public void onSuccess(String msg) {
                    shopInfo.isFavourites = !shopInfo.isFavourites;
                    if (!isAdded()) return;
                    follow.setText("关注");
                    follow.setTextColor(0xff333333);
                    follow.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.busifollow), null, null, null);
                    follow.setCompoundDrawablePadding(10);
                }

                @Override
                public void onError(RequestResultException error) {
                }
            });
        }
    }
}
