/*
 * Formats millisecond timestamps into several date patterns, parses a month-day-time string of the
 * current year back into a timestamp, and builds a list of the coming days. Each call creates its
 * own SimpleDateFormat, so no formatter state is shared between calls.
 */
package common.me.zjy.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import common.me.zjy.muyin.bean.TimeChoiceTopBean;

/**
 * 时间格式化：参数都是毫秒时间戳。
 */
public class TimeDateUtils {

    private static String format(long time, String pattern) {
        // Formatting uses the device's default time zone, so the same timestamp prints differently
        // in different zones.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 年月日 时分，如 2019-10-10 14:30
     */
    public static String formatDate(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 年月日，如 2019-10-10
     */
    public static String formatDateFromDatabase(long time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * 年月日 时分，如 2019-10-10 14:30
     */
    public static String formatDateHHMM(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 年月日，如 2019.10.10
     */
    public static String formatDateTT(long time) {
        return format(time, "yyyy.MM.dd");
    }

    /**
     * 年月日 时分秒，如 2019-10-10 14:30:00
     */
    public static String formatDatess(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 今年某天某时转毫秒时间戳，如 "10.1014:30" → "1570689000000"；解析失败返回 ""。
     * 半点的时段带一个尾随空格（"14:30 "），解析时忽略。
     */
    public static String dateToStamp(String mmddHHmm) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.ddHH:mm", Locale.CHINA);
        try {
            // The current year is put in front, so an input meant for early next year parses into
            // this year. A null argument throws NullPointerException at trim instead of returning
            // "".
            Date date = format.parse(Calendar.getInstance().get(Calendar.YEAR) + "." + mmddHHmm.trim());
            return String.valueOf(date.getTime());
        } catch (ParseException e) {
            // Only parse failures reach this line. Callers must check for "" before treating the
            // result as a number.
            return "";
        }
    }

    /**
     * 从今天起的 days 天，每天的日期（MM.dd）和星期几
     */
    public static ArrayList<TimeChoiceTopBean> futureDays(int days) {
        ArrayList<TimeChoiceTopBean> list = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("MM.dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // Day zero is today, and days of 0 or less give an empty list. Adding to DAY_OF_YEAR rolls
        // over month and year ends, so the 31st is followed by the 1st.
        for (int i = 0; i < days; i++) {
            list.add(new TimeChoiceTopBean().setMmdd(format.format(calendar.getTime())));
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return list;
    }
}
