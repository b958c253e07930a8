/*
 * Gson model whose single unit key holds the list of unit names as Strings.
 */
package com.dorrivel.yhw.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnitList {

    @SerializedName("unit")
    public List<String> unit;
}
