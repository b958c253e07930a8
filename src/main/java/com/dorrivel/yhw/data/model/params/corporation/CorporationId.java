/*
 * Wraps a single corporation id so Gson sends it as a one-field object under the key
 * corporation_id.
 */
package com.dorrivel.yhw.data.model.params.corporation;

import com.google.gson.annotations.SerializedName;

public class CorporationId {

    @SerializedName("corporation_id")
    public String corporationId;

    public CorporationId(String corporationId) {
        this.corporationId = corporationId;
    }
}
