/*
 * Picks and normalizes image addresses. It chooses the first non-empty candidate in a fixed order,
 * and it turns relative paths into full addresses through AppConfig.
 */
package com.dorrivel.tribes_module.common;

import android.webkit.URLUtil;

import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.StringUtils;

/**
 * URL工具类
 */
public class UrlUtils {

    /**
     * 从多个URL中选择非空的URL
     *
     * @param images      图片URL
     * @param bgImage     背景图URL
     * @param tribeImages 部落图片URL
     * @return 第一个非空的URL，都为空则返回空字符串
     */
    public static String chooseNonEmpty(String images, String bgImage, String tribeImages) {
        // The order of preference is images, then bgImage, then tribeImages. When all three are
        // empty, the result is "".
        if (StringUtils.isEmpty(images)) {
            if (!StringUtils.isEmpty(bgImage)) {
                return bgImage;
            }
            if (!StringUtils.isEmpty(tribeImages)) {
                return tribeImages;
            }
            return "";
        }
        return images;
    }

    /**
     * 解析URL，如果为空则使用默认值，如果不是网络URL则转换为完整URL
     *
     * @param imagePath 图片路径
     * @param defaultUrl 默认URL
     * @return 解析后的完整URL
     */
    public static String resolveUrl(String imagePath, String defaultUrl) {
        String url = imagePath;
        // A default URL is returned unchanged, so if it is a relative path it is not expanded.
        if (StringUtils.isEmpty(url)) {
            url = defaultUrl;
        } else if (!URLUtil.isNetworkUrl(url)) {
            url = AppConfig.toFullImgUrl(url);
        }
        return url;
    }
}
