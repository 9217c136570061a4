/*
 * Holds an MM.dd date string together with its weekday name. setMmdd derives weekDay through
 * getDayOfWeekByDate, so a later setWeekDay call replaces the derived value.
 */
package common.me.zjy.muyin.bean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 预约的时间上面的返回体
 */
public class TimeChoiceTopBean {
    /**
     * 日期
     */
    private String mmdd;

    public String getWeekDay() {
        return weekDay;
    }

    public TimeChoiceTopBean setWeekDay(String weekDay) {
        this.weekDay = weekDay;
        return  this;
    }

    /**
     * 周几
     */
    private String weekDay;
    public String getMmdd() {
        return mmdd;
    }

    public TimeChoiceTopBean setMmdd(String mmdd) {
        this.mmdd = mmdd;
        setWeekDay(getDayOfWeekByDate(mmdd));
        return  this;
    }


    /**
     * 根据日期（MM.dd，按当年计算）得到该日期是星期几，解析失败返回"-1"
     */
    public static String getDayOfWeekByDate(String date) {
        String dayOfweek = "-1";
        try {
            SimpleDateFormat myFormatter = new SimpleDateFormat(
                    "yyyy.MM.dd");
            // The current year is prepended, so the result depends on the year at call time. A
            // null date becomes the text "null" and yields "-1", and lenient parsing rolls
            // out-of-range parts over instead of failing.
            Date myDate = myFormatter.parse(Calendar.getInstance().get(Calendar.YEAR)+"." +date);
            // The pattern E gives the short weekday name in the device's default locale, so the
            // text varies with that locale.
            SimpleDateFormat formatter = new SimpleDateFormat("E");
            dayOfweek = formatter.format(myDate);

        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return dayOfweek;
    }
}
