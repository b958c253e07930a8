/*
 * Shows a tribe's shop, with a hand-inflated header for the shop background, logo and name above a
 * paged list of goods. init reads the user type from the arguments and the tribe id from the
 * activity intent, builds the header and adapter, then turns on lazy loading. When the tribe id is
 * non-empty, initData fills the header from the "tribe_detail" parcelable on the intent and loads
 * page one; the adapter's load-more callback moves listParams to the next page and loads again.
 * Pull-to-refresh also asks the host DivisionTribeActivity to reload the tribe detail, and an
 * event-bus message refreshes the header only.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.EventBusInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.tribe.TribeVisitor;
import com.dorrivel.tribes_module.data.response.tribe.GoodsItem;
import com.dorrivel.tribes_module.data.response.tribe.TribeDetail;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.TribeShopGoodsItem;
import com.dorrivel.lib.ui.view.UniversalDividerItemDecoration;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.ListParams;
import com.dorrivel.yhw.ui.activity.search.SearchActivity;
import com.dorrivel.yhw.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.yhw.util.GlideRoundTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class TribesShopFragment extends BaseFragment {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toolbar_search)
    TextView toolbarSearch;
    /**
     * These header views are found in initHeaderView rather than bound, so they are null until
     * init runs.
     */
    ImageView shopLogo;
    ImageView shopBg;
    TextView shopNameView;
    @BindView(R.id.search)
    TextView search;
    private String tribalId = "";
    /**
     * Sent with each goods request and never changed here.
     */
    private String sortType = "1";
    private BaseRvAdapter<GoodsItem> goodsAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.shop_refresh)
    SmartRefreshLayout shopRefresh;
    /**
     * Paging state shared by load-more, the response handler and the error rollback; loadFirstPage
     * creates it, so it must exist before requestLoadMore runs.
     */
    private ListParams listParams;
    private int userType;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribes_shop;
    }


    public static TribesShopFragment newInstance(int userType) {
        TribesShopFragment fragment = new TribesShopFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("user_type", userType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        userType = getArguments().getInt("user_type", 0);
        // 传递的社群id
        tribalId = getActivity().getIntent().getStringExtra("tribal_id");
        //初始化RecyclerView中的headerView
        initHeaderView();

        setLazyLoad(true);
    }

    // 实例化RecyclerView的headerView
    private void initHeaderView() {

        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tribes_shop_head, null);

        shopNameView = headerView.findViewById(R.id.tribe_shop_name);
        shopLogo = headerView.findViewById(R.id.tribe_shop_logo);
        shopBg = headerView.findViewById(R.id.shop_top_bg);

        // 店铺商品列表
        goodsAdapter = new BaseRvAdapter<GoodsItem>() {
            @Override
            protected RvConvertViewHolder.ConvertListener<GoodsItem> createConvertHelper(int viewType) {
                // Each goods row is converted by a TribeShopGoodsItem built with the userType read
                // in init.
                return new TribeShopGoodsItem(userType);
            }
        };
        // The page is advanced before the request, and onError rolls it back if that request
        // fails.
        goodsAdapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
            @Override
            public void requestLoadMore() {
                listParams.nextPage();
                loadGoods();
            }
        });
        goodsAdapter.getExtraHelper().addHeader(headerView);
        recyclerView.setAdapter(goodsAdapter);
        recyclerView.addItemDecoration(new UniversalDividerItemDecoration(getContext(), 2, 10, 0));

    }

    @Override
    public void initEvent() {

        shopRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                ((DivisionTribeActivity) getActivity()).loadTribeDetail();
                // The cast requires a DivisionTribeActivity host, and any other activity throws
                // ClassCastException.
                initData();
            }
        });
    }

    @Override
    public void initData() {

        // When StringUtils.isEmpty reports the id empty, neither the header nor the goods load.
        if (!StringUtils.isEmpty(tribalId)) {

            refreshShopInfo();

            loadFirstPage();
        }
    }

    @OnClick({R.id.back, R.id.search})
    public void onViewClicked(View view) {
        // Only the search case builds an intent; back finishes the activity and starts nothing.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.search:
                intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("type", "tribal");
                intent.putExtra("tribal_id", tribalId);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }


    private void loadFirstPage() {
        // A fresh ListParams drops the paging of earlier loads, and its currPage decides below
        // whether a response replaces or extends the list.
        listParams = new ListParams();
        loadGoods();
    }

    private void loadGoods() {
        // Two JSON arguments: the visitor, with the id, the sort type and the caller flag, and the
        // paging parameters.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getTribeApi().getTribeProduct(
                                JsonUtils.toJson(new TribeVisitor(tribalId, sortType, userType == R.string.caller)),
                                JsonUtils.toJson(listParams)),
                        this)
                .execute(new BaseResultCallback<ListData<GoodsItem>>() {
                    @Override
                    public void onSuccess(ListData<GoodsItem> goodsItemListData) {

                        if (shopRefresh != null && shopRefresh.isRefreshing()) {
                            shopRefresh.finishRefresh();
                        }
                        // Page one replaces the list, and a null page-one list clears the existing
                        // goods, so a refresh that returns nothing empties the list.
                        if (listParams.currPage == 1) {
                            if (goodsItemListData.listDate != null) {
                                goodsAdapter.setData(goodsItemListData.listDate);
                            } else {
                                if (goodsAdapter != null) {
                                    goodsAdapter.getData().clear();
                                    goodsAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // The insert position is taken before the append and the range size is
                            // the number of new goods.
                            int position = goodsAdapter.getItemCount() - 1;
                            goodsAdapter.getData().addAll(goodsItemListData.listDate);
                            goodsAdapter.notifyItemRangeInserted(position, goodsItemListData.listDate.size());
                            // More pages are reported only when this page came back full: with
                            // perPage 10, 10 goods keep load-more on, while 7 end it.
                            goodsAdapter.getExtraHelper().onLoadComplete(false, goodsItemListData.listDate.size() == listParams.perPage);
                        }
                    }

                    @Override
                    public void onError(RequestResultException exception) {

                        if (shopRefresh != null && shopRefresh.isRefreshing()) {
                            shopRefresh.finishRefresh();
                        }
                        // Only later pages roll back; a failed request for page 3 resets currPage
                        // to 2, so the next load-more asks for page 3 again.
                        if (listParams.currPage > 1) {
                            listParams.currPage--;
                            goodsAdapter.getExtraHelper().onLoadComplete(true, true);
                        }
                    }
                });
    }

    @Override
    public void onMessage(EventBusInfo event) {
        try {
            // Only the type "tribe_home_finish" with the message "reload_tribes_data" triggers a
            // refresh, which redraws the header and leaves the goods list alone.
            if ("tribe_home_finish".equals(event.getBusType()) && "reload_tribes_data".equals(event.getBusMsg())) {
                // 刷新店铺信息
                refreshShopInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 刷新店铺信息
     */
    public void refreshShopInfo() {
        // The detail is read from the intent on every call, and nothing changes when the extra is
        // absent; a null background or logo becomes an empty string, and any failed image load
        // shows the default drawable.
        TribeDetail tribeDetail = getActivity().getIntent().getParcelableExtra("tribe_detail");
        if (tribeDetail != null) {
            // 设置商店背景
            com.bumptech.glide.Glide.with(getContext()).asDrawable().apply(new RequestOptions()
                    .placeholder(R.mipmap.tribe_shop_default)
                    .error(R.mipmap.tribe_shop_default))
                    .load(AppConfig.toFullImgUrl(tribeDetail.background == null ? "" : tribeDetail.background))
                    .into(shopBg);
            // 设置商店logo
            com.bumptech.glide.Glide.with(getContext()).asDrawable().apply(new RequestOptions()
                    .placeholder(R.mipmap.default_img_small)
                    .error(R.mipmap.default_img_small)
                    .transform(new GlideRoundTransform(getContext())))
                    .load(AppConfig.toFullImgUrl(tribeDetail.logo == null ? "" : tribeDetail.logo))
                    .into(shopLogo);
            // 设置商店名称
            shopNameView.setText(tribeDetail.name == null ? "" : tribeDetail.name);
        }
    }
}
