/*
 * Request parameter that carries a customer id and a cloud-messaging account id, which Gson writes
 * under the keys customer_id and yunXinAccId.
 */
package com.quatelio.friend_module.model;

import com.google.gson.annotations.SerializedName;

/**
 * 用户id参数
 */
public class EaseId {

    /** 用户id */
    @SerializedName(value = "customer_id")
    public String customerId;

    /** 云信账号id */
    @SerializedName(value = "yunXinAccId")
    public String yunXinAccId;

    /**
     * Stores both values exactly as passed, and either one may be null.
     */
    public EaseId(String customerId, String yunXinAccId) {
        this.customerId = customerId;
        this.yunXinAccId = yunXinAccId;
    }
}
