/*
 * Produces AutoDispose converters tied to an Android LifecycleOwner, so an Rx stream passed
 * through one is disposed as the lifecycle advances. The private constructor throws, which keeps
 * the class static-only.
 */
package com.dorrivel.lib.util;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Rx 生命周期 工具类
 */

public class RxLifecycleUtils {

    private RxLifecycleUtils() {
        throw new IllegalStateException("Can't instance the RxLifecycleUtils");
    }

    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner provider) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(provider));
    }

    /**
     * Disposes at the given lifecycle event instead of the event that
     * AndroidLifecycleScopeProvider pairs with the current state.
     */
    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner provider, Lifecycle.Event event) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(provider, event));
    }
}
