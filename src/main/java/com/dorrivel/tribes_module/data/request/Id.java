/*
 * Request body that carries a single identifier, which Gson sends under the JSON key "id".
 */
package com.dorrivel.tribes_module.data.request;

import com.google.gson.annotations.SerializedName;

public class Id {

    /**
     *id : ***
     */

    @SerializedName("id")
    public String id;

    public Id(String id) {
        this.id = id;
    }
}
