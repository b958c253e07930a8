/*
 * Turns a byte count into a fraction of a MemoryUnit by division: a negative count returns -1, and
 * 1536 bytes in KB gives 1.5.
 */
package com.dorrivel.lib.util;

public class ConvertUtils {

    public static double byteToMemorySize(long bytes, ConstUtils.MemoryUnit unit) {
        return bytes < 0 ? -1 : (double) bytes / unit.bytes;
    }
}
