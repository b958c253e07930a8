/*
 * Maps a URL to a file in one cache directory and can empty that directory. The directory is on
 * external storage when it is mounted, otherwise the app's internal cache directory.
 */
package com.dorrivel.yhw.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

//处理缓存
public class TempFileCache {
	private static final String CACHE_ROOT = "chungying";
    private static final String CACHE_DIR_NAME = "TempImg";
    private File cacheDir;

    public TempFileCache(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = new File(Environment.getExternalStorageDirectory(), CACHE_ROOT + "/" + CACHE_DIR_NAME);
        }
        else {
            cacheDir = context.getCacheDir();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs(); // 可能会创建多级目录
        }
    }

    public File fileFor(String url) {
        // The name is the decimal hashCode, possibly negative such as -1234, so URLs with equal
        // hash codes share one file.
        String fileName = String.valueOf(url.hashCode());
        return new File(cacheDir, fileName);
    }
    public void clearCache() {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        // Only direct children are deleted; listFiles returns null if the directory is missing,
        // which the check above turns into a no-op.
        for (File file : files) {
            file.delete();
        }
    }

}
