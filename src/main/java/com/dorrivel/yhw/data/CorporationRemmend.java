/*
 * Gson model of a recommended company, with its id, name and logo kept in private fields behind
 * getter and setter pairs.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

public class CorporationRemmend {

    @SerializedName("id")
    private String id;
    /**
     * The JSON key recommend_company fills this field. Changing the key string breaks parsing,
     * while the Java name can change freely.
     */
    @SerializedName("recommend_company")
    private String recommendCompany;
    @SerializedName("logo")
    private String logo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecommendCompany() {
        return recommendCompany;
    }

    public void setRecommendCompany(String recommendCompany) {
        this.recommendCompany = recommendCompany;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
