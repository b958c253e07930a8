/*
 * Wraps the default greenrobot EventBus: registering or unregistering twice is a no-op because
 * each call checks isRegistered first, and posts carry only EventBusInfo objects.
 */
package com.dorrivel.lib.util;

import com.dorrivel.lib.data.EventBusInfo;

public class EventBusUtil
{
	public static void registerEventBus(Object registerCls)
	{
		// register runs only when isRegistered returns false for registerCls. unregisterEventBus
		// runs unregister only when isRegistered returns true.

		if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(registerCls))
		{
			org.greenrobot.eventbus.EventBus.getDefault().register(registerCls);
		}
	}

	public static void unregisterEventBus(Object registerCls)
	{
		if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(registerCls))
		{
			org.greenrobot.eventbus.EventBus.getDefault().unregister(registerCls);
		}
	}

	public static  void postEvent(EventBusInfo eventBusInfo)
	{
		org.greenrobot.eventbus.EventBus.getDefault().post(eventBusInfo);
	}

	public static  void postSticky(EventBusInfo eventBusInfo)
	{
		// A sticky post stays cached on the bus, so sticky subscribers registered later still
		// receive the most recent EventBusInfo.
		org.greenrobot.eventbus.EventBus.getDefault().postSticky(eventBusInfo);
	}
}
