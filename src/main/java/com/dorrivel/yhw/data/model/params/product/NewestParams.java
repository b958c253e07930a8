/*
 * Request body whose type key is always set to "APPSALE" by its only constructor.
 */
package com.dorrivel.yhw.data.model.params.product;

import com.google.gson.annotations.SerializedName;

/**
 * 最新上架请求参数
 *
 */
public class NewestParams {
    @SerializedName("type")
    public String type;

    public NewestParams() {
        this.type = "APPSALE";
    }
}
