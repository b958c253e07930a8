/*
 * Shows one shop's group in the shopping cart: a shop checkbox, the shop name and a nested list of
 * that shop's goods. The caller's parentCarts list holds the current selection and is shared with
 * every CartItem. After each bind, selectedGoods points into that selection, so the shop checkbox
 * and the goods rows change the same list objects. Goods edits reach this class through
 * OnCartItemEditListener. Goods without an id are changed through CartGoodsUtils, while goods with
 * an id go to the server through deleteGoods or updateGoods. Every path that changes data ends by
 * refreshing the nested adapter and calling shopCarFragment.updateTotal so the totals are
 * recomputed.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.entity.CartGoods;
import com.dorrivel.yhw.data.model.Id;
import com.dorrivel.yhw.data.model.params.user.UpdateCartParam;
import com.dorrivel.yhw.data.model.response.user.ParentCart;
import com.dorrivel.yhw.data.service.UserService;
import com.dorrivel.yhw.ui.fragment.main.ShopCarFragment;
import com.dorrivel.yhw.util.CartGoodsUtils;

import java.util.ArrayList;
import java.util.List;

public class ParentCartItem extends BaseRvItemHelper<ParentCart> {
    @BindView(R.id.select_shop)
    CheckBox selectShop;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.car_list)
    RecyclerView carList;
    private ShopCarFragment shopCarFragment;
    private List<CartGoods> selectedGoods = new ArrayList<>();
    private BaseRvAdapter<CartGoods> cartAdapter;
    private List<ParentCart> parentCarts;

    public ParentCartItem(ShopCarFragment shopCarFragment, List<ParentCart> parentCarts) {
        this.shopCarFragment = shopCarFragment;
        this.parentCarts = parentCarts;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_cart_parent;
    }

    @Override
    public void onConvert(ParentCart data, int position) {

        // contains and indexOf rely on ParentCart equality. When this shop is already selected,
        // selectedGoods becomes the stored entry's own listData, not a copy, so later additions
        // show up in the shared selection.
        if (parentCarts.contains(data)) {
            selectedGoods = parentCarts.get(parentCarts.indexOf(data)).listData;
        } else {
            selectedGoods = new ArrayList<>();
        }

        // The box is checked only when the stored entry holds every goods item of the shop. For
        // example, a shop with 3 goods whose stored entry has 2 shows unchecked.
        selectShop.setChecked(parentCarts.contains(data) && data.listData.size() == parentCarts.get(parentCarts.indexOf(data)).listData.size());
        shopName.setText(data.corporationName);
        selectShop.setOnClickListener(view -> {

            // By the time the click listener runs, isChecked already reports the new, toggled
            // state.
            if (selectShop.isChecked()) {
                for (CartGoods goods : data.listData) {
                    if (!selectedGoods.contains(goods)) {
                        selectedGoods.add(goods);
                    }
                }
                // When the shop is newly selected, its entry is built around selectedGoods itself,
                // and any previous shop is dropped, so this path leaves only this shop selected.
                if (!parentCarts.contains(data)) {
                    ParentCart targetParentCart = new ParentCart(data.corporationId, data.corporationName, selectedGoods);
                    if (parentCarts.size() != 0) {
                        // The previous entry's goods list is cleared in place, which also empties
                        // any selectedGoods that another shop's row aliased to it in onConvert.
                        parentCarts.get(0).listData.clear();
                    }
                    parentCarts.clear();
                    parentCarts.add(targetParentCart);
                }
            } else {
                // Unchecking removes the shop from the selection and empties the list the goods
                // rows check against.
                parentCarts.remove(data);
                selectedGoods.clear();
            }

            // 刷新
            cartAdapter.notifyDataSetChanged();
            shopCarFragment.updateTotal();
        });


        // The goods list sits inside the outer cart list; with nested scrolling off, the inner
        // list does not scroll on its own.
        carList.setNestedScrollingEnabled(false);
        carList.setFocusable(false);

        ParentCart shop = data;
        // A new adapter is built on every bind over data.listData. The click handler and the edit
        // callbacks read the cartAdapter field when they run, so they act on the adapter from this
        // helper's latest bind.
        cartAdapter = new BaseRvAdapter<CartGoods>(data.listData) {
            @Override
            protected RvConvertViewHolder.ConvertListener<CartGoods> createConvertHelper(int viewType) {
                // Each CartItem receives the same shop, selectedGoods and parentCarts this row
                // uses, along with this helper.
                CartItem cartItem = new CartItem(shop, ParentCartItem.this, selectedGoods, parentCarts);
                cartItem.setOnCartItemEditListener(new CartItem.OnCartItemEditListener() {
                    @Override
                    public void onGoodsEdited(String operation, CartGoods cartGoods) {
                        // Goods with an empty id are edited through CartGoodsUtils rather than the
                        // server. Any exception here, including a quantity that does not parse, is
                        // only printed, and the steps after it are skipped.
                        if (StringUtils.isEmpty(cartGoods.getId())) {
                            try {
                                CartGoods targetGoods = CartGoodsUtils.findCartGoods(cartGoods);
                                if (targetGoods != null) {
                                    // remove deletes the stored record and drops the goods from
                                    // the visible list. This happens only when findCartGoods found
                                    // a match.
                                    if (operation.equals("remove")) {
                                        CartGoodsUtils.deleteCartGoods(targetGoods);
                                        cartAdapter.getData().remove(cartGoods);
                                    } else {
                                        if (operation.equals("add")) {
                                            // The quantity string is parsed as a long. For
                                            // example, "2" becomes "3" on add and "1" on minus. No
                                            // lower bound is checked.
                                            targetGoods.setQuantity(String.valueOf(Long.parseLong(cartGoods.getQuantity()) + 1));
                                        } else if (operation.equals("minus")) {
                                            targetGoods.setQuantity(String.valueOf(Long.parseLong(cartGoods.getQuantity()) - 1));
                                        }
                                        // The new quantity is copied back onto the row's goods and
                                        // put at its own index. If indexOf returns -1, set throws
                                        // and the catch swallows it.
                                        cartGoods.setQuantity(targetGoods.getQuantity());
                                        cartAdapter.getData().set(cartAdapter.getData().indexOf(cartGoods), cartGoods);
                                        CartGoodsUtils.updateCartGoods(targetGoods);
                                    }
                                }
                                // The refresh and total update also run when findCartGoods
                                // returned null.
                                cartAdapter.notifyDataSetChanged();
                                shopCarFragment.updateTotal();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Goods with an id are changed on the server. Any other operation
                            // string is ignored.
                            if (operation.equals("remove")) {
                                deleteGoods(cartGoods);
                            } else if (operation.equals("add") || operation.equals("minus")) {
                                updateGoods(operation, cartGoods);
                            }
                        }
                    }

                    @Override
                    public void onCartChanged() {
                        cartAdapter.notifyDataSetChanged();
                        shopCarFragment.updateTotal();
                    }
                });
                return cartItem;
            }
        };
        cartAdapter.getExtraHelper().setLoadMoreEnabled(false);
        carList.setAdapter(cartAdapter);
    }


    /**
     * Asks the server to delete the cart entry by id, with the request tied to the fragment's
     * lifecycle. Only on success is the goods removed locally and the list and totals refreshed.
     * On error the list stays unchanged and the message is shown.
     */
    private void deleteGoods(CartGoods cartGoods) {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class).deleteCart(JsonUtils.toJson(new Id(cartGoods.getId()))), shopCarFragment).execute(new BaseResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                ToastUtils.show("商品删除成功");
                cartAdapter.getData().remove(cartGoods);
                cartAdapter.notifyDataSetChanged();
                shopCarFragment.updateTotal();

            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtils.show(e.getErrorMessage());
            }
        });
    }

    /**
     * Computes the new quantity and sends it to the server. For example, "5" with add sends "6".
     * Any other operation sends the quantity unchanged.
     */
    private void updateGoods(String operation, CartGoods cartGoods) {
        Long quantity = Long.parseLong(cartGoods.getQuantity());
        if (operation.equals("minus")) {
            quantity -= 1;
        } else if (operation.equals("add")) {
            quantity += 1;
        }
        final Long sentQuantity = quantity;
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class).updateCart(JsonUtils.toJson(new UpdateCartParam(cartGoods.getId(), cartGoods.getProductId(), String.valueOf(quantity), cartGoods.getSkuId()))), shopCarFragment).execute(new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The goods take the value that was sent, so the local quantity matches the
                // server.
                cartGoods.setQuantity(String.valueOf(sentQuantity));

                cartAdapter.notifyDataSetChanged();
                shopCarFragment.updateTotal();
            }

            @Override
            public void onError(RequestResultException e) {
                // On failure the local quantity is left as it was, because it changes only in
                // onSuccess.
                e.getThrowable().printStackTrace();
                ToastUtils.show(e.getErrorMessage());
            }
        });
    }

}
