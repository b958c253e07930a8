/*
 * Acts as a dynamic-proxy InvocationHandler that forwards each call to target and retries it on
 * error. The chain starts from one dummy item, so the reflective call runs inside flatMap. On a
 * failure, retryWhen resubscribes, which runs method.invoke again. Every proxied method must
 * return a Flowable, since its result is cast to one, and target comes from setTarget.
 */
package com.dorrivel.lib.util;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.reactivestreams.Publisher;

/**
 * 代理目标对象的方法调用，出错时按次数重试
 */
public class BaseProxyHandler
  implements InvocationHandler {

  /**
   * 默认失败重试次数
   */
  private static final int DEFAULT_RETRY_COUNT = 2;

  private Object target;
  private int maxRetries = DEFAULT_RETRY_COUNT;

  /**
   * 设置成员属性target
   */
  public BaseProxyHandler setTarget(Object target) {
    this.target = target;
    return this;
  }

  /**
   * 设置放弃之前的最大重试次数
   */
  public BaseProxyHandler setMaxRetries(int retry) {
    maxRetries = retry;
    return this;
  }

  @Override
  public Object invoke(Object o, Method method, Object[] objects)
    throws Throwable {
    return Flowable.just("")
      .flatMap(new Function() {
        @Override
        public Object apply(Object o)
          throws Exception {
          return invokeTarget(o);
        }

        public Publisher<?> invokeTarget(Object o) {
          try {
            // Reflection wraps whatever the target method throws; getTargetException hands the
            // original error to the retry logic and to subscribers.
            return (Flowable) method.invoke(target, objects);
          } catch (IllegalAccessException e) {
            e.printStackTrace();
            return Flowable.error(e);
          } catch (InvocationTargetException e) {
            e.printStackTrace();
            return Flowable.error(e.getTargetException());
          }
        }
      })
      .flatMap(new Function() {
        @Override
        public Object apply(Object o)
          throws Exception {
          return toPublisher(o);
        }

        public Publisher<?> toPublisher(Object o) {
          // Passes each item emitted by the target's Flowable through unchanged.
          return Flowable.just(o);
        }
      })
      .retryWhen(new Function() {
        @Override
        public Object apply(Object o)
          throws Exception {
          return retryOnError((Flowable<Throwable>) o);
        }

        public Publisher<?> retryOnError(Flowable<Throwable> attempts) {
          // A one-element array lets the anonymous class change the count; a new counter is made
          // for each subscription to the invoke result.
          final int[] retries = {0};
          return attempts.flatMap(new Function() {
            @Override
            public Object apply(Object o)
              throws Exception {
              return decideRetry((Throwable) o);
            }

            public Publisher<?> decideRetry(Throwable e) {
              Flowable publisher;
              // With the default of 2, a call that keeps failing runs three times in total, and
              // the third error reaches the subscriber; the count then resets to zero.
              if (retries[0] < maxRetries) {
                publisher = Flowable.just(true);
                retries[0]++;
              }
              else {
                publisher = Flowable.error(e);

                retries[0] = 0;
              }
              return publisher;
            }
          });
        }
      });
  }
}
