/*
 * Carries four message groups that Gson decodes from JSON. Each group is a small nested bean with
 * the same shape, an int count and a String content. The outer class and every bean implement
 * Parcelable, so a decoded result can be written to and rebuilt from an Android Parcel. Writing
 * goes from outer to inner: writeToParcel hands each bean to writeParcelable, which calls that
 * bean's own writeToParcel. The Parcel constructor reverses these steps through each bean's
 * CREATOR, so the field order in both places must stay the same.
 */
package com.dorrivel.yhw.data.model.response.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MessageList implements Parcelable {


    @SerializedName("system")
    public SystemBean system;
    @SerializedName("order")
    public OrderBean order;
    @SerializedName("property")
    public PropertyBean property;
    @SerializedName("tribe")
    public TribeBean tribe;

    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<MessageList> CREATOR = new Creator<MessageList>() {
        @Override
        public MessageList createFromParcel(Parcel in) {
            return new MessageList(in);
        }

        @Override
        public MessageList[] newArray(int size) {
            return new MessageList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the groups in the fixed order system, order, property, tribe. writeParcelable also
     * records each bean's class name, and a null group is written as a null marker.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.system, flags);
        dest.writeParcelable(this.order, flags);
        dest.writeParcelable(this.property, flags);
        dest.writeParcelable(this.tribe, flags);
    }

    /**
     * Gson and callers use this empty constructor, so all four groups start null until they are
     * set.
     */
    public MessageList() {
    }

    /**
     * Reads the groups back in the order writeToParcel wrote them, and a group written as null
     * comes back null. Each read passes the bean's class loader so that its CREATOR can be found.
     */
    protected MessageList(Parcel in) {
        this.system = in.readParcelable(SystemBean.class.getClassLoader());
        this.order = in.readParcelable(OrderBean.class.getClassLoader());
        this.property = in.readParcelable(PropertyBean.class.getClassLoader());
        this.tribe = in.readParcelable(TribeBean.class.getClassLoader());
    }

    /**
     * Holds the count and content values of the system group. A count missing from the JSON stays
     * 0, and a missing content stays null.
     */
    public static class SystemBean implements Parcelable{

        @SerializedName("count")
        public int count;
        @SerializedName("content")
        public String content;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes count before content. The Parcel constructor below must read in the same
         * int-then-string order, or content would be read from the wrong position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.count);
            dest.writeString(this.content);
        }

        public SystemBean() {
        }

        protected SystemBean(Parcel in) {
            this.count = in.readInt();
            this.content = in.readString();
        }

        public static final Parcelable.Creator<SystemBean> CREATOR = new Parcelable.Creator<SystemBean>() {
            @Override
            public SystemBean createFromParcel(Parcel source) {
                return new SystemBean(source);
            }

            @Override
            public SystemBean[] newArray(int size) {
                return new SystemBean[size];
            }
        };
    }

    /**
     * Has the same shape and parcel layout as SystemBean, kept as its own type for the tribe
     * group.
     */
    public static class TribeBean implements Parcelable{

        @SerializedName("count")
        public int count;
        @SerializedName("content")
        public String content;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.count);
            dest.writeString(this.content);
        }

        public TribeBean() {
        }

        protected TribeBean(Parcel in) {
            this.count = in.readInt();
            this.content = in.readString();
        }

        public static final Parcelable.Creator<TribeBean> CREATOR = new Parcelable.Creator<TribeBean>() {
            @Override
            public TribeBean createFromParcel(Parcel source) {
                return new TribeBean(source);
            }

            @Override
            public TribeBean[] newArray(int size) {
                return new TribeBean[size];
            }
        };
    }

    /**
     * Has the same shape and parcel layout as SystemBean, kept as its own type for the property
     * group.
     */
    public static class PropertyBean implements Parcelable{

        @SerializedName("count")
        public int count;
        @SerializedName("content")
        public String content;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.count);
            dest.writeString(this.content);
        }

        public PropertyBean() {
        }

        protected PropertyBean(Parcel in) {
            this.count = in.readInt();
            this.content = in.readString();
        }

        public static final Parcelable.Creator<PropertyBean> CREATOR = new Parcelable.Creator<PropertyBean>() {
            @Override
            public PropertyBean createFromParcel(Parcel source) {
                return new PropertyBean(source);
            }

            @Override
            public PropertyBean[] newArray(int size) {
                return new PropertyBean[size];
            }
        };
    }

    /**
     * Has the same shape and parcel layout as SystemBean, kept as its own type for the order
     * group.
     */
    public static class OrderBean implements Parcelable{

        @SerializedName("count")
        public int count;
        @SerializedName("content")
        public String content;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.count);
            dest.writeString(this.content);
        }

        public OrderBean() {
        }

        protected OrderBean(Parcel in) {
            this.count = in.readInt();
            this.content = in.readString();
        }

        public static final Parcelable.Creator<OrderBean> CREATOR = new Parcelable.Creator<OrderBean>() {
            @Override
            public OrderBean createFromParcel(Parcel source) {
                return new OrderBean(source);
            }

            @Override
            public OrderBean[] newArray(int size) {
                return new OrderBean[size];
            }
        };
    }

}
