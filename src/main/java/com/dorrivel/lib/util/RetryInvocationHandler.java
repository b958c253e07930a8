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
	//当前尝试请求次数
	private int					retryCount			= 0;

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
							// trace is printed and null is returned.
							return (io.reactivex.Flowable<?>) method.invoke(target, args);
						}
						catch (InvocationTargetException e)
						{
							e.printStackTrace();
						}
						catch (IllegalAccessException e)
						{
							e.printStackTrace();
						}
						return null;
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
						return errors.flatMap(new io.reactivex.functions.Function<Throwable, org.reactivestreams.Publisher<?>>()
							{
								public org.reactivestreams.Publisher<?> apply(Throwable throwable) throws Exception
								{
									// retryCount is one field for the whole handler, not per call.
									// Every call through it shares the same budget, which returns
									// to 0 only once maxRetries is reached.
									if (retryCount < maxRetries)
									{
										retryCount++;
										return io.reactivex.Flowable.just(true);
									}
									else
									{
										retryCount = 0;
										return io.reactivex.Flowable.error(throwable);

									}
								}
							});
					}
				});
	}
}
