/*
 * Holds one region id and name, filled by Gson from region_id and region_name or built directly.
 * It is Parcelable so it can pass through an Android Parcel, which writes the int and then the
 * string and reads them back in that same order.
 */
package com.dorrivel.yhw.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 省市区
 */
public class RequirementRegion implements Parcelable {
    @SerializedName("region_id")
    public int regionId;
    @SerializedName("region_name")
    public String regionName;

    /**
     * CREATOR lets Android rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<RequirementRegion> CREATOR = new Creator<RequirementRegion>() {
        @Override
        public RequirementRegion createFromParcel(Parcel in) {
            return new RequirementRegion(in);
        }

        @Override
        public RequirementRegion[] newArray(int size) {
            return new RequirementRegion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.regionId);
        dest.writeString(this.regionName);
    }

    /**
     * The empty constructor leaves regionId at 0 and regionName null until the fields are set.
     */
    public RequirementRegion() {
    }

    public RequirementRegion(int id, String name) {
        this.regionId = id;
        this.regionName = name;
    }


    protected RequirementRegion(Parcel in) {
        this.regionId = in.readInt();
        this.regionName = in.readString();
    }
}
