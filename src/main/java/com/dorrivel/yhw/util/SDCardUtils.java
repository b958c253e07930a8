/*
 * Static helpers around external storage: mount state, root path, data directory path and free
 * space. getAvailableSpace builds on isMounted and getSdCardPath and reads the filesystem through
 * StatFs. It returns -1 when storage is not mounted or when the read throws.
 */
package com.dorrivel.yhw.util;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.dorrivel.lib.util.ConstUtils;
import com.dorrivel.lib.util.ConvertUtils;

import java.io.File;

/**
 * SD卡相关的辅助类
 */
public class SDCardUtils {

    /**
     * Throwing here blocks instantiation even through reflection; every member is static.
     */
    private SDCardUtils() {
        throw new UnsupportedOperationException("u can't fuck me...");
    }

    /**
     * sd卡是否可用
     *
     * @return true : 可用
     * <p>false : 不可用</p>
     */
    public static boolean isMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 获取SD卡路径
     *
     * @return SD卡路径
     */
    public static String getSdCardPath() {
        // A separator is appended, so callers adding a file name need not add one.
        return Environment.getExternalStorageDirectory().getPath() + File.separator;
    }

    /**
     * 获取data目录路径
     *
     * @return data目录路径
     */
    public static String getDataPath() {
        return Environment.getDataDirectory().getPath();
    }

    /**
     * 获取SD卡剩余空间大小
     * @param unit 指定的返回的单位
     * @return SD卡剩余空间大小，不可用或出错时为-1
     */
    public static double getAvailableSpace(ConstUtils.MemoryUnit unit) {
        if (isMounted()) {
            StatFs sf;
            try {
                sf = new StatFs(getSdCardPath());
                long blockSizeLong;
                long availableBlocksLong;
                // The long getters exist from API 18. On older versions the int results widen to
                // long on assignment, so the product below is computed in long.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    blockSizeLong = sf.getBlockSizeLong();
                    availableBlocksLong = sf.getAvailableBlocksLong();
                } else {
                    blockSizeLong = sf.getBlockSize();
                    availableBlocksLong = sf.getAvailableBlocks();
                }
                // For example, 1000 free blocks of 4096 bytes give 4,096,000 bytes, which
                // ConvertUtils turns into the requested unit.
                return ConvertUtils.byteToMemorySize(availableBlocksLong * blockSizeLong, unit);
            } catch (Exception e) {
                e.printStackTrace();
                return -1.0;
            }
        }

        return -1.0;
    }
}
