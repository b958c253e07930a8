/*
 * Holds one purchased line item of an order, as Gson reads it from JSON, and lets it travel
 * between Android components as a Parcelable. Gson fills the fields by their serialized keys,
 * writeToParcel flattens them in a fixed sequence, and the Parcel constructor reads them back in
 * that same sequence through CREATOR. Every scalar is kept as a String, so callers parse prices,
 * weights and counts themselves. The SKU attribute list is carried with the generic list methods,
 * which is why SkuItem must stay Serializable.
 */
package com.dorrivel.yhw.data.model.response.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayOrder implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("product_id")
    public String productId;

    @SerializedName("product_name")
    public String productName;

    @SerializedName("quantity")
    public String quantity;

    @SerializedName("price")
    public String price;

    @SerializedName("weight")
    public String weight;

    @SerializedName("sku_id")
    public String skuId;

    @SerializedName("goods_thumb")
    public String goodsThumb;

    @SerializedName("productnum")
    public String productNum;

    @SerializedName("menber_num")
    public String menberNum;

    @SerializedName("groupbuy_price")
    public String groupBuyPrice;
    @SerializedName("sku_item")
    public List<SkuItem> skuItems;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.orderId);
        parcel.writeString(this.productId);
        parcel.writeString(this.productName);
        parcel.writeString(this.quantity);
        parcel.writeString(this.price);
        parcel.writeString(this.weight);
        parcel.writeString(this.skuId);
        parcel.writeString(this.goodsThumb);
        parcel.writeString(this.productNum);
        parcel.writeString(this.menberNum);
        parcel.writeString(this.groupBuyPrice);
        // writeList stores each SkuItem through Parcel's generic value writer, which accepts it
        // because SkuItem is Serializable; a null list is recorded as null rather than as an empty
        // list.
        parcel.writeList(this.skuItems);
    }

    protected PayOrder(Parcel parcel) {
        this.id = parcel.readString();
        this.orderId = parcel.readString();
        this.productId = parcel.readString();
        this.productName = parcel.readString();
        this.quantity = parcel.readString();
        this.price = parcel.readString();
        this.weight = parcel.readString();
        this.skuId = parcel.readString();
        this.goodsThumb = parcel.readString();
        this.productNum = parcel.readString();
        this.menberNum = parcel.readString();
        this.groupBuyPrice = parcel.readString();
        // readArrayList needs SkuItem's class loader to rebuild the elements, and it returns null
        // when a null list was written.
        this.skuItems = parcel.readArrayList(SkuItem.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild PayOrder instances and typed arrays from a Parcel.
     */
    public static final Creator<PayOrder> CREATOR = new Creator<PayOrder>() {
        public PayOrder createFromParcel(Parcel parcel) {
            return new PayOrder(parcel);
        }

        public PayOrder[] newArray(int i) {
            return new PayOrder[i];
        }
    };
}
