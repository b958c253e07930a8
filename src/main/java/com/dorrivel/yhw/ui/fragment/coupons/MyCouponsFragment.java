/*
 * Lists the user's coupons for one tab state, with pull-to-refresh, page-by-page loading and a
 * restored scroll position. newInstance stores the tab index in the arguments, and init maps it to
 * the type code the list request expects. loadCoupons sends that type and the shared listParams as
 * JSON. A first-page response rebuilds the adapter and scrolls back to the last settled position,
 * while later pages are appended. Errors show the server message and undo a failed page advance.
 */
package com.dorrivel.yhw.ui.fragment.coupons;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.CouponsItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.MyCouponsList;
import com.dorrivel.yhw.data.model.ListParams;
import com.dorrivel.yhw.data.model.params.demand.MyRequirementType;
import com.dorrivel.yhw.data.service.CouponsService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 根据不同状态的优惠券列表显示
 */

public class MyCouponsFragment extends BaseFragment {
    @BindView(R.id.coupons_recyclerView)
    RecyclerView couponsRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.none_coupons)
    LinearLayout noneCoupons;

    /**
     * Tab index from the arguments; it selects requirementType and is otherwise only logged.
     */
    private int status;   //区分优惠券列表的各种状态
    /**
     * Type code passed to the request and to every CouponsItem. It stays 0 for tab indexes other
     * than 0, 1 or 2.
     */
    private int requirementType;
    private LinearLayoutManager layoutManager;
    private BaseRvAdapter adapter;
    /**
     * Starts at the first page; it is replaced on refresh and advanced in place by load-more.
     */
    private ListParams listParams = new ListParams();
    private boolean firstPage = true;
    /**
     * Offset and position of the top visible row, recorded when scrolling stops and used to
     * restore the view after a first-page reload.
     */
    private int scrollOffset = 0;
    private int scrollPosition = 0;

    public static MyCouponsFragment newInstance(int status) {

        Bundle args = new Bundle();
        // Read back under the same key in init.
        args.putInt("status_id", status);
        MyCouponsFragment fragment = new MyCouponsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_coupons;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Tab 0 maps to type 2, tab 1 to type 1 and tab 2 to type 3.
        status = getArguments().getInt("status_id");
        // 将页签状态转换为接口使用的类型值
        if (status == 0) {
            requirementType = 2;
        } else if (status == 1) {
            requirementType = 1;
        } else if (status == 2) {
            requirementType = 3;
        }
        Log.i("MyCouponsFragment", "MyCouponsFragment:          " + status);
        layoutManager = new LinearLayoutManager(getContext());
        couponsRecyclerView.setLayoutManager(layoutManager);
        setLazyLoad(false);
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting listParams makes the response take the first-page branch, which
                // rebuilds the adapter.
                listParams = new ListParams();
                loadCoupons();
            }
        });
        couponsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Position and offset are captured only when scrolling settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View topView = layoutManager.getChildAt(0);
                    if (null != topView) {
                        // 获得距离顶部高度
                        scrollOffset = topView.getTop();
                        // 获得列表项位置
                        scrollPosition = layoutManager.getPosition(topView);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        loadCoupons();
    }

    private void loadCoupons() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(
                        RetrofitManager.createService(CouponsService.class)
                                .getMyCouponsList(JsonUtils.toJson(new MyRequirementType(requirementType)), JsonUtils.toJson(listParams)),
                        this)
                .execute(new BaseResultCallback<MyCouponsList>() {
                    @Override
                    public void onSuccess(MyCouponsList response) {
                        // The refresh animation is ended before the data is applied, in both
                        // branches.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        // Unlike the goods list, the first page always builds a new adapter and
                        // load-more listener, even when the list is empty.
                        if (listParams.currPage == 1) {
                            if (response.listdate != null && response.listdate.size() > 0) {
                                noneCoupons.setVisibility(View.GONE);
                                couponsRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noneCoupons.setVisibility(View.VISIBLE);
                                couponsRecyclerView.setVisibility(View.GONE);
                            }
                            adapter = new BaseRvAdapter(response.listdate) {
                                @Override
                                protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                                    return new CouponsItem(requirementType);
                                }
                            };
                            adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                @Override
                                public void requestLoadMore() {
                                    // Forces later pages to 10 items, the value the returned count
                                    // is compared with below.
                                    if (listParams.perPage != 10) {
                                        listParams.perPage = 10;
                                    }
                                    listParams.nextPage();
                                    loadCoupons();
                                }
                            });
                            couponsRecyclerView.setAdapter(adapter);
                            firstPage = false;
                            // The saved row is restored only when it lies before the last data
                            // row. With 20 coupons, a saved position of 5 is restored, while 19 is
                            // not.
                            if (scrollPosition < adapter.getData().size() - 1 && layoutManager != null) {
                                layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
                            }
                        } else {
                            // Appends from itemCount − 1, then passes (no items, full page). With
                            // perPage 10, 10 items give (false, true), 3 give (false, false) and 0
                            // give (true, false).
                            int t = adapter.getItemCount() - 1;
                            int count = response.listdate == null ? 0 : response.listdate.size();
                            if (count > 0) {
                                adapter.getData().addAll(response.listdate);
                                adapter.notifyItemRangeInserted(t, count);
                            }
                            adapter.getExtraHelper().onLoadComplete(count == 0,
                                    count == listParams.perPage);
                        }
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        // Unlike the goods list, every failure is shown to the user as a toast.
                        ToastUtils.show(exception.getErrorMessage());
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        // A failed later page decrements currPage, offsetting the nextPage call
                        // made before the request, and ends the load-more state with (false,
                        // true).
                        if (listParams.currPage > 1 && adapter != null) {
                            listParams.currPage--;
                            adapter.getExtraHelper().onLoadComplete(false, true);
                        }
                    }
                });
    }
}
