/*
 * Builds an offer on a requirement for Gson to serialize, and the constructor sets all six fields.
 */
package com.dorrivel.yhw.data.model.params.demand;

import com.google.gson.annotations.SerializedName;

public class AddOffer {
    /**
     * requirement_id : 1
     * offer : 100.00
     * days : 12
     * remark : 12
     * needtax : 0
     * freight : 0
     */

    @SerializedName("requirement_id")
    public int requirementId;
    /**
     * Offer and days travel as strings, so the caller formats them before building the object, as
     * with the "100.00" in the sample.
     */
    @SerializedName("offer")
    public String offer;
    @SerializedName("days")
    public String days;
    @SerializedName("remark")
    public String remark;
    @SerializedName("freight")
    public int freight;
    @SerializedName("needtax")
    public int needtax;

    /**
     * The constructor takes freight before needtax, and both are ints, so swapping those arguments
     * would compile without warning.
     */
    public AddOffer(int requirementId, String offer, String days, String remark, int freight, int needtax) {
        this.requirementId = requirementId;
        this.offer = offer;
        this.days = days;
        this.remark = remark;
        this.freight = freight;
        this.needtax = needtax;
    }
}
