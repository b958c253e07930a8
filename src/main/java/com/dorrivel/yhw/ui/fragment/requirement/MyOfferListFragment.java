/*
 * Displays a paged list of offers fetched from DemandService, with pull-to-refresh, load-more and
 * an empty-state panel. listParams holds the paging state used by every request: refresh replaces
 * it to reload the first page, the load-more listener advances it, and onResume replaces it with a
 * page size equal to the items already shown so one request reloads them all. A first-page
 * response creates the adapter or replaces its data, then returns to the scroll position saved
 * when scrolling last stopped; later pages are appended. isFirstLoad turns false once the adapter
 * exists, which is what lets onResume reload.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.MyOfferItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.ListParams;
import com.dorrivel.yhw.data.model.MyDemandList;
import com.dorrivel.yhw.data.model.response.demand.MyOffer;
import com.dorrivel.yhw.data.service.DemandService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * @Description: 我的报价列表
 */

public class MyOfferListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.information_empty)
    RelativeLayout informationEmpty;
    @BindView(R.id.hint_reminder)
    TextView hintReminder;

    /**
     * Null until the first successful first-page response; onResume dereferences it only after
     * isFirstLoad is false, which is set right after it is created.
     */
    private BaseRvAdapter offerAdapter;
    /**
     * Serialised to JSON for each request; its currPage decides in onSuccess whether the response
     * replaces the list or is appended.
     */
    private ListParams listParams = new ListParams();
    //滚动后的偏移量
    private int scrollOffset = 0;
    //滚动后的位置
    private int scrollPosition = 0;
    private LinearLayoutManager layoutManager;
    //是否是第一次加载
    private boolean isFirstLoad = true;

    public static MyOfferListFragment newInstance() {

        Bundle args = new Bundle();

        MyOfferListFragment fragment = new MyOfferListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my_offer_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setLazyLoad(false);
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新时从第一页重新加载
                listParams = new ListParams();
                loadOffers();
            }
        });
        // The manager is taken from the RecyclerView as it is already set up; if it is not a
        // LinearLayoutManager the field stays null and scroll saving and restoring are both
        // skipped.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
        //滚动停止时记录该列表滚动到的位置
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Records the top visible child: an item at adapter position 5 scrolled 40 px
                // above the top gives scrollPosition 5 and scrollOffset -40, which
                // scrollToPositionWithOffset later reproduces.
                if (layoutManager != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View topView = layoutManager.getChildAt(0);
                    if (topView != null) {
                        scrollOffset = topView.getTop();
                        scrollPosition = layoutManager.getPosition(topView);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        loadOffers();
    }

    private void loadOffers() {
        // Sends one request for the page described by listParams; the fragment is passed as the
        // second argument so the request is tied to it.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(DemandService.class).getMyOfferList
                        (JsonUtils.toJson(listParams)), this)
                .execute(new BaseResultCallback<MyDemandList<MyOffer>>() {
                    @Override
                    public void onSuccess(MyDemandList<MyOffer> data) {
                        // currPage 1 means the response replaces the whole list; any other page is
                        // appended below the current items.
                        if (listParams.currPage == 1) {
                            //显示第一页使用setData方法
                            if (data.list == null || data.list.size() == 0) {
                                //显示无报价状态
                                informationEmpty.setVisibility(View.VISIBLE);
                                hintReminder.setText("暂无相关报价");
                            } else {
                                informationEmpty.setVisibility(View.GONE);
                            }
                            if (offerAdapter == null) {
                                // Created once and wrapping data.list directly; later first-page
                                // responses swap its data instead of building a new adapter.
                                offerAdapter = new BaseRvAdapter<MyOffer>(data.list) {
                                    @Override
                                    protected RvConvertViewHolder.ConvertListener createConvertHelper(int layoutId) {
                                        return new MyOfferItem();
                                    }
                                };
                                offerAdapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                    @Override
                                    public void requestLoadMore() {
                                        // onResume may have set perPage to the whole loaded count,
                                        // so paging returns to 10 after the pages already shown.
                                        if (listParams.perPage != 10) {
                                            // With 30 items shown, currPage becomes 30 / 10 = 3
                                            // before nextPage; integer division truncates, so 25
                                            // items give 2.
                                            listParams.currPage = listParams.perPage / 10;
                                            listParams.perPage = 10;
                                        }
                                        listParams.nextPage();
                                        loadOffers();
                                    }
                                });
                                recyclerView.setAdapter(offerAdapter);
                                // Set only here, so onResume does nothing until the adapter has
                                // been built.
                                isFirstLoad = false;
                            } else {
                                offerAdapter.setData(data.list);
                                offerAdapter.notifyDataSetChanged();
                            }
                            //初始化完成后，将列表滚动到原来的位置
                            if (scrollPosition < offerAdapter.getData().size() - 1 && layoutManager != null) {
                                layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
                            }
                        } else {
                            //显示二页及以后，动态添加
                            int startPostion = offerAdapter.getItemCount() - 1;
                            int count = data.list == null ? 0 : data.list.size();
                            if (count > 0) {
                                offerAdapter.getData().addAll(data.list);
                                offerAdapter.notifyItemRangeInserted(startPostion, count);
                            }
                            // The first argument is true when the page came back empty, the second
                            // when it was full; perPage 10 with 7 items gives false, false.
                            offerAdapter.getExtraHelper().onLoadComplete(count == 0,
                                    count == listParams.perPage);
                        }
                        // Stops the pull-to-refresh indicator on success whichever page was
                        // loaded.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        // A failed later page steps currPage back so the next load-more asks for
                        // the same page again; a failed first page leaves the list and empty panel
                        // as they were.
                        if (listParams.currPage != 1 && offerAdapter != null) {
                            listParams.currPage--;
                            offerAdapter.getExtraHelper().onLoadComplete(false, true);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // With 25 items shown, the new params ask for 25 per page, so the first-page branch
        // replaces the list with everything shown and then restores the saved scroll.
        if (!isFirstLoad) {
            listParams = new ListParams();
            listParams.perPage = offerAdapter.getData().size();
            loadOffers();
        }
    }
}
