/*
 * Creates Retrofit service interfaces over one lazily built, shared OkHttpClient. That client has
 * a disk cache, a parameter interceptor, persistent cookies and body logging only in debuggable
 * builds. Each create method builds the Retrofit implementation and then wraps it in a JDK dynamic
 * proxy whose handler is a RetryInvocationHandler, so every service call passes through that
 * handler first. The builder and the client can be replaced through the setters; later getRetrofit
 * calls pick up the replacement. WeChat calls use a separate, cached Retrofit with a bare client.
 */
package com.dorrivel.lib.util;

import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.data.PersistentCookieStore;
import com.dorrivel.lib.data.interceptor.ParamsInterceptor;

import android.content.pm.ApplicationInfo;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    /**
     * 10,000 ms, the same value as Constants.READ_TIMEOUT_MS, kept as a local copy.
     */
    private static final long readTimeout = 10 * 1000L;
    private static final long connectTimeout = 10 * 1000L;

    private static OkHttpClient okHttpClient;
    private static Retrofit.Builder retrofitBuilder;

    private RetrofitManager() {
    }

    /**
     * Builds a new Retrofit on every call from the shared builder. The base URL is read from
     * AppConfig at call time, so addresses changed by applyVersionControl apply to services
     * created afterwards.
     */
    public static Retrofit getRetrofit() {
        if (retrofitBuilder == null) {
            setRetrofitBuilder(null);
        }
        return retrofitBuilder
                .baseUrl(AppConfig.getBaseUrl())
                .client(getOkHttpClient())
                .build();
    }

    /**
     * The same as the no-argument form but with the caller's base URL, which must end in "/".
     */
    public static Retrofit getRetrofit(String baseUrl) {
        if (retrofitBuilder == null) {
            setRetrofitBuilder(null);
        }
        return retrofitBuilder
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .build();
    }

    private static Retrofit cachedRetrofit;
    /**
     * Built once with the first baseUrl passed in; later calls return the same instance and ignore
     * their argument. Its client has no disk cache, cookies or interceptors, unlike the shared
     * client.
     */
    public static Retrofit getCachedRetrofit(String baseUrl) {
        if (cachedRetrofit == null) {
            cachedRetrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient.Builder()
                            .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                            .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                            .connectionPool(new ConnectionPool(10, Constants.KEEP_ALIVE_MINUTES, TimeUnit.MINUTES))
                            .build())
                    .build();
        }

        return cachedRetrofit;
    }

    /**
     * Retrofit's generated object becomes the handler's target, and the returned proxy implements
     * only serviceClass. The cast is unchecked but holds because the proxy is created for that
     * interface.
     */
    public static <T> T createService(final Class<T> serviceClass) {
        final T obj = getRetrofit().create(serviceClass);
        RetryInvocationHandler handler = new RetryInvocationHandler();
        return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(),
                new Class<?>[]{serviceClass},
                handler.setTarget(obj));
    }

    public static <T> T createWeChatService(final Class<T> serviceClass) {
        // Goes through getCachedRetrofit, so this host wins only if it is the first base URL that
        // method ever receives.
        final T obj = getCachedRetrofit("https://api.weixin.qq.com").create(serviceClass);
        RetryInvocationHandler handler = new RetryInvocationHandler();
        return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(),
                new Class<?>[]{serviceClass},
                handler.setTarget(obj));
    }

    public static <T> T createTribeService(final Class<T> serviceClass) {
        // Uses the complete tribe URL as the base URL; it is built fresh each time from AppConfig.
        final T obj = getRetrofit(AppConfig.getTribeFullUrl()).create(serviceClass);
        RetryInvocationHandler handler = new RetryInvocationHandler();
        return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(),
                new Class<?>[]{serviceClass},
                handler.setTarget(obj));
    }


    public static <T> T createService(final Class<T> serviceClass, final String baseUrl) {
        final T obj = getRetrofit(baseUrl).create(serviceClass);
        RetryInvocationHandler handler = new RetryInvocationHandler();
        return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(),
                new Class<?>[]{serviceClass},
                handler.setTarget(obj));
    }

    /**
     * A null retryHandler falls back to a new default handler. A supplied one is given this
     * service as its target.
     */
    public static <T> T createService(final Class<T> serviceClass, RetryInvocationHandler retryHandler) {
        final T obj = getRetrofit().create(serviceClass);
        RetryInvocationHandler handler = retryHandler != null ? retryHandler : new RetryInvocationHandler();
        return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(),
                new Class<?>[]{serviceClass},
                handler.setTarget(obj));
    }


    public static <T> T createService(final Class<T> serviceClass, final String baseUrl, RetryInvocationHandler retryHandler) {
        final T obj = getRetrofit(baseUrl).create(serviceClass);
        RetryInvocationHandler handler = retryHandler != null ? retryHandler : new RetryInvocationHandler();
        return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(),
                new Class<?>[]{serviceClass},
                handler.setTarget(obj));
    }

    /**
     * Passing null installs the default builder, with a Gson converter and an RxJava2 call
     * adapter, and makes sure the shared client exists first. A supplied builder is used as-is, so
     * it must already carry its converters because getRetrofit adds none.
     */
    public static void setRetrofitBuilder(Retrofit.Builder builder) {
        if (builder == null) {
            if (okHttpClient == null) {
                setOkHttpClient(null);
            }
            retrofitBuilder = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        } else {
            retrofitBuilder = builder;
        }
    }


    /**
     * Passing null builds the default client and recurses once, storing it through the else
     * branch. OkHttp runs interceptors in the order they are added, so the logging interceptor
     * sees requests after ParamsInterceptor has changed them. The cache directory sits under the
     * app cache dir.
     */
    public static void setOkHttpClient(OkHttpClient httpClient) {
        if (httpClient == null) {
            setOkHttpClient(new OkHttpClient.Builder()
                    .cache(new Cache(new File(SimpleApplication.getInstance().getCacheDir(), Constants.TEMP_CACHE_DIR), Constants.CACHE_SIZE_BYTES))
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .connectionPool(new ConnectionPool(10, Constants.KEEP_ALIVE_MINUTES, TimeUnit.MINUTES))
                    .addInterceptor(new ParamsInterceptor())
                    .cookieJar(new JavaNetCookieJar(new CookieManager(PersistentCookieStore.getInstance(SimpleApplication.getInstance()), CookiePolicy.ACCEPT_ALL)))
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(
                            (SimpleApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                                    ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE))
                    .build());
        } else {
            okHttpClient = httpClient;

        }
    }

    /**
     * Every getRetrofit call reads the client through here, so a client installed later with
     * setOkHttpClient is used from the next build onward.
     */
    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            setOkHttpClient(null);
        }
        return okHttpClient;
    }


}
