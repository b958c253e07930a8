/*
 * Wraps one int status that Gson sends under the key status.
 */
package com.dorrivel.yhw.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class OrderListParams {
    @SerializedName("status")
    public int status;

    public OrderListParams(int status) {
        this.status = status;
    }
}
