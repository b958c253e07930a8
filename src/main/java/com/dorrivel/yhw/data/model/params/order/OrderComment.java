/*
 * Represents one rating and comment for an order item. It works both as a Gson-serialized element
 * of OrderCommentsParams and as an Android Parcelable. An instance is built either with all three
 * values or from just an item id. The parcel code writes and reads the three fields in one fixed
 * order.
 */
package com.dorrivel.yhw.data.model.params.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderComment implements Parcelable {

    /**
     * product_score : 1
     * content : 评论
     * orderitemid : 6
     */

    @SerializedName("product_score")
    public float productScore;
    @SerializedName("content")
    public String content;
    @SerializedName("orderitemid")
    public String orderItemId;

    public OrderComment(float productScore, String content, String orderItemId) {
        this.productScore = productScore;
        this.content = content;
        this.orderItemId = orderItemId;
    }

    /**
     * Starts an empty comment for an item, with a score of 0 and an empty content string rather
     * than null, so later parcelling and serialization see defined values.
     */
    public OrderComment(String orderItemId) {
        this.orderItemId = orderItemId;
        this.productScore = 0F;
        this.content = "";
    }

    public static final Parcelable.Creator<OrderComment> CREATOR = new Parcelable.Creator<OrderComment>() {
        @Override
        public OrderComment createFromParcel(Parcel source) {
            return new OrderComment(source);
        }

        @Override
        public OrderComment[] newArray(int size) {
            return new OrderComment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is score, content, then item id. The Parcel constructor below reads in
        // this same order, and any change must be made to both.
        dest.writeFloat(this.productScore);
        dest.writeString(this.content);
        dest.writeString(this.orderItemId);
    }

    protected OrderComment(Parcel in) {
        this.productScore = in.readFloat();
        this.content = in.readString();
        this.orderItemId = in.readString();
    }
}
