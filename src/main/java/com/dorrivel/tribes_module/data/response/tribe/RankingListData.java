/*
 * One ranking row: id, position, corporation and member names, and a total, all Strings. Sorting
 * by total therefore needs numeric conversion first.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class RankingListData {

    @SerializedName("id")
    public String rankingId;
    @SerializedName("position")
    public String position;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("total")
    public String total;
}
