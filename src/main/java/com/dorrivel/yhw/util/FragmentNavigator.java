/*
 * Static helpers that run one fragment transaction per call against the given FragmentManager: add
 * or replace a fragment in a container, with or without a back stack entry, and pop or clear that
 * stack. Changes go through commit() and popBackStack, which are scheduled rather than applied at
 * once; popBackStackTo is the exception and pops immediately. The variants that take a tag use the
 * same string as both fragment tag and back stack entry name, which is what popBackStackTo
 * searches for.
 */
package com.dorrivel.yhw.util;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment 导航器
 *
 */

public final class FragmentNavigator {
    private FragmentNavigator() {
    }

    /**
     * 添加 Fragment，不加入回退栈，采用 {@link FragmentTransaction#commit()} 方式提交
     *
     * @param container       盛 Fragment 的容器View id
     * @param fragmentManager Fragment管理器
     * @param fragment        Fragment 实例
     */
    public static void addFragment(@IdRes int container, FragmentManager fragmentManager, Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(container, fragment);
        // commit() applies the change later on the main thread and throws IllegalStateException if
        // the activity has already saved its state.
        ft.commit();
    }

    /**
     * 添加 Fragment，加入回退栈，采用 {@link FragmentTransaction#commit()} 方式提交
     *
     * @param container       盛 Fragment 的容器View id
     * @param fragmentManager Fragment管理器
     * @param fragment        Fragment 实例
     * @param tag             Fragment 的标签
     */
    public static void addFragmentToBackStack(@IdRes int container, FragmentManager fragmentManager, Fragment fragment, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(container, fragment, tag);
        ft.addToBackStack(tag);
        ft.commit();
    }

    /**
     * 替换 Fragment，不加入回退栈，采用 {@link FragmentTransaction#commit()} 方式提交
     *
     * @param container       盛 Fragment 的容器View id
     * @param fragmentManager Fragment管理器
     * @param fragment        Fragment 实例
     */
    public static void replaceFragment(@IdRes int container, FragmentManager fragmentManager, Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // replace removes every fragment currently added to this container before adding the new
        // one.
        ft.replace(container, fragment);
        ft.commit();
    }

    /**
     * 替换 Fragment，加入回退栈，采用 {@link FragmentTransaction#commit()} 方式提交
     *
     * @param container       盛 Fragment 的容器View id
     * @param fragmentManager Fragment管理器
     * @param fragment        Fragment 实例
     * @param tag             Fragment 的标签
     */
    public static void replaceFragmentToBackStack(@IdRes int container, FragmentManager fragmentManager, Fragment fragment, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(container, fragment, tag);
        ft.addToBackStack(tag);
        ft.commit();
    }

    public static boolean popBackStack(FragmentManager fragmentManager) {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    /**
     * 出栈
     *
     * @param tag             Fragment 的标签
     * @param fragmentManager Fragment管理器
     * @return true：弹栈成功；false：弹栈失败
     */
    public static boolean popBackStackTo(String tag, FragmentManager fragmentManager) {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // POP_BACK_STACK_INCLUSIVE pops the named entry and everything above it. The boolean
            // from popBackStackImmediate is ignored, so true only means the stack was non-empty,
            // even when no entry has this tag.
            fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            return true;
        }
        return false;
    }

    /**
     * 清除回退栈
     */
    public static void clearBackStack(FragmentManager fragmentManager) {
        // A null name with the inclusive flag pops every entry; the pop is scheduled, so the stack
        // is not yet empty when this returns.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

}
