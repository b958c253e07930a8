/*
 * Lists the goods that belong to one coupon package, with pull-to-refresh and page-by-page
 * loading. init reads the package id from the activity intent. initData and each refresh start
 * from a fresh ListParams and call loadGoods, which posts the id and paging parameters as JSON.
 * The callback either fills the first page, creating the adapter and its load-more listener once,
 * or appends a later page. listParams is shared by the refresh listener, the load-more listener
 * and the callbacks, so its currPage tells each response which branch to take.
 */
package com.dorrivel.yhw.ui.fragment.coupons;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.ProductItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.CouponsGoodsListInfo;
import com.dorrivel.yhw.data.CouponsId;
import com.dorrivel.yhw.data.model.ListParams;
import com.dorrivel.yhw.data.model.response.product.ProductS;
import com.dorrivel.yhw.data.service.CouponsService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CouponsGoodsListFragment extends BaseFragment {

    @BindView(R.id.coupons_goods_list_recycler)
    RecyclerView goodsListRecycler;
    @BindView(R.id.not_goods)
    LinearLayout notGoods;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Kept so the scroll listener can read the first visible child and its adapter position.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Null until the first non-empty first page arrives; created then and reused afterwards.
     */
    private BaseRvAdapter adapter;
    private String goodsId;
    /**
     * Replaced with a fresh object on refresh, advanced in place by load-more, and read again when
     * the response arrives.
     */
    private ListParams listParams;
    private boolean firstPage = true;
    /**
     * Updated by the scroll listener each time scrolling stops.
     */
    private int scrollOffset = 0;
    private int scrollPosition = 0;

    public static CouponsGoodsListFragment newInstance() {

        Bundle args = new Bundle();

        CouponsGoodsListFragment fragment = new CouponsGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_coupons_goods_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        layoutManager = new LinearLayoutManager(getContext());
        goodsListRecycler.setLayoutManager(layoutManager);
        // Must be set before the first loadGoods call, since every request sends it.
        goodsId = getActivity().getIntent().getStringExtra("coupons_goods_id");
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A new ListParams restarts paging, so the response takes the first-page branch.
                listParams = new ListParams();
                loadGoods();
            }
        });
        goodsListRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Position and offset are captured only when scrolling settles, not on every
                // scroll step.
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
        listParams = new ListParams();
        loadGoods();
    }

    private void loadGoods() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(
                        RetrofitManager.createService(CouponsService.class)
                                .getCouponsList(JsonUtils.toJson(new CouponsId(goodsId)), JsonUtils.toJson(listParams)),
                        this)
                .execute(new BaseResultCallback<CouponsGoodsListInfo>() {
                    @Override
                    public void onSuccess(CouponsGoodsListInfo response) {
                        finishRefreshing();
                        // On the first page the fragment shows either the goods or the empty view;
                        // later pages are appended.
                        if (listParams.currPage == 1) {
                            if (response.goodsList != null && response.goodsList.size() > 0) {
                                notGoods.setVisibility(View.GONE);
                                // The adapter and load-more listener are set up once. A refresh
                                // that returns goods only swaps the data in.
                                if (adapter == null) {
                                    adapter = new BaseRvAdapter<ProductS>(response.goodsList) {
                                        @Override
                                        protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                                            return new ProductItem();
                                        }
                                    };
                                    adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                        @Override
                                        public void requestLoadMore() {
                                            // Load-more pages always ask for 10 items. The same
                                            // perPage is later compared with the returned count.
                                            if (listParams.perPage != 10) {
                                                listParams.perPage = 10;
                                            }
                                            listParams.nextPage();
                                            loadGoods();
                                        }
                                    });
                                    goodsListRecycler.setAdapter(adapter);
                                    firstPage = false;
                                } else {
                                    adapter.setData(response.goodsList);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                notGoods.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // New rows are announced from itemCount − 1 onward. For example, with
                            // 11 reported items and 10 new goods, the insert spans positions 10 to
                            // 19.
                            int t = adapter.getItemCount() - 1;
                            int count = response.goodsList == null ? 0 : response.goodsList.size();
                            if (count > 0) {
                                adapter.getData().addAll(response.goodsList);
                                adapter.notifyItemRangeInserted(t, count);
                            }
                            // The flags are (no items returned, full page returned). With perPage
                            // 10, 10 items pass (false, true), 4 pass (false, false) and 0 pass
                            // (true, false).
                            adapter.getExtraHelper().onLoadComplete(
                                    count == 0,
                                    count == listParams.perPage);
                        }
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        finishRefreshing();
                        // A failed later page steps currPage back by one, offsetting the nextPage
                        // call made before the request, and ends the load-more state with (false,
                        // true). A failed first page only stops the refresh animation.
                        if (listParams.currPage != 1 && adapter != null) {
                            listParams.currPage--;
                            adapter.getExtraHelper().onLoadComplete(false, true);
                        }
                    }
                });
    }

    /**
     * Ends the pull-to-refresh animation only when one is running, so calls outside a refresh do
     * nothing.
     */
    private void finishRefreshing() {
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }
}
