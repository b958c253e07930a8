/*
 * Gson reads one order summary from JSON, including a list of GoodsInfo, and the class implements
 * Parcelable so that summary can travel in a Parcel. writeToParcel writes twelve scalar fields and
 * then the list. The protected Parcel constructor reads them back in the same order, so both sides
 * must be changed together.
 */
package com.dorrivel.yhw.data.model.response.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Order implements Parcelable {

    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("id")
    public String id;
    @SerializedName("status")
    public String status;
    @SerializedName("place_at")
    public String placeAt;
    @SerializedName("goods_name")
    public String goodsName;
    @SerializedName("statusid")
    public String statusId;
    @SerializedName("order_sn")
    public String orderSn;
    @SerializedName("goods_thumb")
    public String goodsThumb;
    /**
     * A primitive int, so a missing total_count reads as 0 rather than null.
     */
    @SerializedName("total_count")
    public int totalCount;
    @SerializedName("total_price")
    public String totalPrice;
    @SerializedName("cancel_order_time")
    public String cancelOrderTime;
    @SerializedName("express_number")
    public String expressNumber;

    @SerializedName("goods_information")
    public List<GoodsInfo> goodsInfos;



    /**
     * Reads the fields in the exact order writeToParcel writes them; totalCount is the only int
     * read, and it sits between goodsThumb and totalPrice.
     */
    protected Order(Parcel in) {
        corporationName = in.readString();
        id = in.readString();
        status = in.readString();
        placeAt = in.readString();
        goodsName = in.readString();
        statusId = in.readString();
        orderSn = in.readString();
        goodsThumb = in.readString();
        totalCount = in.readInt();
        totalPrice = in.readString();
        cancelOrderTime = in.readString();
        expressNumber = in.readString();
        // readList appends into the list it is given, so a fresh list is created first. Each
        // GoodsInfo comes back through Java serialization.
        goodsInfos = new ArrayList<>();
        in.readList(goodsInfos, GoodsInfo.class.getClassLoader());
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(corporationName);
        dest.writeString(id);
        dest.writeString(status);
        dest.writeString(placeAt);
        dest.writeString(goodsName);
        dest.writeString(statusId);
        dest.writeString(orderSn);
        dest.writeString(goodsThumb);
        dest.writeInt(totalCount);
        dest.writeString(totalPrice);
        dest.writeString(cancelOrderTime);
        dest.writeString(expressNumber);
        // writeList stores each GoodsInfo as a Serializable value, which is why GoodsInfo
        // implements Serializable.
        dest.writeList(goodsInfos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
