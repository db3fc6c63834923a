/*
 * Shows stored temperature readings for the address from App.getInstance().getLastAddress() in
 * three modes: day, week and month. Each mode is drawn by its own fragment inside a pager that
 * does not scroll. A shared click listener updates DATE_TYPE and currentTime, then calls the
 * loader for the active mode. Each loader turns the date string into second-based ranges, queries
 * DataApi.instance.queryHistoryData, writes the header text and the low/high labels, and passes
 * ChartDataBean points to the matching fragment. Temperatures arrive as integers scaled by 100 and
 * are divided by 100 only for display. initViews must run first, because it creates the fragments,
 * sets currentTime and schedules the first day load.
 */
package com.smart.bing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.data.Entry;
import com.lm.library.base.BaseViewPagerAdapter;
import com.lm.library.utils.DateUtils;
import com.lm.library.utils.IntentUtils;
import com.lm.library.utils.Logger;
import com.lm.library.utils.StringUtils;
import com.lm.library.utils.TimeUtils;
import com.lm.library.widget.NoScrollViewPager;
import com.lm.sdk.DataApi;
import com.lm.sdk.model.HistoryDataBean;
import com.smart.bing.application.App;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.bean.ChartDataBean;
import com.smart.bing.fragment.temp.DayTempFragment;
import com.smart.bing.fragment.temp.MonthTempFragment;
import com.smart.bing.fragment.temp.WeekTempFragment;
import com.smart.bing.utils.IDateUtils;
import com.smart.bing.view.BottomCalendarDialog;
import com.zenravan.ring.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * currentTime (a date string in TimeUtils.YYYY_MM_DD_2 format) and DATE_TYPE (0 day, 1 week, 2
 * month) are the shared state that every handler reads before it reloads the charts.
 */
public class TemperatureActivity extends BaseActivity {
    View radio_day_bg;
    View radio_day_icon;
    TextView radio_day_txt;
    View radio_week_bg;
    View radio_week_icon;
    TextView radio_week_txt;
    View radio_month_bg;
    View radio_month_icon;
    TextView radio_month_txt;

    NoScrollViewPager viewPage;
    TextView tv_low_heart;
    TextView tv_high_heart;
    LinearLayout iv_date;
    ImageView iv_back;

    TextView tv_day_day;

    View temp_layout;

    /**
     * One listener serves all clickable views and branches on the view id. Every branch that
     * changes the date or the mode ends by calling the loader that matches DATE_TYPE, so the
     * header, labels and chart always follow the new state.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.view_LastDay) {
                if (DATE_TYPE == 0) {
                    // In day mode a step moves one day. In week mode it moves seven days, which
                    // lands inside the neighbouring week that weekHeartData then expands from the
                    // shifted date.
                    currentTime = IDateUtils.getDay(currentTime, -1);
                    dayHeartData(currentTime);
                } else if (DATE_TYPE == 1) {
                    currentTime = IDateUtils.getDay(currentTime, -7);
                    weekHeartData(currentTime);
                } else if (DATE_TYPE == 2) {
                    // A month step moves by one calendar month, with the day clamped to the length
                    // of the target month, so the view lands in the neighbouring month.
                    currentTime = IDateUtils.getMonth(currentTime, -1);
                    monthHeartData(currentTime);
                }
            } else if (v.getId() == R.id.view_NextDay) {
                if (DATE_TYPE == 0) {
                    currentTime = IDateUtils.getDay(currentTime, 1);
                    dayHeartData(currentTime);
                } else if (DATE_TYPE == 1) {
                    currentTime = IDateUtils.getDay(currentTime, 7);
                    weekHeartData(currentTime);
                } else if (DATE_TYPE == 2) {
                    currentTime = IDateUtils.getMonth(currentTime, 1);
                    monthHeartData(currentTime);
                }
            } else if (v.getId() == R.id.iv_back) {
                IntentUtils.finish(TemperatureActivity.this);
            } else if (v.getId() == R.id.ll_time) {
                // The listener is attached after show(). The chosen date string replaces
                // currentTime, so later previous/next steps start from the picked date in whatever
                // mode is active.
                BottomCalendarDialog bottomCalendarDialog = new BottomCalendarDialog(TemperatureActivity.this, BottomCalendarDialog.DataType.TEMP);
                bottomCalendarDialog.show();
                bottomCalendarDialog.setOnTimerSelectedListener(new BottomCalendarDialog.TimerSelectedListener() {
                    @Override
                    public void selectedTimer(String timer) {
                        currentTime = timer;
                        if (DATE_TYPE == 0) {
                            dayHeartData(timer);
                        } else if (DATE_TYPE == 1) {
                            weekHeartData(timer);
                        } else if (DATE_TYPE == 2) {
                            monthHeartData(timer);
                        }
                    }
                });
            } else if (v.getId() == R.id.radio_day_bg) {
                // The mode switch sets DATE_TYPE before reloading, and the pager jumps without
                // animation (false) to the page of the same index: 0 day, 1 week, 2 month. The
                // three radio branches then restyle all buttons so that only the chosen one has
                // the filled background, the visible icon and white text.
                DATE_TYPE = 0;
                viewPage.setCurrentItem(0, false);
                dayHeartData(currentTime);
                temp_layout.setVisibility(View.VISIBLE);
                radio_day_bg.setBackgroundResource(R.drawable.bg_btn_y);
                radio_day_icon.setVisibility(View.VISIBLE);
                radio_day_txt.setTextColor(Color.parseColor("#ffffff"));
                radio_week_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_week_icon.setVisibility(View.GONE);
                radio_week_txt.setTextColor(Color.parseColor("#231815"));
                radio_month_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_month_icon.setVisibility(View.GONE);
                radio_month_txt.setTextColor(Color.parseColor("#231815"));
            } else if (v.getId() == R.id.radio_week_bg) {
                DATE_TYPE = 1;
                temp_layout.setVisibility(View.VISIBLE);
                // The week mode reloads with the current currentTime, so switching modes keeps the
                // date the user is on and shows the week containing it.
                viewPage.setCurrentItem(1, false);
                weekHeartData(currentTime);
                radio_day_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_day_icon.setVisibility(View.GONE);
                radio_day_txt.setTextColor(Color.parseColor("#231815"));
                radio_week_bg.setBackgroundResource(R.drawable.bg_btn_y);
                radio_week_icon.setVisibility(View.VISIBLE);
                radio_week_txt.setTextColor(Color.parseColor("#ffffff"));
                radio_month_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_month_icon.setVisibility(View.GONE);
                radio_month_txt.setTextColor(Color.parseColor("#231815"));
            } else if (v.getId() == R.id.radio_month_bg) {
                temp_layout.setVisibility(View.VISIBLE);
                DATE_TYPE = 2;
                // Switching to month reloads with the same currentTime, so the month shown is the
                // one containing the date the user was viewing.
                viewPage.setCurrentItem(2, false);
                monthHeartData(currentTime);
                radio_day_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_day_icon.setVisibility(View.GONE);
                radio_day_txt.setTextColor(Color.parseColor("#231815"));
                radio_week_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_week_icon.setVisibility(View.GONE);
                radio_week_txt.setTextColor(Color.parseColor("#231815"));
                radio_month_bg.setBackgroundResource(R.drawable.bg_btn_y);
                radio_month_icon.setVisibility(View.VISIBLE);
                radio_month_txt.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    };
    private DayTempFragment dayTempFragment;
    private WeekTempFragment weekTempFragment;
    private MonthTempFragment monthTempFragment;

    private String currentTime;
    /**
     * The order of fragmentList fixes the page indices that the radio handlers pass to
     * setCurrentItem: 0 day, 1 week, 2 month.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<Entry> heartEntries = new ArrayList<>();
    private List<ChartDataBean> dataBeans = new ArrayList<>();
    private List<ChartDataBean> weekBeans = new ArrayList<>();
    private List<ChartDataBean> monthBeans = new ArrayList<>();
    /**
     * Set on the first global layout so the delayed initial day load is scheduled only once, even
     * though layout passes repeat.
     */
    boolean isInit = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_temperature;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Looks up all the views before initFragment runs, because initFragment and the listener
        // both use viewPage and the text views.
        radio_day_bg = findViewById(R.id.radio_day_bg);
        radio_day_icon = findViewById(R.id.radio_day_icon);
        radio_day_txt = (TextView) findViewById(R.id.radio_day_txt);
        radio_week_bg = findViewById(R.id.radio_week_bg);
        radio_week_icon = findViewById(R.id.radio_week_icon);
        radio_week_txt = (TextView) findViewById(R.id.radio_week_txt);
        radio_month_bg = findViewById(R.id.radio_month_bg);
        radio_month_icon = findViewById(R.id.radio_month_icon);
        radio_month_txt = (TextView) findViewById(R.id.radio_month_txt);
        viewPage = (NoScrollViewPager) findViewById(R.id.view_page);
        tv_low_heart = (TextView) findViewById(R.id.tv_low_heart);
        tv_high_heart = (TextView) findViewById(R.id.tv_high_heart);
        iv_date = (LinearLayout) findViewById(R.id.ll_time);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_day_day = (TextView) findViewById(R.id.tv_day_day);
        temp_layout = findViewById(R.id.temp_layout);

        // initFragment must run before any click can arrive, since the handlers call methods on
        // the three fragments and read currentTime.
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
        TimeUtils.getDayOfWeek("");
        // Starts on today's date, formatted in the same pattern that all the loaders parse back
        // with string2Date or string2Milliseconds.
        currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
        dayTempFragment = new DayTempFragment();
        weekTempFragment = new WeekTempFragment();
        monthTempFragment = new MonthTempFragment();
        fragmentList.add(dayTempFragment);
        fragmentList.add(weekTempFragment);
        fragmentList.add(monthTempFragment);
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(fragmentList, getSupportFragmentManager());
        // An offscreen limit equal to the page count keeps all three fragments alive.
        // weekHeartData and monthHeartData can then call initLineChart on pages that are not on
        // screen.
        viewPage.setOffscreenPageLimit(fragmentList.size());
        viewPage.setAdapter(adapter);
        // onGlobalLayout fires on every layout pass. The isInit guard limits the work to the first
        // pass, and the day chart is filled 500 ms after that pass.
        viewPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isInit)
                    return;
                viewPage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dayHeartData(currentTime);
                    }
                }, 500);
                isInit = true;
            }
        });
    }
    /**
     * Builds the month view. It finds the first and last day of the month containing time and
     * shows them with their weekdays in the header. For each pair of dates returned by
     * TimeUtils.getMonthTime it queries that span, adding one mean point or a (0, 0) placeholder,
     * so the point count equals the array length.
     */
    private void monthHeartData(String time) {
        StringBuilder startData = new StringBuilder();
        String[] monthStartTime;
        String[] monthEndTime;
        int days;
        int month;
        // With an empty time the current month is used; otherwise time is parsed in YYYY_MM_DD_2
        // format. Both branches then compute the same values from the calendar.
        if (StringUtils.isEmpty(time)) {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.DAY_OF_MONTH, 1);
            Date begintime = cal.getTime();
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
            Date endtime = cal.getTime();
            String first = TimeUtils.date2String(begintime, TimeUtils.YYYY_MM_DD_2);
            String end = TimeUtils.date2String(endtime, TimeUtils.YYYY_MM_DD_2);
            startData.append(first).append(",").append(TimeUtils.getDayOfWeek(first)).append(" - ").append(end).append(",").append(TimeUtils.getDayOfWeek(end));
            // By this point cal has been moved to the month's last day, which is still in the same
            // month, so year and month are unchanged. Calendar.MONTH counts from 0, hence the +1.
            days = TimeUtils.getDay(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
            month = cal.get(Calendar.MONTH) + 1;
            // The month is zero-padded to two digits with %02d, so month 3 is passed as "03". The
            // true/false flag selects the start and end arrays, which are read by matching index.
            monthStartTime = TimeUtils.getMonthTime(cal.get(Calendar.YEAR) + "", String.format("%02d", cal.get(Calendar.MONTH) + 1), true);
            monthEndTime = TimeUtils.getMonthTime(cal.get(Calendar.YEAR) + "", String.format("%02d", cal.get(Calendar.MONTH) + 1), false);
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(TimeUtils.string2Date(time, TimeUtils.YYYY_MM_DD_2));
            cal.set(Calendar.DAY_OF_MONTH, 1);
            Date begintime = cal.getTime();
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
            Date endtime = cal.getTime();
            String first = TimeUtils.date2String(begintime, TimeUtils.YYYY_MM_DD_2);
            String end = TimeUtils.date2String(endtime, TimeUtils.YYYY_MM_DD_2);
            startData.append(first).append(",").append(TimeUtils.getDayOfWeek(first)).append(" - ").append(end).append(",").append(TimeUtils.getDayOfWeek(end));

            days = TimeUtils.getDay(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
            month = cal.get(Calendar.MONTH) + 1;
            monthStartTime = TimeUtils.getMonthTime(cal.get(Calendar.YEAR) + "", String.format("%02d", cal.get(Calendar.MONTH) + 1), true);
            monthEndTime = TimeUtils.getMonthTime(cal.get(Calendar.YEAR) + "", String.format("%02d", cal.get(Calendar.MONTH) + 1), false);
        }
        tv_day_day.setText(startData.toString());
        // Cleared before refilling so points from the previous month never mix with the new ones.
        // lowTemp, hightTemp and the running average cover the whole month across every bucket.
        monthBeans.clear();
        String date = "";
        int lowTemp = 0;
        int hightTemp = 0;
        int average = 0;
        int averageCount = 0;
        //月
        for (int i = 0; i < monthStartTime.length; i++) {
            // Each bucket spans from the start of the day of its start date to the end of the day
            // of its end date. Both are converted from milliseconds to seconds for the query.
            long startTime = TimeUtils.getFirstDate(TimeUtils.string2Date(monthStartTime[i], TimeUtils.YYYY_MM_DD_2).getTime()) / 1000;
            long endTime = TimeUtils.getLastDate(TimeUtils.string2Date(monthEndTime[i], TimeUtils.YYYY_MM_DD_2).getTime()) / 1000;
            List<HistoryDataBean> datas = DataApi.instance.queryHistoryData(startTime, endTime, App.getInstance().getLastAddress());
            long temp = 0;
            long day = 0;
            long ldate = 0;
            for (int j = 0; j < datas.size(); j++) {
                HistoryDataBean bean = datas.get(j);
                int temperature = bean.getTemperature();
                // Only in month mode, a raw value below 100 is multiplied by 100 to bring it to
                // the same scale as the others. For example, 36 becomes 3600, which later displays
                // as 36.0.
                if (temperature < 100) {
                    temperature = temperature * 100;
                }
                if (temperature > 0) {
                    ldate = bean.getTime();
                    temp = temp + temperature;
                    day = day + 1;
                    average = average + temperature;
                    averageCount++;

                }
                // lowTemp starts at 0, so the first positive reading seeds it and later readings
                // can only lower it. hightTemp only rises. If no positive reading exists, both
                // stay 0 and the labels show 0.0.
                if (temperature > 0) {
                    long howtime = (bean.getTime() - startTime) / 60;
                    //最低温度
                    if (lowTemp == 0)
                        lowTemp = temperature;

                    if (temperature < lowTemp) {
                        lowTemp = temperature;
                    }
                    //最高温度
                    if (temperature > hightTemp) {
                        hightTemp = temperature;
                    }
                    //最近的一次时间
                    date = DateUtils.longToString(bean.getTime() * 1000, "yyyy/MM/dd");
                }
            }
            // The bucket mean is computed with float division. For example, 3600 and 3650 give
            // 7250 / 2 = 3625, then 36.25. ldate is the time of the last positive reading in the
            // bucket.
            if (day > 0) {
                monthBeans.add(new ChartDataBean(ldate, (float) ((float) temp / (float) day) / 100));
            } else {
                monthBeans.add(new ChartDataBean(0, 0));
            }
        }
        setLowHigh(lowTemp, hightTemp);
        if (averageCount > 0) {
            // average / averageCount is integer division, so the fraction is dropped before /
            // 100f. For example, 7251 / 2 = 3625, which gives 36.25.
            monthTempFragment.setDefault(date, average / averageCount / 100f);
        } else {
            monthTempFragment.setDefault(date, 0f);
        }

        monthTempFragment.initLineChart(monthBeans, month, days);
    }

    /**
     * The active mode is 0 (day), 1 (week) or 2 (month). Every reload branch checks it, and it
     * must match the page index set on viewPage.
     */
    int DATE_TYPE = 0;

    /**
     * Builds the week view. It shows one point per day from TimeUtils.getThisWeekDays, which is
     * the mean of that day's positive readings, or a (0, 0) placeholder for a day without any. The
     * header shows the first and last day with their weekdays.
     */
    private void weekHeartData(String time) {
        StringBuilder startData = new StringBuilder();
        List<String> thisWeekDays;
        if (StringUtils.isEmpty(time)) {
            //未选择时间
            thisWeekDays = TimeUtils.getThisWeekDays(TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2));
            String startTime = TimeUtils.getDayOfWeek(thisWeekDays.get(0));
            String endofTime = TimeUtils.getDayOfWeek(thisWeekDays.get(thisWeekDays.size() - 1));
            String startDay = thisWeekDays.get(0);
            String endofDate = thisWeekDays.get(thisWeekDays.size() - 1);
            startData.append(startDay).append(",").append(startTime).append(" - ").append(endofDate).append(",").append(endofTime);
        } else {
            //已经选时间
            long startTime = TimeUtils.string2Milliseconds(time, TimeUtils.YYYY_MM_DD_2);
            // The selected date is parsed to milliseconds and formatted back to the same pattern,
            // so getThisWeekDays receives a normalised date string.
            thisWeekDays = TimeUtils.getThisWeekDays(TimeUtils.date2String(new Date(startTime), TimeUtils.YYYY_MM_DD_2));
            String st = TimeUtils.getDayOfWeek(thisWeekDays.get(0));
            String et = TimeUtils.getDayOfWeek(thisWeekDays.get(thisWeekDays.size() - 1));
            String startDay = thisWeekDays.get(0);
            String endofDate = thisWeekDays.get(thisWeekDays.size() - 1);
            startData.append(startDay).append(",").append(st).append(" - ").append(endofDate).append(",").append(et);
        }
        tv_day_day.setText(startData.toString());
        weekBeans.clear();
        String date = "";
        int lowTemp = 0;
        int hightTemp = 0;
        int average = 0;
        int averageCount = 0;
        // Each day is queried separately, from the start of that day to its end, in seconds.
        // Unlike month mode, raw values are used without rescaling small numbers.
        for (int i = 0; i < thisWeekDays.size(); i++) {
            String startTime = thisWeekDays.get(i);
            long st = TimeUtils.getFirstDate(TimeUtils.string2Date(startTime, TimeUtils.YYYY_MM_DD_2).getTime()) / 1000;
            long et = TimeUtils.getLastDate(TimeUtils.string2Date(startTime, TimeUtils.YYYY_MM_DD_2).getTime()) / 1000;
            List<HistoryDataBean> datas = DataApi.instance.queryHistoryData(st, et, App.getInstance().getLastAddress());
            long day = 0;
            long temp = 0;
            long ldate = 0;
            for (int j = 0; j < datas.size(); j++) {
                HistoryDataBean bean = datas.get(j);
                int temperature = bean.getTemperature();
                if (temperature > 0) {
                    temp = temp + temperature;
                    day = day + 1;
                    ldate = bean.getTime();
                    average = average + temperature;
                    averageCount++;
                }
                if (temperature > 0) {
                    long howtime = (bean.getTime() - st) / 60;
                    //最低温度
                    if (lowTemp == 0)
                        lowTemp = temperature;

                    if (temperature < lowTemp) {
                        lowTemp = temperature;
                    }
                    //最高温度
                    if (temperature > hightTemp) {
                        hightTemp = temperature;
                    }
                    //最近的一次时间
                    date = DateUtils.longToString(bean.getTime() * 1000, "yyyy/MM/dd");
                }
            }
            // Float division then / 100 gives the day's mean. For example, readings 3610 and 3630
            // give 3620, which is 36.2.
            if (day > 0) {
                weekBeans.add(new ChartDataBean(ldate, (float) ((float) temp / (float) day / 100)));
            } else {
                weekBeans.add(new ChartDataBean(0, 0));
            }
        }
        setLowHigh(lowTemp, hightTemp);
        if (averageCount > 0) {
            // As in month mode, the week mean is integer-divided before scaling, and date holds
            // the day of the last positive reading.
            weekTempFragment.setDefault(date, average / averageCount / 100f);
        } else {
            weekTempFragment.setDefault(date, 0f);
        }
        weekTempFragment.initLineChart(weekBeans);
    }

    /**
     * Loads one day of readings in second-based bounds. If any rows come back, setHeartLineData
     * draws them and fills the labels; otherwise the chart is cleared and both labels show "-".
     */
    private void dayHeartData(String time) {
        int startTime, endTime;
        // An empty time falls back to TimeUtils' begin and end of the current day. A chosen date
        // is expanded to its first and last moment and converted to seconds as int.
        if (StringUtils.isEmpty(time)) {
            //未选择时间
            startTime = TimeUtils.getDayBeginTime();
            endTime = TimeUtils.getDayEndTime();
        } else {
            //已经选时间
            long st = TimeUtils.string2Milliseconds(time, TimeUtils.YYYY_MM_DD_2);
            startTime = (int) (TimeUtils.getFirstDate(st) / 1000);
            endTime = (int) (TimeUtils.getLastDate(st) / 1000);
        }
        List<HistoryDataBean> datas = DataApi.instance.queryHistoryData(startTime, endTime, App.getInstance().getLastAddress());
        Logger.show(TAG, "共 " + datas.size() + " 条历史数据");
        // A non-empty result whose temperatures are all 0 or below still goes through
        // setHeartLineData. That path draws no points and shows 0.0 in both labels rather than
        // "-".
        if (datas.size() > 0) {
            //温度
            setHeartLineData(datas, startTime);
        } else {
            if (dayTempFragment != null) {
                // With no data, the fragment receives the selected date string and a mean of 0,
                // and initLineChart receives null instead of an empty list.
                dayTempFragment.setDefault(time, 0f);
                dayTempFragment.initLineChart(null);
            }
            tv_high_heart.setText("-");
            tv_low_heart.setText("-");
        }

        // The header is written after either branch, as the date string followed by its weekday.
        if (dayTempFragment != null) {
            String dayOfWeek = TimeUtils.getDayOfWeek(time);
            tv_day_day.setText(time + "," + dayOfWeek);
        }
    }

    /**
     * Draws the day chart with one point per positive reading at its own timestamp, scaled by /
     * 100. It also works out the low, high and integer-truncated mean for the labels and the
     * fragment default.
     */
    private void setHeartLineData(List<HistoryDataBean> datas, int startTime) {
        // Cleared before refilling so repeated loads of the same or another day do not add to old
        // points.
        dataBeans.clear();
        // 确保历史数据的有序性
        datas.sort(new Comparator<HistoryDataBean>() {
            @Override
            public int compare(HistoryDataBean o1, HistoryDataBean o2) {
                // Sorting in place by ascending timestamp keeps the chart points in time order. It
                // also leaves date holding the latest positive reading's time, formatted HH:mm.
                return (int) (o1.getTime() - o2.getTime());
            }
        });
        int lowHeart = 0;
        int hightHeart = 0;
        String date = "";
        int average = 0;
        int averageCount = 0;
        for (int i = 0; i < datas.size(); i++) {
            HistoryDataBean bean = datas.get(i);
            int heartRate = bean.getTemperature();
            // A point is added only when the reading carries a temperature above 0, and the low,
            // high and mean use every positive temperature.
            if (heartRate > 0) {
                dataBeans.add(new ChartDataBean(bean.getTime(), (float) heartRate / 100));
            }
            if (heartRate > 0) {
                long howtime = (bean.getTime() - startTime) / 60;

                //最低温度
                if (lowHeart == 0)
                    lowHeart = heartRate;

                if (heartRate < lowHeart) {
                    lowHeart = heartRate;
                }
                //最高温度
                if (heartRate > hightHeart) {
                    hightHeart = heartRate;
                }
                if (heartRate > 0) {
                    average = average + heartRate;
                    averageCount++;
                }
                //最近的一次时间
                date = DateUtils.longToString(bean.getTime() * 1000, "HH:mm");
            }
        }
        // The same seed-on-first-positive rule as in the week and month loaders applies here, so 0
        // means no positive reading was found.
        setLowHigh(lowHeart, hightHeart);
        if (dayTempFragment != null) {
            dayTempFragment.initLineChart(dataBeans);
            if (averageCount > 0) {
                // The fragment receives the HH:mm time of the latest positive reading and the
                // mean. For example, a sum of 10860 over 3 readings gives 3620, which is 36.2.
                dayTempFragment.setDefault(date, average / averageCount / 100f);
            } else {
                dayTempFragment.setDefault(date, 0f);
            }
        }

    }

    /***
     * 温度最高最低
     */
    public void setLowHigh(long low, long high) {
        // The values are in hundredths, so dividing by 100 as float gives the display value. For
        // example, 3625 shows as 36.25 and 0 shows as 0.0.
        tv_high_heart.setText(String.valueOf((float) high / 100));
        tv_low_heart.setText(String.valueOf((float) low / 100));
    }
}
