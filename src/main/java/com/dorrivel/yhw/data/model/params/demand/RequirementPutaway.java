/*
 * Pairs a requirement id with an int status, both set by the constructor, for Gson to send as
 * requirement_id and status.
 */
package com.dorrivel.yhw.data.model.params.demand;

import com.google.gson.annotations.SerializedName;

public class RequirementPutaway {

    /**
     * requirement_id : 130
     * status : 0
     */

    @SerializedName("requirement_id")
    public int requirementId;
    @SerializedName("status")
    public int status;

    public RequirementPutaway(int requirementId, int status) {
        this.requirementId = requirementId;
        this.status = status;
    }
}
