/*
 * Collects the home page sections Gson parses from a single response. Most sections are lists of
 * HomeListsData entries. Boutique2 is a single nested object instead of a list. Any section whose
 * key is absent stays null, so callers must check each one before use.
 */
package com.dorrivel.yhw.data.model.response.system;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.yhw.data.Boutique2;
import com.dorrivel.yhw.data.HomeListsData;

import java.util.List;

public class HomeInfo {

    @SerializedName("Boutique")
    public List<HomeListsData> Boutique;
    /**
     * This field maps one Boutique2 object, not a list, unlike the sections around it.
     */
    @SerializedName("Boutique2")
    public Boutique2 boutique2;
    @SerializedName("Daily_recommend")
    public List<HomeListsData> DailyRecommend;
    @SerializedName("Guess_like")
    public List<HomeListsData> GuessLike;
    @SerializedName("Hot_sale")
    public List<HomeListsData> HotSale;
    @SerializedName("Shop_recommend")
    public List<HomeListsData> ShopRecommend;
    @SerializedName("Home_nav")
    public List<HomeListsData> HomeNav;
    @SerializedName("demand_img_url")
    public String demandImgUrl;

}
