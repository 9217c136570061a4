/*
 * Turns a Date into a relative label by testing elapsed milliseconds against year, month, day,
 * hour and minute in turn.
 */
package common.me.zjy.muyin.util;

import java.util.Date;

public class TimeUtil {

    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    /**
     * A month counts as 31 days, so a year is 372 days.
     */
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年

    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        long count = 0;
        // Example: 90 minutes ago gives 5,400,000 ms, above hour, so 5,400,000 / 3,600,000 = 1 and
        // the result is 1个小时前; exactly 60 seconds or a future date yields 刚刚.
        long diff  = new Date().getTime() - date.getTime();

        if (diff > year) {
            count = diff / year;
            return count + "年前";
        }

        if (diff > month) {
            count = diff / month;
            return count + "个月前";
        }
        if (diff > day) {
            count = diff / day;
            return count + "天前";
        }
        if (diff > hour) {
            count = diff / hour;
            return count + "个小时前";
        }
        if (diff > minute) {
            count = diff / minute;
            return count + "分钟前";
        }
        return "刚刚";
    }
}
