/*
 * Wraps the array under "apply_list", and the list is null if that key is missing.
 */
package com.dorrivel.tribes_module.data.response.management;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplyForList {

    @SerializedName("apply_list")
    public List<ApplyForInfo> applyList;
}
