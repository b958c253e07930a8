/*
 * Shows the tribe home screen: a list whose header holds an entry grid, a scrolling announcement
 * bar and a collapsible list of the user's tribes, followed by one row for each single activity,
 * message or announcement the data contains. Data comes from TribeInfoCache while it is fresh,
 * otherwise from the network through loadTribeHome, and bindTribeHome fans the result out to the
 * header parts and the row list. bindTribeHome writes into views that initViews inflates, so
 * initViews must have run first. Pull-to-refresh, the retry button and event-bus messages re-enter
 * loadTribeHome, initData or loadMyTribes, and the read-more toggle switches the tribe list
 * between three entries and all of them.
 */
package com.dorrivel.yhw.ui.fragment.main;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.EventBusInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.NetWorkUtil;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.common.TribeInfoCache;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.tribes_module.data.response.tribe2.TribeDetail2;
import com.dorrivel.tribes_module.data.response.tribe.Announcement;
import com.dorrivel.tribes_module.data.response.tribe.TribeHome;
import com.dorrivel.tribes_module.ui.activity.mine.TribeMyCommerceActivity;
import com.dorrivel.yhw.BaseApplication;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.MyTribesItem;
import com.dorrivel.yhw.adapter.item.TribesHeadItem;
import com.dorrivel.yhw.adapter.item.tribe.HomeNewsBriefItem;
import com.dorrivel.lib.ui.view.UniversalDividerItemDecoration;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.ui.activity.login.LoginActivity;
import com.dorrivel.yhw.ui.activity.tribes.AnnouncementListActivity;
import com.dorrivel.yhw.ui.view.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path lets other modules obtain this fragment through ARouter by path rather than by
 * class.
 */
@Route(path = "/yhw/TribesFragment")
public class TribesFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tribes_diversification_list)
    RecyclerView tribesDiversificationList;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.not_network_layout)
    LinearLayout notNetworkLayout;

    @BindView(R.id.refurbished)
    Button refurbished;

    /**
     * Allows one automatic reload after an error of type "1000"; it starts true and is only ever
     * set to false, so each fragment instance retries at most once.
     */
    private boolean canRetry = true;

    /**
     * Not bound by ButterKnife: it lives inside the inflated header view and is looked up in
     * initViews.
     */
    RecyclerView tribesHeadList;

    private BaseRvAdapter tribesHeadAdapter;

    private BaseRvAdapter<Integer> diversificationAdapter;

    /**
     * The home data of the last bind; null until bindTribeHome runs, which sets it before
     * updateDiversificationList reads it.
     */
    private TribeHome tribeHomeData;

    /**
     * 侠客资讯
     */
    LinearLayout noticeLayout;
    MarqueeView noticeMarqueeView;

    /**
     * 我的侠客
     */
    LinearLayout myTribesLayout;
    TextView myTribesNum;
    RecyclerView myTribesList;
    TextView readMoreView;

    /**
     * The user's tribes as shown by the collapsible section, capped by bindMyTribes; expanding
     * shows this whole list.
     */
    private List<TribeDetail2> myTribes;
    private BaseRvAdapter<TribeDetail2> myTribesAdapter;

    /**
     * 头部入口列表标题
     */
    @BindArray(R.array.tribes_head_list)
    TypedArray detailTitles;

    public static TribesFragment newInstance() {

        Bundle args = new Bundle();

        TribesFragment fragment = new TribesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribes;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        initViews();

    }

    private void initViews() {

        // Each row's Integer is a string resource id naming its section; the row helper receives
        // tribeHomeData as it is when createConvertHelper runs.
        diversificationAdapter = new BaseRvAdapter<Integer>() {
            @Override
            protected RvConvertViewHolder.ConvertListener<Integer> createConvertHelper(int viewType) {
                return new HomeNewsBriefItem(TribesFragment.this, tribeHomeData);
            }
        };
        diversificationAdapter.getExtraHelper().setLoadMoreEnabled(false);

        tribesDiversificationList.setLayoutManager(new LinearLayoutManager(getContext()));
        tribesDiversificationList.setAdapter(diversificationAdapter);

        // Both views are inflated without a parent and added below as adapter headers, so they
        // scroll with the list: the entry grid and notices first, then my tribes.
        View pluralisticInfo = LayoutInflater.from(getContext()).inflate(R.layout.layout_tribe_home_pluralistic_info, null);
        View myTribes = LayoutInflater.from(getContext()).inflate(R.layout.layout_tribe_home_my_tribe, null);

        tribesHeadList = pluralisticInfo.findViewById(R.id.tribes_head);
        noticeLayout = pluralisticInfo.findViewById(R.id.tribes_notice);
        noticeMarqueeView = pluralisticInfo.findViewById(R.id.tribes_notice_dynamic);

        myTribesLayout = myTribes.findViewById(R.id.my_tribes);
        myTribesNum = myTribes.findViewById(R.id.my_tribes_num);
        myTribesList = myTribes.findViewById(R.id.my_tribes_list);
        readMoreView = myTribes.findViewById(R.id.my_item_tribes_read_more);

        readMoreView.setOnClickListener(this);
        noticeLayout.setOnClickListener(this);

        diversificationAdapter.getExtraHelper().addHeader(pluralisticInfo);
        diversificationAdapter.getExtraHelper().addHeader(myTribes);

        tribesHeadList.addItemDecoration(new UniversalDividerItemDecoration(getContext(), 2, 10, -1));
        // Focus and nested scrolling are turned off on the inner lists so the outer list and
        // refresh layout handle scrolling as one.
        tribesHeadList.setFocusable(false);
        tribesHeadList.setNestedScrollingEnabled(false);

        tribesDiversificationList.setFocusable(false);
        tribesDiversificationList.setNestedScrollingEnabled(false);

        myTribesAdapter = new BaseRvAdapter<TribeDetail2>() {
            @Override
            protected RvConvertViewHolder.ConvertListener<TribeDetail2> createConvertHelper(int viewType) {
                return new MyTribesItem(TribesFragment.this);
            }
        };
        myTribesList.setAdapter(myTribesAdapter);
        myTribesList.setNestedScrollingEnabled(false);
        myTribesList.setFocusable(false);
        myTribesAdapter.getExtraHelper().setLoadMoreEnabled(false);
    }

    @Override
    public void initEvent() {

        // A pull always goes to the network and bypasses the cache.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                loadTribeHome();
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Finishes the host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    public void initData() {

        // A fresh cache is bound without a request; if binding the cached data throws, the error
        // is printed and the screen keeps what it already showed.
        if (TribeInfoCache.isCacheExpired()) {

            loadTribeHome();

        } else {

            try {

                bindTribeHome(TribeInfoCache.getCachedTribeInfo());

            } catch (Exception e) {

                e.printStackTrace();
            }
        }

    }

    private void loadTribeHome() {

        //判断网络是否可用,不可用显示无网络页面,可用显示正常页面
        if (NetWorkUtil.isNetworkAvailable(getContext())) {

            notNetworkLayout.setVisibility(View.GONE);

            // On success the result is cached before it is bound, so a later initData within the
            // cache period shows it without a request.
            HttpRequestBuilderImpl.create(getContext())
                    .setFlowableSilentWithLifecycle(ApiLocator.getTribeApi().getTribeHome(), this)
                    .execute(new BaseResultCallback<TribeHome>() {
                        @Override
                        public void onSuccess(TribeHome obj) {

                            TribeInfoCache.setCachedTribeInfo(obj);

                            bindTribeHome(obj);
                        }

                        @Override
                        public void onError(RequestResultException e) {

                            // Any error drops the cache, so the next initData goes to the network.
                            TribeInfoCache.clearCache();

                            // Only errors wrapping a ResponseMessageException are checked for
                            // their type; others go straight to finishing the refresh and the
                            // toast.
                            if (e.getThrowable() instanceof ResponseMessageException) {

                                try {

                                    /*跳转到登录页面*/
                                    if (e.getErrorType().equals("5")) {

                                        // Error type "5" logs the user out and opens the login
                                        // screen; the toast below still shows.
                                        BaseApplication.logout();

                                        Intent intent = new Intent(getContext(), LoginActivity.class);
                                        startActivity(intent);

                                    } else if ("1000".equals(e.getErrorType()) && canRetry) {

                                        // The flag is cleared before the repeat call so a second
                                        // "1000" error does not retry again.
                                        canRetry = false;

                                        loadTribeHome();
                                    }

                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }

                            // The view binding's unbind sets refresh to null, so a callback
                            // arriving after the view is gone skips it.
                            if (refresh != null && refresh.isRefreshing()) {

                                refresh.finishRefresh();
                            }

                            ToastUtils.show(e.getErrorMessage());
                        }
                    });

        } else {

            // Without a network no request is made; any running refresh is stopped so the spinner
            // does not hang.
            notNetworkLayout.setVisibility(View.VISIBLE);

            if (refresh != null && refresh.isRefreshing()) {

                refresh.finishRefresh();
            }
        }
    }

    /**
     * obj must be non-null, as its fields are read directly. The head adapter is rebuilt on every
     * bind.
     */
    private void bindTribeHome(TribeHome obj) {

        // A null or empty tribe list hides the whole section; otherwise bindMyTribes runs with
        // isUpdate true, which resets the list to its collapsed state.
        if (obj.tribes == null || obj.tribes.size() == 0) {

            myTribesLayout.setVisibility(View.GONE);
            myTribesList.setVisibility(View.GONE);

        } else {

            myTribesNum.setText(String.valueOf(obj.tribes.size()));
            myTribesList.setVisibility(View.VISIBLE);
            myTribesLayout.setVisibility(View.VISIBLE);
            bindMyTribes(obj.tribes, true);
        }

        bindNotices(obj.announcements);

        tribeHomeData = obj;
        updateDiversificationList();

        if (refresh != null && refresh.isRefreshing()) {

            refresh.finishRefresh();
        }

        setupTribesHeadAdapter();
    }

    /**
     * 绑定我的侠客信息
     */
    private void bindMyTribes(List<TribeDetail2> tribes, boolean isUpdate) {

        // The count shows the full size, before the list is capped below.
        myTribesNum.setText(tribes == null ? "0" : String.valueOf(tribes.size()));

        // Lists of up to 20 are kept whole; a list of 25 becomes subList(0, 21), 21 entries backed
        // by the caller's list.
        myTribes = tribes == null || tribes.size() <= 20 ?
                tribes :
                tribes.subList(0, 21);

        if (myTribes != null) {
            myTribesList.setVisibility(myTribes.size() > 0 ? View.VISIBLE : View.GONE);

            // More than three entries show the read-more toggle; three or fewer are all shown and
            // the toggle is hidden.
            if (myTribes.size() > 3) {

                readMoreView.setVisibility(View.VISIBLE);

                //判断是否更新数据
                if (isUpdate) {

                    myTribesAdapter.setData(myTribes.subList(0, 3));

                    readMoreView.setText(R.string.unfurled);

                } else {  //不更新数据

                    //根据当前展开或收起状态显示
                    if (myTribesAdapter.getData().size() > 3) {

                        myTribesAdapter.setData(myTribes);

                        readMoreView.setText(R.string.pack_up);

                    } else {

                        myTribesAdapter.setData(myTribes.subList(0, 3));

                        readMoreView.setText(R.string.unfurled);
                    }
                }

            } else {

                myTribesAdapter.setData(myTribes);

                readMoreView.setVisibility(View.GONE);
            }

        } else {

            // A null list empties the adapter's data in place, and notifyDataSetChanged redraws
            // it.
            myTribesAdapter.getData().clear();
            myTribesAdapter.notifyDataSetChanged();

            readMoreView.setVisibility(View.GONE);

            myTribesList.setVisibility(View.GONE);
        }

        myTribesList.setFocusable(false);
        myTribesList.setNestedScrollingEnabled(false);
    }

    /**
     * Builds one section per non-null single item, in the fixed order activity, message,
     * announcement: with only singleMessage and singleAnnouncement set, the list has two rows.
     */
    private void updateDiversificationList() {
        List<Integer> newData = new ArrayList<>();

        if (tribeHomeData.singleActivity != null) {

            newData.add(R.string.hot_activity);
        }

        if (tribeHomeData.singleMessage != null) {

            newData.add(R.string.message_prompt);
        }

        if (tribeHomeData.singleAnnouncement != null) {

            newData.add(R.string.tribes_announcement);
        }

        diversificationAdapter.setData(newData);
    }

    /**
     * Each call creates a new adapter from the typed array; an entry that is not a resource gives
     * 0.
     */
    private void setupTribesHeadAdapter() {

        List<Integer> listTitle = new ArrayList<>();

        for (int i = 0; i < detailTitles.length(); i++) {

            listTitle.add(detailTitles.getResourceId(i, 0));
        }

        tribesHeadAdapter = new BaseRvAdapter<Integer>(listTitle) {
            @Override
            protected RvConvertViewHolder.ConvertListener<Integer> createConvertHelper(int viewType) {

                return new TribesHeadItem(TribesFragment.this);
            }
        };

        tribesHeadList.setAdapter(tribesHeadAdapter);
        tribesHeadList.setNestedScrollingEnabled(false);
        tribesHeadList.setFocusable(false);
        tribesHeadAdapter.getExtraHelper().setLoadMoreEnabled(false);
    }

    /**
     * Only the titles go to the marquee; a click on any item opens the announcement list whatever
     * its position. A null or empty list hides the bar.
     */
    private void bindNotices(List<Announcement> announcements) {

        if (announcements != null && announcements.size() > 0) {

            List<String> notices = new ArrayList<>();

            for (int i = 0; i < announcements.size(); i++) {

                notices.add(announcements.get(i).title);
            }

            noticeMarqueeView.showNotices(notices);

            noticeMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {

                    startActivity(new Intent(getContext(), AnnouncementListActivity.class));
                }
            });

            noticeLayout.setVisibility(View.VISIBLE);
        } else {

            noticeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The home data of the last load, which the section rows read each time they are bound.
     */
    public TribeHome getTribeHomeData() {
        return tribeHomeData;
    }

    /**
     * 加载我的侠客
     */
    public void loadMyTribes(String tribe_id) {

        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(ApiLocator.getTribeApi()
                        .sortTribe(JsonUtils.toJson(new TribeId(tribe_id))), this)
                .execute(new BaseResultCallback<List<TribeDetail2>>() {
                    @Override
                    public void onSuccess(List<TribeDetail2> obj) {

                        bindMyTribes(obj, false);

                        TribeInfoCache.setMemberList(obj);
                    }

                    @Override
                    public void onError(RequestResultException e) {

                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    /**
     * Only the bus type "tribe_home_finish" is handled: "tribe_exit" reruns initData, and
     * "reload_tribes_data" rebinds the cached tribes when the event has data or fetches them
     * otherwise. Any exception, such as from the cache read, is printed and ignored.
     */
    @Override
    public void onMessage(EventBusInfo eventBusInfo) {
        try {

            if ("tribe_home_finish".equals(eventBusInfo.getBusType())) {

                if ("tribe_exit".equals(eventBusInfo.getBusMsg())) {

                    initData();

                } else if ("reload_tribes_data".equals(eventBusInfo.getBusMsg())) {

                    if (eventBusInfo.getData() != null) {

                        bindMyTribes(TribeInfoCache.getCachedTribeInfo().tribes, false);

                    } else {

                        loadMyTribes("");
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tribes_notice:
                startActivity(new Intent(getContext(), AnnouncementListActivity.class));
                break;
            case R.id.my_item_tribes_read_more:

                // A list longer than 20 exists only after capping kept 21 entries; then the
                // full-list screen opens instead of expanding.
                if (myTribes != null && myTribes.size() > 20) {

                    startActivity(new Intent(getContext(), TribeMyCommerceActivity.class));

                } else {

                    // Exactly three shown means collapsed, so all are shown; any other count
                    // collapses to the first three. The toggle is visible only when bindMyTribes
                    // found more than three.
                    if (myTribesAdapter.getData().size() == 3) {

                        readMoreView.setText(R.string.pack_up);

                        myTribesAdapter.setData(myTribes);

                    } else {

                        myTribesAdapter.setData(myTribes.subList(0, 3));

                        readMoreView.setText(R.string.unfurled);
                    }

                    myTribesAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    /**
     * The refurbished button click, wired by the view binding, reloads from the network.
     */
    @OnClick(R.id.refurbished)
    public void onViewClicked() {

        loadTribeHome();
    }
}
