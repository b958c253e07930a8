/*
 * Request body that pairs a tribe identifier with a type value. The constructor sets both, and
 * Gson writes them as "tribe_id" and "type".
 */
package com.dorrivel.tribes_module.data.request;

import com.google.gson.annotations.SerializedName;

public class TribeType {
    /**
     * tribe_id : ***
     * type : **
     */
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("type")
    public String type;

    public TribeType(String tribeId, String type) {
        this.tribeId = tribeId;
        this.type = type;
    }
}
