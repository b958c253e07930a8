// Part of the NetEase NIM SDK stand-in: the observers one service event has, registered and
// unregistered in pairs, each called in the order it registered.
package com.netease.nimlib.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ObserverList<T> {

    private final List<Observer<T>> observers = new CopyOnWriteArrayList<>();

    public void observe(Observer<T> observer, boolean register) {
        if (!register) {
            observers.remove(observer);
        } else if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void notify(T event) {
        for (Observer<T> observer : observers) {
            observer.onEvent(event);
        }
    }
}
