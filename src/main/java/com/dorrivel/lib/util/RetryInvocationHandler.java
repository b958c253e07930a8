package com.dorrivel.lib.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Proxy handler that forwards each call to target by reflection. The setters return this so they
 * can be chained.
 */
public class RetryInvocationHandler implements InvocationHandler
{
	//默认尝试请求次数
	private static final int	DEFAULT_RETRY_COUNT	= 2;
	//目标对象
	private Object				target;
	//最大尝试请求次数
	private int					maxRetries			= DEFAULT_RETRY_COUNT;

	public  RetryInvocationHandler setTarget(Object targetPara)
	{
		this.target = targetPara;
		return this;
	}

	public  RetryInvocationHandler setMaxRetries(int maxRetriesPara)
	{
		this.maxRetries = maxRetriesPara;
		return this;
	}

	@Override
	public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable
	{
		return io.reactivex.Flowable.just("")
				.flatMap(new io.reactivex.functions.Function<Object, org.reactivestreams.Publisher<?>>()
				{
					//调用target对象的方法生成一个被观察对象
					public org.reactivestreams.Publisher<?> apply(Object obj) throws Exception
					{
						try
						{
							// The target method must return an io.reactivex.Flowable; any other return
							// type fails this cast with ClassCastException. If invoke throws, the
							// trace is printed and the stream fails with the cause.
							return (io.reactivex.Flowable<?>) method.invoke(target, args);
						}
						catch (InvocationTargetException e)
						{
							e.printStackTrace();
							return io.reactivex.Flowable.error(e.getTargetException());
						}
						catch (IllegalAccessException e)
						{
							e.printStackTrace();
							return io.reactivex.Flowable.error(e);
						}
					}
				})
				.flatMap(new io.reactivex.functions.Function<Object, org.reactivestreams.Publisher<?>>()
				{
					//对结果做一次封装
					public org.reactivestreams.Publisher<?> apply(Object obj) throws Exception
					{
						return  io.reactivex.Flowable.just(obj);
					}
				})
				//这里的retryWhen就是用来指定重试规则
				.retryWhen(new io.reactivex.functions.Function<io.reactivex.Flowable<Throwable>, org.reactivestreams.Publisher<?>>()
				{
					public org.reactivestreams.Publisher<?>
					apply(io.reactivex.Flowable<Throwable> errors) throws Exception
					{
						final int[] callRetryCount = {0};
						return errors.flatMap(new io.reactivex.functions.Function<Throwable, org.reactivestreams.Publisher<?>>()
							{
								public org.reactivestreams.Publisher<?> apply(Throwable throwable) throws Exception
								{
									// callRetryCount belongs to this call only, so every call
									// through the handler gets its own budget of maxRetries.
									if (callRetryCount[0] < maxRetries)
									{
										callRetryCount[0]++;
										return io.reactivex.Flowable.just(true);
									}
									else
									{
										callRetryCount[0] = 0;
										return io.reactivex.Flowable.error(throwable);

									}
								}
							});
					}
				});
	}
}
