/*
 * Maps URLs to files in one cache directory and deletes them all on clear; the directory is
 * external storage when mounted and the app cache directory otherwise, chosen once at
 * construction.
 */
package com.dorrivel.yhw.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileCache {
    private File cacheDir;
    public FileCache(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = new File(Environment.getExternalStorageDirectory(), "chungying/TempImg");
        } else {
            cacheDir = context.getCacheDir();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public File getFile(String url) {

        // The name is the decimal String hash code, which may be negative; the file itself is not
        // created here.
        String filename = String.valueOf(url.hashCode());
        File f = new File(cacheDir, filename);
        return f;
    }

    public void clear() {
        File[] files = cacheDir.listFiles();
        // listFiles returns null when the directory is missing or unreadable.
        if (files == null) {
            return;
        }
        for (File f : files) {
            f.delete();
        }
    }
}
