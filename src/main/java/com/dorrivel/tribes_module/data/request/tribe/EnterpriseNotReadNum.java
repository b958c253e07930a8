/*
 * Response model with an unread letter total as an int and an avatar string.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class EnterpriseNotReadNum {

    @SerializedName("letter_total")
    public int letterTotal;
    @SerializedName("avatar")
    public String avatar;

}
