/*
 * Gson model of a personal homepage response, combining a Parent, a TribeUser, a list of
 * SocialIdentity entries, an integer friend flag and an accid.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PersonalHomepage {

    @SerializedName("parent_info")
    public Parent parentInfo;
    @SerializedName("user_info")
    public TribeUser userInfo;
    @SerializedName("identity_info")
    public ArrayList<SocialIdentity> identityInfo;
    @SerializedName("is_friend")
    public int isFriend;
    @SerializedName("accid")
    public String accid;
}
