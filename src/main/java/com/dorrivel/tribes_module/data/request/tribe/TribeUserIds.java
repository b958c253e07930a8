/*
 * Gson request body carrying one tribe ID and one user ID.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class TribeUserIds {
    // 族群ID
    @SerializedName("tribe_id")
    public String tribeId;
    // 用户IDs
    @SerializedName("user_id")
    public String userId;

    /**
     * Argument order is user first, then tribe, the reverse of the field order.
     */
    public TribeUserIds(String userId,String tribeId) {
        this.userId = userId;
        this.tribeId = tribeId;
    }
}
