/*
 * Groups TribeMemberInfo entries under one role name as Gson reads them.
 */
package com.dorrivel.tribes_module.data.response.release;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupMemberInfo {
    @SerializedName("role_name")
    public String roleName;
    @SerializedName("member_list")
    public List<TribeMemberInfo> memberList;
}
