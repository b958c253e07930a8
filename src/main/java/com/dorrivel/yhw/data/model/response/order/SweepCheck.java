/*
 * Maps a scan-check response into two nested objects, a corporation name and a product with name
 * and VIP price. Gson fills each nested bean from its own JSON object.
 */
package com.dorrivel.yhw.data.model.response.order;

import com.google.gson.annotations.SerializedName;

public class SweepCheck {

    @SerializedName("corporation")
    public CorporationBean corporation;
    /**
     * The key is spelled "prodcut" and must match the server's JSON exactly, or Gson leaves this
     * field null.
     */
    @SerializedName("prodcut")
    public ProdcutBean prodcut;

    public static class CorporationBean {

        @SerializedName("corporation_name")
        public String corporationName;
    }

    public static class ProdcutBean {

        @SerializedName("name")
        public String name;
        @SerializedName("vip_price")
        public String vipPrice;
    }
}
