/*
 * Gson model of one dictionary entry: an int id with its name.
 */
package com.dorrivel.yhw.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

public class Dictionary {

    @SerializedName("id")
    public int id;


    @SerializedName("name")
    public String name;
}
