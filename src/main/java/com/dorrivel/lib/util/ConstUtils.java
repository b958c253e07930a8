/*
 * Unit sizes for time and memory conversions. Each constant carries its size in the base unit,
 * milliseconds or bytes, in a package-private field that ConvertUtils reads.
 */
package com.dorrivel.lib.util;

public class ConstUtils {

    public enum TimeUnit {
        MSEC(1L), SEC(1000L), MIN(60 * 1000L), HOUR(60 * 60 * 1000L), DAY(24 * 60 * 60 * 1000L);

        final long millis;

        TimeUnit(long millis) {
            this.millis = millis;
        }
    }

    public enum MemoryUnit {
        BYTE(1L), KB(1024L), MB(1024L * 1024), GB(1024L * 1024 * 1024);

        final long bytes;

        MemoryUnit(long bytes) {
            this.bytes = bytes;
        }
    }
}
