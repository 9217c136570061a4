/*
 * Static helpers that turn doubles, phone numbers, lists and second counts into display strings.
 * None of them keeps any state.
 */
package common.me.zjy.base.util;

import java.math.BigDecimal;
import java.util.List;

/**
 * 数字、手机号、列表和时长的显示格式
 */
public class CommonUtility {

    /**
     * 保留一位小数（四舍五入），如 2.345 → "2.3"
     */
    public static String DoubleToDouble1(double d) {
        // Going through String.valueOf rounds the decimal text the double prints as, not its
        // binary value, so the half-up rule works on the digits the user sees.
        return new BigDecimal(String.valueOf(d)).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 金额保留两位小数（四舍五入），如 264.0 → "264.00"
     */
    public static String DoubleToDouble5(double d) {
        // Like the one-place version, this rounds the printed text: 1.005 gives "1.01", although
        // the binary value of 1.005 lies just below it.
        return new BigDecimal(String.valueOf(d)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 列表用空格连成一行
     */
    public static String listToString(List<?> list) {
        StringBuilder sb = new StringBuilder();
        // A null list and an empty list both yield "". Elements are appended with their string
        // form, so a null element shows as "null".
        if (list != null) {
            for (Object o : list) {
                if (sb.length() > 0) {
                    sb.append(" ");
                }
                sb.append(o);
            }
        }
        return sb.toString();
    }

    /**
     * 手机号中间四位打码，如 13812345678 → "138****5678"；不足 11 位原样返回
     */
    public static String trsPhoneNumber(String phone) {
        // Null, or anything shorter than 11 characters, is returned as it came. Longer input keeps
        // everything after the seventh character, so a 12-character string ends with five visible
        // digits.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 秒数转时长，如 4500 → "1小时15分钟"，300 → "5分钟"
     */
    public static String secToTime(int seconds) {
        // Seconds round up to whole minutes: 61 seconds give 2 minutes, and 0 gives "0分钟".
        int minutes = (seconds + 59) / 60;
        int hours = minutes / 60;
        minutes = minutes % 60;
        if (hours == 0) {
            return minutes + "分钟";
        }
        // Exact hours drop the minute part, so 3600 gives "1小时".
        return minutes == 0 ? hours + "小时" : hours + "小时" + minutes + "分钟";
    }
}
