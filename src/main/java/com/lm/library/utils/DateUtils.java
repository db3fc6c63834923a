/*
 * Formats and compares timestamps for display, producing relative labels such as 刚刚 or 昨天,
 * chat-style times, durations as minutes, hours or days, day and minute differences, and times
 * rounded to a candidate slot or a whole hour. Each method builds its own SimpleDateFormat and
 * Calendar, so no state is shared between calls. Several formatters go through longToString, which
 * reads the stored current_language preference and, for ar, maps Arabic-Indic digits to ASCII.
 * Most parse failures are caught and printed, and the method returns a fallback such as an empty
 * string, the current time or epoch zero.
 */
package com.lm.library.utils;

import android.text.TextUtils;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 *     desc   : 日期的工具类
 */
public class DateUtils {
    /**
     * Millisecond lengths of a minute, an hour and a day, used as divisors to turn a millisecond
     * gap into whole units.
     */
    public static final long ONE_MINUTE_MILLIONS = 60000l;
    public static final long ONE_HOUR_MILLIONS = 3600000l;
    public static final long ONE_DAY_MILLIONS = 86400000l;

    /**
     * 获取缩短日期的算法
     */
    public static String getShortTime(String time,String simpleDateFormatPattern) {
        // An empty string is returned when time does not match the pattern. Otherwise the gap to
        // now picks the label: up to ten minutes is 刚刚; under an hour is whole minutes, so
        // 1,500,000 ms gives 25分钟前; the same day-of-year in the same year gives whole hours; one
        // day earlier gives 昨天 plus HH:mm; an earlier day this year gives MM-dd; anything else
        // gives yyyy-MM.
        String shortTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat(simpleDateFormatPattern);
        try {
            Date date = sdf.parse(time);
            Date d = new Date();
            long milliseconds = d.getTime() - date.getTime();
            // dayC compares only day-of-year numbers and ignores the year, which is why the
            // same-day and earlier-day branches also check isSameYear.
            int dayC = calculateDayStatus(date, d);
            if (milliseconds <= 10 * 60 * 1000) {
                shortTime = "刚刚";
            } else if (milliseconds < ONE_HOUR_MILLIONS) {
                shortTime = milliseconds / ONE_MINUTE_MILLIONS + "分钟前";
            } else if (dayC == 0 && isSameYear(date, d)) {
                shortTime = milliseconds / ONE_HOUR_MILLIONS + "小时前";
            } else if (dayC == -1) {
                shortTime = "昨天" + DateFormat.format("HH:mm", date);
            } else if (isSameYear(date, d) && dayC < -1) {
                shortTime = DateFormat.format("MM-dd", date).toString();
            } else {
                shortTime = DateFormat.format("yyyy-MM", date).toString();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return shortTime;
    }

    /**
     * 把分钟数转化为时间描述
     * @param min
     * @return
     */
    public static String getTime(int min){
        // Below an hour the minutes are shown as they are. Below a day they become hours plus
        // leftover minutes, so 135 gives 2小时15分钟. Beyond that only whole days are shown and the
        // remainder is dropped, so 1500 gives 1天.
        String time ="";
        if(min<60){
        time = min + "分钟";
        }else if(min<24*60){
        time = min/60 + "小时"+min%60+"分钟";
        }else{
        time =min/(24*60)+"天";
        }
        return time;
    }

    public static boolean isSameYear(Date date, Date d) {
        // One Calendar is reused for both dates: the first year is read before setTime moves the
        // calendar to the second date.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        cal.setTime(d);
        return year == cal.get(Calendar.YEAR);
    }

    /**
     * 两个日期在一年中的天数之差
     * @return int
     */
    public static int calculateDayStatus(Date date, Date now) {
        // Subtracts now's day-of-year from date's, so yesterday gives -1 and tomorrow 1 within one
        // year. Years are ignored, so the same calendar day a year apart gives 0.
        int beforeC;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        beforeC = cal.get(Calendar.DAY_OF_YEAR);
        cal.setTime(now);
        return beforeC - cal.get(Calendar.DAY_OF_YEAR);

    }

    /**
     * 日期相距的天数相减
     * @return int
     */
    public static int daysBetween(Date smdate, Date bdate)
            throws ParseException {
        // Formatting and then reparsing with a date-only pattern strips the time of day, so both
        // values become midnight and only calendar days count.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        smdate = sdf.parse(sdf.format(smdate));
        bdate = sdf.parse(sdf.format(bdate));
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        long time1 = cal.getTimeInMillis();
        cal.setTime(bdate);
        long time2 = cal.getTimeInMillis();
        // Math.round instead of truncation lets a day that is an hour short or long, as across a
        // daylight-saving change, still count as one. The result is positive when bdate is later.
        long between_days = Math.round((time2 - time1) / (1000d * 3600 * 24));
        return Integer.parseInt(String.valueOf(between_days));
    }

    public static int minuteBetween(String date) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // If date does not parse, timeA stays 0 and the result becomes minutes since the epoch.
        long timeA = 0;
        try {
            timeA = fmt.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long timeB = System.currentTimeMillis();
        int min = (int) ArithUtil.div(timeB - timeA, 60000.0F, 0);
        // A negative count, as for a date later than now, is returned as 1.
        if(min<0){
            return  1;
        }
        return min;
    }

    /**
     * 日期相距的天数相减
     * @return int
     */
    public static int daysBetween(String smdate, String bdate)
            throws ParseException {
        // Unlike the Date overload, the strings are parsed directly with the date-only pattern, so
        // text after the day part is not read and both values are already midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdf.parse(smdate));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(bdate));
        long time2 = cal.getTimeInMillis();
        long between_days = Math.round((time2 - time1) / (1000d * 3600 * 24));
        return Integer.parseInt(String.valueOf(between_days));
    }

    public static String formatTime(String format, long time) {
        // Minutes are not wrapped at 60. For example, 3,725,000 ms gives minute 62 and seconds 5,
        // so the pattern mm:ss becomes 62:05. mm is replaced before ss, and no other tokens are
        // touched.
        int minute = (int) (time / 60000);
        int seconds = (int) ((time / 1000) % 60);
        String strMinute = String.format("%02d", minute);
        String strSeconds = String.format("%02d", seconds);
        String result = format.replace("mm", strMinute).replace("ss",
                strSeconds);
        return result;
    }

    /**
     * @param str       :日期
     * @param formatter :格式化指示
     * @return long 返回毫秒
     */
    public static long stringToLong(String str, String formatter) {
        SimpleDateFormat format = new SimpleDateFormat(formatter);
        // d starts as the current time, so an unparseable str returns now instead of failing.
        Date d = new Date();
        try {
            d = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }

    /**
     * @param time      :毫秒值
     * @param formatter :格式化指示
     * @return String:时间
     */
    public static String longToString(long time, String formatter) {
        // When the stored current_language is ar, any Arabic-Indic digits in the formatted text
        // are mapped to ASCII 0-9, so callers that parse or compare the string see Latin digits.
        String language = PreferencesUtils.getString("current_language",
                "");
        SimpleDateFormat format = new SimpleDateFormat(formatter);
        Date d = new Date(time);
        String result = format.format(d);
        if (language.equals("ar")) {
            result = result.replace('٠', '0');
            result = result.replace('١', '1');
            result = result.replace('٢', '2');
            result = result.replace('٣', '3');
            result = result.replace('٤', '4');
            result = result.replace('٥', '5');
            result = result.replace('٦', '6');
            result = result.replace('٧', '7');
            result = result.replace('٨', '8');
            result = result.replace('٩', '9');
        }
        return result;

    }

    public static String getWeek(long time, String simpleDateFormatPattern) {
        // Puts the Chinese weekday name for the timestamp in front of the time formatted with the
        // given pattern. It formats through longToString, so the digit mapping applies.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        if (week == Calendar.SUNDAY) {
            return "周日 " + longToString(time, simpleDateFormatPattern);
        } else if (week == Calendar.MONDAY) {
            return "周一 " + longToString(time, simpleDateFormatPattern);
        } else if (week == Calendar.TUESDAY) {
            return "周二 " + longToString(time, simpleDateFormatPattern);
        } else if (week == Calendar.WEDNESDAY) {
            return "周三 " + longToString(time, simpleDateFormatPattern);
        } else if (week == Calendar.THURSDAY) {
            return "周四 " + longToString(time, simpleDateFormatPattern);
        } else if (week == Calendar.FRIDAY) {
            return "周五 " + longToString(time, simpleDateFormatPattern);
        } else if (week == Calendar.SATURDAY) {
            return "周六 " + longToString(time, simpleDateFormatPattern);
        }
        return null;
    }

    public static String getChatTime(long timesamp) {
        // Picks a chat label by comparing the timestamp with boundaries taken from local midnight
        // today. A time after today's midnight shows HH:mm, after yesterday's midnight it adds 昨天,
        // after the week start it shows the weekday, after the year start it shows month and day,
        // and anything older shows the full date.
        String result = "";
        Calendar today_zero = Calendar.getInstance();
        today_zero.setTime(new Date());
        today_zero.set(Calendar.HOUR_OF_DAY, 0);
        today_zero.set(Calendar.MINUTE, 0);
        today_zero.set(Calendar.SECOND, 0);
        long today_zero_milli = today_zero.getTimeInMillis();
        // Yesterday's midnight is today's midnight minus a fixed 24 hours.
        long yesterday_zero_mine = today_zero_milli - (1000 * 60 * 60 * 24);
        // From here today_zero moves to the first day of the current week, then back to today and
        // on to the first day of the year.
        today_zero.set(Calendar.DAY_OF_WEEK, 1);
        long week_zero_mine = today_zero.getTimeInMillis();
        // Today's midnight is restored before DAY_OF_YEAR is set, so the year boundary follows the
        // current year and not the week-start date, which could fall in the previous year.
        today_zero.setTimeInMillis(today_zero_milli);
        today_zero.set(Calendar.DAY_OF_YEAR, 1);
        long month_zeor_mine = today_zero.getTimeInMillis();
        // The comparisons are strict, so a timestamp exactly on a boundary falls into the older
        // category.
        if (timesamp > today_zero_milli) {
            result = longToString(timesamp, "HH:mm");
        } else if (timesamp > yesterday_zero_mine) {
            result = "昨天 " + longToString(timesamp, "HH:mm");
        } else if (timesamp > week_zero_mine) {
            result = getWeek(timesamp, "HH:mm");
        } else if (timesamp > month_zeor_mine) {
            result = longToString(timesamp, "MM月dd日 HH:mm");
        } else {
            result = longToString(timesamp, "yyyy/MM/dd HH:mm");
        }
        return result;
    }

    public static String longToTime(long time) {
        String result = "";
        // time is a duration in milliseconds. Only the largest non-zero unit is reported, with no
        // remainder, so 90,000,000 ms gives 1天 and 150,000 ms gives 2分钟. Anything under a minute
        // is given in seconds.
        int second = (int) (time / 1000 % 60);
        int minute = (int) (time / 60000 % 60);
        int hour = (int) (time / 3600000 % 60);
        int day = (int) (time / 86400000);
        if (day > 0) {
            result = day + "天";
        } else if (hour > 0) {
            result = hour + "小时";
        } else if (minute > 0) {
            result = minute + "分钟";
        } else if (!TextUtils.isEmpty("")) {
            result = "";
        } else {
            result = second + "秒";
        }
        return result;
    }

    /**
     * 获取今天指定时间的时间戳
     *
     * @param hour
     * @param minute
     * @return
     */
    public static long getTodayTime(int hour, int minute) {
        // Starts from the current time, so the date stays today and only the clock fields are
        // replaced, with seconds and milliseconds cleared. Out-of-range values roll over through
        // the lenient Calendar; hour 25, for example, lands at 01:00 tomorrow.
        Calendar cali = Calendar.getInstance();
        cali.set(Calendar.HOUR_OF_DAY, hour);
        cali.set(Calendar.MINUTE, minute);
        cali.set(Calendar.SECOND, 0);
        cali.set(Calendar.MILLISECOND, 0);
        return cali.getTimeInMillis();
    }

    /**
     * 将时间字符串按指定格式重新格式化
     *
     * @param timeStr
     * @return
     */
    public static String getTimeFormat(String timeStr) {
        // Parsing and reformatting with the same pattern normalizes the text, for instance by
        // zero-padding single-digit fields. An unparseable string yields an empty string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        String str = "";
        try {
            Date date = sdf.parse(timeStr);
            String s = sdf.format(date).toString();
            str = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String getTimeFormats(String timeStr) {
        // Does the same normalization as getTimeFormat, with an identical pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        String str = "";
        try {
            Date date = sdf.parse(timeStr);
            String s = sdf.format(date).toString();
            str = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String getCurrentDay() {
        // Returns today's local date in yyyy/MM/dd, the pattern that daysBetween(String, String)
        // parses.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date currentDate = new Date(System.currentTimeMillis());
        String formattedDate = simpleDateFormat.format(currentDate);
        return formattedDate;
    }

    /**
     * 获取与给定时间最接近的候选时刻
     *
     * @param time
     * @return
     */
    public static String getClosestTime(long time) {
        try {
            // Each candidate is parsed with only HH:mm, so it lands on the epoch day in the
            // default time zone, and 24:00 rolls over to the next day. time is compared with these
            // absolute values, and on a tie the earlier candidate is kept. Any failure returns an
            // empty string.
            String[] strings = {"00:00", "04:00", "08:00", "12:00", "16:00", "20:00", "24:00"};
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            long minDiff = Long.MAX_VALUE;
            Date closestDate = null;
            for (int i = 0; i < 7; i++) {
                Date date = sdf.parse(strings[i]);
                long diff = Math.abs(time - date.getTime());
                if (diff < minDiff) {
                    minDiff = diff;
                    closestDate = date;
                }
            }
            return DateUtils.longToString(closestDate.getTime(), "HH:mm");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 把时间按分钟四舍五入到整点
     * @param timestamp
     * @return
     */
    public static String roundTime(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC")); // 设置时区

        // Rounds to the nearest hour in the default time zone: minute 29 goes down to :00 and
        // minute 30 goes up to the next hour. add carries 23:45 into the next day's 00:00.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);

        // 判断分钟是否大于等于30，如果是则将小时加1，否则将小时不变
        int minutes = calendar.get(Calendar.MINUTE);
        if (minutes >= 30) {
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            calendar.set(Calendar.MINUTE, 0);
        } else {
            calendar.set(Calendar.MINUTE, 0);
        }

        // 将日历转换为新的时间戳
        long newTimestamp = calendar.getTime().getTime();
        String finalTimer = longToString(newTimestamp,"yyyy/MM/dd HH:mm");
        return finalTimer;
    }


    public static String getNextHourRange(String timestampStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/mm/dd HH:mm");
        Date date;
        try {
            date = formatter.parse(timestampStr);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int startHour = calendar.get(Calendar.HOUR_OF_DAY);
        calendar.get(Calendar.MINUTE);
        // Setting HOUR_OF_DAY to startHour + 1 lets Calendar roll hour 23 over to 00 of the next
        // day, so the end reads 00:00.
        calendar.set(Calendar.HOUR_OF_DAY, startHour + 1);
        String endTime = DateUtils.longToString(calendar.getTime().getTime(), "HH:mm");

        // The start text is cut directly from characters 11 to 16 of the input, which is the HH:mm
        // part of a yyyy/MM/dd HH:mm string. Input shorter than 16 characters throws.
        String nextHourRange = timestampStr.substring(11,16 ) + "-"  +endTime;
        return nextHourRange;
    }
}
