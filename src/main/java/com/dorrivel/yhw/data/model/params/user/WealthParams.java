/*
 * Wraps one user id, which Gson sends under the JSON key "userid".
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 个人财富中心请求参数
 *
 */
public class WealthParams {
    @SerializedName("userid")
    public  String userId ;
    public WealthParams(String userId) {
        this.userId = userId;
    }
}
