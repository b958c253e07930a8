/*
 * Wraps FragmentManager calls that add or replace a fragment in a container and that pop or clear
 * the back stack. The back-stack variants also record the transaction on the stack under a tag.
 * Each add or replace opens and commits its own transaction, so the change runs asynchronously
 * after the method returns. In the back-stack variants the tag is both the fragment tag and the
 * back-stack entry name, which is the name popFragmentImmediate later matches.
 */
package com.dorrivel.yhw.util;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public final class FragmentUtils {

    private FragmentUtils() {
    }

    /**
     * 向 container 中添加 fragment
     *
     * @param containerViewId container ID
     * @param fragmentManager FragmentManager
     * @param fragment        fragment
     */
    public static void addFragment(@IdRes int containerViewId,
                                   FragmentManager fragmentManager, Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerViewId, fragment);
        // commit() only schedules the transaction, and it throws IllegalStateException if called
        // after the host activity has saved its state.
        transaction.commit();
    }

    /**
     * 向 container 中添加 fragment , 并将其加入事务回退栈中
     *
     * @param containerViewId container ID
     * @param fragmentManager FragmentManager
     * @param fragment        fragment
     * @param tag             fragment tag
     */
    public static void addFragmentToBackStack(@IdRes int containerViewId,
                                              FragmentManager fragmentManager, Fragment fragment, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerViewId, fragment, tag);
        // The entry name is the same tag as the fragment, so popFragmentImmediate(tag) can roll
        // back to this transaction.
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    /**
     * 重新设置 fragment 到 container 中
     *
     * @param containerViewId container ID
     * @param fragmentManager FragmentManager
     * @param fragment        fragment
     */
    public static void replaceFragment(@IdRes int containerViewId,
                                       FragmentManager fragmentManager, Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes every fragment currently added to this container before adding the new
        // one.
        transaction.replace(containerViewId, fragment);
        transaction.commit();
    }

    /**
     * 重新设置一个 fragment 到 container 中，并将其加入事务回退栈中
     *
     * @param containerViewId container ID
     * @param fragmentManager FragmentManager
     * @param fragment        fragment
     * @param tag             fragment tag
     */
    public static void replaceFragmentToBackStack(@IdRes int containerViewId,
                                                  FragmentManager fragmentManager, Fragment fragment, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerViewId, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    /**
     * 回退栈 pop 掉 top fragment
     *
     * @param fragmentManager FragmentManager
     * @return 是否 pop 成功
     */
    public static boolean popFragment(FragmentManager fragmentManager) {
        int stackEntryCount = fragmentManager.getBackStackEntryCount();
        // popBackStack is asynchronous, so true means a pop was queued, not that it has finished.
        if (stackEntryCount > 0) {
            fragmentManager.popBackStack();
            return true;
        }

        return false;
    }

    /**
     * 回退到指定 fragment 处
     *
     * @param tag             fragment tag
     * @param fragmentManager FragmentManager
     * @return 是否 pop 成功
     */
    public static boolean popFragmentImmediate(String tag, FragmentManager fragmentManager) {
        int stackEntryCount = fragmentManager.getBackStackEntryCount();
        if (stackEntryCount > 0) {
            // INCLUSIVE pops the named entry together with every entry above it. The method
            // returns true whenever the stack is non-empty, even when no entry matches tag and
            // nothing is popped.
            fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            return true;
        }

        return false;
    }

    /**
     * 清空回退栈
     *
     * @param fragmentManager FragmentManager
     */
    public static void clearBackStack(FragmentManager fragmentManager) {
        // A null name with INCLUSIVE pops every entry; the pop is queued rather than run at once,
        // and an empty stack is left as is.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
