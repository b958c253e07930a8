// Stand-in for the NetEase NIM UIKit's default toolbar options
// (com.netease.nim.uikit.api.wrapper.NimToolBarOptions): no title of their own.
package com.netease.nim.uikit.api.wrapper;

import com.netease.nim.uikit.common.activity.ToolBarOptions;

public class NimToolBarOptions extends ToolBarOptions {
}
