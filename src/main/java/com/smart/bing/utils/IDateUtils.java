/*
 * Converts between date strings, Calendar values and epoch times for day, month and hour views.
 * The class holds no fields. Each method creates its own formatter and Calendar per call, so calls
 * share no state and can run in any order. Parsing and Calendar arithmetic use the device's
 * default time zone. Where a SimpleDateFormat parse fails, the ParseException is rethrown as an
 * unchecked RuntimeException. The methods that return seconds give epoch seconds (milliseconds
 * divided by 1000) for fixed points of a day, such as midnight, 02:00, 23:00 of the previous day
 * or 23:59.
 */
package com.smart.bing.utils;

import android.util.Log;

import com.lm.library.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class IDateUtils {


    /**
     * Formats epoch milliseconds as year/month/day with 24-hour time and seconds, in the default
     * time zone and locale.
     */
    public static String ms2Str(long ms) {

        Date dat = new Date(ms);
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        return df.format(dat);
    }


    //根据时间，对时间进行加减小时，带年月日
    public static String getHourDate(String date, int amount) {
        // The input must carry hours and minutes; a date alone fails to parse and surfaces as a
        // RuntimeException.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date date2;
        try {
            date2 = formatter.parse(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date2);
        // The zero-amount adds leave the calendar unchanged; only the HOUR add moves it, and
        // Calendar carries the change into the day, month or year as needed.
        calendar.add(Calendar.YEAR, 0);// 日期减 如果不够减回到上一年
        calendar.add(Calendar.MONTH, 0);// 日期减 如果不够减回到上一月
        calendar.add(Calendar.DAY_OF_MONTH, 0);// 日期减 如果不够减回到上一天
        calendar.add(Calendar.HOUR, amount + 0);// 日期减 如果不够减回到上一天
        // Only the time of day is returned, so a carry into another day is lost: 23:30 plus 2
        // hours gives 01:30, and 00:30 minus 1 gives 23:30.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Log.e("DateUtils", "Day:" + format.format(calendar.getTime()));
        return format.format(calendar.getTime());
    }

    //根据时间戳，对时间进行加减小时，返回字符串
    public static String getHourDate(long date, int amount) {
        // Same hour shift as the string version, but it starts from epoch milliseconds instead of
        // a parsed string; the result again holds only hour and minute.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(date));
        calendar.add(Calendar.YEAR, 0);// 日期减 如果不够减回到上一年
        calendar.add(Calendar.MONTH, 0);// 日期减 如果不够减回到上一月
        calendar.add(Calendar.DAY_OF_MONTH, 0);// 日期减 如果不够减回到上一天
        calendar.add(Calendar.HOUR, amount + 0);// 日期减 如果不够减回到上一天
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Log.e("DateUtils", "Day:" + format.format(calendar.getTime()));
        return format.format(calendar.getTime());
    }

    //根据时间，对时间进行加减天，返回字符串
    public static String getDay(String date, int amount) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        Date date2;
        try {
            date2 = formatter.parse(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date2);
        // Adding days rolls over month and year ends, e.g. the last day of a month plus 1 gives
        // the 1st of the next month; a negative amount goes back.
        calendar.add(Calendar.DAY_OF_MONTH, amount);// 日期减 如果不够减回到上一天
        Log.e("DateUtils", "Day:" + formatter.format(calendar.getTime()));
        // The same pattern formats the result, so the output has the input's shape with no time
        // part.
        return formatter.format(calendar.getTime());
    }

    //根据时间，对时间进行加减月，返回字符串
    public static String getMonth(String date, int amount) {
        // One calendar month: the day is kept, or clamped to the length of the target month, e.g.
        // 31 January plus 1 gives the last day of February.
        Calendar calendar = Calendar.getInstance();
        // The same TimeUtils pattern both parses and formats, so the output has the input's form.
        calendar.setTime(TimeUtils.string2Date(date, TimeUtils.YYYY_MM_DD_2));
        calendar.add(Calendar.MONTH, amount);
        return TimeUtils.date2String(calendar.getTime(), TimeUtils.YYYY_MM_DD_2);
    }

    //根据时间戳，对时间进行加减天，返回时间戳
    public static long getDay(long date, int amount) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(date));
        // Calendar days keep the wall-clock time, so across a daylight-saving change one day is
        // not exactly 86,400,000 ms.
        calendar.add(Calendar.DAY_OF_MONTH, amount);// 日期减 如果不够减回到上一天
        Log.e("DateUtils", "Day:" + formatter.format(calendar.getTime()));
        // Returns epoch milliseconds, unlike the methods returning seconds below; the formatter
        // feeds only the log line.
        return calendar.getTime().getTime();
    }

    //根据时间，获取前一天23点的时间戳（秒）
    public static long get11Long(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        Date date2;
        try {
            date2 = formatter.parse(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date2);
        calendar.add(Calendar.YEAR, 0);// 日期减 如果不够减回到上一年
        calendar.add(Calendar.MONTH, 0);// 日期减 如果不够减回到上一月
        // The parsed date sits at 00:00; going back one day and then forward 23 hours yields 23:00
        // of the previous day.
        calendar.add(Calendar.DAY_OF_MONTH, -1);// 日期减 如果不够减回到上一天
        calendar.add(Calendar.HOUR, 23);// 日期减 如果不够减回到上一天
        return calendar.getTimeInMillis() / 1000;
    }
    //根据时间，获取前一天0点的时间戳（秒）
    public static long getStart00Long(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        Date date2;
        try {
            date2 = formatter.parse(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date2);
        calendar.add(Calendar.YEAR, 0);// 日期减 如果不够减回到上一年
        calendar.add(Calendar.MONTH, 0);// 日期减 如果不够减回到上一月
        // Back one day from the parsed midnight, so the result is 00:00 of the previous day in
        // epoch seconds.
        calendar.add(Calendar.DAY_OF_MONTH, -1);// 日期减 如果不够减回到上一天
        calendar.add(Calendar.HOUR, 0);// 日期减 如果不够减回到上一天
        Log.e("MainFragment", "Day:" + formatter.format(calendar.getTime()));
        return calendar.getTimeInMillis() / 1000;
    }

    //根据时间，获取当天0点的时间戳（秒）
    public static long getStart00Long2(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        Date date2;
        try {
            date2 = formatter.parse(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date2);
        calendar.add(Calendar.YEAR, 0);// 日期减 如果不够减回到上一年
        calendar.add(Calendar.MONTH, 0);// 日期减 如果不够减回到上一月
        // All shifts here are zero, so the result is the parsed date's own midnight in epoch
        // seconds.
        calendar.add(Calendar.DAY_OF_MONTH, 0);// 日期减 如果不够减回到上一天
        calendar.add(Calendar.HOUR, 0);// 日期减 如果不够减回到上一天
        Log.e("MainFragment", "Day:" + formatter.format(calendar.getTime()));
        return calendar.getTimeInMillis() / 1000;
    }
    //根据时间，获取当天23点59分的时间戳（秒）
    public static long getStart23Long(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        Date date2;
        try {
            date2 = formatter.parse(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date2);
        calendar.add(Calendar.YEAR, 0);// 日期减 如果不够减回到上一年
        calendar.add(Calendar.MONTH, 0);// 日期减 如果不够减回到上一月
        calendar.add(Calendar.DAY_OF_MONTH, 0);// 日期减 如果不够减回到上一天
        // Adds 23 hours and 59 minutes to midnight, giving 23:59:00 of the same day; seconds are
        // not advanced.
        calendar.add(Calendar.HOUR, 23);// 日期减 如果不够减回到上一天
        calendar.add(Calendar.MINUTE, 59);// 日期减 如果不够减回到上一天
        return calendar.getTimeInMillis() / 1000;
    }
    //根据时间，获取当天0点的时间戳（秒）
    public static long get12Long(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        Date date2;
        try {
            date2 = formatter.parse(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date2);
        calendar.add(Calendar.YEAR, 0);// 日期减 如果不够减回到上一年
        calendar.add(Calendar.MONTH, 0);// 日期减 如果不够减回到上一月
        calendar.add(Calendar.DAY_OF_MONTH, 0);// 日期减 如果不够减回到上一天
        // With all shifts zero this returns the same value as getStart00Long2, the given day's
        // midnight in seconds; the hour-and-minute formatter is used only for the log line.
        calendar.add(Calendar.HOUR, 0);// 日期减 如果不够减回到上一天
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Log.e("DateUtils", "Day:" + format.format(calendar.getTime()));
        return calendar.getTimeInMillis() / 1000;
    }
    //根据时间，获取2点的时间戳
    public static long get02Long(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        Date date2;
        try {
            date2 = formatter.parse(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date2);
        calendar.add(Calendar.YEAR, 0);// 日期减 如果不够减回到上一年
        calendar.add(Calendar.MONTH, 0);// 日期减 如果不够减回到上一月
        calendar.add(Calendar.DAY_OF_MONTH, 0);// 日期减 如果不够减回到上一天
        // Two hours past the parsed midnight, which is 02:00 of the given day in epoch seconds.
        calendar.add(Calendar.HOUR, 2);// 日期减 如果不够减回到上一天
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Log.e("DateUtils", "Day:" + format.format(calendar.getTime()));
        return calendar.getTimeInMillis() / 1000;
    }

    public static int getDaysOfMonth(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        Date date2;
        try {
            date2 = formatter.parse(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        Calendar calendar = Calendar.getInstance();
        // Only the year and month of the parsed date matter, because the day is overwritten next.
        calendar.setTime(date2);
        // 设为本月1号，再在本月内向前滚动一天，得到本月最后一天
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // roll, unlike add, wraps within the month without changing it, so from the 1st it lands
        // on the month's last day; add would reach the previous month's last day instead. For
        // February of a leap year this gives 29.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDay = calendar.get(Calendar.DAY_OF_MONTH);

        return maxDay;
    }

    public static boolean isLeap(int year) {
        // && binds tighter than ||, so a year is leap when it is divisible by 4 but not by 100, or
        // divisible by 400: 1900 gives false, 2000 gives true.
        return ((year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0));
    }
}
