/*
 * A generic wrapper for a response whose items sit under the JSON key list.
 */
package com.dorrivel.yhw.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataResponse<T> {
    @SerializedName("list")
    public List<T> list;
}
