/*
 * Gson model of six slot lists, seat_1 through seat_6, each parsed into HomeListsData entries.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Boutique2 {

    /**
     * A slot that is absent from the JSON leaves its list null, not empty.
     */
    @SerializedName("seat_1")
    public List<HomeListsData> seat1;
    @SerializedName("seat_2")
    public List<HomeListsData> seat2;
    @SerializedName("seat_3")
    public List<HomeListsData> seat3;
    @SerializedName("seat_4")
    public List<HomeListsData> seat4;
    @SerializedName("seat_5")
    public List<HomeListsData> seat5;
    @SerializedName("seat_6")
    public List<HomeListsData> seat6;

}
