/*
 * A region with an id and a name. Gson can fill it from JSON, and Android can pass it between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, and CREATOR is how the platform rebuilds instances.
 */
package com.dorrivel.yhw.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RequirementRegion  implements Parcelable {

    @SerializedName("region_id")
    public int regionId;
    @SerializedName("region_name")
    public String regionName;

    @Override
    public int describeContents() {
        // Returns 0 because no special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.regionId);
        dest.writeString(this.regionName);
    }

    public RequirementRegion() {
    }

    public RequirementRegion(int regionId, String regionName) {
        this.regionId = regionId;
        this.regionName = regionName;
    }

    /**
     * Reads regionId and then regionName, mirroring writeToParcel. Swapping the order would
     * misread the parcel.
     */
    protected RequirementRegion(Parcel in) {
        this.regionId = in.readInt();
        this.regionName = in.readString();
    }

    public static final Parcelable.Creator<RequirementRegion> CREATOR = new Parcelable.Creator<RequirementRegion>() {
        @Override
        public RequirementRegion createFromParcel(Parcel source) {
            return new RequirementRegion(source);
        }

        @Override
        public RequirementRegion[] newArray(int size) {
            return new RequirementRegion[size];
        }
    };
}
