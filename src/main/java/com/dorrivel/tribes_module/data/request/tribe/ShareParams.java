/*
 * Parameters for sharing an item: a type constant, the item's identifier and its tribe. It is a
 * Parcelable so it can travel between Android components, and Gson also serializes it as JSON.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShareParams implements Parcelable{
    public static final String TYPE_CORP = "Corp";
    public static final String TYPE_CUST = "Cust";

    /**
     * type : Corp 公司 Cust 动态
     *id : ***
     *tribe_id : ***
     */

    @SerializedName("type")
    public String type;
    @SerializedName("id")
    public String id;
    @SerializedName("tribe_id")
    public String tribeId;

    /**
     * The argument order is type, tribe, id.
     */
    public ShareParams(String type, String tribeId, String id) {
        this.type = type;
        this.tribeId = tribeId;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order is tribeId, type, id, which differs from both the constructor order and
        // the field order. The Parcel constructor below must read in this same order.
        dest.writeString(this.tribeId);
        dest.writeString(this.type);
        dest.writeString(this.id);
    }

    /**
     * Mirrors writeToParcel exactly. Swapping any two reads would silently exchange the values,
     * since all three are strings.
     */
    protected ShareParams(Parcel in) {
        this.tribeId = in.readString();
        this.type = in.readString();
        this.id = in.readString();
    }

    /**
     * Android uses this to rebuild ShareParams from a Parcel and to size arrays of it.
     */
    public static final Creator<ShareParams> CREATOR = new Creator<ShareParams>() {
        @Override
        public ShareParams createFromParcel(Parcel source) {
            return new ShareParams(source);
        }

        @Override
        public ShareParams[] newArray(int size) {
            return new ShareParams[size];
        }
    };
}
