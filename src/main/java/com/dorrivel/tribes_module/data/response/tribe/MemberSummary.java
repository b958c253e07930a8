/*
 * Gson maps a member summary onto string fields; total arrives as a string, so a count needs
 * parsing before use.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

// 部落成员
public class MemberSummary {
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("total")
    public String total;
    @SerializedName("id")
    public String id;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("position")
    public String position;  // 职位

}
