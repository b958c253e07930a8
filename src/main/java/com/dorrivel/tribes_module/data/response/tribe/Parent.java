/*
 * Nested under parent_info in PersonalHomepage: an id, two names, a logo avatar, and an
 * organisation name and duties, all as Strings.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class Parent {

    @SerializedName("id")
    public String parentId;
    @SerializedName("name")
    public String name;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("logo_avatar")
    public String logoAvatar;
    @SerializedName("organization_name")
    public String organizationName;
    @SerializedName("organizationl_duties")
    public String organizationDuties;
}
