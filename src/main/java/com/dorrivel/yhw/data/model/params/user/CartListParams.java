/*
 * Wraps a list of cart goods sent under "cartlist"; the constructor stores the list reference as
 * given, so later changes to that list show up when the object is serialized.
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.yhw.data.entity.CartGoods;

import java.util.List;

/**
 * 修改购物车请求参数
 *
 */
public class CartListParams {
    @SerializedName("cartlist")
    public List<CartGoods> cartList;

    public CartListParams(List<CartGoods> cartList) {
        this.cartList=cartList;
    }
}
