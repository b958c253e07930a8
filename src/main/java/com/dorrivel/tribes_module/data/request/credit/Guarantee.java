/*
 * Request body that sends a list of guarantee identifiers together with one tribe identifier, as
 * "guarantee_ids" and "tribe_id". Both fields are package-private and set only through the
 * constructor; Gson reads them by reflection.
 */
package com.dorrivel.tribes_module.data.request.credit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Guarantee {
    @SerializedName("guarantee_ids")
    List<String> guaranteeIds;
    @SerializedName("tribe_id")
    String tribeId;

    public Guarantee(List<String> guaranteeIds, String tribeId) {
        this.guaranteeIds = guaranteeIds;
        this.tribeId = tribeId;
    }
}
