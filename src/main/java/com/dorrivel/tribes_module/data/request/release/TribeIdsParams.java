/*
 * Request body that pairs a tribe identifier with a second identifier, sent as "tribe_id" and
 * "id".
 */
package com.dorrivel.tribes_module.data.request.release;

import com.google.gson.annotations.SerializedName;

public class TribeIdsParams {
    public TribeIdsParams(String tribeId, String id) {
        this.tribeId = tribeId;
        this.id = id;
    }

    /**
     *tribe_id : ***
     *id : **
     */

    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("id")
    public String id;
}
