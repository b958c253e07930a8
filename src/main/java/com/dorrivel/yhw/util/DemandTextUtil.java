/*
 * Maps a flag to its Chinese label; any value other than 1, including 0, gives "".
 */
package com.dorrivel.yhw.util;

/**
 * Texts of a requirement's or offer's cost terms (1 = included).
 */
public class DemandTextUtil {

    public static String getFreightText(int freight) {
        return freight == 1 ? "含运费" : "";
    }

    public static String getTaxText(int needTax) {
        return needTax == 1 ? "含税" : "";
    }
}
