/*
 * Request body naming one application by its identifier, which Gson writes under the key
 * "apply_id".
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class ApplyId {

    /**
     * apply_id : ***
     */

    @SerializedName("apply_id")
    public String applyId;

    public ApplyId(String applyId) {
        this.applyId = applyId;
    }
}
