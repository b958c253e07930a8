/*
 * Sets up process-wide state when Android creates the Application: first the static instance, then
 * one lifecycle listener. That listener's create and destroy events push and pop FragmentActivity
 * objects on AppManager, so the stack mirrors the activities that are alive.
 */
package com.dorrivel.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dorrivel.lib.util.AppManager;

/**
 * The library's base Application: it keeps the process-wide instance that the helpers reach
 * through getInstance()/getAppContext(), and keeps AppManager's activity stack in step with the
 * activities' lifecycles.
 */
public class SimpleApplication extends Application {

    /**
     * Set in onCreate and never cleared; null until then.
     */
    private static SimpleApplication instance;

    public static SimpleApplication getInstance() {
        return instance;
    }

    /**
     * Returns the application context rather than the instance, and null when called before
     * onCreate.
     */
    public static Context getAppContext() {
        return instance == null ? null : instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the callbacks are registered, so it is set before any activity event
        // arrives.
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Plain Activity subclasses are never pushed or popped, so they never appear on
                // AppManager's stack.
                if (activity instanceof FragmentActivity) {
                    AppManager.getInstance().pushActivity((FragmentActivity) activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity instanceof FragmentActivity) {
                    AppManager.getInstance().popActivity((FragmentActivity) activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
