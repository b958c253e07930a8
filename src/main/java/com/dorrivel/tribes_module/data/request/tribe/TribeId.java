/*
 * Request body with a tribe identifier and an optional type, both sent under their own Gson keys.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class TribeId {

    /**
     * tribe_id : ***
     */

    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("type")
    public String type;

    public TribeId(String tribeId, String type) {
        this.tribeId = tribeId;
        this.type = type;
    }

    /**
     * Leaves type null. With Gson's default settings, the "type" key is then omitted.
     */
    public TribeId(String tribeId) {
        this.tribeId = tribeId;
    }
}
