/*
 * Gson maps a profile's parent record, which UserProfile holds under parent_info; all fields are
 * strings.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class ParentInfo {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name; // 名字
    @SerializedName("real_name")
    public String realName;
    @SerializedName("organization_name")
    public String organizationName;  // 机构
    /**
     * The JSON key is organizationl_duties and must keep that spelling for the field to fill.
     */
    @SerializedName("organizationl_duties")
    public String organizationDuties; // 职务
    @SerializedName("logo_avatar")
    public String logoAvatar;
}
