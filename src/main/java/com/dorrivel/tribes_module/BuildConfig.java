package com.dorrivel.tribes_module;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.dorrivel.tribes_module";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 297;
  public static final String VERSION_NAME = "2.9.7";
  // Fields from release build type
  public static final boolean DEBUG = false;
}
