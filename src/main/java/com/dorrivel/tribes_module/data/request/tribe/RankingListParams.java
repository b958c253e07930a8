/*
 * Parameters for a ranking query: a time range, a ranking type and a tribe identifier. The words
 * used for time and type are kept as constants.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

/**
 * 排行类型 类型说明
 */
public class RankingListParams {
    /**
     * Values for the time field, ranging from a single day up to all time. They are sent exactly
     * as written.
     */
    public static final String TIME_TODAY = "today";
    public static final String TIME_WEEK = "week";
    public static final String TIME_YESTERDAY = "yesterday";
    public static final String TIME_MONTH = "month";
    public static final String TIME_LAST_WEEK = "lastweek";
    public static final String TIME_LAST_MONTH = "lastmonth";
    public static final String TIME_YEAR = "year";
    public static final String TIME_ALL = "all";
    /**
     * Values for the type field. These are capitalised while the time values are lower case, and
     * both are sent exactly as written.
     */
    public static final String TYPE_CONTRIBUTE = "Contribute";
    public static final String TYPE_CREDIT = "Credit";
    public static final String TYPE_PROFIT = "Profit";
    public static final String TYPE_HELP = "Help";
    public static final String TYPE_GUARANTEE = "Guarantee";


    /**
     *time : ***
     *type :***
     *tribe_id : ***
     */

    @SerializedName("time")
    public String time;
    @SerializedName("type")
    public String type;
    @SerializedName("tribe_id")
    public String tribeId;

    /**
     * Leaves all three fields null so a caller can set them one by one.
     */
    public RankingListParams(){}
    /**
     * The argument order is tribe, type, time, the reverse of the field order. For example, (id,
     * TYPE_CREDIT, TIME_WEEK) sets type to "Credit" and time to "week".
     */
    public RankingListParams(String tribeId, String type, String time) {
        this.tribeId = tribeId;
        this.type = type;
        this.time = time;
    }
}
