// Stand-in for PictureSelector 2.2's com.luck.picture.lib.config.PictureConfig (served only for AndroidX):
// the request code the pickers answer under and the result's extra.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final int MULTIPLE = 2;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
