/*
 * Gson model of one requirement in a public list. Alongside the parsed fields it carries an RxJava
 * Disposable, so a subscription tied to this item can be stored on the item itself.
 */
package com.dorrivel.yhw.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

import io.reactivex.disposables.Disposable;

public class Requirement {

    @SerializedName("title")
    public String title;

    @SerializedName("p_count")
    public String pCount;

    @SerializedName("m_price")
    public String mPrice;

    @SerializedName("effectdate")
    public String effectdate;

    @SerializedName("total")
    public String total;

    @SerializedName("total_price")
    public String total_price;

    @SerializedName("img_path")
    public String img_path;

    @SerializedName("shippingaddress")
    public String shippingaddress;

    @SerializedName("unit")
    public String unit;

    /**
     * create_by and id are ints here, while RequirementDetail reads create_by as a String.
     */
    @SerializedName("create_by")
    public int create_by;

    @SerializedName("id")
    public int id;

    public Disposable disposable;

}
