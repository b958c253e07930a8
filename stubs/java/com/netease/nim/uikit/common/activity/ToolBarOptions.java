// Stand-in for the NetEase NIM UIKit's toolbar options (com.netease.nim.uikit.common.activity.ToolBarOptions).
package com.netease.nim.uikit.common.activity;

public class ToolBarOptions {
    /** The toolbar's title; null keeps the activity's title. */
    public String titleString;
}
