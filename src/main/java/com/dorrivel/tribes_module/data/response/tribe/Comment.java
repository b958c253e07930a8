/*
 * Comment row that Gson fills and that is carried through intents as a Parcelable. The five
 * strings are written and read back in the same order, and that order is the only thing linking
 * writeToParcel to the Parcel constructor.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A comment on a member, from User/user_comment. Passed to the homepage rows as an intent extra.
 */
public class Comment implements Parcelable {
    @SerializedName("head_img")
    public String headImg;
    @SerializedName("name")
    public String name;
    @SerializedName("first_tag")
    public String firstTag;
    @SerializedName("second_tag")
    public String secondTag;
    @SerializedName("content")
    public String content;

    public Comment() {
    }

    /**
     * Reads in writeToParcel's order. Reordering either side swaps values between fields without
     * raising any error.
     */
    protected Comment(Parcel in) {
        this.headImg = in.readString();
        this.name = in.readString();
        this.firstTag = in.readString();
        this.secondTag = in.readString();
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headImg);
        dest.writeString(this.name);
        dest.writeString(this.firstTag);
        dest.writeString(this.secondTag);
        dest.writeString(this.content);
    }

    /**
     * Looked up by name when a comment is unparcelled from an extra; newArray serves arrays of
     * comments.
     */
    public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
