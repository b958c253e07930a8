/*
 * Shows paged product search results under a sort bar for sales, price up or down, and distance.
 * init reads the search type, key, raw params and the matching id from the host activity's intent,
 * plus the stored coordinates. Page one loads in initData. Pull-to-refresh, load-more and the sort
 * taps all reach requestProducts, which posts the product params together with the shared
 * listParams paging state. A first-page reply rebuilds the adapter and toggles the empty view,
 * while later pages are appended. The static ProductItem.showDistance flag is set here so list
 * items know whether to show distance.
 */
package com.dorrivel.yhw.ui.fragment.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.ProductItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.ListParams;
import com.dorrivel.yhw.data.model.params.product.ProductNewParams;
import com.dorrivel.yhw.data.model.response.product.ProductS;
import com.dorrivel.yhw.data.service.ProductService;
import com.dorrivel.yhw.ui.activity.search.ProductListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ProductListFragment extends BaseFragment {

    @BindView(R.id.f_sale_text)
    TextView fSaleText;
    @BindView(R.id.f_price_text)
    TextView fPriceText;
    @BindView(R.id.f_price_up)
    ImageView fPriceUp;
    @BindView(R.id.f_price_down)
    ImageView fPriceDown;
    @BindView(R.id.f_distance_text)
    TextView fDistanceText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_goods)
    TextView noGoods;
    @BindView(R.id.order_area)
    LinearLayout orderArea;
    private String searchKey = "";
    /**
     * searchParams holds the ready-made params string from the intent; while it is non-empty, it
     * replaces the id, key and coordinate fields in the request.
     */
    private String searchParams;
    private String searchId = "";
    private String pendingKey = "";
    private String pendingValue = "";
    private ProductNewParams productParams;
    /**
     * sortOrder holds one of the values set in onClick: "", "near_distance", "price_up",
     * "price_down" or "sale_count_down".
     */
    private String sortOrder = "";
    /**
     * latitude and longitude are the stored coordinates, or "" when none are saved, and they are
     * sent only with distance sorting.
     */
    private String latitude;
    private String longitude;
    /**
     * listParams is the shared paging state, starting at page 1 with 10 per page. It is rebuilt on
     * refresh and reload so that it picks up the sortOrder current at that moment.
     */
    private ListParams listParams = new ListParams(1, 10, sortOrder);
    /**
     * The adapter stays null until the first page of results arrives.
     */
    private BaseRvAdapter adapter;
    private int searchType; /* 搜索范围标志位，3为部落搜索 */

    public static ProductListFragment newInstance() {
        Bundle args = new Bundle();
        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        SharedPrefs preferences = SharedPrefs.open(getContext());
        latitude = preferences.getString("latitude", "");
        longitude = preferences.getString("longitude", "");

        setLazyLoad(false);

        searchType = getActivity().getIntent()
                .getIntExtra("search_type", 0);

        searchKey = getActivity().getIntent().getStringExtra("search_key");
        searchParams = getActivity().getIntent().getStringExtra("search_params");
        // The intent key for the id depends on the search type: types 0 and 1 use "search_id", 2
        // uses "search_corporation" and 3 uses "tribal_id". Any other type leaves searchId as "".
        switch (searchType) {

            case 0:
            case 1:
                searchId = getActivity().getIntent().getStringExtra("search_id");
                break;
            case 2:
                searchId = getActivity().getIntent().getStringExtra("search_corporation");
                break;
            case 3:
                searchId = getActivity().getIntent().getStringExtra("tribal_id");
                break;
            default:
                break;
        }
        // Distance display starts off because sortOrder starts empty and no distance sort is
        // active.
        ProductItem.showDistance = false;

    }

    @Override
    public void initData() {
        super.initData();
        loadProducts();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 with the current sort but keeps the intent's
                // searchKey and searchParams, unlike reloadProducts.
                listParams = new ListParams(1, 10, sortOrder);
                loadProducts();
            }
        });

    }

    private void loadProducts() {
        // Coordinates and sortType 1 are sent only for "near_distance"; every other sort sends
        // empty strings and 0.
        boolean byDistance = sortOrder.equals("near_distance");
        // Types 1 to 3 differ from type 0 only in pushing searchKey into ProductListActivity
        // first. A type outside 0 to 3 sends no request at all.
        if (searchType == 0) {
            requestProducts(searchId, searchParams, searchKey, byDistance ? longitude : "", byDistance ? latitude : "", byDistance ? 1 : 0);
        } else if (searchType == 1 || searchType == 2 || searchType == 3) {

            ((ProductListActivity) getActivity()).setKeyword(searchKey);
            // This cast requires the host activity to be a ProductListActivity for search types 1
            // to 3.
            requestProducts(searchId, searchParams, searchKey, byDistance ? longitude : "", byDistance ? latitude : "", byDistance ? 1 : 0);

        }
    }


    /**
     * sortType:
     * 0 默认
     * 1 根据距离远近
     */
    private void requestProducts(String searchId, String searchParams, String searchKey, String longitude, String latitude, int sortType) {

        // A non-empty searchParams builds the params on its own and ignores the id, key and
        // coordinates. reloadProducts clears it so that sort and keyword changes take effect.
        ProductNewParams productParams = TextUtils.isEmpty(searchParams) ? new ProductNewParams(searchId, searchKey, longitude, latitude, searchType, sortType) : new ProductNewParams(searchParams);
        HttpRequestBuilderImpl
                .create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(ProductService.class)
                        .getNewProductLists(JsonUtils.toJson(productParams), JsonUtils.toJson(listParams)), this)
                .execute(new BaseResultCallback<ListData<ProductS>>() {
                    @Override
                    public void onSuccess(ListData<ProductS> productSListData) {
                        // Page 1 means a fresh list, so the adapter is rebuilt instead of appended
                        // to.
                        if (listParams.currPage == 1) {
                            // An empty first page hides the refresh layout and shows the noGoods
                            // text; a non-empty one does the reverse.
                            refresh.setVisibility(productSListData.listDate.size() == 0 ? View.GONE : View.VISIBLE);
                            noGoods.setVisibility(productSListData.listDate.size() != 0 ? View.GONE : View.VISIBLE);
                            adapter = new BaseRvAdapter<ProductS>(productSListData.listDate) {
                                @Override
                                protected RvConvertViewHolder.ConvertListener createConvertHelper(int type) {
                                    return new ProductItem();
                                }
                            };
                            adapter.getExtraHelper()
                                    .setOnLoadMoreListener(new LoadMoreRequester() {
                                        @Override
                                        public void requestLoadMore() {
                                            // Load-more moves to the next page before requesting,
                                            // and onError moves back if that page fails.
                                            listParams.nextPage();
                                            loadProducts();
                                        }
                                    });
                            recyclerView.setAdapter(adapter);
                        } else {
                            // The inserted range is reported from itemCount minus one; for
                            // example, with an itemCount of 11 the new rows are reported from
                            // position 10.
                            int end = adapter.getItemCount() - 1;
                            adapter.getData().addAll(productSListData.listDate);
                            adapter.notifyItemRangeInserted(end, productSListData.listDate.size());
                            // More loading is offered only after a full page, for example 10 items
                            // of 10; a short page ends load-more.
                            adapter.getExtraHelper().onLoadComplete(false, productSListData.listDate.size() == listParams.perPage);

                        }
                        // The refresh indicator is stopped on both success and error, so a pull
                        // never stays spinning.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }

                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        // A failed later page rolls currPage back so the next load-more retries
                        // the same page. A failed first page leaves the current list as it is.
                        if (listParams.currPage > 1 && adapter != null) {
                            listParams.currPage--;
                            adapter.getExtraHelper().onLoadComplete(true, true);
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    /**
     * reloadProducts restarts at page 1 with the activity's current keyword and clears
     * searchParams. Unlike loadProducts, it ignores searchType and does not push the keyword back
     * to the activity.
     */
    private void reloadProducts() {
        listParams = new ListParams(1, 10, sortOrder);
        searchKey = ((ProductListActivity) getActivity()).getKeyword();
        searchParams = "";
        if (sortOrder.equals("near_distance")) {
            requestProducts(searchId, searchParams, searchKey, longitude, latitude, 1);
        } else {
            requestProducts(searchId, searchParams, searchKey, "", "", 0);
        }
    }

    /**
     * This public entry lets the host activity re-run the search after it changes the keyword.
     */
    public void refreshProducts() {
        reloadProducts();
    }


    @OnClick({R.id.f_distance_text, R.id.f_price, R.id.f_sale_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_distance_text:
                // Distance sorting toggles: tapping while it is selected clears the sort to "",
                // and tapping otherwise selects "near_distance".
                sortOrder = !view.isSelected() ? "near_distance" : "";
                resetSortViews();
                ProductItem.showDistance = sortOrder.equals("near_distance");
                fDistanceText.setSelected(sortOrder.equals("near_distance"));
                break;
            case R.id.f_price:
                // The first price tap gives "price_down", and further taps alternate; for example,
                // down, then up, then down.
                if (!fPriceText.isSelected()) {
                    sortOrder = "price_down";
                } else {
                    sortOrder = sortOrder.equals("price_up") ? "price_down" : "price_up";
                }
                resetSortViews();
                ProductItem.showDistance = false;
                fPriceUp.setSelected(sortOrder.equals("price_up"));
                // The down arrow is lit for every price sort except "price_up", so exactly one
                // arrow is lit.
                fPriceDown.setSelected(!sortOrder.equals("price_up"));
                fPriceText.setSelected(true);
                break;
            case R.id.f_sale_text:
                // Sales sorting toggles between "sale_count_down" and no sort, like the distance
                // tab.
                sortOrder = !view.isSelected() ? "sale_count_down" : "";
                resetSortViews();
                ProductItem.showDistance = false;
                fSaleText.setSelected(sortOrder.equals("sale_count_down"));
                break;
        }
        // Every sort tap reloads from page 1, including a tap that clears the sort.
        reloadProducts();
    }

    /**
     * All tabs and arrows are cleared first, so only the branch just taken can mark its own tab
     * selected.
     */
    private void resetSortViews() {
        fSaleText.setSelected(false);
        fPriceText.setSelected(false);
        fPriceUp.setSelected(false);
        fPriceDown.setSelected(false);
        fDistanceText.setSelected(false);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_product_list;
    }

}
