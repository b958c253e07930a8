/*
 * Shows a tribe's home page, with an ad banner and a scrolling announcement bar in a header above
 * a list of the tribe's activities, all filled from one home-info request. init reads the user
 * type from the fragment arguments and the tribe id from the host activity's intent, then builds
 * the header and the adapter before turning on lazy loading. The first load and pull-to-refresh
 * both go through loadHomeData, whose success callback stops the refresh indicator and hands the
 * response to setupAdBanner, setupNotices and the adapter. Clicks on the announcement bar or a
 * marquee item open the announcement list, and the toolbar buttons close the activity or open
 * tribe management.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.tribe.TribeVisitor;
import com.dorrivel.tribes_module.data.response.tribe.Activity2;
import com.dorrivel.tribes_module.data.response.tribe.Announcement;
import com.dorrivel.tribes_module.data.response.tribe.TribeDetailResponse;
import com.dorrivel.tribes_module.ui.activity.management.TribalManagementActivity;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.TribesActivityItem;
import com.dorrivel.lib.ui.view.UniversalDividerItemDecoration;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.ui.activity.tribes.AnnouncementListActivity;
import com.dorrivel.yhw.ui.view.MarqueeView;
import com.dorrivel.yhw.ui.view.rollPagerView.RollPagerView;
import com.dorrivel.yhw.ui.view.rollPagerView.adapter.LoopPagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TribesHomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Stores userType under "user_type", the key that init reads back, with 0 as the default.
     */
    public static TribesHomeFragment newInstance(int userType) {
        TribesHomeFragment fragment = new TribesHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("user_type", userType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.my_activities_list)
    RecyclerView myActivitiesList;
    /**
     * These four header views are assigned in initHeaderView, not by the view binding, so they are
     * null until init has run.
     */
    ImageView moreNoticeIcon;
    MarqueeView noticeMarquee;
    RollPagerView adPager;
    @BindView(R.id.back)
    ImageView back;
    LinearLayout announcementLayout;
    @BindView(R.id.tribal_manage)
    ImageView tribalManage;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    // 活动列表适配器
    private BaseRvAdapter activitiesAdapter;
    /**
     * init overwrites this with the "tribal_id" intent extra, which is null when the activity
     * carries no such extra; the id is sent with the home request and passed on to the
     * announcement and management screens.
     */
    private String tribalId = "";
    /**
     * Built anew on each successful load that has banners, and left null when the tribe has never
     * had any.
     */
    private LoopPagerAdapter adAdapter = null;
    private int userType;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribes_home;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Requires arguments set through newInstance, since getArguments() returns null on a
        // fragment that has none.
        userType = getArguments().getInt("user_type", 0);
        // 传递的社群id
        tribalId = getActivity().getIntent().getStringExtra("tribal_id");
        //初始化RecyclerView中的headerView
        initHeaderView();

        // Turned on only after the header and adapter exist, because loadHomeData's callback
        // writes into both.
        setLazyLoad(true);
    }

    // 实例化RecyclerView的headerView
    private void initHeaderView() {

        // Inflated with a null parent, so the root's layout attributes come from no container; the
        // view becomes a list header through the adapter's extra helper below.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.tribes_home_head, null);
        adPager = headerView.findViewById(R.id.ad_view_pager);
        announcementLayout = headerView.findViewById(R.id.announcement);
        // 社群公告滚动栏
        noticeMarquee = headerView.findViewById(R.id.tribes_notice_dynamic);
        moreNoticeIcon = headerView.findViewById(R.id.more_notice);
        // 公告栏点击事件
        announcementLayout.setOnClickListener(this);

        // 社群活动
        activitiesAdapter = new BaseRvAdapter<Activity2>() {
            @Override
            protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                return new TribesActivityItem<>(userType);
            }
        };
        myActivitiesList.setAdapter(activitiesAdapter);
        activitiesAdapter.getExtraHelper().addHeader(headerView);
        // Load-more is off because the home request carries no paging parameters, so one response
        // holds every activity.
        activitiesAdapter.getExtraHelper().setLoadMoreEnabled(false);
        myActivitiesList.setNestedScrollingEnabled(false);
        myActivitiesList.addItemDecoration(new UniversalDividerItemDecoration(getContext(), 0, 1, R.color.gray_b));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void initEvent() {

        // A pull reloads through initData, the same path as the first load, so the title, banner,
        // notices and list are all replaced.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        loadHomeData();
    }

    private void loadHomeData() {
        // The request body is a TribeVisitor with the tribe id and a flag that is true only when
        // userType equals the R.string.caller resource id, serialized to JSON.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getTribeApi().getTribeHomeInfo(JsonUtils.toJson(new TribeVisitor(tribalId, userType == R.string.caller))), this)
                .execute(new BaseResultCallback<TribeDetailResponse>() {
                    @Override
                    public void onSuccess(TribeDetailResponse tribeDetailData) {
                        // Both callbacks finish the refresh only while it is spinning, so a plain
                        // first load leaves the indicator alone.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        toolbarTitle.setText(tribeDetailData.tribe.name == null ? "" : tribeDetailData.tribe.name);
                        setupAdBanner(tribeDetailData.tribe.banners);
                        setupNotices(tribeDetailData.announcements);
                        // setData replaces the activity rows; the header added in initHeaderView
                        // stays in place.
                        activitiesAdapter.setData(tribeDetailData.activities);
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        // On failure the content from the previous load stays on screen; only a
                        // toast appears and the refresh stops.
                        ToastUtils.show(exception.getErrorMessage());
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    // 设置广告banner
    private void setupAdBanner(List<String> banners) {
        // Returns before setting any adapter, so an adapter from an earlier load that had banners
        // stays attached behind the fallback background.
        if (banners == null || banners.size() == 0) {
            adPager.setBackgroundResource(R.mipmap.tribes_home_head);
            return;
        }
        // getView indexes banners with the position it is given, so that position must lie from 0
        // to getRealCount() - 1.
        adAdapter = new LoopPagerAdapter(adPager) {
            @Override
            public View getView(ViewGroup container, int position) {
                // Each page is a new ImageView stretched with FIT_XY to fill the pager; Glide
                // shows the default image while the full URL loads and if it fails.
                ImageView view = new ImageView(getContext());
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                com.bumptech.glide.Glide.with(getContext()).asDrawable().apply(new RequestOptions()
                        .placeholder(R.mipmap.default_img_zuixian)
                        .error(R.mipmap.default_img_zuixian))
                        .load(AppConfig.toFullImgUrl(banners.get(position)))
                        .into(view);
                return view;
            }

            @Override
            public int getRealCount() {
                return banners.size();
            }
        };
        adPager.setAdapter(adAdapter);
        // With exactly one banner, auto-play is paused and the page hint is hidden.
        if (banners.size() == 1) {
            adPager.pause();
            adPager.setIsShowHint(false);
        }
    }

    // 滚动公告栏
    private void setupNotices(List<Announcement> announcements) {

        // This hides the bar but does not return, so the marquee still receives an empty title
        // list. When announcements are present the bar is shown again.
        if (announcements == null || announcements.size() == 0) {
            // 如果没有公告则隐藏公告栏
            announcementLayout.setVisibility(View.GONE);
        } else {
            announcementLayout.setVisibility(View.VISIBLE);
        }
        // Titles keep the order of the announcements, and a null title goes into the list as null.
        List<String> titles = new ArrayList<>();
        if (announcements != null) {
            for (int i = 0; i < announcements.size(); i++) {
                titles.add(announcements.get(i).title);
            }
        }
        noticeMarquee.showNotices(titles);
        // Every marquee item opens the same full list; the clicked position is not used.
        noticeMarquee.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            // 滚动条点击事件
            @Override
            public void onItemClick(int position, TextView textView) {
                openAnnouncementList();
            }
        });
    }

    /**
     * 设置管理按钮是否可见
     *
     * @param isVisible 是否可见
     */
    public void setManageVisible(boolean isVisible) {
        // Works only while the views are bound, since tribalManage is null before binding and
        // after unbind.
        tribalManage.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The list screen receives the tribe id under "announcement_list_id" and the user type under
     * "user_type".
     */
    private void openAnnouncementList() {
        Intent toListIntent = new Intent(getContext(), AnnouncementListActivity.class);
        toListIntent.putExtra("announcement_list_id", tribalId);
        toListIntent.putExtra("user_type", userType);
        startActivity(toListIntent);
    }

    // region 点击事件监听
    @Override
    public void onClick(View v) {
        // Only the announcement layout registers this listener; any other id is ignored.
        if (v.getId() == R.id.announcement) {
            openAnnouncementList();
        }
    }

    /**
     * Back and manage clicks reach this method through the debounced listeners that the binding
     * class sets.
     */
    @OnClick({R.id.back, R.id.tribal_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.back:
                // getActivity() is null once the fragment is detached, so finish is skipped then.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            // 社群管理
            case R.id.tribal_manage:
                Intent intent = new Intent(getContext(), TribalManagementActivity.class);
                // The management screen expects the id under "tribe_id", not the "tribal_id" key
                // that init reads.
                intent.putExtra("tribe_id", tribalId);
                startActivity(intent);
                break;
        }
    }
    //endregion

}
