/*
 * Request body holding one user identifier, which Gson serializes under the JSON key "user_id".
 */
package com.dorrivel.tribes_module.data.request;

import com.google.gson.annotations.SerializedName;

public class UserId {

    /**
     * user_id : ***
     */

    @SerializedName("user_id")
    public String userId;

    public UserId(String userId) {
        this.userId = userId;
    }
}
