/*
 * Request body naming a user within a tribe. The constructor takes the tribe identifier first and
 * the user identifier second, the reverse of the field order.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class PersonalHomepageParams {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("tribe_id")
    public String tribeId;

    public PersonalHomepageParams(String tribeId, String userId) {
        this.tribeId = tribeId;
        this.userId = userId;
    }

}
