package com.dorrivel.lib.util;

import com.dorrivel.lib.data.EventBusInfo;

public class EventBusUtil
{
	public static void registerEventBus(Object registerCls)
	{
		// a runs only when a_7 returns false for registerCls. unregisterEventBus runs b only when
		// a_7 returns true.
		if (!org.greenrobot.eventbus.c
				.a()
				.a_7(registerCls))
		{
			org.greenrobot.eventbus.c
					.a()
					.a(registerCls);
		}
	}

	public static void unregisterEventBus(Object registerCls)
	{
		if (org.greenrobot.eventbus.c
				.a()
				.a_7(registerCls))
		{
			org.greenrobot.eventbus.c
					.a()
					.b(registerCls);
		}
	}

	public static  void postEvent(EventBusInfo eventBusInfo)
	{
		org.greenrobot.eventbus.c.a().c(eventBusInfo);
	}

	public static  void postSticky(EventBusInfo eventBusInfo)
	{
		org.greenrobot.eventbus.c.a().e(eventBusInfo);
	}
}
