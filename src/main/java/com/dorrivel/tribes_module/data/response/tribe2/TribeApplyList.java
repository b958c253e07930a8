/*
 * Gson response wrapper turning the apply_list array into TribeApplyItem objects.
 */
package com.dorrivel.tribes_module.data.response.tribe2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TribeApplyList {


    @SerializedName("apply_list")
    public List<TribeApplyItem> applyList;
}
