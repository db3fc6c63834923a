/*
 * Turns a list of timestamped sleep records into chart intervals, and converts between strings and
 * epoch milliseconds with a caller-given pattern. initSleepChat walks the records once in list
 * order. It opens an interval at the first record whose sleep type exceeds 1 and starts a new one
 * at each change of type. It stops at the last record or at the first gap of more than 90 minutes
 * between neighbours. The interval list is built fresh on each call and returned; nothing is kept
 * between calls.
 */
package com.smart.bing.utils;

import com.lm.library.utils.DateUtils;
import com.lm.sdk.model.HistoryDataBean;
import com.smart.bing.bean.SleepChartBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SleepUtil {

    /**
     * Record times are epoch seconds: they are multiplied by 1000 for formatting, and gaps are
     * compared with 90*60. Each gap is the later record minus the earlier one, so the list is read
     * as ascending in time. Example: types 1,2,2,3 one minute apart give a type 2 interval from
     * the second record to the third. They then give a type 3 interval that opens and ends at the
     * third record's time.
     */
    public static List<SleepChartBean>  initSleepChat(long totalSleepTime,List<HistoryDataBean> historyDataBeans) {
        List<SleepChartBean> sleepChartBeans = new ArrayList<>();
        int count = 0;//已遍历的记录数
        int sleepType = 0;//当前区间的睡眠状态，0表示还未开始
        for (int i = 0; i < historyDataBeans.size(); i++) {
            HistoryDataBean bean = historyDataBeans.get(i);
            String timeString= DateUtils.longToString(bean.getTime()*1000L,"yyyy-MM-dd HH:mm");
            count++;
            if (sleepType == 0) {
                if (bean.getSleepType() > 1) {
                    sleepType = bean.getSleepType();//找到非L0的睡眠，作为本次记录的第一个睡眠状态
                    sleepChartBeans.add(new SleepChartBean(sleepType, timeString, timeString));
                }
            } else if (sleepType != bean.getSleepType()) {
                // The closing time is the previous record's, and a newly opened interval starts at
                // that same time, so neighbouring intervals share a boundary.
                timeString = DateUtils.longToString(historyDataBeans.get(i - 1).getTime()*1000L,"yyyy-MM-dd HH:mm");
                sleepChartBeans.get(sleepChartBeans.size() - 1).setEndTime(timeString);//当前区间的结束时间
                long gap = bean.getTime() - historyDataBeans.get(i - 1).getTime();
                sleepType = bean.getSleepType();
                // After a gap of more than 90 minutes, no new interval is opened.
                if (gap <= 90 * 60) {//与上一条间隔不超过90分钟，则开始新的区间
                    sleepChartBeans.add(new SleepChartBean(sleepType, timeString, timeString));
                }
            }
            if (i > 0) {//与上一条间隔超过90分钟，则当前集合结束
                if (bean.getTime() - historyDataBeans.get(i - 1).getTime() > 90 * 60){
                    // If no interval exists yet when the first long gap appears, the loop stops
                    // and returns an empty list, even if later records would qualify.
                    if (sleepChartBeans.isEmpty()) {
                        break;
                    }
                    timeString= DateUtils.longToString(historyDataBeans.get(i - 1).getTime()*1000L,"yyyy-MM-dd HH:mm");
                    sleepChartBeans.get(sleepChartBeans.size() - 1).setEndTime(timeString);
                    sleepChartBeans.get(sleepChartBeans.size() - 1).setSleepType(historyDataBeans.get(i - 1).getSleepType());
                    DateUtils.stringToLong(sleepChartBeans.get(sleepChartBeans.size() - 1).getEndTime(),"yyyy-MM-dd HH:mm");
                    break;
                }
            }
            if (sleepChartBeans.size() > 0) {//当遍历到最后一个时，当前集合结束
                // count always equals i + 1, so this holds only on the last record. The interval
                // then ends at timeString, which is the previous record's time if the type changed
                // here and the current record's time otherwise.
                if (count == historyDataBeans.size()) {
                    sleepChartBeans.get(sleepChartBeans.size() - 1).setEndTime(timeString);
                    sleepChartBeans.get(sleepChartBeans.size() - 1).setSleepType(bean.getSleepType());
                    DateUtils.stringToLong(sleepChartBeans.get(sleepChartBeans.size() - 1).getEndTime(),"yyyy-MM-dd HH:mm");
                    break;
                }
            }
        }
        return sleepChartBeans;
    }
    /**
     * 将字符串转为时间戳
     *
     * @param dateStr 需要转换的日期字符串
     * @param format  转换的格式
     * @return 转换后的时间戳
     */
    public static long stringToLong(String dateStr, String format)  {
        SimpleDateFormat sf = new SimpleDateFormat(format);
        Date date = new Date();
        try {
            date = sf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a parse failure the stack trace is printed and the current time is returned, because
        // date starts out as now.
        return date.getTime();
    }


    /**
     * 将时间戳转为字符串
     *
     * @param timeStamp 需要转换的时间戳
     * @param format    转换的格式
     * @return 转换后的日期字符串
     */
    public static String longToString(long timeStamp, String format) {
        SimpleDateFormat sf = new SimpleDateFormat(format);
        Date date = new Date(timeStamp);
        // Takes milliseconds, not seconds, and formats them in the default time zone.
        return sf.format(date);
    }

}
