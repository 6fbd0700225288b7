/*
 * Null-safe regex checks for Latin letters and for CJK ideographs in the range U+4E00 to U+9FA5.
 */
package com.elmelix.txunlu.util;

import java.util.regex.Pattern;

public class CharUtils {

    private static final Pattern LETTER_OR_CHINESE = Pattern.compile("[a-zA-Z\\u4e00-\\u9fa5]+");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    /**
     * 全是英文字母或汉字（调用处传入一个字符）
     */
    public static boolean isLetterAndChinese(String str) {
        // matches requires the whole string to fit, so an empty string, a digit or # gives false.
        return str != null && LETTER_OR_CHINESE.matcher(str).matches();
    }

    /**
     * 含有汉字，如"新增本地联系人（2）"；"A"、"#"不含
     */
    public static boolean isChineseByREG(String str) {
        return str != null && CHINESE.matcher(str).find();
    }
}
