/*
 * Date helpers: one formats today's date, the other turns a timestamp string into a short relative
 * label. Both build Locale.CHINA formats on each call.
 */
package com.elmelix.txunlu.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 今天的日期 yyyy-MM-dd
     */
    public static String getCurrentTime_ymd() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * time为"yyyy-MM-dd HH:mm:ss"：1分钟内"刚刚"，1小时内"N分钟前"，1天内"N小时前"，7天内"N天前"，
     * 再早的显示日期"yyyy-MM-dd"。解析不了的原样返回。
     */
    public static String getTimeAgo(String time) {
        // Null and empty input both return an empty string rather than the input.
        if (StringUtil.isEmpty(time)) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return time;
        }
        // A future time gives a negative diff, which is below MINUTE and shows 刚刚. Division
        // truncates, so 5,400,000 ms (90 minutes) gives 1小时前, and 13 days goes to the date branch.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
