/*
 * Shows one shop's header (image, name, number, grade and follow state) above a paged list of its
 * products, with sort toggles for newest, sales and price. init reads the corporation id from the
 * arguments, and initData takes ShopInfo from the hosting ShopInfoActivity, fills the header and
 * sends the first product request. loadProducts builds a new adapter when currPage is 1 and
 * appends otherwise; the adapter's load-more listener advances listParams and calls loadProducts
 * again. Each sort click rebuilds listParams at page 1, so the list is replaced, and the search
 * box passes the query to ProductListActivity. The host must be ShopInfoActivity, because several
 * methods cast getActivity() to it.
 */
package com.dorrivel.yhw.ui.fragment.shop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.yhw.BaseApplication;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.ProductItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.ListParams;
import com.dorrivel.yhw.data.model.params.product.ProductNewParams;
import com.dorrivel.yhw.data.model.response.corporation.ShopInfo;
import com.dorrivel.yhw.data.model.response.product.ProductS;
import com.dorrivel.yhw.data.service.ProductService;
import com.dorrivel.yhw.ui.activity.login.LoginActivity;
import com.dorrivel.yhw.ui.activity.search.ProductListActivity;
import com.dorrivel.yhw.ui.activity.shop.ShopInfoActivity;
import com.dorrivel.yhw.util.ClickThrottle;

/**
 *
 * shop product search main function
 * sort logic, search shop products and shows it in recyclerView
 * store info setting.
 */
public class ShopProductListFragment extends BaseFragment {
    private static final String TAG = "ShopProductListFragment";

    /**
     * Created anew on each page-1 response, and later pages append to its data list. It stays null
     * until the first successful load.
     */
    private BaseRvAdapter<ProductS> productAdapter;

    @BindView(R.id.shop_search)
    EditText shopSearch;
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
    @BindView(R.id.f_new_text)
    TextView fNewText;
    @BindView(R.id.f_sale_text)
    TextView fSaleText;
    @BindView(R.id.f_price_text)
    TextView fPriceText;
    @BindView(R.id.f_price_up)
    ImageView fPriceUp;
    @BindView(R.id.f_price_down)
    ImageView fPriceDown;
    @BindView(R.id.f_price)
    LinearLayout fPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Header data taken from ShopInfoActivity. It may be null until the activity has it, and while
     * it is null the header is not filled and search opens nothing.
     */
    private ShopInfo shopInfo;
    /**
     * Shop id from the fragment arguments. It is sent with every product request.
     */
    private String corporationId;
    /**
     * Current sort key: empty for the default order, or update_at, sale_count_down, price_up or
     * price_down. onClick reads it to decide how a click toggles.
     */
    private String sortOrder = "";


    /**
     * Paging and sort state sent with each request. Its currPage decides whether a response
     * replaces the list or extends it.
     */
    private ListParams listParams = new ListParams();

    /**
     * Stores the shop id under the corporation_id key that init reads back.
     */
    public static ShopProductListFragment newInstance(String corporationId) {
        Bundle bundle = new Bundle();
        bundle.putString("corporation_id", corporationId);
        ShopProductListFragment fragment = new ShopProductListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Makes the fragment's toolbar the host's action bar, with an up arrow and no title.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ((ShopInfoActivity) getActivity()).setSupportActionBar(toolbar);
        ((ShopInfoActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((ShopInfoActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        setLazyLoad(false);

        corporationId = getArguments().getString("corporation_id");
    }

    @Override
    public void initData() {
        super.initData();
        // The activity may not have shop info yet. refreshShopInfo accepts null, and onResume
        // tries again.
        shopInfo = ((ShopInfoActivity) getActivity()).shopInfo;
        refreshShopInfo();
        // The first request uses the default ListParams, not the 10-per-page params that the sort
        // clicks build.
        loadProducts();
    }

    /**
     * Lets the host push shop info once it arrives, which updates the header at once.
     */
    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
        refreshShopInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // only if not loaded the data
        if (shopInfo == null) {
            shopInfo = ((ShopInfoActivity) getActivity()).shopInfo;
            refreshShopInfo();
        }
    }

    @Override
    public void initEvent() {
        // shop search handler.
        shopSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A throttled action returns false, so the event is not consumed.
                if (ClickThrottle.isThrottled()) {
                    return false;
                }
                // IME_ACTION_UNSPECIFIED is also accepted, so an action with no specific id starts
                // the search as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    // Without shop info there is no corporation id for the search. The event is
                    // still consumed, but nothing opens.
                    if (shopInfo != null) {
                        Intent intent = new Intent(getContext(), ProductListActivity.class);
                        // Passes the typed text, which may be empty, with search type 2 and this
                        // shop's corporation id.
                        intent.putExtra("search_type", 2);
                        intent.putExtra("search_key", shopSearch.getText().toString());
                        intent.putExtra("search_corporation", shopInfo.corporation.id);
                        startActivity(intent);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void refreshShopInfo() {
        // The early return lets callers use this before shop info exists.
        if (shopInfo == null) return;
        // set page data titles
        try{
            // Any exception while filling the views, such as a null corporation, is only printed,
            // and the header may be left partly filled.
            Glide.with(getContext())
                    .load(AppConfig.toFullImgUrl(shopInfo.corporation.imgUrl))
                    .apply(new RequestOptions().placeholder(R.mipmap.default_img_small))
                    .into(shopImg);
            shopName.setText(shopInfo.corporation.corporationName);
            shopId.setText("店铺号:" + shopInfo.corporation.id);
            shopMember.setText(shopInfo.corporationGrade);
            // follow status setting.
            if (shopInfo.isFavourites) {
                Drawable cancelFollow = getResources().getDrawable(R.mipmap.businofollow);
                follow.setText("取消关注");
                follow.setTextColor(getResources().getColor(R.color.colorAccent));
                follow.setCompoundDrawablesWithIntrinsicBounds(cancelFollow, null, null, null);
                follow.setCompoundDrawablePadding(10);
            } else {
                Drawable startFollow = getResources().getDrawable(R.mipmap.busifollow);
                follow.setText("关注");
                follow.setTextColor(0xFF333333);
                follow.setCompoundDrawablesWithIntrinsicBounds(startFollow, null, null, null);
                follow.setCompoundDrawablePadding(10);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * load the shop's products with the current sort and page params.
     * pagination is supported.
     */
    private void loadProducts() {
        // Each call sends the shop id and the current listParams as JSON. The other
        // ProductNewParams values are the same on every request.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(ProductService.class)
                                .getNewProductLists(JsonUtils.toJson(new ProductNewParams(corporationId, "", "", "", 2)),
                                        JsonUtils.toJson(listParams)),
                        this
                )
                .execute(new BaseResultCallback<ListData<ProductS>>() {

                    @Override
                    public void onSuccess(ListData<ProductS> data) {
                        // Page 1 (the first load or a new sort) replaces the adapter, which drops
                        // the old rows and resets load-more. For example, choosing a sort after
                        // scrolling to page 3 starts again from a fresh page.
                        if (listParams.currPage == 1) {
                            productAdapter = new BaseRvAdapter<ProductS>(data.listDate) {
                                @Override
                                protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                                    return new ProductItem();
                                }
                            };
                            // Load-more advances the page before it requests, so onError can step
                            // the page back if the request fails.
                            productAdapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                @Override
                                public void requestLoadMore() {
                                    listParams.nextPage();
                                    loadProducts();
                                }
                            });
                            recyclerView.setAdapter(productAdapter);
                        } else {
                            int startIndex = productAdapter.getItemCount() - 1;
                            productAdapter.getData().addAll(data.listDate);
                            // The insert notification counts exactly the rows that were just
                            // appended.
                            productAdapter.notifyItemRangeInserted(startIndex, data.listDate.size());
                            // More pages are offered only when a full page came back. With perPage
                            // 10, a page of 10 keeps load-more on, and a page of 7 ends it.
                            productAdapter.getExtraHelper().onLoadComplete(false,
                                    data.listDate.size() == listParams.perPage);
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // An error with no message gives no toast. A failed first page leaves the
                        // list as it was.
                        if (e.getErrorMessage() != null) {
                            ToastUtils.show(e.getErrorMessage());
                        }
                        // A failed load-more goes back to the last loaded page so the next request
                        // fetches the same page again.
                        if (listParams.currPage > 1 && productAdapter != null) {
                            listParams.currPage--;
                            productAdapter.getExtraHelper().onLoadComplete(false, true);
                        }
                    }
                });
    }

    /**
     * reset the sort selection state
     */
    private void resetSortSelection() {
        // Clears all five indicators, so that only the branch that follows selects one again.
        fNewText.setSelected(false);
        fSaleText.setSelected(false);
        fPriceText.setSelected(false);
        fPriceUp.setSelected(false);
        fPriceDown.setSelected(false);
    }

    @OnClick({R.id.follow, R.id.f_new_text, R.id.f_sale_text, R.id.f_price, R.id.info_or_list})
    public void onClick(View view) {
        // Each sort branch rebuilds listParams at page 1 with 10 per page and reloads, so
        // onSuccess replaces the adapter.
        switch (view.getId()) {
            case R.id.info_or_list:
                if(getActivity()!=null){
                    ((ShopInfoActivity)getActivity()).showInfoFragment();
                }
                break;
            case R.id.follow:
                toggleFollow();
                break;
            case R.id.f_new_text:
                // A second click on the selected newest label resets sortOrder to the default. The
                // label then stays unselected, because the check below compares against update_at.
                if (view.isSelected()) {
                    sortOrder = "";
                } else {
                    sortOrder = "update_at";
                }
                resetSortSelection();
                // showDistance is read through the class name, so the change affects every
                // ProductItem.
                ProductItem.showDistance = false;
                fNewText.setSelected(sortOrder.equals("update_at"));
                listParams = new ListParams(1, 10, sortOrder);
                loadProducts();
                break;
            case R.id.f_sale_text:
                // Works like newest: a second click returns to the default order and leaves
                // nothing selected.
                if (view.isSelected()) {
                    sortOrder = "";
                } else {
                    sortOrder = "sale_count_down";
                }
                resetSortSelection();
                ProductItem.showDistance = false;
                fSaleText.setSelected(sortOrder.equals("sale_count_down"));
                listParams = new ListParams(1, 10, sortOrder);
                loadProducts();
                break;
            case R.id.f_price:
                // Price cycles through two states. The first click gives price_up, and later
                // clicks flip between price_up and price_down. For example, from sales order the
                // clicks go price_up, then price_down, then price_up.
                if (fPriceText.isSelected()) {
                    if (sortOrder.equals("price_up")) {
                        sortOrder = "price_down";
                    } else {
                        sortOrder = "price_up";
                    }
                } else {
                    sortOrder = "price_up";
                }
                resetSortSelection();
                ProductItem.showDistance = false;
                // Exactly one arrow is lit, and the price label stays selected, so the next click
                // flips the direction instead of restarting.
                fPriceUp.setSelected(sortOrder.equals("price_up"));
                fPriceDown.setSelected(!sortOrder.equals("price_up"));
                fPriceText.setSelected(true);
                listParams = new ListParams(1, 10, sortOrder);
                loadProducts();
                break;
        }

    }


    /**
     * for adding or removing the shop follow status by clicking the follow button.
     */
    private void toggleFollow() {
        // The follow state is read from the button label rather than from shopInfo, so this text
        // must match the one that refreshShopInfo sets.
        if (follow.getText().toString().equals("关注")) {
            ((ShopInfoActivity) AppManager.getInstance().getTopActivity()).addFavorite(new BaseResultCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    follow.setText("取消关注");
                    follow.setTextColor(getResources().getColor(R.color.colorAccent));
                    follow.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.businofollow), null, null, null);
                    follow.setCompoundDrawablePadding(10);
                    if (shopInfo != null) {
                        // Flipping the flag instead of setting it keeps shopInfo in step with the
                        // label, provided the two matched before.
                        shopInfo.isFavourites = !shopInfo.isFavourites;
                    }
                }

                @Override
                public void onError(RequestResultException e) {
                    if (e.getThrowable() instanceof ResponseMessageException) {
                        // Error type "5" on a ResponseMessageException logs the user out and opens
                        // the login screen. Other message errors are shown as a toast, and other
                        // failures give no feedback.
                        if (e.getErrorType().equals("5")) {
                            BaseApplication.logout();
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            ToastUtils.show(e.getErrorMessage());
                        }
                    }
                }
            });

        } else {
            // A null shopInfo or corporation throws here. The exception is only printed and no
            // request is sent.
            try {
                ((ShopInfoActivity) AppManager.getInstance().getTopActivity()).removeFavorite(shopInfo.corporation.id, new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        follow.setText("关注");
                        follow.setTextColor(0xFF333333);
                        follow.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.busifollow), null, null, null);
                        follow.setCompoundDrawablePadding(10);
                        shopInfo.isFavourites = !shopInfo.isFavourites;
                    }

                    @Override
                    public void onError(RequestResultException e) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_shop_product;
    }
}
