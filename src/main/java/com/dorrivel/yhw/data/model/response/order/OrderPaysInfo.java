/*
 * Gathers order and payment values into one Parcelable so they can be written to and rebuilt from
 * a Parcel. Unlike the Gson models beside it, its fields are private and filled by hand. They are
 * set either through the nine-argument constructor, which pulls nine values out of an
 * OrderPayRelate, or through the setters. writeToParcel writes all seventeen strings and the
 * Parcel constructor reads them back in the same order, so a new field must be added to both at
 * the matching position.
 */
package com.dorrivel.yhw.data.model.response.order;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderPaysInfo implements Parcelable {

    private String orderId;

    private String orderNum;

    private String placeAt;

    private String totalPrice;

    private String commissionFee;

    private String cashCommissionStatus;

    private String MOrderStatus;

    private String cashOrderStatus;

    private String MOrderRecharge;

    private String cashOrderRecharge;

    private String MCredit;

    private String Credit;

    private String cash;

    private String MOrderToPay;

    private String cashOrderToPay;

    private String payType;

    private String pPayType;

    /**
     * Leaves every field null, so values come only through the setters.
     */
    public OrderPaysInfo(){

    }

    /**
     * Copies the eight scalar arguments, then takes nine values from orderPayRelate. If
     * orderPayRelate is null, those nine stay null, payType and pPayType among them, so getPayType
     * returns null. The argument list matches the credit, M_credit and cash strings and the
     * pay_relate object that OrderDetail holds.
     */
    public OrderPaysInfo(String orderId,String orderNum,String placeAt,String totalPrice
            ,String commissionFee, String MCredit, String Credit, String cash, OrderPayRelate orderPayRelate){
        this.orderId = orderId;
        this.orderNum = orderNum;
        this.placeAt = placeAt;
        this.totalPrice = totalPrice;
        this.commissionFee = commissionFee;
        this.MCredit = MCredit;
        this.cash = cash;
        this.Credit = Credit;
        // Without this check a null orderPayRelate would throw a NullPointerException; instead,
        // the nine fields it supplies are left null.
        if (orderPayRelate != null){
            this.cashCommissionStatus = orderPayRelate.cashCommissionStatus;
            this.MOrderStatus = orderPayRelate.MOrderStatus;
            this.cashOrderStatus = orderPayRelate.cashOrderStatus;
            this.MOrderRecharge = orderPayRelate.MOrderRecharge;
            this.cashOrderRecharge = orderPayRelate.cashOrderRecharge;
            this.MOrderToPay = orderPayRelate.MOrderToPay;
            this.cashOrderToPay = orderPayRelate.cashOrderToPay;
            this.payType = orderPayRelate.payType;
            this.pPayType = orderPayRelate.pPayType;
        }
    }

    /**
     * Lets a caller replace the payType taken from OrderPayRelate after construction. The new
     * value is written to the Parcel along with everything else.
     */
    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    public String getpPayType() {
        return pPayType;
    }

    public void setpPayType(String pPayType) {
        this.pPayType = pPayType;
    }

    public String getCredit() {
        return Credit;
    }

    /**
     * Needs no this because the parameter credit differs in case from the field Credit. Credit and
     * MCredit stay separate fields, each filled from its own constructor argument.
     */
    public void setCredit(String credit) {
        Credit = credit;
    }

    public String getMOrderToPay() {
        return MOrderToPay;
    }

    public void setMOrderToPay(String MOrderToPay) {
        this.MOrderToPay = MOrderToPay;
    }

    public String getCashOrderToPay() {
        return cashOrderToPay;
    }

    public void setCashOrderToPay(String cashOrderToPay) {
        this.cashOrderToPay = cashOrderToPay;
    }

    public String getMCredit() {
        return MCredit;
    }

    public void setMCredit(String MCredit) {
        this.MCredit = MCredit;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPlaceAt() {
        return placeAt;
    }

    public void setPlaceAt(String placeAt) {
        this.placeAt = placeAt;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCommissionFee() {
        return commissionFee;
    }

    public void setCommissionFee(String commissionFee) {
        this.commissionFee = commissionFee;
    }

    public String getCashCommissionStatus() {
        return cashCommissionStatus;
    }

    public void setCashCommissionStatus(String cashCommissionStatus) {
        this.cashCommissionStatus = cashCommissionStatus;
    }

    public String getMOrderStatus() {
        return MOrderStatus;
    }

    public void setMOrderStatus(String MOrderStatus) {
        this.MOrderStatus = MOrderStatus;
    }

    public String getCashOrderStatus() {
        return cashOrderStatus;
    }

    public void setCashOrderStatus(String cashOrderStatus) {
        this.cashOrderStatus = cashOrderStatus;
    }

    public String getMOrderRecharge() {
        return MOrderRecharge;
    }

    public void setMOrderRecharge(String MOrderRecharge) {
        this.MOrderRecharge = MOrderRecharge;
    }

    public String getCashOrderRecharge() {
        return cashOrderRecharge;
    }

    public void setCashOrderRecharge(String cashOrderRecharge) {
        this.cashOrderRecharge = cashOrderRecharge;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the seventeen strings in the order writeToParcel writes them. First come the five
     * order values, then the status and recharge values, then MCredit, Credit and cash, then the
     * two to-pay values and finally the two pay types. A mismatch here would shift every later
     * value into the wrong field.
     */
    protected OrderPaysInfo(Parcel in) {
        orderId = in.readString();
        orderNum = in.readString();
        placeAt = in.readString();
        totalPrice = in.readString();
        commissionFee = in.readString();
        cashCommissionStatus = in.readString();
        MOrderStatus = in.readString();
        cashOrderStatus = in.readString();
        MOrderRecharge = in.readString();
        cashOrderRecharge = in.readString();
        MCredit = in.readString();
        Credit = in.readString();
        cash = in.readString();
        MOrderToPay = in.readString();
        cashOrderToPay = in.readString();
        payType = in.readString();
        pPayType= in.readString();
    }

    /**
     * Every field is written with writeString, even a null one. writeString records null so that
     * readString returns null, which keeps the positions aligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(orderNum);
        dest.writeString(placeAt);
        dest.writeString(totalPrice);
        dest.writeString(commissionFee);
        dest.writeString(cashCommissionStatus);
        dest.writeString(MOrderStatus);
        dest.writeString(cashOrderStatus);
        dest.writeString(MOrderRecharge);
        dest.writeString(cashOrderRecharge);
        dest.writeString(MCredit);
        dest.writeString(Credit);
        dest.writeString(cash);
        dest.writeString(MOrderToPay);
        dest.writeString(cashOrderToPay);
        dest.writeString(payType);
        dest.writeString(pPayType);
    }

    /**
     * Parcelable requires this exact public static name; createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<OrderPaysInfo> CREATOR = new Creator<OrderPaysInfo>() {
        @Override
        public OrderPaysInfo createFromParcel(Parcel in) {
            return new OrderPaysInfo(in);
        }

        @Override
        public OrderPaysInfo[] newArray(int size) {
            return new OrderPaysInfo[size];
        }
    };

}
