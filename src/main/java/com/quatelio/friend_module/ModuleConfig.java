/*
 * Compile-time constants for this module: its package name, version code and name, debug switch,
 * build type and flavor label.
 */
package com.quatelio.friend_module;

/**
 * 组件配置
 */
public final class ModuleConfig {
    public static final String PACKAGE_NAME = "com.quatelio.friend_module";
    //版本号
    public static final int VERSION_CODE = 297;
    //版本名字
    public static final String VERSION_NAME = "2.9.7";
    //是否调试模式
    public static final boolean DEBUG = false;
    //编译类型
    public static final String BUILD_TYPE = "release";
    //区别不同的打包方式
    public static final String FLAVOR = "";
}
