/*
 * Carries one member from JSON via Gson and between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the four strings in the same order, id,
 * customerId, name, roleName, or values land in the wrong fields.
 */
package com.dorrivel.tribes_module.data.response.release;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TribeMemberInfo implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("name")
    public String name;
    @SerializedName("role_name")
    public String roleName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.customerId);
        dest.writeString(this.name);
        dest.writeString(this.roleName);
    }

    public TribeMemberInfo() {
    }

    /**
     * Reached through CREATOR; its read order mirrors writeToParcel exactly.
     */
    protected TribeMemberInfo(Parcel in) {
        this.id = in.readString();
        this.customerId = in.readString();
        this.name = in.readString();
        this.roleName = in.readString();
    }

    /**
     * Android finds this field by name to rebuild instances, so it must stay public static final
     * and be called CREATOR.
     */
    public static final Parcelable.Creator<TribeMemberInfo> CREATOR = new Parcelable.Creator<TribeMemberInfo>() {
        @Override
        public TribeMemberInfo createFromParcel(Parcel source) {
            return new TribeMemberInfo(source);
        }

        @Override
        public TribeMemberInfo[] newArray(int size) {
            return new TribeMemberInfo[size];
        }
    };
}
