/*
 * A role group of TribesFamily entries with its total and an expanded flag that can be toggled.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TribesFamilyList {

    @SerializedName("id")
    public String familyListId;
    @SerializedName("role_name")
    public String roleName;
    @SerializedName("total")
    public String total;
    @SerializedName("list")
    public List<TribesFamily> families;
    /**
     * Unannotated, so it stays false unless the JSON has an expanded key.
     */
    public boolean expanded;

    public void toggleExpanded() {
        expanded = !expanded;
    }
}
