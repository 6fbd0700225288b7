/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 lowercase hex characters; a null input
 * throws NullPointerException.
 */
package com.elmelix.txunlu.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * 小写十六进制MD5
     */
    public static String encode(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff makes the byte unsigned, so -1 prints as "ff" with no sign extension,
                // and %02x keeps 0x05 as "05".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so reaching this line is treated as a
            // programming error.
            throw new IllegalStateException(e);
        }
    }
}
