/*
 * Checks the relative-time labels TimeUtil.getTimeFormatText gives for dates a set time before
 * now, and what it gives for future dates and for null.
 */
package common.me.zjy.muyin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.Test;

public class TimeUtilTest {

    private static final long MINUTE = 60 * 1000L;

    /**
     * A negative millis gives a date in the future.
     */
    private static String ago(long millis) {
        return TimeUtil.getTimeFormatText(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void eachUnitCountsWholeUnitsPassed() {
        assertEquals("刚刚", ago(30 * 1000L));
        assertEquals("5分钟前", ago(5 * MINUTE + 1000));
        assertEquals("1个小时前", ago(90 * MINUTE));
        // 49 hours gives 2天前, and 90 minutes gives 1个小时前, so each unit is counted whole and
        // rounded down.
        assertEquals("2天前", ago(49 * 60 * MINUTE));
        assertEquals("1个月前", ago(32 * 24 * 60 * MINUTE));
        assertEquals("1年前", ago(373 * 24 * 60 * MINUTE));
    }

    @Test
    public void futureAndMissingDates() {
        assertEquals("刚刚", ago(-10 * MINUTE));
        assertNull(TimeUtil.getTimeFormatText(null));
    }
}
