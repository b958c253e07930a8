/*
 * Renders one goods line inside a shop's cart group and keeps the shared checkout selection in
 * step with its checkbox. selectedGoods holds this shop's checked goods and cartList holds the
 * shop entries chosen for checkout; shopCart, built from this shop's id, name and the selection
 * list, is the entry added to or removed from cartList. Selecting goods while another shop heads
 * cartList empties that shop's goods list. Quantity changes and deletions are not applied here but
 * passed to OnCartItemEditListener as "add", "minus" or "remove".
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.entity.CartGoods;
import com.dorrivel.yhw.data.model.response.order.SkuItem;
import com.dorrivel.yhw.data.model.response.user.ParentCart;
import com.dorrivel.yhw.ui.activity.shop.DetailActivity;
import com.dorrivel.yhw.util.PriceFormatUtils;

import java.util.List;
import java.util.Locale;

public class CartItem extends BaseRvItemHelper<CartGoods> {

    @BindView(R.id.car_check)
    CheckBox carCheck;
    @BindView(R.id.car_image)
    ImageView carImage;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.car_price)
    TextView carPrice;
    @BindView(R.id.car_count)
    TextView carCount;
    @BindView(R.id.count_down)
    Button countDown;
    @BindView(R.id.count_up)
    Button countUp;
    @BindView(R.id.car_delete)
    ImageView carDelete;
    @BindView(R.id.sku_area)
    TextView skuArea;
    @BindView(R.id.limited_purchase_hint)
    TextView limitedPurchaseHint;
    private OnCartItemEditListener editListener;
    private ParentCart parentCart;
    private ParentCart shopCart;
    /**
     * Shop header row; its selectShop checkbox is updated whenever this item's selection changes.
     */
    private ParentCartItem parentCartItem;
    /**
     * quantity and specialLimit are parsed from the goods strings in onConvert; if parsing throws,
     * they keep their earlier values.
     */
    private Long quantity;
    private Long specialLimit;
    private List<CartGoods> selectedGoods;
    private List<ParentCart> cartList;

    public CartItem(ParentCart parentCart, ParentCartItem parentCartItem, List<CartGoods> selectedGoods, List<ParentCart> cartList) {
        this.parentCart = parentCart;
        // shopCart is built once per item, and cartList.contains and remove find it through
        // ParentCart.equals.
        shopCart = new ParentCart(parentCart.corporationId, parentCart.corporationName, selectedGoods);
        this.parentCartItem = parentCartItem;
        this.selectedGoods = selectedGoods;
        this.cartList = cartList;
    }

    @OnClick({R.id.car_check, R.id.car_image, R.id.count_down, R.id.car_delete, R.id.count_up})
    public void onViewClicked(View view) {
        // The goods is looked up by the holder's current adapter position, not the position given
        // to onConvert, so it matches the row as it is now.
        CartGoods goods = (CartGoods) adapter.getData().get(viewHolder.getAdapterPosition());
        switch (view.getId()) {
            case R.id.car_check:
                if (carCheck.isChecked()) {
                    if (cartList.size() != 0 && !cartList.get(0).equals(shopCart)) { //如果购物车总表包含了其他店铺的购物项
                        cartList.get(0).listData.clear();
                    }
                    selectedGoods.add(goods);
                } else {
                    selectedGoods.remove(goods);
                }

                // An empty selection drops this shop from cartList; a first selection adds it,
                // after the same clearing of another shop at the head.
                if (selectedGoods.size() == 0) {
                    cartList.remove(shopCart);
                } else if (!cartList.contains(shopCart)) {
                    if (cartList.size() != 0 && !cartList.get(0).equals(shopCart)) { //如果购物车总表包含了其他店铺的购物项
                        cartList.get(0).listData.clear();
                    }
                    cartList.add(shopCart);
                }
                // The header is checked only when the counts match, e.g. 3 goods with 3 selected;
                // 3 goods with 2 selected leaves it unchecked.
                parentCartItem.selectShop.setChecked(parentCart.listData.size() != selectedGoods.size() ? false : true);
                editListener.onCartChanged();
                break;


            case R.id.car_delete:
                // Removed from the selection first, so a deleted goods is not left selected; the
                // listener does the actual removal.
                selectedGoods.remove(goods);
                editListener.onGoodsEdited("remove", goods);
                break;

            case R.id.car_image:
                Intent intent = new Intent(getContext(), DetailActivity.class);
                Bundle bundle = new Bundle();
                // productId must be numeric text, since it is parsed to an int for the detail
                // screen.
                bundle.putInt("id", Integer.parseInt(goods.getProductId()));
                intent.putExtras(bundle);
                getContext().startActivity(intent);
                break;


            case R.id.count_down:

                // A quantity of 1 or less is refused with a toast and nothing is sent, e.g. "1" is
                // refused while "2" sends "minus".
                if (Integer.parseInt(goods.getQuantity()) <= 1)
                    ToastUtils.show("商品数量不能小于1");
                else
                    editListener.onGoodsEdited("minus", goods);
                break;

            case R.id.count_up:
                // "add" is sent only when the goods has a non-empty specialLimit; e.g. limit 3
                // with quantity 3 is refused, with quantity 2 it is sent, and limit 0 always sends
                // it.
                if (!StringUtils.isEmpty(goods.getSpecialLimit())) {
                    // 0 means no limit, -1 means buying is no longer allowed
                    if (specialLimit != 0 && (specialLimit == -1 || quantity >= specialLimit)) {
                        ToastUtils.show("超过限购数量,不能再购买");
                    } else {
                        editListener.onGoodsEdited("add", goods);
                    }
                }
                break;


        }
    }


    @Override
    public void onConvert(CartGoods item, int position) {
        try {
            // Both values are needed by the limit checks below and in the count_up click.
            specialLimit = Long.parseLong(item.getSpecialLimit());
            quantity = Long.parseLong(item.getQuantity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The checkbox is recomputed from selectedGoods membership on every bind rather than kept
        // in the view.
        carCheck.setChecked(selectedGoods.contains(item));
        // Loads the goods image from its full URL, with the small default image shown while
        // loading and on error.
        ImageLoader.with(getContext()).asBitmap().load(AppConfig.toFullImgUrl(item.getImgGoods()))
                .placeholder(R.mipmap.default_img_small).error(R.mipmap.default_img_small).into(carImage);
        carName.setText(StringUtils.isEmpty(item.getProductName()) ? "" : item.getProductName());
        carPrice.setText(StringUtils.isEmpty(item.getPrice()) ? "" : PriceFormatUtils.formatPrice(carPrice.getContext(), item.getPrice()));
        carCount.setText(StringUtils.isEmpty(item.getQuantity()) ? "" : item.getQuantity());

        // Each SKU adds "attrValue:skuName" and two spaces, e.g. two entries give "a1:s1  a2:s2
        // "; with no SKU list the area is hidden.
        if (item.getSkuItems() != null) {
            skuArea.setVisibility(View.VISIBLE);
            StringBuilder buffer = new StringBuilder();
            for (int i = 0; i < item.getSkuItems().size(); i++) {
                buffer.append(((SkuItem) item.getSkuItems().get(i)).attrValue)
                        .append(":")
                        .append(((SkuItem) item.getSkuItems().get(i)).skuName)
                        .append("  ");
            }
            skuArea.setText(buffer.toString());
        } else {
            skuArea.setVisibility(View.GONE);
        }
        // The hint is hidden first and shown only for limit -1 or when quantity exceeds a positive
        // limit, e.g. limit 2 and quantity 5 shows 3 over.
        limitedPurchaseHint.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(item.getSpecialLimit())) {
            if (specialLimit == 0) {
                 limitedPurchaseHint.setVisibility(View.GONE);
            } else if (specialLimit == -1) {
                limitedPurchaseHint.setVisibility(View.VISIBLE);
                limitedPurchaseHint.setText(String.format(Locale.getDefault(), "超出限购数量,不能再购买!",quantity - specialLimit));
            } else {
                if (quantity > specialLimit) {
                    limitedPurchaseHint.setVisibility(View.VISIBLE);
                    limitedPurchaseHint.setText(String.format(Locale.getDefault(), "超出限购数量%d件",quantity - specialLimit));
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_cart;
    }

    public void setOnCartItemEditListener(OnCartItemEditListener listener) {
        this.editListener = listener;
    }

    public interface OnCartItemEditListener {
        void onCartChanged();

        void onGoodsEdited(String action, CartGoods goods);
    }
}
