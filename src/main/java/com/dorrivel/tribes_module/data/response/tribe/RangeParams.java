/*
 * Holds a labelled time range whose start and end are long timestamps; it has no Gson annotations
 * and is filled by its single constructor.
 */
package com.dorrivel.tribes_module.data.response.tribe;

public class RangeParams {

    public RangeParams(String label, String value, long startTime, long endTime) {
        this.label = label;
        this.value = value;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     *名称
     */
    public String label;
    /**
     * 代称
     */
    public String value;
    /**
     * 开始时间戳
     */
    public long startTime;
    /**
     * 结束时间戳
     */
    public long endTime;
}
