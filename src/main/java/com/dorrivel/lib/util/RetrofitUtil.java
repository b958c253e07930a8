/*
 * Builds and shares the Retrofit and OkHttp objects behind the app's HTTP APIs. The default client
 * and the shared builder sit in static fields and are created lazily on first use, or are
 * installed up front through setOkHttpClient and setRetrofitBuilder. Every getRetrofit call sets a
 * base URL and the shared client on that builder and builds a new Retrofit. The createService
 * family creates a Retrofit implementation of the interface and wraps it in a
 * java.lang.reflect.Proxy whose calls go to a BaseProxyHandler. getCachedRetrofit stands apart: it
 * is one lazily built instance with its own plain client.
 */
package com.dorrivel.lib.util;

import android.content.pm.ApplicationInfo;

import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.data.PersistentCookieStore;
import com.dorrivel.lib.data.interceptor.ParamsInterceptor;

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

public class RetrofitUtil {

    /**
     * 连接超时时间
     */
    private static final long CONNECT_TIMEOUT_MS = 10 * 1000L;

    /**
     * 读取超过时间
     */
    private static final long READ_TIMEOUT_MS = 10 * 1000L;

    /**
     * Shared by getRetrofit and getOkHttpClient; it stays null until setOkHttpClient runs, and
     * either of those methods triggers that call.
     */
    private static OkHttpClient okHttpClient;

    /**
     * One builder reused by every getRetrofit call; baseUrl and client are set on it just before
     * build, so each build uses the values passed in that call.
     */
    private static Retrofit.Builder retrofitBuilder;

    /**
     * Used only by getCachedRetrofit.
     */
    private static Retrofit retrofit;

    private RetrofitUtil() {
    }

    public static Retrofit getRetrofit() {
        if (retrofitBuilder == null) {
            setRetrofitBuilder(null);
        }

        // Any client on a custom builder is replaced here by getOkHttpClient(), so a different
        // client has to be installed through setOkHttpClient.
        return retrofitBuilder
                .baseUrl(SimpleAPI.getFullApiBaseUrl())
                .client(getOkHttpClient())
                .build();
    }

    public static Retrofit getRetrofit(String baseUrl) {
        if (retrofitBuilder == null) {
            setRetrofitBuilder(null);
        }
        return retrofitBuilder
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .build();
    }

    /**
     * Built once: the baseUrl of the first call sticks, and later arguments do not change the
     * instance. Its client has the same timeouts and a pool of 10 idle connections kept for 5
     * minutes, but no cache, cookie jar or interceptors.
     */
    public static Retrofit getCachedRetrofit(String baseUrl) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient.Builder()
                            .connectTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                            .readTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                            .connectionPool(new ConnectionPool(10, 5, TimeUnit.MINUTES))
                            .build())
                    .build();
        }
        return retrofit;
    }

    /**
     * create a AIP interface.
     *
     * @param service API interface.
     * @param <T>     Type of the created API interface.
     * @return The implement of the API interface.
     */
    public static <T> T createService(Class<T> service) {
        T apiService = getRetrofit().create(service);
        BaseProxyHandler proxyHandler = new BaseProxyHandler();
        // The returned object implements only service, and each call on it goes to the handler
        // from setTarget, which was given the Retrofit implementation.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, proxyHandler.setTarget(apiService));
    }

    public static <T> T createWeChatService(Class<T> service){
        // Goes through getCachedRetrofit, so it shares that single instance and its plain client
        // instead of the shared default client.
        T apiService = getCachedRetrofit("https://api.weixin.qq.com").create(service);
        BaseProxyHandler proxyHandler = new BaseProxyHandler();
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, proxyHandler.setTarget(apiService));
    }

    public static <T> T createTribeService(Class<T> service){
        T apiService = getRetrofit(SimpleAPI.getTribeFullUrl()).create(service);
        BaseProxyHandler proxyHandler = new BaseProxyHandler();
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, proxyHandler.setTarget(apiService));
    }

    public static <T> T createService(Class<T> service, String baseUrl) {
        T apiService = getRetrofit(baseUrl).create(service);
        BaseProxyHandler proxyHandler = new BaseProxyHandler();
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, proxyHandler.setTarget(apiService));
    }

    public static <T> T createService(Class<T> service, BaseProxyHandler proxyHandler) {
        T apiService = getRetrofit().create(service);
        // A null handler falls back to a new BaseProxyHandler, the same as the one-argument form.
        if (null == proxyHandler) {
            proxyHandler = new BaseProxyHandler();
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, proxyHandler.setTarget(apiService));
    }

    public static <T> T createService(Class<T> service, String baseUrl, BaseProxyHandler proxyHandler) {
        T apiService = getRetrofit(baseUrl).create(service);
        if (null == proxyHandler) {
            proxyHandler = new BaseProxyHandler();
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, proxyHandler.setTarget(apiService));
    }

    public static void setRetrofitBuilder(Retrofit.Builder retrofitBuilder) {
        // The default path first makes sure the shared client exists, then adds Gson conversion
        // and the RxJava2 call adapter. It sets no base URL, which is left to getRetrofit.
        if (null == retrofitBuilder) {
            //default config
            if (okHttpClient == null) {
                setOkHttpClient(null);
            }
            RetrofitUtil.retrofitBuilder = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        } else {
            RetrofitUtil.retrofitBuilder = retrofitBuilder;
        }
    }

    public static void setOkHttpClient(OkHttpClient okHttpClient) {
        if (okHttpClient == null) {
            // Caches responses in TEMP_CACHE_DIR_NAME under the app cache dir, up to
            // CACHE_SIZE_LIMIT_BYTES, and stores cookies in PersistentCookieStore with every
            // cookie accepted. ParamsInterceptor is added before the logging interceptor, so
            // logged requests already include whatever it adds. Bodies are logged only when the
            // app's debuggable flag is set.
            okHttpClient = new OkHttpClient.Builder()
                    .cache(new Cache(new File(SimpleApplication.getInstance().getCacheDir(), SimpleConstants.TEMP_CACHE_DIR_NAME), SimpleConstants.CACHE_SIZE_LIMIT_BYTES))
                    .connectTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .readTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .connectionPool(new ConnectionPool(SimpleConstants.MAX_IDLE_CONNECTIONS, SimpleConstants.KEEP_ALIVE_MINUTES, TimeUnit.MINUTES))
                    .addInterceptor(new ParamsInterceptor())
                    .cookieJar(new JavaNetCookieJar(new CookieManager(PersistentCookieStore.getInstance(SimpleApplication.getInstance()), CookiePolicy.ACCEPT_ALL)))
                    .addInterceptor(new HttpLoggingInterceptor().setLevel((SimpleApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                            ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE))
                    .build();
        }
        RetrofitUtil.okHttpClient = okHttpClient;

    }

    public static OkHttpClient getOkHttpClient() {
        if (null == okHttpClient) {
            setOkHttpClient(null);
        }
        return okHttpClient;
    }

}
