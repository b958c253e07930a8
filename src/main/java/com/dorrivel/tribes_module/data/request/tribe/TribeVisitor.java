/*
 * Gson request body naming a tribe, an optional type, and a visitor flag that is "1" for visitors
 * or null otherwise.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class TribeVisitor {
    // 标识是否为游客
    @SerializedName("visitor")
    public String visitor;
    @SerializedName("type")
    public String type;
    // 族群ID
    @SerializedName("tribe_id")
    public String tribeId;

    /**
     * The type field stays null with this constructor.
     */
    public TribeVisitor(String tribeId, boolean isVisitor) {
        this.tribeId = tribeId;
        // With Gson's default settings a null visitor is left out of the JSON, so non-visitors
        // send no visitor key.
        this.visitor = isVisitor ? "1" : null;
    }

    public TribeVisitor(String tribeId, String type, boolean isVisitor) {
        this.tribeId = tribeId;
        this.visitor = isVisitor ? "1" : null;
        this.type = type;
    }
}
