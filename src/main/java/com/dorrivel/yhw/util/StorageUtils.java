/*
 * Static helpers for the external storage state, storage paths and free space.
 * getAvailableStorageSize checks the mount state, reads block counts with StatFs on the external
 * path, and converts the byte total to the requested unit through ConvertUtils. It returns -1 when
 * storage is unmounted or reading fails.
 */
package com.dorrivel.yhw.util;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.dorrivel.lib.util.ConstUtils;
import com.dorrivel.lib.util.ConvertUtils;

import java.io.File;

/**
 * <pre>
 *     desc   : 获取磁盘的相关信息
 * </pre>
 */
public class StorageUtils {

    /**
     * Throwing here blocks instantiation, even through reflection, because only static methods are
     * meant to be used.
     */
    private StorageUtils() {
        throw new UnsupportedOperationException("u can't fuck me...");
    }

    /**
     * 判断外部存储是否可用
     *
     * @return true: 可用<br>false: 不可用
     */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 获取外部存储路径
     *
     * @return 外部存储路径
     */
    public static String getExternalStoragePath() {
        String dir = Environment.getExternalStorageDirectory().getPath();
        // A trailing separator is added so callers can append a file name directly.
        return dir + File.separator;
    }

    /**
     * 获取data目录路径
     *
     * @return data目录路径
     */
    public static String getDataDirectoryPath() {
        return Environment.getDataDirectory().getPath();
    }

    /**
     * 获取磁盘可用空间
     * <p>单位由 unit 指定</p>
     *
     * @return 磁盘可用空间，失败返回 -1
     */
    public static double getAvailableStorageSize(ConstUtils.MemoryUnit unit) {
        if (isExternalStorageMounted()) {
            try {
                String externalStoragePath = getExternalStoragePath();
                StatFs stat = new StatFs(externalStoragePath);
                long blockSize;
                long availableBlocks;
                // The long-returning StatFs getters exist from JELLY_BEAN_MR2 on; older releases
                // only have the int versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    availableBlocks = stat.getAvailableBlocksLong();
                    blockSize = stat.getBlockSizeLong();
                } else {
                    availableBlocks = stat.getAvailableBlocks();
                    blockSize = stat.getBlockSize();
                }
                // Example: 1000 free blocks of 4096 bytes gives 4,096,000 bytes, which is then
                // converted to the unit passed in.
                return ConvertUtils.byteToMemorySize(availableBlocks * blockSize, unit);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Both an unmounted card and an exception from StatFs end here, so -1 does not tell the
        // caller which one happened.
        return -1;
    }

}
