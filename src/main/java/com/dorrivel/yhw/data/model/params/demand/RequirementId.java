/*
 * Wraps a requirement id as a string, written by Gson under the plain key id.
 */
package com.dorrivel.yhw.data.model.params.demand;

import com.google.gson.annotations.SerializedName;

public class RequirementId {

    @SerializedName("id")
    public String requirementId;

    public RequirementId(String requirementId) {
        this.requirementId = requirementId;
    }
}
