/*
 * Carries a name, logo and role name from JSON via Gson and across Android components as a
 * Parcelable. The Parcel constructor reads the strings in the order writeToParcel writes them,
 * name, logo, roleName; changing one order without the other swaps values.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Identity implements Parcelable {
    @SerializedName("name")
    public String name;
    @SerializedName("logo")
    public String logo;
    @SerializedName("role_name")
    public String roleName;

    public Identity() {
    }

    protected Identity(Parcel in) {
        this.name = in.readString();
        this.logo = in.readString();
        this.roleName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.roleName);
    }

    /**
     * Android looks up this public static field by name to recreate Identity objects from a
     * Parcel.
     */
    public static final Parcelable.Creator<Identity> CREATOR = new Parcelable.Creator<Identity>() {
        @Override
        public Identity createFromParcel(Parcel source) {
            return new Identity(source);
        }

        @Override
        public Identity[] newArray(int size) {
            return new Identity[size];
        }
    };
}
