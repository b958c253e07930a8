/*
 * Message posted on EventBus to subscribers such as the base classes' onMessage methods. Each
 * constructor fills only the fields it takes, and the rest keep their defaults: null strings and
 * data, false and zero. A receiver must know which constructor the sender used. For example, new
 * EventBusInfo(3, true) leaves busMsg, busType and data null.
 */
package com.dorrivel.lib.data;

public class EventBusInfo<T> {
    private String busMsg;
    private boolean busBoolean;
    private int busInt;
    //  标记 eventBus 的目的
    private String busType;
    // 作为传递数据的载体
    private T Data;

    public String getBusType() {
        return busType;
    }

    public int getBusInt() {
        return busInt;
    }

    public String getBusMsg() {
        return busMsg;
    }

    public boolean isBusBoolean() {
        return busBoolean;
    }

    public T getData() {
        return Data;
    }

    public EventBusInfo(boolean isSuccessful) {
        this.busBoolean = isSuccessful;
    }

    public EventBusInfo(int busInt) {
        this.busInt = busInt;
    }

    public EventBusInfo(String busMsg) {
        this.busMsg = busMsg;
    }


    public EventBusInfo(String busType, String busMsg) {
        this.busType = busType;
        this.busMsg = busMsg;
    }

    public EventBusInfo(String busType, int busInt) {
        this.busType = busType;
        this.busInt = busInt;
    }

    public EventBusInfo(int busInt, String busMsg) {
        this.busInt = busInt;
        this.busMsg = busMsg;
    }

    public EventBusInfo(int busInt, boolean isSuccessful) {
        this.busInt = busInt;
        this.busBoolean = isSuccessful;
    }

    public EventBusInfo(String busType, T data) {
        this.busType = busType;
        this.Data = data;
    }

    public EventBusInfo(String busType, String busMsg, T data) {
        this.busMsg = busMsg;
        this.busType = busType;
        this.Data = data;
    }
}
