/*
 * Wraps the list of EnterpriseMessageInfo rows read from the listdata key.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnterpriseMessageListInfo {

    @SerializedName("listdata")
    public List<EnterpriseMessageInfo> listData;
}
