package com.lm.library.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date formatting and day/week/month windows. Patterns are SimpleDateFormat strings; digits are
 * always ASCII and month names (MM_DD_EN) English. Window values named "Time" are epoch seconds.
 */
public class TimeUtils {
    public static final String YYYY_MM_DD = "yyyy/MM/dd";
    public static final String YYYY_MM_DD_2 = "yyyy/MM/dd";
    public static final String YYYY_MM_DD_3 = "yyyy/MM/dd HH:mm";
    /** Unpadded month and day; still parses with YYYY_MM_DD_2. */
    public static final String YYYY_MM_DD_4 = "yyyy/M/d";
    public static final String YYYY_MM_DD_HH_MM_SS_1 = "yyyy/MM/dd HH:mm:ss";
    public static final String HH_MM = "HH:mm";
    public static final String MM_DD = "MM/dd";
    public static final String MM_DD_EN = "MMM dd";

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }

    public static String date2String(Date date, String pattern) {
        return format(pattern).format(date);
    }

    public static String milliseconds2String(long milliseconds) {
        return milliseconds2String(milliseconds, YYYY_MM_DD_HH_MM_SS_1);
    }

    public static String milliseconds2String(long milliseconds, String pattern) {
        return format(pattern).format(new Date(milliseconds));
    }

    /**
     * null when time does not start with a date in the pattern; trailing text is ignored.
     */
    public static Date string2Date(String time, String pattern) {
        try {
            return format(pattern).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * -1 when time does not parse.
     */
    public static long string2Milliseconds(String time, String pattern) {
        Date date = string2Date(time, pattern);
        return date == null ? -1 : date.getTime();
    }

    /**
     * "2024-03-04" (the batch sleep day format) gives "2024/03/04".
     */
    public static String getCurrentDay(String day) {
        Date date = string2Date(day, "yyyy-MM-dd");
        return date == null ? day : date2String(date, YYYY_MM_DD_2);
    }

    /**
     * Number of days of month (1-12) in year.
     */
    public static int getDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Today 00:00:00 in seconds.
     */
    public static int getDayBeginTime() {
        return (int) (getFirstDate(System.currentTimeMillis()) / 1000);
    }

    /**
     * Today 23:59:59 in seconds.
     */
    public static int getDayEndTime() {
        return (int) (getLastDate(System.currentTimeMillis()) / 1000);
    }

    /**
     * 00:00:00.000 of the day of milliseconds, in milliseconds.
     */
    public static long getFirstDate(long milliseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 23:59:59.999 of the day of milliseconds, in milliseconds.
     */
    public static long getLastDate(long milliseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getFirstDate(milliseconds));
        calendar.add(Calendar.DATE, 1);
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * Sleep window of the night before a day, in seconds: 18:00 of the day before to 18:00 of the
     * day. milliseconds is any moment of the day; 0 means today.
     */
    public static int[] getDaySleepBeginAndEndTime(long milliseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getFirstDate(milliseconds == 0 ? System.currentTimeMillis() : milliseconds));
        calendar.set(Calendar.HOUR_OF_DAY, 18);
        int end = (int) (calendar.getTimeInMillis() / 1000);
        calendar.add(Calendar.DATE, -1);
        return new int[]{(int) (calendar.getTimeInMillis() / 1000), end};
    }

    /**
     * Weekday name in the current locale of a YYYY_MM_DD_2 date, e.g. "Friday"; "" gives today's.
     */
    public static String getDayOfWeek(String date) {
        Date day = TextUtils.isEmpty(date) ? new Date() : string2Date(date, YYYY_MM_DD_2);
        return day == null ? "" : new SimpleDateFormat("EEEE", Locale.getDefault()).format(day);
    }

    /**
     * Every day of month ("01"-"12") in year, as "yyyy/MM/dd 00:00:00" (start) or
     * "yyyy/MM/dd 23:59:59"; index i is day i + 1.
     */
    public static String[] getMonthTime(String year, String month, boolean start) {
        int days = getDay(Integer.parseInt(year), Integer.parseInt(month));
        String[] times = new String[days];
        for (int i = 0; i < days; i++) {
            times[i] = String.format(Locale.US, "%s/%s/%02d %s", year, month, i + 1, start ? "00:00:00" : "23:59:59");
        }
        return times;
    }

    /**
     * The seven days, Sunday to Saturday, of the week holding date (YYYY_MM_DD_2), as YYYY_MM_DD_2.
     */
    public static List<String> getThisWeekDays(String date) {
        Calendar calendar = Calendar.getInstance();
        Date day = string2Date(date, YYYY_MM_DD_2);
        if (day != null) calendar.setTime(day);
        calendar.add(Calendar.DATE, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(date2String(calendar.getTime(), YYYY_MM_DD_2));
            calendar.add(Calendar.DATE, 1);
        }
        return days;
    }

    /**
     * Part of the day: 0 before 06:00, 1 morning to 11:00, 2 noon to 13:00, 3 afternoon to 18:00,
     * 4 evening.
     */
    public static int getTodayFlag(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 6) return 0;
        if (hour < 11) return 1;
        if (hour < 13) return 2;
        if (hour < 18) return 3;
        return 4;
    }
}
