package com.dorrivel.tribes_module.data.response.release;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Groups members under one role name; Gson builds each list entry as a TribeMemberInfo.
 */
public class RoleMembers {

    @SerializedName("role_name")
    public String roleName;
    @SerializedName("member_list")
    public List<TribeMemberInfo> memberList;

}
