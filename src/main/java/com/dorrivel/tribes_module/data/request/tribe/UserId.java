/*
 * Gson request body carrying a single user ID under the key user_id.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class UserId {
    @SerializedName("user_id")
    public String userId;

    public UserId(String userId) {
        this.userId = userId;
    }
}
