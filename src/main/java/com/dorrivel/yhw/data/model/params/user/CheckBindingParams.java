/*
 * Binding-check body holding a type, an object and a check_type, each copied from the constructor
 * in that order.
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 验证绑定手机号码请求参数
 *
 */
public class CheckBindingParams {
    @SerializedName("type")
    public  String type;
    @SerializedName("object")
    public  String object;
    /**
     * Serialized as "check_type" with an underscore, unlike the camelCase field name.
     */
    @SerializedName("check_type")
    public  String checkType;

    public CheckBindingParams(String type, String object, String checkType) {
        this.type = type;
        this.object = object;
        this.checkType = checkType;
    }
}
