/*
 * Request body naming a customer and, optionally, some comment content.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class CommentParams {
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("content")
    public String content;

    /**
     * Leaves content null, so only the customer is set. With Gson's default settings, the null
     * content is left out of the JSON.
     */
    public CommentParams(String customerId) {
        this.customerId = customerId;
    }

    public CommentParams(String customerId, String content) {
        this.customerId = customerId;
        this.content = content;
    }
}
