/*
 * Identity record that Gson fills from a member's data and that is sent to the update screen as a
 * Parcelable extra. type holds a code string that is compared as text, not as a number. The six
 * strings are parcelled in declaration order, and the Parcel constructor must mirror
 * writeToParcel.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A member's social identity; type "1" business, "2" non-business, others social organization.
 * Passed to UpdateIdentityActivity as an extra.
 */
public class SocialIdentity implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public String type;
    @SerializedName("name")
    public String name;
    /**
     * name and label are separate keys next to organizationName and post; the class does not
     * derive any of them from another.
     */
    @SerializedName("label")
    public String label;
    @SerializedName("organization_name")
    public String organizationName;
    @SerializedName("post")
    public String post;

    public SocialIdentity() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected SocialIdentity(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.name = in.readString();
        this.label = in.readString();
        this.organizationName = in.readString();
        this.post = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing a field at a new position without changing the reader shifts every later string
        // into the wrong field, with no error raised.
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.label);
        dest.writeString(this.organizationName);
        dest.writeString(this.post);
    }

    /**
     * Used by name when the identity is read back from the intent extra; it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<SocialIdentity> CREATOR = new Parcelable.Creator<SocialIdentity>() {
        @Override
        public SocialIdentity createFromParcel(Parcel source) {
            return new SocialIdentity(source);
        }

        @Override
        public SocialIdentity[] newArray(int size) {
            return new SocialIdentity[size];
        }
    };
}
