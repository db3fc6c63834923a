/*
 * Turns a timeline of ring history samples into sleep segments and scores a night of sleep.
 * caculateSleepData walks the samples in order, building one segment at a time with running totals
 * of sleep and awake seconds. It closes a segment on a long gap or on too much continuous
 * wakefulness, using isHourInRange for a night or day threshold. A closed segment keeps only its
 * non-awake samples, through getSleepDatasWithNoWakePointTrip. getSleepScore is independent and
 * adds four banded sub-scores to give a total of at most 100.
 */
package com.smart.bing.fragment;

import com.lm.sdk.model.HistoryDataBean;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class SleepCalculateTool {

    /**
     * 计算睡眠数据：
     * 先过滤掉睡眠类型为0的数据；
     * 本段累计睡眠不足3300秒时遇到清醒数据，丢弃本段；
     * 相邻数据间隔达到15分钟，或连续清醒时间达到阈值（18点到4点之间为3900秒，其余时间为7500秒）时结束本段；
     * 结束时只保留本段中非清醒的睡眠数据。
     *
     * @param historyDataList
     * @return
     */
    public static List<HistoryDataBean> caculateSleepData(long os, List<HistoryDataBean> historyDataList) {
        // tempList is the open segment; resultList collects the filtered samples of every closed
        // segment in time order.
        List<HistoryDataBean> resultList = new ArrayList<>();
        List<HistoryDataBean> tempList = new ArrayList<>();
        int sumAwakeTime;
        int sumSleepTime = sumAwakeTime = 0;
        //清空没有睡眠数据
        historyDataList = historyDataList.stream().filter(item -> item.getSleepType() != 0).collect(Collectors.toList());
        // The input is assumed sorted by time in seconds; each interval is the difference from the
        // last sample in the open segment.
        for (int i = 0; i < historyDataList.size(); i++) {
            HistoryDataBean item = historyDataList.get(i);
            int breakTime = 0;
            if (!tempList.isEmpty()) {
                HistoryDataBean lastTimeData = tempList.get(tempList.size() - 1);
                long time = item.getTime();
                long intervalSecond = time - lastTimeData.getTime();
                // An awake sample arriving before 3300 s of sleep has built up discards the whole
                // open segment. For example, 10 sleep samples 300 s apart give 2700 s, so an awake
                // sample then throws them away.
                if (item.getSleepType() == 1 && sumSleepTime < 3300) {
                    //睡眠时间太短，丢弃本段数据
                    tempList.clear();
                    sumSleepTime = sumAwakeTime = 0;
                } else {
                    if (item.getSleepType() == 1) {
                        //清醒
                        sumAwakeTime += intervalSecond;
                    } else {
                        sumSleepTime += intervalSecond;
                        //清醒归零
                        sumAwakeTime = 0;
                    }
                }


                // Time is in seconds and is converted to milliseconds for the hour check; 18 to 4
                // covers 18:00 through 04:59 local time, where the awake limit is 3900 s instead
                // of 7500 s.
                if (isHourInRange(time * 1000, 18, 4)) {
                    //记录一次跳出
                    if (sumAwakeTime >= 3900) {
                        breakTime = 1;
                    }

                } else {
                    if (sumAwakeTime >= 7500) {
                        breakTime = 1;
                    }
                }

                // A gap of 900 s or more, or a reached awake limit, closes the segment. The
                // current sample is not part of the closed segment; it can start the next one
                // below.
                if (intervalSecond >= 15 * 60 || breakTime != 0) {
                    //清空本期数据，退出前记录睡眠数据
                    List<HistoryDataBean> tempHistoryDataList = getSleepDatasWithNoWakePointTrip(tempList);
                    if (!tempHistoryDataList.isEmpty()) {
                        resultList.addAll(tempHistoryDataList);
                    }
                    tempList.clear();
                    sumSleepTime = sumAwakeTime = breakTime = 0;
                }
            }

            //添加数据,只在存在睡眠数据的情况下添加清醒
            if (!tempList.isEmpty()) {
                // An open segment accepts any sample, but an empty one only starts on a non-awake
                // sample, so a segment never begins with wakefulness.
                tempList.add(item);
            } else {
                if (item.getSleepType() != 1)
                    tempList.add(item);
            }

        }

        // Flushes the segment still open when the input ends, so a night that ends without a break
        // is not lost.
        if (!tempList.isEmpty()) {
            //清空本期数据，退出前记录睡眠数据
            List<HistoryDataBean> tempHistoryDataList = getSleepDatasWithNoWakePointTrip(tempList);
            if (!tempHistoryDataList.isEmpty()) {
                resultList.addAll(tempHistoryDataList);
            }
        }
        long startAtST = new Date(os * 1000).getTime();
        long endAtDT = new Date(os * 1000).getTime();
        List<long[]> localSleepData = new ArrayList<>();
        List<long[]> localBackgroundData = new ArrayList<>();

        return resultList;
    }

    /**
     * Treats the range as wrapping past midnight: true when the hour is at least start or at most
     * end. With 18 and 4, hour 23 or 4 gives true and hour 5 gives false.
     */
    public static boolean isHourInRange(long time, int start, int end) {
        LocalDateTime dt = LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault());
        int h = dt.getHour();
        return (h >= start || h <= end);
    }

    //去掉清醒和没有睡眠类型的数据
    public static List<HistoryDataBean> getSleepDatasWithNoWakePointTrip(List<HistoryDataBean> list) {
        // Keeps samples whose sleep type is neither 0 nor 1, preserving their order.
        List<HistoryDataBean> resultList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HistoryDataBean item = list.get(i);
            if (item.getSleepType() != 0 && item.getSleepType() != 1) {
                resultList.add(item);
            }
        }
        return resultList;
    }

    /**
     * 总得分100分
     * 四个评价依据:
     * <p>
     * 睡眠时间比例：睡眠时间/（起床时间-上床时间）
     * <p>
     * 睡眠时长
     * 深睡比例：深睡时间/睡眠时间
     * 睡眠质量：睡眠过程中醒来的次数
     *
     * @param bedTime   上床时间
     * @param sleepTime 起床时间
     * @return 100分制的睡眠分数
     */
    public static int getSleepScore(int bedTime, int sleepTime, int totalSleepTime,
                                    List<Map<String, Integer>> sleepState) {
        // Float divided by an int: if get-up time equals bed time the result is Infinity (or NaN
        // when the total is 0), and Infinity scores the top band.
        float sleepTimeProportion = ((float) totalSleepTime) / (sleepTime - bedTime); // 睡眠时间比例
        int deepSleep = 0;
        int wakeUp = 0;

        // Stage 0 adds its span x2 - x to deep sleep, stage 3 counts one wake-up, stages 1 and 2
        // add nothing; a missing "y" throws on unboxing.
        for (Map<String, Integer> item : sleepState) {
            switch (item.get("y")) {
                case 0:
                    deepSleep += item.get("x2") - item.get("x");
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    wakeUp += 1;
                    break;
            }
        }
        int grade1;
        // Example: bed 0, up 28800, total 27000 gives 0.9375, so 20 points.
        if (sleepTimeProportion > 0.85) {
            // 优秀
            grade1 = 20;
        } else if (sleepTimeProportion > 0.75) {
            // 良好
            grade1 = 15;
        } else if (sleepTimeProportion > 0.65) {
            // 合格
            grade1 = 10;
        } else {
            // 不合格
            grade1 = 5;
        }
        // 获取睡眠时长
        int sleepDuration = totalSleepTime / 60; // 转换为分钟
        int grade2;
        // Strict comparisons: exactly 450 minutes (7h30) gets 20, not 30; 451 gets 30.
        if (sleepDuration > 7 * 60 + 30) {
            // 睡眠时间充足
            grade2 = 30;
        } else if (sleepDuration > 6 * 60) {
            // 睡眠时间有点短
            grade2 = 20;
        } else if (sleepDuration > 5 * 60) {
            // 睡眠时间太短了
            grade2 = 10;
        } else {
            // 睡眠时间不足
            grade2 = 5;
        }
        int grade3;
        // With total 27000 and deep 9000 the ratio is 0.333, so 15; a zero total with no deep
        // sleep gives NaN, which fails every band and scores 5.
        float deepSleepRatio = ((float) deepSleep) / totalSleepTime;

        // 深睡比例评分
        if (deepSleepRatio > 0.4) {
            grade3 = 20;
        } else if (deepSleepRatio > 0.3) {
            grade3 = 15;
        } else if (deepSleepRatio > 0.2) {
            grade3 = 10;
        } else {
            grade3 = 5;
        }
        int grade4;

        // 计算夜间醒来次数
        int nightWakeUpCount = wakeUp;
        // 0 wake-ups give 30, 1 to 2 give 20, exactly 3 gives 10, 4 or more give 5.
        if (nightWakeUpCount == 0) {
            grade4 = 30;
        } else if (nightWakeUpCount < 3) {
            grade4 = 20;
        } else if (nightWakeUpCount < 4) {
            grade4 = 10;
        } else {
            grade4 = 5;
        }
        // 计算总分
        int totalScore = grade1 + grade2 + grade3 + grade4;
        // Bands sum to 100 at best (20+30+20+30). The running example with 2 wake-ups gives
        // 20+20+15+20 = 75.
        return totalScore;
    }
}
