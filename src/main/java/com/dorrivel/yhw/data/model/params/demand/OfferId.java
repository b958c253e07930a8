/*
 * Wraps an int offer id that Gson writes under the plain key id.
 */
package com.dorrivel.yhw.data.model.params.demand;

import com.google.gson.annotations.SerializedName;

public class OfferId {

    @SerializedName("id")
    public int offerId;

    public OfferId(int offerId) {
        this.offerId = offerId;
    }
}
