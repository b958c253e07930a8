/*
 * Both public methods empty a pair of app folders through one recursive delete, leaving the
 * folders themselves in place.
 */
package com.dorrivel.yhw.util;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's cache folders.
 */
public class CacheUtils {

    /**
     * Deletes what is in the internal and external cache folders.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Deletes what is in the app's internal and external files folders.
     */
    public static void clearAppData(Context context) {
        deleteContents(context.getFilesDir());
        deleteContents(context.getExternalFilesDir(null));
    }

    private static void deleteContents(File dir) {
        // A missing external folder (null) or a plain file (for which listFiles gives null) ends
        // the recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children are emptied first because File.delete removes a directory only when it is
            // empty; a failed delete is ignored.
            deleteContents(file);
            file.delete();
        }
    }
}
