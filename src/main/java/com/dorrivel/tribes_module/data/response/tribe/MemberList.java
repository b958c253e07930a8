package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Groups one role's members from JSON; expanded has no annotation, starts false, and each
 * toggleExpanded call flips it.
 */
public class MemberList {
    @SerializedName("role_name")
    public String roleName;
    @SerializedName("total")
    public String total;
    @SerializedName("id")
    public String id;
    @SerializedName("list")
    public List<TribeMember> members;
    public boolean expanded;

    public void toggleExpanded() {
        expanded = !expanded;
    }
}
