/*
 * Keeps one shared, ordered list of FragmentActivity instances, oldest at index 0 and newest at
 * the end, and finishes or starts activities through it. The single instance is created lazily
 * with double-checked locking on the volatile field. pushActivity adds to the end, and the pop
 * methods finish activities and remove them from the list. The helpers read the top or bottom
 * entry or find one by class name, and the start methods launch from the top activity.
 */
package com.dorrivel.lib.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AppManager {

  private static final String TAG = "AppManager";

  private volatile static AppManager instance;

  private volatile List<FragmentActivity> activities;

  private AppManager() {
    activities = new ArrayList<>();
  }

  public static AppManager getInstance() {
    if (instance == null) {
      synchronized (AppManager.class) {
        if (instance == null) {
          instance = new AppManager();
        }
      }
    }
    return instance;
  }

  /**
   * 出栈 pop
   */
  public void popActivity(FragmentActivity activity) {
    if (null == activity) {
      return;
    }
    Log.d("popActivity", "popActivity: " + activity.getLocalClassName());
    activity.finish();
    // The log records whether the activity was in the list; finish has already run either way.
    Log.d(TAG, "popActivity: " + activities.remove(activity));
  }

  /**
   * 获得最上层的activity
   */
  public FragmentActivity getTopActivity() {
    if (activities.size() == 0) {
      return null;
    }
    return activities.get(activities.size() - 1);
  }

  public FragmentActivity getBottomActivity(){
    if (activities.size() == 0){
      return null;
    }
    return activities.get(0);
  }

  /**
   * 进栈
   */
  public void pushActivity(FragmentActivity activity) {
    // When more than four are tracked, the activity second from the bottom is finished before the
    // new one is added, so the bottom one survives.
    if(activities.size() > 4){
      activities.get(1).finish();
    }
    activities.add(activity);
  }

  /**
   * 结束除指定类之外的所有Activity
   */
  public void popOtherActivities(Class cls) {
    if (cls == null) {
      Log.e("popOtherActivity", "cls is null");
      Log.e(TAG, "popOtherActivity: " + "class is null");
      return;
    }
    for (FragmentActivity activity : activities) {
      if (activity != null && !activity.getClass().equals(cls)) {
        activity.finish();
      }
    }

  }

  /**
   * 所有的Activity全出栈 pop
   */
  public void popAllActivities() {
    FragmentActivity activity;
    // The loop ends because popActivity removes each top entry, and an empty list returns null.
    while ((activity = getTopActivity()) != null) {
      popActivity(activity);
    }
  }

  /**
   * 除底部Activity之外的所有Activity全出栈 pop
   */
  public void popAllExceptBottom(){
    // Pops from the top until only index 0, the oldest, is left.
    while (activities.size() > 1){
      popActivity(getTopActivity());
    }
  }

  /**
   * 出栈所有Activity并且退出App
   */
  public void exitApp(Context context) {
    try {
      popAllActivities();
      android.os.Process.killProcess(android.os.Process.myPid());
      System.exit(0);
    } catch (Exception ex) {
      // 退出过程中的异常忽略
    }
  }

  /**
   * 获得当前activities的数量
   */
  public int getActivityCount() {
    return activities.size();
  }

  public FragmentActivity getActivityByName(String name) {
    for (FragmentActivity activity : activities) {
      if (activity.getClass().getName().equals(name)) {
        return activity;
      }
    }
    return null;
  }

  public void startActivity2(Class<?> cls) {
    FragmentActivity activity = getTopActivity();
    // The top activity supplies the context for the Intent and starts it.
    Intent intent = new Intent(activity, cls);
    activity.startActivity(intent);
  }

  public void startActivity3(Intent intent){
    FragmentActivity activity = getTopActivity();
    activity.startActivity(intent);
  }
}
