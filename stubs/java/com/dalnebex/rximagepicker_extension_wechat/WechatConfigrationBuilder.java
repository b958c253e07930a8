// Stand-in for RxImagePicker 2.2's rximagepicker_extension_wechat.WechatConfigrationBuilder (com.dalnebex,
// not served): collects the settings of the WeChat-style picker screen.
package com.dalnebex.rximagepicker_extension_wechat;

import com.dalnebex.rximagepicker.ui.ICustomPickerConfiguration;
import com.dalnebex.rximagepicker_extension.MimeType;

import java.util.ArrayList;
import java.util.Set;

public class WechatConfigrationBuilder {

    private final Configuration configuration = new Configuration();

    public WechatConfigrationBuilder(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        for (MimeType type : mimeTypes) {
            configuration.mimeTypes.add(type.toString());
        }
        configuration.mediaTypeExclusive = mediaTypeExclusive;
    }

    /** Numbers the chosen pictures in the order picked. */
    public WechatConfigrationBuilder countable(boolean countable) {
        configuration.countable = countable;
        return this;
    }

    public WechatConfigrationBuilder maxSelectable(int maxSelectable) {
        configuration.maxSelectable = maxSelectable;
        return this;
    }

    /** Offers the camera beside the gallery. */
    public WechatConfigrationBuilder capture(boolean capture) {
        configuration.capture = capture;
        return this;
    }

    public WechatConfigrationBuilder spanCount(int spanCount) {
        configuration.spanCount = spanCount;
        return this;
    }

    public ICustomPickerConfiguration build() {
        return configuration;
    }

    /** The settings as WechatImagePickerActivity reads them. */
    public static final class Configuration implements ICustomPickerConfiguration {
        public final ArrayList<String> mimeTypes = new ArrayList<>();
        public boolean mediaTypeExclusive;
        public boolean countable;
        public int maxSelectable = 1;
        public boolean capture;
        public int spanCount = 3;
    }
}
