/*
 * Gson maps a member profile built from user, parent and identity parts plus an accid string;
 * isFriend is an int, so an absent key reads 0.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

// 成员档案
public class UserProfile {
    @SerializedName("user_info")
    public UserInfo userInfo;
    @SerializedName("parent_info")
    public ParentInfo parentInfo;
    @SerializedName("identity_info")
    public ArrayList<SocialIdentity> identityInfo;
    @SerializedName("accid")
    public String accId;
    @SerializedName("is_friend")
    public int isFriend;

}
