package com.lm.sdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and the sleep-day window, in the device's time zone.
 */
public class TimeUtils {
    public static final String HH_MM = "HH:mm";
    /**
     * Day keys of the app ("yyyy/MM/dd"). YYYY_MM_DD parses the day strings the app hands to
     * LogicalApi, which are in this same form.
     */
    public static final String YYYY_MM_DD = "yyyy/MM/dd";
    public static final String YYYY_MM_DD_2 = "yyyy/MM/dd";
    public static final String YYYY_MM_DD_HH_MM_SS_1 = "yyyy/MM/dd HH:mm:ss";

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String milliseconds2String(long milliseconds, String pattern) {
        return date2String(new Date(milliseconds), pattern);
    }

    /**
     * Parses a day ("yyyy/MM/dd", trailing text ignored); -1 if it does not parse.
     */
    public static long string2Milliseconds(String time) {
        return string2Milliseconds(time, YYYY_MM_DD_2);
    }

    /**
     * @return epoch milliseconds, -1 if time does not start with the pattern
     */
    public static long string2Milliseconds(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * Weekday name of a "yyyy/MM/dd" day in the current language; today's for an unreadable day.
     */
    public static String getDayOfWeek(String day) {
        long time = string2Milliseconds(day, YYYY_MM_DD_2);
        Date date = time == -1 ? new Date() : new Date(time);
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(date);
    }

    /**
     * The night that belongs to the day holding milliseconds: from 18:00 of the day before to
     * 18:00 of that day, in epoch seconds {begin, end}.
     */
    public static long[] getDaySleepBeginAndEndTime(long milliseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        calendar.set(Calendar.HOUR_OF_DAY, 18);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long end = calendar.getTimeInMillis() / 1000;
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return new long[]{calendar.getTimeInMillis() / 1000, end};
    }

    /**
     * Whether a record time (epoch seconds) lies in the hours a night's sleep may start:
     * 20:00 to 06:59.
     */
    public static boolean timeCompare(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour >= 20 || hour < 7;
    }
}
