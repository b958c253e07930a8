package com.dorrivel.lib.util;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public final class FragmentUtil
{
	private FragmentUtil()
	{
	}

	/**
	 * 显示单个 Fragment
	 */
	public static void showFragment(@IdRes int containerId, FragmentManager fragmentManager, Fragment fragment)
	{
		// 如果 Fragment 未被添加，先将 Fragment 添加到 Activity 中
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (!fragment.isAdded())
		{
			// The add shares this transaction, so it is committed together with the show below.
			transaction.add(containerId, fragment);
		}
		transaction.show(fragment);
		transaction.commitAllowingStateLoss();
	}

	/**
	 * 隐藏单个 Fragment
	 */
	public static void hideFragment(@IdRes int containerId, FragmentManager fragmentManager, Fragment fragment)
	{
		// 如果 Fragment 未被添加，先将 Fragment 添加到 Activity 中
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (!fragment.isAdded())
		{
			// Same shared-transaction add as in showFragment; the add runs before the hide.
			transaction.add(containerId, fragment);
		}
		transaction.hide(fragment);
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Add Fragment to FragmentManager
	 *
	 * @param containerId     containerId
	 * @param fragmentManager fragment manager
	 * @param fragment        fragment
	 */
	public static void addFragment(@IdRes int containerId, FragmentManager fragmentManager, Fragment fragment)
	{
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(containerId, fragment);
		// Adds no back stack entry, so back does not undo this add.
		transaction.commit();
	}

	/**
	 * Add Fragment to FragmentManager
	 *
	 * @param containerId     containerId
	 * @param fragmentManager fragment manager
	 * @param fragment        fragment
	 * @param tag             tag
	 */
	public static void addFragment(@IdRes int containerId, FragmentManager fragmentManager, Fragment fragment, String
			tag)
	{
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(containerId, fragment, tag);
		// The tag doubles as the back stack name that popBackStack(String, ...) pops by.
		transaction.addToBackStack(tag);
		transaction.commit();
	}

	/**
	 * 替换 Fragment
	 *
	 * @param containerId     containerId
	 * @param fragmentManager fragment manager
	 * @param fragment        fragment
	 */
	public static void replaceFragment(@IdRes int containerId, FragmentManager fragmentManager, Fragment fragment)
	{
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(containerId, fragment);
		transaction.commit();
	}

	/**
	 * 替换 Fragment
	 *
	 * @param containerId     containerId
	 * @param fragmentManager fragment manager
	 * @param fragment        fragment
	 * @param tag             tag
	 */
	public static void replaceFragment(@IdRes int containerId, FragmentManager fragmentManager, Fragment fragment,
			String
			                                   tag)
	{
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(containerId, fragment, tag);
		// The replace is recorded under tag, so popping it restores the previous fragment.
		transaction.addToBackStack(tag);
		transaction.commit();
	}

	/**
	 * 返回上一栈 Fragment
	 *
	 * @param fragmentManager fragment manager
	 * @return true：返回上一栈 Fragment；false：最后一个栈
	 */
	public static boolean popBackStack(FragmentManager fragmentManager)
	{
		boolean result = false;
		int count = fragmentManager.getBackStackEntryCount();
		if (count > 0)
		{
			// The pop is queued, not run at once. result only says the stack was non-empty.
			fragmentManager.popBackStack();
			result = true;
		}
		return result;
	}

	public static boolean popBackStack(String tagName, FragmentManager fragmentManager)
	{
		boolean result = false;
		int count = fragmentManager.getBackStackEntryCount();
		if (count > 0)
		{
			// 立即弹出到指定名称的回退栈记录（包括该记录）
			// 如果找不到指定的记录，则栈保持不变
			fragmentManager.popBackStackImmediate(tagName, FragmentManager.POP_BACK_STACK_INCLUSIVE);

			result = true;
		}
		return result;
	}

	/**
	 * 清空 Fragment 栈 返回到第一个 Fragment
	 */
	public static void popAllBackStack(FragmentManager fragmentManager)
	{
		// A null name with POP_BACK_STACK_INCLUSIVE pops every entry. This is queued, not
		// immediate.
		fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
	}
}
