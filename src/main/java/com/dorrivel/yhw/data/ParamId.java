/*
 * Carries one id that Gson writes or reads under the JSON key id.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

public class ParamId {

    public ParamId(String id){
        this.id = id;
    }

    @SerializedName("id")
    public String id;
}
