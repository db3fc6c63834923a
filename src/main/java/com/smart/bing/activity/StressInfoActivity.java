/*
 * Shows the ring's stress readings for one day, one week or one month, each on its own chart, with
 * the average, lowest and highest values in shared text views. Each mode reads history records
 * from DataApi for the address returned by App.getInstance().getLastAddress(), keeps a positive
 * reading only if it is at least an hour after the last kept one, and rebuilds the list that backs
 * that mode's chart. The click listener holds the shared state: the selected date string and the
 * mode number. The previous, next and calendar controls change the date and reload whichever mode
 * is active. Touching a chart point looks up that point's value and maps it to one of four state
 * labels.
 */
package com.smart.bing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lm.library.utils.DateUtils;
import com.lm.library.utils.IntentUtils;
import com.lm.library.utils.Logger;
import com.lm.library.utils.StringUtils;
import com.lm.library.utils.TimeUtils;
import com.lm.sdk.DataApi;
import com.lm.sdk.model.HistoryDataBean;
import com.smart.bing.application.App;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.bean.ChartDataBean;
import com.smart.bing.utils.IDateUtils;
import com.smart.bing.view.BottomCalendarDialog;
import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Screen for stress history with day, week and month tabs; the first load starts from the first
 * layout of the day chart rather than from initViews.
 */
public class StressInfoActivity extends BaseActivity {
    TextView tv_low_heart;
    TextView tv_high_heart;
    LinearLayout iv_date;
    ImageView iv_back;

    View radio_day_bg;
    View radio_day_icon;
    TextView radio_day_txt;

    View radio_week_bg;
    View radio_week_icon;
    TextView radio_week_txt;

    View radio_month_bg;
    View radio_month_icon;
    TextView radio_month_txt;
    TextView tv_day_day;
    TextView tv_average_heart;

    EchartView line_chatDay;
    EchartView line_chatWeek;
    EchartView line_chatMonth;

    TextView tv_day_time;
    TextView view_tips_state;
    TextView view_state;
    View temp_layout;

    /**
     * Points for the day chart, one per kept reading, keyed by the reading's time in seconds;
     * cleared and refilled by each day load.
     */
    private List<ChartDataBean> dataBeans = new ArrayList<>();
    /**
     * One point per day of the shown week, in the order getThisWeekDays returns the days; the week
     * touch listener reads this list by chart index, so that order must match the chart's.
     */
    private List<ChartDataBean> weekBeans = new ArrayList<>();
    /**
     * One point per day of the shown month, built in the same order as the start and end lists;
     * the month touch listener reads values from it by chart index.
     */
    private List<ChartDataBean> monthBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_stress_info;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tv_low_heart = findViewById(R.id.tv_low_heart);
        tv_high_heart = findViewById(R.id.tv_high_heart);
        iv_date = findViewById(R.id.ll_time);
        iv_back = findViewById(R.id.iv_back);

        radio_day_bg = findViewById(R.id.radio_day_bg);
        radio_day_icon = findViewById(R.id.radio_day_icon);
        radio_day_txt = findViewById(R.id.radio_day_txt);

        radio_week_bg = findViewById(R.id.radio_week_bg);
        radio_week_icon = findViewById(R.id.radio_week_icon);
        radio_week_txt = findViewById(R.id.radio_week_txt);

        radio_month_bg = findViewById(R.id.radio_month_bg);
        radio_month_icon = findViewById(R.id.radio_month_icon);
        radio_month_txt = findViewById(R.id.radio_month_txt);

        tv_day_day = findViewById(R.id.tv_day_day);
        tv_average_heart = findViewById(R.id.tv_average_heart);
        line_chatDay = findViewById(R.id.line_chatDay);
        line_chatWeek = findViewById(R.id.line_chatWeek);
        line_chatMonth = findViewById(R.id.line_chatMonth);
        tv_day_time = findViewById(R.id.tv_day_time);
        view_tips_state = findViewById(R.id.view_tips_state);
        view_state = findViewById(R.id.view_state);
        temp_layout = findViewById(R.id.temp_layout);
        
        // Must run after the chart views are found above, because it attaches listeners to them.
        initFragment();
        
        findViewById(R.id.view_LastDay).setOnClickListener(listener);
        findViewById(R.id.view_NextDay).setOnClickListener(listener);
        findViewById(R.id.iv_back).setOnClickListener(listener);
        findViewById(R.id.ll_time).setOnClickListener(listener);
        
        findViewById(R.id.radio_day_bg).setOnClickListener(listener);
        findViewById(R.id.radio_week_bg).setOnClickListener(listener);
        findViewById(R.id.radio_month_bg).setOnClickListener(listener);
    }
    
    private void initFragment() {
        // The starting date is today in the YYYY_MM_DD_2 format, which every loader and the date
        // steps in the click listener take as input.
        currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
        
        // A global layout listener runs on every layout pass and is never removed here, so isInit
        // limits it to one load.
        line_chatDay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isInit) {                    // 只在首次布局时加载数据
                    // The day data loads 500 ms after the first layout rather than straight away.
                    line_chatDay.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dayHeartData(currentTime);
                        }
                    }, 500);
                    isInit = true;
                }
            }
        });
        
        // Touch callbacks may come from the chart's web layer, so the text updates are posted to
        // run on the UI thread through a view.
        line_chatDay.setTouchDataListener((index, time, data) -> {
            tv_average_heart.post(new Runnable() {
                @Override
                public void run() {
                    // "--" marks a point with no value; it skips the time range and the state
                    // label and is shown as it is.
                    if (!data.equals("--")) {
                        // The range label runs from the hour given by getHourDate with offset 0 to
                        // the one given with offset 1.
                        tv_day_time.setText(IDateUtils.getHourDate(time, 0) + "-" + IDateUtils.getHourDate(time, 1));
                        // Bands: below 30 sets fang_song, 30 to 59 sets normal, 60 to 79 sets
                        // zhong_deng, and 80 or more sets pian_gao. For example, 65 gives
                        // zhong_deng.
                        int dataInt = Integer.parseInt(data);
                        if (dataInt < 30) {
                            view_state.setText(R.string.fang_song);
                        } else if (dataInt < 60) {
                            view_state.setText(R.string.normal);
                        } else if (dataInt < 80) {
                            view_state.setText(R.string.zhong_deng);
                        } else {
                            view_state.setText(R.string.pian_gao);
                        }
                    }
                    tv_average_heart.setText(data);
                }
            });
        });
        
        line_chatWeek.setTouchDataListener((index, time, data) -> {
            tv_average_heart.post(new Runnable() {
                @Override
                public void run() {
                    if (!data.equals("--")) {
                        // Chart times are in seconds, so they are multiplied by 1000 for the
                        // millisecond formatter.
                        String date = DateUtils.longToString(weekBeans.get(index).getTime() * 1000, "yyyy/MM/dd");
                        tv_day_time.setText(date);
                        int dataInt = Integer.parseInt(data);
                        if (dataInt == 0) {
                            // A day without readings leaves the state label as it is.
                        } else if (dataInt < 30) {
                            view_state.setText(R.string.fang_song);
                        } else if (dataInt < 60) {
                            view_state.setText(R.string.normal);
                        } else if (dataInt < 80) {
                            view_state.setText(R.string.zhong_deng);
                        } else {
                            view_state.setText(R.string.pian_gao);
                        }
                    }
                    // A day with no readings is stored as 0 and shown as "--". No state band is
                    // set from that 0.
                    tv_average_heart.setText(data.equals("0") ? "--" : data);
                }
            });
        });
        
        line_chatMonth.setTouchDataListener((index, time, data) -> {
            tv_average_heart.post(new Runnable() {
                @Override
                public void run() {
                    // Unlike the other two charts, the value comes from monthBeans at the touched
                    // index, not from the passed string, so a zero day shows "--" and keeps the
                    // old state label.
                    String date = DateUtils.longToString(monthBeans.get(index).getTime() * 1000, "yyyy/MM/dd");
                    tv_day_time.setText(date);
                    long dataInt = monthBeans.get(index).getValue();
                    if (dataInt != 0) {
                        tv_average_heart.setText(dataInt + "");
                        // Same four bands as the day and week charts: below 30, below 60, below
                        // 80, and 80 or more.
                        if (dataInt < 30) {
                            view_state.setText(R.string.fang_song);
                        } else if (dataInt < 60) {
                            view_state.setText(R.string.normal);
                        } else if (dataInt < 80) {
                            view_state.setText(R.string.zhong_deng);
                        } else {
                            view_state.setText(R.string.pian_gao);
                        }
                    } else {
                        tv_average_heart.setText("--");
                    }
                }
            });
        });
    }
    
    
    /**
     * Selected date as "YYYY_MM_DD_2" text; each step, calendar pick and tab switch changes or
     * reuses it before reloading.
     */
    String currentTime;
    boolean isInit = false;
    /**
     * Mode: 0 is day, 1 is week, 2 is month. It decides both which loader the arrows and calendar
     * call and how far the arrows step.
     */
    int DATE_TYPE = 0;
    View.OnClickListener listener = (View v) -> {
        if (v.getId() == R.id.view_LastDay) {
            switch (DATE_TYPE) {
                case 0:                    //日
                    // One day back; the day view reloads for the new date.
                    currentTime = IDateUtils.getDay(currentTime, -1);
                    dayHeartData(currentTime);
                    break;
                case 1:                    //周
                    // Seven days back lands in the previous week, and weekHeartData expands any
                    // date to its whole week.
                    currentTime = IDateUtils.getDay(currentTime, -7);
                    weekHeartData(currentTime);
                    break;
                case 2:                    //月
                    // The step is a calendar month. monthHeartData rebuilds the whole month
                    // containing the resulting date, so landing anywhere inside the target month
                    // is enough.
                    currentTime = IDateUtils.getMonth(currentTime, -1);
                    monthHeartData(currentTime);
                    break;
            }
            
        } else if (v.getId() == R.id.view_NextDay) {
            switch (DATE_TYPE) {
                case 0:                    //日
                    currentTime = IDateUtils.getDay(currentTime, 1);
                    dayHeartData(currentTime);
                    break;
                case 1:                    //周
                    currentTime = IDateUtils.getDay(currentTime, 7);
                    weekHeartData(currentTime);
                    break;
                case 2:                    //月
                    // Steps one calendar month ahead, and monthHeartData expands the result to
                    // that whole month.
                    currentTime = IDateUtils.getMonth(currentTime, 1);
                    monthHeartData(currentTime);
                    break;
            }
            
        } else if (v.getId() == R.id.iv_back) {
            IntentUtils.finish(StressInfoActivity.this);
            
        } else if (v.getId() == R.id.ll_time) {
            // The picked date replaces currentTime, so a later tab switch opens on the picked day,
            // week or month.
            BottomCalendarDialog bottomCalendarDialog = new BottomCalendarDialog(StressInfoActivity.this, BottomCalendarDialog.DataType.HEART);
            bottomCalendarDialog.show();
            // The listener is set after show(); it only takes effect once the user picks a date.
            bottomCalendarDialog.setOnTimerSelectedListener(new BottomCalendarDialog.TimerSelectedListener() {
                @Override
                public void selectedTimer(String time) {
                    currentTime = time;
                    if (DATE_TYPE == 0) {
                        dayHeartData(time);
                    } else if (DATE_TYPE == 1) {
                        weekHeartData(time);
                    } else if (DATE_TYPE == 2) {
                        monthHeartData(time);
                    }
                }
            });
            
        } else if (v.getId() == R.id.radio_day_bg) {                // 当日
            // Each tab shows its own chart and hides the other two with INVISIBLE, so they keep
            // their layout size. It then sets the mode, reloads for the current date and restyles
            // the three tab buttons.
            temp_layout.setVisibility(View.VISIBLE);

            view_tips_state.setText(getString(R.string.temp_average));

            line_chatDay.setVisibility(View.VISIBLE);
            line_chatWeek.setVisibility(View.INVISIBLE);
            line_chatMonth.setVisibility(View.INVISIBLE);

            DATE_TYPE = 0;
            // The load runs before the tab restyling, so the figures update before the buttons
            // change.
            dayHeartData(currentTime);
            radio_day_bg.setBackgroundResource(R.drawable.bg_btn_y);
            radio_day_icon.setVisibility(View.VISIBLE);
            radio_day_txt.setTextColor(Color.parseColor("#ffffff"));
            // 周
            radio_week_bg.setBackgroundResource(R.drawable.bg_btn_n);
            radio_week_icon.setVisibility(View.GONE);
            radio_week_txt.setTextColor(Color.parseColor("#231815"));
            // 月
            radio_month_bg.setBackgroundResource(R.drawable.bg_btn_n);
            radio_month_icon.setVisibility(View.GONE);
            radio_month_txt.setTextColor(Color.parseColor("#231815"));

        } else if (v.getId() == R.id.radio_week_bg) {                // 当周
            temp_layout.setVisibility(View.VISIBLE);
            view_tips_state.setText(getString(R.string.temp_average));
            line_chatDay.setVisibility(View.INVISIBLE);
            line_chatWeek.setVisibility(View.VISIBLE);

            line_chatMonth.setVisibility(View.INVISIBLE);

            DATE_TYPE = 1;
            // Reloads the week that contains currentTime, whichever day of it that is.
            weekHeartData(currentTime);
            // 日
            radio_day_bg.setBackgroundResource(R.drawable.bg_btn_n);
            radio_day_icon.setVisibility(View.GONE);
            radio_day_txt.setTextColor(Color.parseColor("#231815"));
            // 周
            radio_week_bg.setBackgroundResource(R.drawable.bg_btn_y);
            radio_week_icon.setVisibility(View.VISIBLE);
            radio_week_txt.setTextColor(Color.parseColor("#ffffff"));
            // 月
            radio_month_bg.setBackgroundResource(R.drawable.bg_btn_n);
            radio_month_icon.setVisibility(View.GONE);
            radio_month_txt.setTextColor(Color.parseColor("#231815"));

        } else if (v.getId() == R.id.radio_month_bg) {                // 当月
            temp_layout.setVisibility(View.VISIBLE);
            view_tips_state.setText(getString(R.string.temp_average));
            line_chatDay.setVisibility(View.INVISIBLE);
            line_chatWeek.setVisibility(View.INVISIBLE);
            line_chatMonth.setVisibility(View.VISIBLE);

            DATE_TYPE = 2;
            // Reloads the whole month that contains currentTime.
            monthHeartData(currentTime);
            // 日
            radio_day_bg.setBackgroundResource(R.drawable.bg_btn_n);
            radio_day_icon.setVisibility(View.GONE);
            radio_day_txt.setTextColor(Color.parseColor("#231815"));
            // 周
            radio_week_bg.setBackgroundResource(R.drawable.bg_btn_n);
            radio_week_icon.setVisibility(View.GONE);
            radio_week_txt.setTextColor(Color.parseColor("#231815"));
            // 月
            radio_month_bg.setBackgroundResource(R.drawable.bg_btn_y);
            radio_month_icon.setVisibility(View.VISIBLE);
            radio_month_txt.setTextColor(Color.parseColor("#ffffff"));
        }
    };
    
    /**
     * 月
     */
    private void monthHeartData(String time) {
        // Header text, "first date,weekday - last date,weekday", for the shown month.
        StringBuilder dateInfo = new StringBuilder();
        int daysInMonth = 0;
        int monthInt = 0;
        String[] startList = null;
        String[] endList = null;
        // An empty date falls back to the current month. Otherwise the month comes from the given
        // date. Both branches go on to do the same steps.
        if (StringUtils.isEmpty(time)) {
            Calendar c = Calendar.getInstance();        // 获取当前日期
            // Setting day 1 first, then the actual maximum, gives the first and last dates of the
            // month, such as 28 or 29 for February.
            c.set(Calendar.DAY_OF_MONTH, 1);
            Date firstDate;
            Date lastDate;
            firstDate = c.getTime();                      //当月第一天
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            lastDate = c.getTime();                       //当月最后一天
            
            String firstDay = TimeUtils.date2String(firstDate, TimeUtils.YYYY_MM_DD_2);
            String lastDay = TimeUtils.date2String(lastDate, TimeUtils.YYYY_MM_DD_2);
            dateInfo.append(firstDay);
            dateInfo.append(",");
            dateInfo.append(TimeUtils.getDayOfWeek(firstDay));
            dateInfo.append(" - ");
            dateInfo.append(lastDay);
            dateInfo.append(",");
            dateInfo.append(TimeUtils.getDayOfWeek(lastDay));
            
            // daysInMonth and monthInt are passed on to the month chart along with the points.
            daysInMonth = TimeUtils.getDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
            monthInt = c.get(Calendar.MONTH) + 1;
            
            // startList and endList are used in pairs by index below, one start and one end per
            // day, so they must be the same length.
            startList = TimeUtils.getMonthTime(String.valueOf(c.get(Calendar.YEAR)), String.format("%02d", c.get(Calendar.MONTH) + 1), true);
            endList = TimeUtils.getMonthTime(String.valueOf(c.get(Calendar.YEAR)), String.format("%02d", c.get(Calendar.MONTH) + 1), false);
            
        } else {
            Calendar c = Calendar.getInstance();        // 获取传入的月份日期
            c.setTime(TimeUtils.string2Date(time, TimeUtils.YYYY_MM_DD_2));
            c.set(Calendar.DAY_OF_MONTH, 1);
            Date firstDate;
            Date lastDate;
            firstDate = c.getTime();                      //当月第一天
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            lastDate = c.getTime();                       //当月最后一天
            
            String firstDay = TimeUtils.date2String(firstDate, TimeUtils.YYYY_MM_DD_2);
            String lastDay = TimeUtils.date2String(lastDate, TimeUtils.YYYY_MM_DD_2);
            
            dateInfo.append(firstDay);
            dateInfo.append(",");
            dateInfo.append(TimeUtils.getDayOfWeek(firstDay));
            dateInfo.append(" - ");
            dateInfo.append(lastDay);
            dateInfo.append(",");
            dateInfo.append(TimeUtils.getDayOfWeek(lastDay));
            
            daysInMonth = TimeUtils.getDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
            monthInt = c.get(Calendar.MONTH) + 1;
            
            startList = TimeUtils.getMonthTime(String.valueOf(c.get(Calendar.YEAR)), String.format("%02d", c.get(Calendar.MONTH) + 1), true);
            endList = TimeUtils.getMonthTime(String.valueOf(c.get(Calendar.YEAR)), String.format("%02d", c.get(Calendar.MONTH) + 1), false);
        }
        
        // Cleared before filling, so the list holds only the month being loaded.
        monthBeans.clear();
        tv_day_day.setText(dateInfo.toString());
        
        String dateStr = "";
        // average and baseCount add up over the whole month, while allStress and baseLine reset
        // for each day. The header average therefore weights each reading equally; for example,
        // day one with 20 and 40 and day two with 90 gives 150 / 3 = 50, not the mean of the daily
        // 30 and 90.
        int average = 0;
        int baseCount = 0;
        // 0 means "not yet set" for low and high, which works because only positive indices reach
        // them.
        long stressHigh = 0;
        long stressLow = 0;
        for (int i = 0; i < startList.length; i++) {
            long startTime = TimeUtils.string2Milliseconds(startList[i], TimeUtils.YYYY_MM_DD_HH_MM_SS_1);
            long endTime = TimeUtils.string2Milliseconds(endList[i], TimeUtils.YYYY_MM_DD_HH_MM_SS_1);
            
            // One query per day of the month, each taking second-based bounds, made one after
            // another on the calling thread.
            List<HistoryDataBean> historyDatas = DataApi.instance.queryHistoryData(startTime / 1000, endTime / 1000, App.getInstance().getLastAddress());
            int allStress = 0;
            int baseLine = 0;
            
            long staterDate = 0L;
            for (int x = 0; x < historyDatas.size(); x++) {
                HistoryDataBean bloodBean = historyDatas.get(x);
                
                // Readings with a stress index of 0 or less are ignored entirely.
                if (bloodBean.getStressIndex() > 0) {
                    // Keeps a reading only if it is at least 3600 seconds after the last kept one.
                    // The first reading always passes against 0. With readings at t, t+1800 and
                    // t+3700, the middle one is dropped.
                    if (bloodBean.getTime() - staterDate < 60 * 60) { // 60*60 秒内的去掉
                        // Removing shifts later items down, so x-- makes the loop look at the same
                        // index again.
                        historyDatas.remove(x);
                        x--;
                    } else {
                        staterDate = bloodBean.getTime();
                        int stressIndex = bloodBean.getStressIndex();
                        if (stressIndex > 0) {
                            allStress += stressIndex;
                            average += stressIndex;
                            baseLine++;
                            baseCount++;
                        }
                        
                        if (stressLow == 0) {
                            stressLow = bloodBean.getStressIndex();
                        }
                        if (bloodBean.getStressIndex() < stressLow) {
                            stressLow = bloodBean.getStressIndex();
                        }
                        
                        if (stressHigh == 0) {
                            stressHigh = bloodBean.getStressIndex();
                        }
                        if (bloodBean.getStressIndex() > stressHigh) {
                            stressHigh = bloodBean.getStressIndex();
                        }
                    }
                    // Updated for each positive reading, kept or dropped, so the label ends on the
                    // date of the last one in the month.
                    dateStr = DateUtils.longToString(bloodBean.getTime() * 1000, "yyyy/MM/dd");
                }
            }
            
            // Integer average of the kept readings for the day, truncated (95 / 2 = 47); a day
            // with none is stored as 0, which the touch listener shows as "--".
            if (baseLine > 0) {
                int data = allStress / baseLine;
                // The point is keyed by the day's start in seconds.
                monthBeans.add(new ChartDataBean(startTime / 1000, data));
            } else {
                monthBeans.add(new ChartDataBean(startTime / 1000, 0));
            }
        }
        tv_day_time.setText(dateStr);
        // Low and high cover the whole month; if no reading passed, both stay 0 and setLowHigh
        // shows "--".
        setLowHigh(stressLow, stressHigh);
        if (baseCount > 0) {
            setDefault(average / baseCount);
        } else {
            setDefault(0);
        }
        line_chatMonth.refreshStressMonthEcharts(monthBeans, monthInt, daysInMonth);
    }
    
    /**
     * 周
     */
    private void weekHeartData(String time) {
        StringBuilder dateInfo = new StringBuilder();
        List<String> weekDate;
        if (StringUtils.isEmpty(time)) {
            // getThisWeekDays gives the dates of the week containing the given date; the header
            // uses its first and last entries.
            weekDate = TimeUtils.getThisWeekDays(TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2));
            String firstDayOfWeek = TimeUtils.getDayOfWeek(weekDate.get(0));
            String lastDayOfWeek = TimeUtils.getDayOfWeek(weekDate.get(weekDate.size() - 1));
            
            String firstDay = weekDate.get(0);
            String lastDay = weekDate.get(weekDate.size() - 1);
            dateInfo.append(firstDay);
            dateInfo.append(",");
            dateInfo.append(firstDayOfWeek);
            dateInfo.append(" - ");
            dateInfo.append(lastDay);
            dateInfo.append(",");
            dateInfo.append(lastDayOfWeek);
        } else {
            // The date is parsed and formatted back to the same format before it is handed to
            // getThisWeekDays.
            long times = TimeUtils.string2Milliseconds(time, TimeUtils.YYYY_MM_DD_2);
            weekDate = TimeUtils.getThisWeekDays(TimeUtils.date2String(new Date(times), TimeUtils.YYYY_MM_DD_2));
            String firstDayOfWeek = TimeUtils.getDayOfWeek(weekDate.get(0));
            String lastDayOfWeek = TimeUtils.getDayOfWeek(weekDate.get(weekDate.size() - 1));
            
            String firstDay = weekDate.get(0);
            String lastDay = weekDate.get(weekDate.size() - 1);
            dateInfo.append(firstDay);
            dateInfo.append(",");
            dateInfo.append(firstDayOfWeek);
            dateInfo.append(" - ");
            dateInfo.append(lastDay);
            dateInfo.append(",");
            dateInfo.append(lastDayOfWeek);
        }
        tv_day_day.setText(dateInfo.toString());
        
        // Cleared after the header is set but before the queries, so the week list matches only
        // the week being loaded.
        weekBeans.clear();
        String dateStr = "";
        int average = 0;
        int baseCount = 0;
        long stressHigh = 0;
        long stressLow = 0;
        
        for (int i = 0; i < weekDate.size(); i++) {
            String date = weekDate.get(i);
            // Day bounds come from getFirstDate and getLastDate on that date, divided down to
            // seconds for the query.
            long beginTime = TimeUtils.getFirstDate(TimeUtils.string2Date(date, TimeUtils.YYYY_MM_DD_2).getTime()) / 1000;
            long endTime = TimeUtils.getLastDate(TimeUtils.string2Date(date, TimeUtils.YYYY_MM_DD_2).getTime()) / 1000;
            List<HistoryDataBean> historyDatas = DataApi.instance.queryHistoryData(beginTime, endTime, App.getInstance().getLastAddress());
            int allStress = 0;
            int baseLine = 0;
            long stayerDate = 0L;
            // Same one-hour thinning as the month view, with removal and a step back of x to
            // revisit the shifted item.
            for (int x = 0; x < historyDatas.size(); x++) {
                HistoryDataBean bloodBean = historyDatas.get(x);
                if (bloodBean.getStressIndex() > 0) {
                    if (bloodBean.getTime() - stayerDate < 60 * 60) { // 60*60 秒内的去掉
                        historyDatas.remove(x);
                        x--;
                    } else {
                        stayerDate = bloodBean.getTime();
                        int stressIndex = bloodBean.getStressIndex();
                        if (stressIndex > 0) {
                            allStress += stressIndex;
                            average += stressIndex;
                            baseLine++;
                            baseCount++;
                        }
                        
                        if (stressLow == 0) {
                            stressLow = bloodBean.getStressIndex();
                        }
                        if (bloodBean.getStressIndex() < stressLow) {
                            stressLow = bloodBean.getStressIndex();
                        }
                        
                        if (stressHigh == 0) {
                            stressHigh = bloodBean.getStressIndex();
                        }
                        if (bloodBean.getStressIndex() > stressHigh) {
                            stressHigh = bloodBean.getStressIndex();
                        }
                    }
                    // The label ends on the date of the last positive reading found in the week.
                    dateStr = DateUtils.longToString(bloodBean.getTime() * 1000, "yyyy/MM/dd");
                }
            }
            if (baseLine > 0) {
                int data = allStress / baseLine;
                // One point per weekday, even when empty, so the chart index lines up with the
                // weekday index.
                weekBeans.add(new ChartDataBean(beginTime, data));
            } else {
                weekBeans.add(new ChartDataBean(beginTime, 0));
            }
            
        }
        tv_day_time.setText(dateStr);
        setLowHigh(stressLow, stressHigh);
        // The header average is over all kept readings of the week, not over the daily averages.
        if (baseCount > 0) {
            setDefault(average / baseCount);
        } else {
            setDefault(0);
        }
        line_chatWeek.refreshStressWeekEcharts(weekBeans);
    }
    
    /**
     * 日
     */
    private void dayHeartData(String time) {
        // Bounds are epoch seconds held as int.
        int startTime;
        int endTime;
        // An empty date uses today's bounds from TimeUtils; otherwise the first and last moments
        // of the given date are used.
        if (StringUtils.isEmpty(time)) {
            startTime = TimeUtils.getDayBeginTime();
            endTime = TimeUtils.getDayEndTime();
        } else {
            long times = TimeUtils.string2Milliseconds(time, TimeUtils.YYYY_MM_DD_2);
            startTime = (int) (TimeUtils.getFirstDate(times) / 1000);
            endTime = (int) (TimeUtils.getLastDate(times) / 1000);
        }
        List<HistoryDataBean> historyDatas = DataApi.instance.queryHistoryData(startTime, endTime, App.getInstance().getLastAddress());
        Logger.show(TAG, "共 " + historyDatas.size() + " 条历史数据");

        // start and end are only built for the log line below.
        String start = DateUtils.longToString(IDateUtils.getStart00Long(time) * 1000L, "yyyy-MM-dd HH:mm:ss");
        String end = DateUtils.longToString(IDateUtils.getStart23Long(time) * 1000L, "yyyy-MM-dd HH:mm:ss");

        Log.e("xxxxxxx", "    setDefault  数据长度  : " + historyDatas.size() + "   " + start + "  " + end);

        // With no records the figures are cleared and the chart gets null rather than an empty
        // list.
        if (historyDatas.size() > 0) {
            setStressLineData(historyDatas, startTime);
        } else {
            tv_high_heart.setText("--");
            tv_low_heart.setText("--");
            setDefault(0);
            line_chatDay.refreshStressDayEcharts(null);
        }
        // The header shows the date string as given, even when it is empty.
        tv_day_day.setText(time);
    }
    
    /**
     * Sorts the day's records by time, thins them to at most one kept reading per hour, fills
     * dataBeans for the chart, and sets the last-reading time, low/high and average labels.
     * startTime is not used here.
     */
    private void setStressLineData(List<HistoryDataBean> historyDatas, int startTime) {
        dataBeans.clear();
        // Sorting puts the records in time order, which the hourly thinning below relies on.
        historyDatas.sort(new Comparator<HistoryDataBean>() {
            @Override
            public int compare(HistoryDataBean lhs, HistoryDataBean rhs) {
                return (int) (lhs.getTime() - rhs.getTime());
            }
        });
        String dateStr = "";
        long bloodLow = 0;
        long bloodHigh = 0;
        int allStress = 0;
        int baseLine = 0;
        long beginTime = 0L;
        
        // Every positive reading counts toward allStress and baseLine before the hour check. So
        // the average shown covers all positive readings of the day, while the chart and low/high
        // use only the kept ones.
        for (int i = 0; i < historyDatas.size(); i++) {
            HistoryDataBean bloodBean = historyDatas.get(i);
            long heart = bloodBean.getStressIndex();
            if (heart > 0) {
                allStress += heart;
                baseLine++;
                // As in the week and month views, a reading less than 3600 seconds after the last
                // kept one is removed, and i-- revisits the index that has moved down.
                if (bloodBean.getTime() - beginTime < 60 * 60) { // 60*60 秒内的去掉
                    historyDatas.remove(i);
                    i--;
                } else {
                    beginTime = bloodBean.getTime();
                    dataBeans.add(new ChartDataBean(bloodBean.getTime(), bloodBean.getStressIndex()));
                    Log.e("xxxxxxx", "    setDefault  压力总和：" + allStress + "  基数：" + baseLine + "  stress:" + heart);
                    if (bloodLow == 0) {
                        bloodLow = heart;
                    }
                    if (heart < bloodLow) {
                        bloodLow = heart;
                    }
                    if (bloodHigh == 0) {
                        bloodHigh = heart;
                    }
                    if (heart > bloodHigh) {
                        bloodHigh = heart;
                    }
                }
                // Set for each positive reading, so the label ends on the HH:mm of the day's last
                // one.
                dateStr = DateUtils.longToString(bloodBean.getTime() * 1000, "HH:mm");
            }
        }
        tv_day_time.setText(dateStr);
        setLowHigh(bloodLow, bloodHigh);
        // Integer division truncates, for example 130 / 3 = 43.
        if (baseLine > 0) {
            Log.e("xxxxxxx", "    setDefault  压力总和：" + allStress + "  基数：" + baseLine);
            setDefault(allStress / baseLine);
        } else {
            setDefault(0);
        }
        line_chatDay.refreshStressDayEcharts(dataBeans);
    }
    
    
    /**
     * Either value at 0 means no kept reading, and then both labels show "--". Otherwise "%02d"
     * pads single digits, so 7 shows as "07".
     */
    public void setLowHigh(long bloodLow, long bloodHigh) {
        if (bloodLow == 0 || bloodHigh == 0) {
            tv_high_heart.setText("--");
            tv_low_heart.setText("--");
        } else {
            tv_high_heart.setText(String.format("%02d", bloodHigh));
            tv_low_heart.setText(String.format("%02d", bloodLow));
        }
    }
    
    /**
     * 设置默认值
     */
    public void setDefault(int data) {
        // 0 means no data: the average shows "-" and the high label is also reset to "--". Callers
        // pass 0 exactly when no reading counted.
        if (data == 0) {
            tv_average_heart.setText("-");
            tv_high_heart.setText("--");
        } else {
            tv_average_heart.setText(String.valueOf(data));
        }
    }
    
}
