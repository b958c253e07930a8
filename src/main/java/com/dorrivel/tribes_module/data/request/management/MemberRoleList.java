/*
 * Request body naming a tribe, one manager identifier and several customer identifiers. Gson
 * writes the customer list as a JSON array under the singular key "customer_id".
 */
package com.dorrivel.tribes_module.data.request.management;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 职位设置请求参数
 */
public class MemberRoleList {
    public MemberRoleList(String tribeId, List<String> customerIds, String managerId) {
        this.tribeId = tribeId;
        this.customerIds = customerIds;
        this.managerId = managerId;
    }

    /**
     *customer_id : ["121"]
     */

    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("customer_id")
    public List<String> customerIds;
    @SerializedName("manager_id")
    public String managerId;
}
