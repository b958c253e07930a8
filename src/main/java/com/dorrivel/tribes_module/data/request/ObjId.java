/*
 * Request body holding one object identifier, which Gson serializes under the JSON key "obj_id".
 */
package com.dorrivel.tribes_module.data.request;

import com.google.gson.annotations.SerializedName;

public class ObjId {

    /**
     * obj_id : ***
     */

    @SerializedName("obj_id")
    public String objId;

    public ObjId(String objId) {
        this.objId = objId;
    }
}
