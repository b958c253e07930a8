/*
 * Response model describing one user, with an identifier, images and a display name. The "me" key
 * must be a JSON boolean, since Gson maps it to a primitive that stays false when the key is
 * missing.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class EnterpriseUserTopic {

    /**
     * customer_id : ***
     * avatar : ***
     * bg_img : ***
     * real_name : ***
     * me : ***
     */

    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("bg_img")
    public String bgImg;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("me")
    public boolean me;

}
