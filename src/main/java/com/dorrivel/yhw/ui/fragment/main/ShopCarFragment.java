/*
 * Shows the shopping cart grouped by shop, keeps its total and bottom bar current, and hands the
 * chosen goods to order creation. Each time the fragment becomes visible or the user pulls to
 * refresh, reloadCart reads the locally stored cart. For a logged-in user it then either fetches
 * the server cart or uploads the local goods. showCartGoods groups the result and rebuilds the
 * adapter, and updateTotal recomputes the sums. Submitting and totalling both read the parentCarts
 * list given to every ParentCartItem row, not the adapter's own rows, and one instance is shared
 * through getInstance.
 */
package com.dorrivel.yhw.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.StatusBarUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.yhw.BaseApplication;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.ParentCartItem;
import com.dorrivel.yhw.adapter.itemdecoration.DividerItemDecoration;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.entity.CartGoods;
import com.dorrivel.yhw.data.model.params.user.CartListParams;
import com.dorrivel.yhw.data.model.response.user.CartResponse;
import com.dorrivel.yhw.data.model.response.user.ParentCart;
import com.dorrivel.yhw.data.service.UserService;
import com.dorrivel.yhw.ui.activity.login.LoginActivity;
import com.dorrivel.yhw.ui.activity.main.MainActivity;
import com.dorrivel.yhw.ui.activity.order.OrderCreateActivity;
import com.dorrivel.yhw.util.CartGoodsUtils;
import com.dorrivel.yhw.util.PriceFormatUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description:购物车
 */

public class ShopCarFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.car_total)
    TextView carTotal;
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.not_network_layout)
    LinearLayout notNetworkLayout;

    /**
     * Shared instance created lazily by getInstance; volatile so the double-checked lock publishes
     * a fully built object to other threads.
     */
    private static volatile ShopCarFragment instance;
    /**
     * Handed to every ParentCartItem row and emptied by reloadCart; submit and updateTotal read
     * only this list, so whatever the rows put here decides what is counted and bought.
     */
    private List<ParentCart> parentCarts = new ArrayList<>();
    /**
     * Replaced by each showCartGoods call and null until the first load finishes, which
     * updateTotal checks for.
     */
    private BaseRvAdapter<ParentCart> cartAdapter;

    /**
     * The unsynchronized test skips the lock once the instance exists, and the second test inside
     * the lock stops two threads that both saw null from creating two fragments; an empty Bundle
     * is attached as arguments.
     */
    public static ShopCarFragment getInstance() {
        if (null == instance) {
            synchronized (ShopCarFragment.class) {
                if (null == instance) {
                    instance = new ShopCarFragment();
                    Bundle bundle = new Bundle();
                    instance.setArguments(bundle);
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Pads the toolbar by the measured status bar height so its contents start below the
        // status bar.
        view.findViewById(R.id.toolbar).setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while the fragment is hidden behind another tab, so it reloads only
        // when shown; onHiddenChanged covers switching back to this tab.
        if (!isHidden())
            reloadCart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isVisible also requires the fragment to be added with its view attached, so a
        // hidden-state change before the view exists loads nothing.
        if (!hidden && isVisible())
            reloadCart();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh just reloads; showCartGoods and the success callbacks end the
                // refresh animation.
                reloadCart();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_shop_car_n;
    }


    @OnClick({R.id.car_submit, R.id.refurbished})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_submit:
                if (DisplayUtils.isLoggedIn(getContext())) {
                    List<CartGoods> buyGoods = new ArrayList<>();
                    // An order may hold goods from one shop only, so more than one group in
                    // parentCarts stops here with a toast.
                    if (parentCarts.size() > 1) {
                        ToastUtils.show("只能选择一间店铺");
                        return;
                    }
                    for (ParentCart parentCart : parentCarts) {
                        buyGoods.addAll(parentCart.listData);
                    }
                    // Nothing collected, for example every group empty, gives a toast instead of
                    // opening an empty order.
                    if (buyGoods.size() == 0) {
                        ToastUtils.show("请选择商品");
                        return;
                    }
                    // 限购: 0 表示不限, -1 表示不可购买
                    for (CartGoods goods : buyGoods) {
                        try {
                            if (StringUtils.isEmpty(goods.getSpecialLimit()))
                                continue;
                            long specialLimit = Long.parseLong(goods.getSpecialLimit());
                            long quantity = Long.parseLong(goods.getQuantity());
                            if (specialLimit != 0 && (specialLimit == -1 || quantity > specialLimit)) {
                                ToastUtils.show(buyGoods.size() > 1 ? "部分商品超出限购数量" : "商品超出限购数量");
                                return;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The goods reach OrderCreateActivity as one JSON string under the extra
                    // "buy_cart_list".
                    Intent intent = new Intent(getContext(), OrderCreateActivity.class);
                    intent.putExtra("buy_cart_list", JsonUtils.toJson(buyGoods));
                    startActivity(intent);
                } else {
                    // BaseApplication.logout runs before the login screen opens.
                    BaseApplication.logout();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.refurbished:
                reloadCart();
                break;
        }
    }

    private void reloadCart() {
        // Emptying the visible rows first removes stale items while the request is pending.
        if (cartAdapter != null) {
            cartAdapter.getData().clear();
            cartAdapter.notifyDataSetChanged();
        }
        final List<CartGoods> cartGoods = CartGoodsUtils.loadAllCartGoods();

        parentCarts.clear();
        if (DisplayUtils.isLoggedIn(getContext())) {
            // No local goods, so the server cart is fetched and shown as it is.
            if (cartGoods.size() == 0) {
                HttpRequestBuilderImpl.create(getContext())
                        .setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class).getCart(), this)
                        .execute(new BaseResultCallback<CartResponse>() {
                            @Override
                            public void onSuccess(CartResponse cartResponse) {
                                // The server list is now the cart, so the local store is cleared
                                // before display.
                                CartGoodsUtils.clearCartGoods();
                                showCartGoods(cartResponse.listDate);
                                if (refresh.isRefreshing()) {
                                    refresh.finishRefresh();
                                }
                            }

                            @Override
                            public void onError(RequestResultException resultException) {
                                // Failures carrying a server message show it unless the error type
                                // is "5"; other failures show no toast, and the cart then shows as
                                // empty.
                                if (resultException.getThrowable() instanceof ResponseMessageException && !resultException.getErrorType().equals("5"))
                                    ToastUtils.show(resultException.getErrorMessage());
                                resultException.getThrowable().printStackTrace();
                                showCartGoods(new ArrayList<CartGoods>());
                            }
                        });
            } else {
                // 将本地购物车商品同步到服务器
                HttpRequestBuilderImpl.create(getContext())
                        .setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class).initCart(JsonUtils.toJson(new CartListParams(cartGoods))), this)
                        .execute(new BaseResultCallback<CartResponse>() {
                            @Override
                            public void onSuccess(CartResponse cartResponse) {
                                // Once the server accepts the upload, its response replaces the
                                // local store, which is cleared so the same goods are not uploaded
                                // again on the next reload.
                                CartGoodsUtils.clearCartGoods();
                                showCartGoods(cartResponse.listDate);
                                if (refresh.isRefreshing()) {
                                    refresh.finishRefresh();
                                }
                            }

                            @Override
                            public void onError(RequestResultException resultException) {
                                // Same toast rule as the fetch path, but the local goods stay
                                // stored and are shown, so the next reload retries the upload.
                                if (resultException.getThrowable() instanceof ResponseMessageException && !resultException.getErrorType().equals("5"))
                                    ToastUtils.show(resultException.getErrorMessage());
                                showCartGoods(cartGoods);
                            }
                        });
            }
        } else {
            // Logged-out users only ever see the locally stored cart.
            showCartGoods(cartGoods);
        }
    }

    /**
     * 显示购物车商品
     */
    private void showCartGoods(List<CartGoods> cartGoods) {
        // Groups keep the order in which each shop first appears; a null or empty id or name both
        // become "", so such goods match each other.
        List<ParentCart> parentCars = new ArrayList<>();
        for (CartGoods goods : cartGoods) {
            ParentCart parentCart = new ParentCart();
            parentCart.corporationId = StringUtils.isEmpty(goods.getCorporationId()) ? "" : goods.getCorporationId();
            parentCart.corporationName = StringUtils.isEmpty(goods.getCorporationName()) ? "" : goods.getCorporationName();

            // contains and indexOf go through ParentCart.equals; for example, goods from shops X,
            // Y, X give X with two goods and Y with one when equals compares the two fields set
            // above. A new ParentCart is built for each good and dropped when a match exists.
            if (parentCars.size() > 0 && parentCars.contains(parentCart)) {
                parentCars.get(parentCars.indexOf(parentCart)).listData.add(goods);
            } else {
                parentCart.listData = new ArrayList<>();
                parentCart.listData.add(goods);
                parentCars.add(parentCart);
            }
        }
        // Each load gets a fresh adapter, and every row binding receives this fragment and the
        // shared parentCarts list rather than the local parentCars.
        cartAdapter = new BaseRvAdapter<ParentCart>(parentCars) {
            @Override
            protected RvConvertViewHolder.ConvertListener<ParentCart> createConvertHelper(int viewType) {
                return new ParentCartItem(ShopCarFragment.this, parentCarts);
            }
        };
        recyclerView.setAdapter(cartAdapter);
        // With the empty view enabled, a cart with no groups shows the empty-cart layout;
        // load-more is off because the whole cart arrives in one response.
        cartAdapter.getExtraHelper().setEmptyEnabled(true);
        cartAdapter.getExtraHelper().setEmptyView(createEmptyView());
        cartAdapter.getExtraHelper().setLoadMoreEnabled(false);

        // finishRefresh here also ends pull-to-refresh on the error paths, which never reach the
        // success callbacks' own call.
        updateTotal();
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }


    private View createEmptyView() {
        // Inflated with recyclerView as parent only for layout params and not attached; the
        // adapter places it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ll_empty_car, recyclerView, false);
        view.findViewById(R.id.hang_round).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Inside MainActivity this just switches to its first tab; under any other
                    // host it starts MainActivity with "position" 0.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).selectTab(0);
                    } else {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.putExtra("position", 0);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }

    /**
     * Recomputes item count and cost from parentCarts, dropping groups left with no goods, then
     * syncs the adapter rows, the bottom bar and MainActivity's cart badge.
     */
    public void updateTotal() {
        long totalNum = 0;
        // BigDecimal keeps cents exact; quantities 2 at "3.50" and 1 at "10" give totalNum 3 and
        // totalCost 0.00 + 7.00 + 10 = 17.00, shown as "3件 总计: 17.00".
        BigDecimal totalCost = new BigDecimal("0.00");
        // Iterator.remove drops empty groups during the loop, where removing through the list
        // inside a for-each would throw ConcurrentModificationException.
        for (Iterator<ParentCart> iterator = parentCarts.iterator(); iterator.hasNext(); ) {
            ParentCart parentCart = iterator.next();
            if (parentCart.listData.size() == 0) {
                iterator.remove();
                continue;
            }
            for (CartGoods goods : parentCart.listData) {
                // A quantity that is not a whole number throws NumberFormatException out of this
                // method; a null price still counts the quantity but adds no cost.
                totalNum += Long.parseLong(goods.getQuantity());
                if (goods.getPrice() != null)
                    totalCost = totalCost.add(new BigDecimal(goods.getPrice()).multiply(new BigDecimal(goods.getQuantity())));
            }
        }

        // unbind sets carTotal to null, so the text is only set while the view is bound.
        if (carTotal != null) {
            carTotal.setText(PriceFormatUtils.formatPrice(carTotal.getContext(), totalNum + "件 总计: " + totalCost));
        }
        if (cartAdapter != null) {
            // Applies the same pruning to the adapter's own list, which is a different list from
            // parentCarts.
            for (Iterator<ParentCart> iterator = cartAdapter.getData().iterator(); iterator.hasNext(); ) {
                ParentCart parentCart = iterator.next();
                if (parentCart.listData.size() == 0) {
                    iterator.remove();
                }
            }
            cartAdapter.notifyDataSetChanged();
            // The bottom bar shows only while the adapter holds at least one group, and stays
            // hidden before any adapter exists.
            bottomBar.setVisibility(cartAdapter.getData().size() != 0 ? View.VISIBLE : View.GONE);
        } else {
            bottomBar.setVisibility(View.GONE);
        }

        // getActivity is null once the fragment is detached, and the badge refresh is then
        // skipped.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).refreshCartBadge();
        }
    }
}
