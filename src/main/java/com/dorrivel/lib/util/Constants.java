/*
 * Shared constants for the app. They cover the cache size, timeouts and keep-alive used by the
 * HTTP client, the preference keys under which AppConfig stores server addresses, and intent extra
 * keys, result codes and broadcast names.
 */
package com.dorrivel.lib.util;

/**
 * 常量公共类
 */
public class Constants {

    /**
     * Default page size for list requests.
     */
    public static final int DEFAULT_LIMIT = 10;

    /**
     * 缓存相关
     */
    public static final String TEMP_CACHE_DIR = "temp_cache_space";
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes. RetrofitManager uses this as the OkHttp disk cache
     * size.
     */
    public static final int CACHE_SIZE_BYTES = 100 * 1024 * 1024;
    /**
     * The same value as the cache size, declared separately.
     */
    public static final int MAX_CACHE_SIZE_BYTES = 100 * 1024 * 1024;
    /**
     * 10 * 1000L = 10,000 ms.
     */
    public static final long DEFAULT_TIMEOUT_MS = 10 * 1000L;
    /**
     * Measured in minutes; RetrofitManager passes it with TimeUnit.MINUTES as the connection pool
     * keep-alive.
     */
    public static final long KEEP_ALIVE_MINUTES = 5L;
    public static final long READ_TIMEOUT_MS = 10 * 1000L;


    /**
     * These keys live in the default "share" file. Renaming one leaves the previously stored
     * address unreachable, so the getters fall back to their defaults.
     */
    public static final String PREF_SITE_URL = "SITE_URL";
    public static final String PREF_IMG_URL = "IMG_URL";
    public static final String PREF_API_URL = "API_URL";
    public static final String PREF_SYSTEM_IMG_URL = "SYSTEM_IMG_URL";
    public static final String PREF_UPDATE_CONTENT = "UPDATE_CONTENT";
    public static final String PREF_TRIBE_SITE_URL = "TRIBE_SITE_URL";
    public static final String PREF_TRIBE_API_URL = "TRIBE_API_URL";
    public static final String PREF_TRIBE_FULL_URL = "TRIBE_FULL_URL"; //部落完整路径


    public static final String EXTRA_REFRESH = "refresh";

    public static final String EXTRA_TAG = "tag";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_PAGE_TAG = "page_tag";

    /**
     * Plain small integers available as request or result codes.
     */
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;

    public static final int REQUEST_CODE_10001 = 10001;

//    微信支付
    public static final String WECHAT_PAY = "wechat_pay";
    public static final String WECHAT_PAY_TYPE = "wechat_pay_type";

    //网易云信
    public static final String YUN_XIN = "yun_xin";
    public static final String ACTION_YUN_XIN_LOGIN_SUCCESS = "yun_xin_login_success";


   //部落
    public static final String TRIBE_SHOP = "tribe_shop";
    public static final String TRIBE_ENTERPRISE = "tribe_enterprise";

    //图片预览
    public static final String PHOTO_PREVIEW_LIST = "photo_preview_list";
    public static final String PHOTO_PREVIEW_DEFAULT_IMAGE = "photo_preview_default_image";
    public static final String DELETE_IMAGE_INDEX_LIST = "delete_image_index_list";

    //登录类型
    public static final String LOGIN_TYPE = "login_type";
    public static final String LOGIN_LOGOUT = "login_logout";
    public static final String LOGIN_ERROR = "login_error";
    public static final String LOGIN_ERROR_CONTENT = "login_error_content";


}
