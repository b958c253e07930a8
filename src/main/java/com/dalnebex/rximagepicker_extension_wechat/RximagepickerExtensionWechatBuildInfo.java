/*
 * Holds fixed build constants for the rximagepicker_extension_wechat library, matching the base
 * extension: release build type, empty flavor, version code 20, version name 2.2.0 and debug off.
 */
package com.dalnebex.rximagepicker_extension_wechat;

public final class RximagepickerExtensionWechatBuildInfo {
  public static final String APPLICATION_ID = "com.dalnebex.rximagepicker_extension_wechat";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 20;

  public static final String VERSION_NAME = "2.2.0";

  public static final boolean DEBUG = false;
}
