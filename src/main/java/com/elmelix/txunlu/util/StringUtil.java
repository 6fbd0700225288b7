/*
 * Null-safe emptiness check; a string made only of spaces counts as not empty.
 */
package com.elmelix.txunlu.util;

public class StringUtil {

    /**
     * null或""
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
