/*
 * One page of cart goods, with the current page, page size, total items and total pages read from
 * JSON as ints.
 */
package com.dorrivel.yhw.data.model.response.user;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.yhw.data.entity.CartGoods;

import java.util.List;

public class CartResponse {

    @SerializedName("currentpage")
    public int currentPage;

    @SerializedName("perpage")
    public int perPage;

    @SerializedName("totalcount")
    public int totalCount;

    @SerializedName("totalpage")
    public int totalPage;

    /**
     * Read from the key listdate, and null when that key is absent.
     */
    @SerializedName("listdate")
    public List<CartGoods> listDate;
}
