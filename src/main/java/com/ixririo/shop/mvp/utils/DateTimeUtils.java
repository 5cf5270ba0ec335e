package com.ixririo.shop.mvp.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Day and time-slot lists for the order-time pickers, and date differences.
 */
public class DateTimeUtils {

    /**
     * The "HH:mm" slots after start, every step milliseconds, up to and including end. Start itself
     * is not listed (the callers put it first themselves): 10:00 to 11:00 by 30 minutes gives
     * ["10:30", "11:00"]. Returns null when either date is null, and an empty list when end comes
     * before the first step. The list is mutable.
     */
    public static List<String> getTimes(Date start, Date end, long step) {
        if (start == null || end == null || step <= 0) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        List<String> times = new ArrayList<>();
        for (long t = start.getTime() + step; t <= end.getTime(); t += step) {
            times.add(format.format(new Date(t)));
        }
        return times;
    }

    /**
     * The "MM-dd" labels of the days after start, every step milliseconds, up to and including
     * end, at most limit of them. Start itself is not listed. With start on the 1st and end on the
     * 3rd at a one-day step it gives ["MM-02", "MM-03"]. The list is mutable and pairs by index
     * with {@link #getYearMonthDays}.
     */
    public static List<String> getLimitDays(Date start, Date end, long step, int limit) {
        return days(start, end, step, limit, "MM-dd");
    }

    /**
     * The same days as {@link #getLimitDays}, written "yyyy-MM-dd".
     */
    public static List<String> getYearMonthDays(Date start, Date end, long step, int limit) {
        return days(start, end, step, limit, "yyyy-MM-dd");
    }

    private static List<String> days(Date start, Date end, long step, int limit, String pattern) {
        List<String> days = new ArrayList<>();
        if (start == null || end == null || step <= 0) {
            return days;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        for (long t = start.getTime() + step; t <= end.getTime() && days.size() < limit; t += step) {
            days.add(format.format(new Date(t)));
        }
        return days;
    }

    /**
     * end minus start in the given unit: "d" days, "h" hours, "m" minutes, "s" seconds, anything
     * else milliseconds; whole units, truncated toward zero. A non-empty pattern (for example
     * "yyyy-MM-dd HH:mm") first reduces both dates to what that pattern shows, so seconds can be
     * left out of a minute difference; an empty pattern compares the exact instants.
     */
    public static long dateDiff(Date start, Date end, String pattern, String unit) {
        long startMillis = start.getTime();
        long endMillis = end.getTime();
        if (!TextUtils.isEmpty(pattern)) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            try {
                startMillis = format.parse(format.format(start)).getTime();
                endMillis = format.parse(format.format(end)).getTime();
            } catch (ParseException e) {
                // A pattern that cannot be read back leaves the exact instants.
            }
        }
        long diff = endMillis - startMillis;
        if ("d".equals(unit)) {
            return diff / (24L * 60 * 60 * 1000);
        } else if ("h".equals(unit)) {
            return diff / (60L * 60 * 1000);
        } else if ("m".equals(unit)) {
            return diff / (60L * 1000);
        } else if ("s".equals(unit)) {
            return diff / 1000L;
        }
        return diff;
    }
}
