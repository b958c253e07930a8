/*
 * Shared preference keys, network settings and event names for the library. The upper-case KEY_*
 * values name the stored server URLs that SimpleAPI writes and reads. The network values configure
 * the default OkHttp client built by RetrofitUtil: 10 * 1000L gives 10000 ms timeouts, and 100 *
 * 1024 * 1024 is 104857600 bytes, which fits in an int.
 */
package com.dorrivel.lib.util;

public class SimpleConstants {
    public static final String KEY_DELETE_IMAGE_INDEX_LIST = "delete_image_index_list";
    public static final String KEY_LOGIN_TYPE = "login_type";
    public static final String KEY_LOGIN_LOGOUT = "login_logout";
    public static final String KEY_LOGIN_ERROR = "login_error";
    public static final String KEY_LOGIN_ERROR_CONTENT = "login_error_content";
    /**
     * Upper-case, so these are different entries from the lower-case "site_url" in
     * SharePreferencesUtil.
     */
    public static final String KEY_SITE_URL = "SITE_URL";
    public static final String KEY_IMG_URL = "IMG_URL";
    public static final String KEY_API_URL = "API_URL";
    public static final String KEY_SYSTEM_IMG_URL = "SYSTEM_IMG_URL";
    public static final String KEY_UPDATE_CONTENT = "UPDATE_CONTENT";
    /**
     * Written from versionControl.otherInfo and read back by SimpleAPI's getTribe methods when
     * their in-memory value is empty.
     */
    public static final String KEY_TRIBE_SITE_URL = "TRIBE_SITE_URL";
    public static final String KEY_TRIBE_API_URL = "TRIBE_API_URL";
    public static final String KEY_TRIBE_FULL_URL = "TRIBE_FULL_URL";

    /**
     * 连接超时时间
     */
    public static final long CONNECT_TIMEOUT_MS = 10 * 1000L;

    /**
     * 读取超过时间
     */
    public static final long READ_TIMEOUT_MS = 10 * 1000L;

    /**
     * 最大空闲连接数
     */
    public static final int MAX_IDLE_CONNECTIONS = 10;

    /**
     * 连接策略保持时间
     */
    public static final long KEEP_ALIVE_MINUTES = 5;
    /**
     * 缓存大小
     */
    public static final int CACHE_SIZE_BYTES = 100 * 1024 * 1024;

    /**
     * 缓存大小
     */
    public static final int CACHE_SIZE_LIMIT_BYTES = 100 * 1024 * 1024;

    /**
     * 临时缓存目录名
     */
    public static final String TEMP_CACHE_DIR_NAME = "temp_cache_space";

    public static final String EXTRA_REFRESH = "refresh";
    public static final String EXTRA_TAG = "tag";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_PAGE_TAG = "page_tag";

    public static final String WECHAT_PAY_EVENT = "wechat_pay";
    public static final String WECHAT_PAY_TYPE_KEY = "wechat_pay_type";

    public static final String YUN_XIN_EVENT = "yun_xin";
    public static final String YUN_XIN_LOGIN_SUCCESS_EVENT = "yun_xin_login_success";

    public static final String TRIBE_SHOP_EVENT = "tribe_shop";
    public static final String TRIBE_ENTERPRISE_EVENT = "tribe_enterprise";

    public static final int TYPE_ONE = 1;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int REQUEST_CODE = 10001;

    public static final String EXTRA_PHOTO_PREVIEW_LIST = "photo_preview_list";
    public static final String EXTRA_PHOTO_PREVIEW_DEFAULT_IMAGE = "photo_preview_default_image";
}
