/*
 * Shows one night of sleep: a stage chart, the sleep start and wake clock times, and a date label
 * that starts as today's date with its weekday. initSleepChat is the entry point. It turns raw
 * history records into chart entries through SleepUtil, redraws the chart and fills the start and
 * end times. It then shows either the chart views or the no-sleep notice, depending on whether any
 * entries came back. Touching the chart rewrites the date and the two clock labels from the
 * touched point.
 */
package com.smart.bing.fragment.sleep;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lm.library.base.RxBaseLazyFragment;
import com.lm.sdk.model.HistoryDataBean;
import com.lm.sdk.utils.TimeUtils;
import com.smart.bing.bean.SleepChartBean;
import com.smart.bing.utils.SleepUtil;
import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;

public class DaySleepFragment extends RxBaseLazyFragment {
    TextView tv_sleep_hour, tv_sleep_min, tv_day_time, tv_sleep_not;
    EchartView sleepChatView;
    View main_scale, in_sleep_layout;
    private TextView start_sleep_time,end_sleep_time;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_day_sleep;
    }

    @Override
    public void finishCreateView(Bundle state) {
        isRefreshAlways(true);
        tv_sleep_hour = parentView.findViewById(R.id.tv_sleep_hour);
        tv_sleep_min = parentView.findViewById(R.id.tv_sleep_min);
        start_sleep_time = parentView.findViewById(R.id.start_sleep_time);
        end_sleep_time = parentView.findViewById(R.id.end_sleep_time);
        tv_day_time = parentView.findViewById(R.id.tv_day_time);
        sleepChatView = parentView.findViewById(R.id.echarts_view);
        main_scale = parentView.findViewById(R.id.main_scale);
        tv_sleep_not = parentView.findViewById(R.id.tv_sleep_not);
        in_sleep_layout = parentView.findViewById(R.id.in_sleep_layout);
        tv_day_time.setText(getCurrentDate());
        sleepChatView.setTouchDataListener(new EchartView.TouchDataListener() {
            @Override
            public void onTouchData(int position, String time, String data) {
                tv_sleep_hour.post(new Runnable() {
                    @Override
                    public void run() {
                        // Both strings must be at least 16 characters long. The first 11
                        // characters of time go to the date label, and characters 11 to 15 of each
                        // string go to the two clock labels.
                        tv_day_time.setText(time.substring(0, 11));
                        tv_sleep_hour.setText(time.substring(11, 16));
                        tv_sleep_min.setText(data.substring(11, 16));
                    }
                });
            }
        });
    }


    @Override
    protected void lazyLoad() {

    }

    public void setTime(String date) {
        this.tv_day_time.setText(date);
    }


    //获取当前日期
    public String getCurrentDate() {
        // The date is built as yyyy/MM/dd, and that same string is passed to TimeUtils to get the
        // weekday, which is appended after a space.
        LocalDate currentDate = LocalDate.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd");
        String formattedDate = currentDate.format(formatter);
        formattedDate += " " + TimeUtils.getDayOfWeek(formattedDate);
        return formattedDate;
    }

    public void setSleepTime(long sleepStartTime, long sleepEndTime) {
        // Times arrive in seconds and are multiplied by 1000 for Date, so 3600 becomes 3600000 ms.
        // If either time is zero, all four time labels show "--".
        if (sleepStartTime != 0 && sleepEndTime != 0) {
            System.out.println("睡眠开始时间: " + (sleepStartTime * 1000));
            System.out.println("睡眠清醒时间: " + (sleepEndTime * 1000));
            start_sleep_time.setText(TimeUtils.date2String(new Date(sleepStartTime * 1000), TimeUtils.HH_MM));
            end_sleep_time.setText(TimeUtils.date2String(new Date(sleepEndTime * 1000), TimeUtils.HH_MM));
        } else {
            start_sleep_time.setText("--");
            end_sleep_time.setText("--");
            tv_sleep_hour.setText("--");
            tv_sleep_min.setText("--");
        }
    }

    public void initSleepChat(long sleepStartTime,long sleepEndTime,List<HistoryDataBean> values) {
        List<SleepChartBean> sleepChartBeans = SleepUtil.initSleepChat(sleepStartTime,values);
        sleepChatView.refreshSleepDayEcharts(sleepChartBeans);
        setSleepTime(sleepStartTime,sleepEndTime);
        // An empty entry list hides the chart, the in-sleep block and the scale, and shows the
        // no-sleep text. The chart is still refreshed with the empty list first.
        if (sleepChartBeans.size() > 0) {
            sleepChatView.setVisibility(View.VISIBLE);
            in_sleep_layout.setVisibility(View.VISIBLE);
            tv_sleep_not.setVisibility(View.GONE);
            main_scale.setVisibility(View.VISIBLE);
        } else {
            sleepChatView.setVisibility(View.INVISIBLE);
            in_sleep_layout.setVisibility(View.GONE);
            main_scale.setVisibility(View.INVISIBLE);
            tv_sleep_not.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps stage codes 1 to 4 to the labels awake, light sleep, deep sleep and REM. Any other code
     * gives the invalid-data label.
     */
    String getName(int sleepQuality) {
        switch (sleepQuality) {
            case 1:
                return "清醒";
            case 2:
                return "浅睡";
            case 3:
                return "深睡";
            case 4:
                return "眼动期";
            default:
                return "无效数据";
        }
    }




}
