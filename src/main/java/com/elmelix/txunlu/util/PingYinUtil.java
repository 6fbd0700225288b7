/*
 * Converts text to pinyin with pinyin4j, using one output format set up once in the static block.
 * getFirstSpell takes the first character of what getFullSpell returns, so both share the same
 * per-character rules.
 */
package com.elmelix.txunlu.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PingYinUtil {

    /**
     * Shared by all calls; it is configured only in the static block and never changed afterwards.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // With WITH_V, ü is written as the letter v, so every result stays plain ASCII letters.
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * 全拼：汉字转小写无声调拼音（多音字取第一个读音），其他字符原样保留。"张三" → "zhangsan"
     */
    public static String getFullSpell(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (char c : str.toCharArray()) {
            String[] pinyin = null;
            // Only the basic CJK range U+4E00 to U+9FA5 is looked up; letters, digits, punctuation
            // and characters outside that range are appended unchanged.
            if (c >= '\u4e00' && c <= '\u9fa5') {
                try {
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            }
            // A null or empty array means no reading is known, so the original character is kept.
            if (pinyin != null && pinyin.length > 0) {
                builder.append(pinyin[0]);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * 全拼的第一个字符。"张三" → "z"，"Bob" → "B"
     */
    public static String getFirstSpell(String str) {
        String spell = getFullSpell(str);
        // Null or empty input yields "". The first character keeps its case, so Latin names may
        // give capitals while Chinese names always give lowercase.
        return spell.length() > 0 ? spell.substring(0, 1) : "";
    }
}
