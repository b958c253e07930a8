/*
 * Adds nothing to the support library FileProvider; every behavior is inherited.
 */
package com.dorrivel.lib.util;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
