/*
 * Gson request body with an id and a visitor flag, set to "1" only when isVisitor is true.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class TribeVisitorId {
    @SerializedName("id")
    public String id;
    // 标识是否为游客
    @SerializedName("visitor")
    public String visitor;

    public TribeVisitorId(String id, boolean isVisitor) {
        this.id = id;
        // Otherwise null, which Gson's default settings leave out of the JSON.
        this.visitor = isVisitor ? "1" : null;
    }
}
