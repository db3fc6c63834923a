/*
 * Shows blood-oxygen readings from the stored ring history for one day, week or month, one pager
 * page each, with the lowest and highest reading in the header. initViews binds the views and
 * click handlers, then initFragment builds the three pages and loads today's day view once, 500 ms
 * after the first layout pass. The tabs set DATE_TYPE and switch the page. The previous/next
 * buttons and the calendar dialog move currentTime and reload through dayHeartData, weekHeartData
 * or monthHeartData, chosen by DATE_TYPE. Each loader queries DataApi.instance.queryHistoryData
 * with start and end times in seconds for the last connected address, skips readings that are 0 or
 * below, and pushes the results into the matching fragment.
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
import com.smart.bing.bean.WeekHeartChartBean;
import com.smart.bing.fragment.blood.DayBloodFragment;
import com.smart.bing.fragment.blood.MonthBloodFragment;
import com.smart.bing.fragment.blood.WeekBloodFragment;
import com.smart.bing.utils.IDateUtils;
import com.smart.bing.view.BottomCalendarDialog;
import com.zenravan.ring.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class BloodOxygenActivity extends BaseActivity {

    /**
     * The fragments are kept in fields so each loader can call setDefault and initLineChart on its
     * page directly.
     */
    private DayBloodFragment dayBloodFragment;
    private WeekBloodFragment weekBloodFragment;
    private MonthBloodFragment monthBloodFragment;

    /**
     * The order fixes the page indices: 0 is day, 1 is week, 2 is month, matching the
     * setCurrentItem calls in the tab handlers.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Rebuilt on each day load with x as the minutes since the start of the day and y as the
     * reading.
     */
    private List<Entry> heartEntries = new ArrayList<>();
    /**
     * Points for the day chart as (timestamp in seconds, reading), cleared and refilled by
     * setHeartLineData.
     */
    private List<ChartDataBean> dataBeans = new ArrayList<>();


    /**
     * One bean per day of the shown week or month holding that day's min and max, rebuilt on every
     * load.
     */
    private List<WeekHeartChartBean> weekBeans = new ArrayList<>();
    private List<WeekHeartChartBean> monthBeans = new ArrayList<>();

    /**
     * The anchor date, in TimeUtils.YYYY_MM_DD_2 format, that every view loads from. It starts as
     * today and is moved by ±1 day, ±7 days, one month or a calendar pick.
     */
    private String currentTime;


    View radio_day_bg, radio_day_icon, radio_week_bg, radio_week_icon, radio_month_bg, radio_month_icon;
    TextView radio_day_txt, radio_week_txt, radio_month_txt;
    NoScrollViewPager viewPage;
    TextView tv_low_heart, tv_high_heart;
    LinearLayout iv_date;
    ImageView iv_back;
    TextView tv_day_day;

    @Override
    public void initViews(Bundle savedInstanceState) {
        radio_day_bg = findViewById(R.id.radio_day_bg);
        radio_day_icon = findViewById(R.id.radio_day_icon);
        radio_day_txt = findViewById(R.id.radio_day_txt);
        radio_week_bg = findViewById(R.id.radio_week_bg);
        radio_week_icon = findViewById(R.id.radio_week_icon);
        radio_week_txt = findViewById(R.id.radio_week_txt);
        radio_month_bg = findViewById(R.id.radio_month_bg);
        radio_month_icon = findViewById(R.id.radio_month_icon);
        radio_month_txt = findViewById(R.id.radio_month_txt);
        viewPage = findViewById(R.id.view_page);
        tv_low_heart = findViewById(R.id.tv_low_heart);
        tv_high_heart = findViewById(R.id.tv_high_heart);
        iv_date = findViewById(R.id.ll_time);
        iv_back = findViewById(R.id.iv_back);
        tv_day_day = findViewById(R.id.tv_day_day);
        // This must run after viewPage is bound, because initFragment sets the adapter on it and
        // registers the first-load listener.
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
        currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
        dayBloodFragment = new DayBloodFragment();
        weekBloodFragment = new WeekBloodFragment();
        monthBloodFragment = new MonthBloodFragment();
        fragmentList.add(dayBloodFragment);
        fragmentList.add(weekBloodFragment);
        fragmentList.add(monthBloodFragment);
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(fragmentList, getSupportFragmentManager());
        // With the limit equal to the page count (3), the pager keeps every page created while
        // another is shown, so any fragment can be fed data.
        viewPage.setOffscreenPageLimit(fragmentList.size());
        viewPage.setAdapter(adapter);
        // The global layout callback fires on every layout pass. isInit lets only the first pass
        // schedule the initial day load, which runs 500 ms later on the view's handler.
        viewPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isInit){
                    return;
                }
                viewPage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dayHeartData(currentTime);
                    }
                },500);
                // The flag is set at once, not inside the runnable, so more layout passes within
                // the 500 ms don't queue a second load.
                isInit = true;
            }
        });
    }

    /**
     * Builds the header for the month that contains time, or the current month when time is empty.
     * Then, for each pair from TimeUtils.getMonthTime, it queries that range and records the day's
     * min and max, merges them into a month-wide low and high, and hands all of it to
     * monthBloodFragment.
     */
    private void monthHeartData(String time) {
        StringBuilder stringBuilder = new StringBuilder();
        Calendar cal = Calendar.getInstance();
        String[] beginTimes = null;
        String[] endTimes = null;
        int day = 0;
        int month = 0;
        // Both branches do the same work. The only difference is that the else branch first moves
        // the calendar to the given date.
        if (StringUtils.isEmpty(time)) {
            cal.set(Calendar.DATE, 1);
            Date startTime = cal.getTime();
            cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
            Date endTime = cal.getTime();
            String startDate = TimeUtils.date2String(startTime, TimeUtils.YYYY_MM_DD_2);
            String endDate = TimeUtils.date2String(endTime, TimeUtils.YYYY_MM_DD_2);
            stringBuilder.append(startDate).append(",").append(TimeUtils.getDayOfWeek(startDate)).append(" - ").append(endDate).append(",").append(TimeUtils.getDayOfWeek(endDate));
            day = TimeUtils.getDay(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
            // Calendar.MONTH is zero-based, so +1 is needed. For March it yields 2+1=3, and "%02d"
            // then gives "03" for getMonthTime.
            month = cal.get(Calendar.MONTH) + 1;
            beginTimes = TimeUtils.getMonthTime(String.valueOf(cal.get(Calendar.YEAR)), String.format("%02d", cal.get(Calendar.MONTH) + 1), true);
            endTimes = TimeUtils.getMonthTime(String.valueOf(cal.get(Calendar.YEAR)), String.format("%02d", cal.get(Calendar.MONTH) + 1), false);
        } else {
            cal.setTime(TimeUtils.string2Date(time, TimeUtils.YYYY_MM_DD_2));
            cal.set(Calendar.DATE, 1);
            Date startTime = cal.getTime();
            cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
            Date endTime = cal.getTime();
            String startDate = TimeUtils.date2String(startTime, TimeUtils.YYYY_MM_DD_2);
            String endDate = TimeUtils.date2String(endTime, TimeUtils.YYYY_MM_DD_2);
            stringBuilder.append(startDate).append(",").append(TimeUtils.getDayOfWeek(startDate)).append(" - ").append(endDate).append(",").append(TimeUtils.getDayOfWeek(endDate));
            day = TimeUtils.getDay(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
            month = cal.get(Calendar.MONTH) + 1;
            beginTimes = TimeUtils.getMonthTime(String.valueOf(cal.get(Calendar.YEAR)), String.format("%02d", cal.get(Calendar.MONTH) + 1), true);
            endTimes = TimeUtils.getMonthTime(String.valueOf(cal.get(Calendar.YEAR)), String.format("%02d", cal.get(Calendar.MONTH) + 1), false);
        }
        tv_day_day.setText(stringBuilder.toString());

        monthBeans.clear();
        int min = 0;
        int max = 0;
        String searchDate = "";
        // beginTimes and endTimes are read as parallel arrays: index i of each bounds the same
        // range. Both are parsed as YYYY_MM_DD_HH_MM_SS_1 and divided by 1000, because the query
        // takes seconds.
        for (int i = 0; i < beginTimes.length; i++) {
            int maxHeart = 0;
            int minHeart = 0;
            // A zero bean is added before querying, so a day with no readings still takes its
            // place and index i stays aligned with the bean list.
            monthBeans.add(new WeekHeartChartBean(beginTimes[i], 0, 0));
            long startTime = TimeUtils.string2Milliseconds(beginTimes[i], TimeUtils.YYYY_MM_DD_HH_MM_SS_1) / 1000;
            long endTime = TimeUtils.string2Milliseconds(endTimes[i], TimeUtils.YYYY_MM_DD_HH_MM_SS_1) / 1000;
            List<HistoryDataBean> historyDataBeans = DataApi.instance.queryHistoryData(startTime, endTime, App.getInstance().getLastAddress());
            for (int j = 0; j < historyDataBeans.size(); j++) {
                HistoryDataBean dataBean = historyDataBeans.get(j);
                if (dataBean.getBloodOxygen() > 0) {
                    int heart = dataBean.getBloodOxygen();
                    if (heart > maxHeart) {
                        maxHeart = heart;
                    }
                    // By operator precedence this is (heart != 0 && minHeart == 0) || heart <
                    // minHeart. The first positive reading seeds the min and each lower one
                    // replaces it. Readings 97, 95, 98 give min 97, then 95, then 95.
                    if (heart != 0 && minHeart == 0 || heart < minHeart) {
                        minHeart = heart;
                    }
                    // The bean is updated after every kept reading, so after the inner loop it
                    // holds the day's final min and max.
                    monthBeans.get(i).setMax(maxHeart);
                    monthBeans.get(i).setMin(minHeart);
                    // Overwritten by each kept reading, so it ends as the MM/dd of the last kept
                    // reading in the last range that had data. getTime is in seconds, hence ×1000.
                    searchDate = DateUtils.longToString(dataBean.getTime() * 1000L, "MM/dd");
                }
            }
        }
        // Beans with 0 are skipped, so empty days don't pull the low down to 0. Daily mins 0, 95,
        // 93 give 93.
        for (int i = 0; i < monthBeans.size(); i++) {
            if (monthBeans.get(i).getMin() > 0) {
                if (min == 0) {
                    min = monthBeans.get(i).getMin();
                } else {
                    if (min > monthBeans.get(i).getMin()) {
                        min = monthBeans.get(i).getMin();
                    }
                }
            }
            if (monthBeans.get(i).getMax() > 0) {
                if (max == 0) {
                    max = monthBeans.get(i).getMax();
                } else {
                    if (max < monthBeans.get(i).getMax()) {
                        max = monthBeans.get(i).getMax();
                    }
                }
            }
        }
        // With no readings at all, min and max stay 0 and the header shows "00" for both.
        setLowHigh(min, max);
        monthBloodFragment.setDefault(searchDate, min, max);
        monthBloodFragment.initLineChart(monthBeans, month, day);
    }

    /**
     * Same flow as monthHeartData, but the days come from TimeUtils.getThisWeekDays and each day's
     * range comes from getFirstDate/getLastDate. The header uses the first and last entries of
     * that list.
     */
    private void weekHeartData(String time) {
        StringBuilder stringBuilder = new StringBuilder();
        List<String> days = null;
        if (StringUtils.isEmpty(time)) {
            days = TimeUtils.getThisWeekDays(TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2));
            String day = TimeUtils.getDayOfWeek(days.get(0));
            String endDay = TimeUtils.getDayOfWeek(days.get(days.size() - 1));
            String startDate = days.get(0);
            String endDate = days.get(days.size() - 1);
            stringBuilder.append(startDate).append(",").append(day).append(" - ").append(endDate).append(",").append(endDay);
        } else {
            // The date is parsed and re-formatted in the same pattern before getThisWeekDays
            // receives it. An empty time uses today instead.
            long date = TimeUtils.string2Milliseconds(time, TimeUtils.YYYY_MM_DD_2);
            days = TimeUtils.getThisWeekDays(TimeUtils.date2String(new Date(date), TimeUtils.YYYY_MM_DD_2));
            String day = TimeUtils.getDayOfWeek(days.get(0));
            String endDay = TimeUtils.getDayOfWeek(days.get(days.size() - 1));
            String startDate = days.get(0);
            String endDate = days.get(days.size() - 1);
            stringBuilder.append(startDate).append(",").append(day).append(" - ").append(endDate).append(",").append(endDay);
        }
        tv_day_day.setText(stringBuilder.toString());
        weekBeans.clear();
        int min = 0;
        int max = 0;
        String searchDate = "";
        for (int i = 0; i < days.size(); i++) {
            int maxHeart = 0;
            int minHeart = 0;
            String date = days.get(i);
            weekBeans.add(new WeekHeartChartBean(date, 0, 0));
            // getFirstDate/getLastDate take and return milliseconds. Dividing by 1000 gives the
            // seconds the query expects.
            long startTime = TimeUtils.getFirstDate(TimeUtils.string2Date(date, TimeUtils.YYYY_MM_DD_2).getTime()) / 1000;
            long endTime = TimeUtils.getLastDate(TimeUtils.string2Date(date, TimeUtils.YYYY_MM_DD_2).getTime()) / 1000;
            List<HistoryDataBean> historyDataBeans = DataApi.instance.queryHistoryData(startTime, endTime, App.getInstance().getLastAddress());
            for (int j = 0; j < historyDataBeans.size(); j++) {
                HistoryDataBean dataBean = historyDataBeans.get(j);
                if (dataBean.getBloodOxygen() > 0) {
                    int heart = dataBean.getBloodOxygen();
                    if (heart > maxHeart) {
                        maxHeart = heart;
                    }
                    if (heart != 0 && minHeart == 0 || heart < minHeart) {
                        minHeart = heart;
                    }
                    weekBeans.get(i).setMax(maxHeart);
                    weekBeans.get(i).setMin(minHeart);
                    // Like the month view, this keeps the MM/dd of the last kept reading, in query
                    // order, for the fragment's default label.
                    searchDate = DateUtils.longToString(dataBean.getTime() * 1000L, "MM/dd");
                }
            }
        }
        // Merges the daily beans as in the month view, ignoring zero days on both sides.
        for (int i = 0; i < weekBeans.size(); i++) {
            if (weekBeans.get(i).getMin() > 0) {
                if (min == 0) {
                    min = weekBeans.get(i).getMin();
                } else {
                    if (min > weekBeans.get(i).getMin()) {
                        min = weekBeans.get(i).getMin();
                    }
                }
            }
            if (weekBeans.get(i).getMax() > 0) {
                if (max == 0) {
                    max = weekBeans.get(i).getMax();
                } else {
                    if (max < weekBeans.get(i).getMax()) {
                        max = weekBeans.get(i).getMax();
                    }
                }
            }
        }
        setLowHigh(min, max);
        weekBloodFragment.setDefault(searchDate, min, max);
        weekBloodFragment.initLineChart(weekBeans);
    }

    /**
     * Runs one query for the whole day. If it returns rows, setHeartLineData fills the chart and
     * header. If not, the header is zeroed and the day fragment is reset with an empty label, 0
     * and a null data list.
     */
    private void dayHeartData(String time) {
        int startTime;
        int endTime;
        if (StringUtils.isEmpty(time)) {
            // An empty time falls back to TimeUtils.getDayBeginTime/getDayEndTime, which are
            // already ints in seconds.
            startTime = TimeUtils.getDayBeginTime();
            endTime = TimeUtils.getDayEndTime();
        } else {
            long date = TimeUtils.string2Milliseconds(time, TimeUtils.YYYY_MM_DD_2);
            // The millisecond bounds of the given day are turned into seconds and narrowed to int
            // to match the query.
            startTime = (int) (TimeUtils.getFirstDate(date) / 1000);
            endTime = (int) (TimeUtils.getLastDate(date) / 1000);
        }
        List<HistoryDataBean> historyDataBeans = DataApi.instance.queryHistoryData(startTime, endTime, App.getInstance().getLastAddress());
        Logger.show(TAG, "共 " + historyDataBeans.size() + " 条历史数据");
        if (historyDataBeans.size() > 0) {
            setHeartLineData(historyDataBeans, startTime);
        } else {
            setLowHigh(0, 0);
            if (dayBloodFragment != null) {
                dayBloodFragment.setDefault("", 0);
                dayBloodFragment.initLineChart(null);
            }
        }
        // The header is rewritten on every day load, data or not, from time and its weekday.
        if (dayBloodFragment != null)
            tv_day_day.setText(time + "," + TimeUtils.getDayOfWeek(time));
    }

    /**
     * Sorts the day's rows by time, then, for each positive reading, adds a chart point and
     * updates min, max, sum and count. It sets the header low and high, gives the points to
     * dayBloodFragment, and shows the HH:mm of the latest kept reading with the integer mean.
     */
    private void setHeartLineData(List<HistoryDataBean> historyDataBeans, int startTime) {
        int min = 0;
        int max = 0;
        int total = 0;
        int mean = 0;
        String minuteTime = "";
        int start = 0;
        heartEntries.clear();
        dataBeans.clear();
        // The rows are sorted ascending by their seconds timestamp, so the chart points go in time
        // order and minuteTime ends on the latest reading.
        historyDataBeans.sort(new Comparator<HistoryDataBean>() {
            @Override
            public int compare(HistoryDataBean historyDataBean, HistoryDataBean t1) {
                return (int) (historyDataBean.getTime() - t1.getTime());
            }
        });
        for (int i = 0; i < historyDataBeans.size(); i++) {
            HistoryDataBean dataBean = historyDataBeans.get(i);
            int bloodOxygen = dataBean.getBloodOxygen();
            if (bloodOxygen > 0) {
                // The offset is in whole minutes from the day's start: a reading at startTime+3600
                // goes at x=60.
                long minute = (dataBean.getTime() - startTime) / 60;
                heartEntries.add(new Entry(minute, bloodOxygen));
                dataBeans.add(new ChartDataBean(dataBean.getTime(), bloodOxygen));
                // min starts at 0, so the first kept reading seeds it. After that, only lower
                // readings replace it.
                if (min == 0) {
                    min = bloodOxygen;
                }
                if (bloodOxygen < min) {
                    min = bloodOxygen;
                }
                if (bloodOxygen > max) {
                    max = bloodOxygen;
                }
                if (bloodOxygen > 0) {
                    total += bloodOxygen;
                    start++;
                }
                minuteTime = DateUtils.longToString(dataBean.getTime() * 1000L, "HH:mm");
            }
        }
        setLowHigh(min, max);
        // start counts the kept readings. The guard avoids a divide by zero when every reading was
        // 0 or below. 96, 98, 97 give total 291, count 3, mean 97.
        if (start > 0) {
            mean = total / start;
        }
        if (dayBloodFragment != null) {
            dayBloodFragment.initLineChart(dataBeans);
            if (start > 0) {
                dayBloodFragment.setDefault(minuteTime, mean);
            } else {
                // This branch means no reading was kept, so minuteTime is still "" and the mean
                // shown is 0.
                dayBloodFragment.setDefault(minuteTime, 0);
            }
        }
    }

    /**
     * Pads each value to at least two digits: 0 shows as "00", 5 as "05", 98 as "98".
     */
    public void setLowHigh(long low, long high) {
        tv_high_heart.setText(String.format("%02d", high));
        tv_low_heart.setText(String.format("%02d", low));
    }

    /**
     * One handler for every clickable view, dispatched by view id. Date moves and calendar picks
     * reload whichever view DATE_TYPE selects.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.view_LastDay) {
                if (DATE_TYPE==D_DATE) {
                    // The shifted date is stored back in currentTime, so repeated taps keep
                    // stepping from the new date.
                    currentTime = IDateUtils.getDay(currentTime, -1);
                    dayHeartData(currentTime);
                } else if (DATE_TYPE==W_DATE) {
                    // In the week view a step is 7 days, so the new date falls in the previous
                    // week, and weekHeartData shows the whole week around it.
                    currentTime = IDateUtils.getDay(currentTime, -7);
                    weekHeartData(currentTime);
                } else if (DATE_TYPE==M_DATE) {
                    // Steps back one calendar month. monthHeartData reads only
                    // the year and month of the result and moves to day 1 itself.
                    currentTime = IDateUtils.getMonth(currentTime, -1);
                    monthHeartData(currentTime);
                }
            } else if (v.getId() == R.id.view_NextDay) {
                if (DATE_TYPE==D_DATE) {
                    currentTime = IDateUtils.getDay(currentTime, 1);
                    dayHeartData(currentTime);
                } else if (DATE_TYPE==W_DATE) {
                    currentTime = IDateUtils.getDay(currentTime, 7);
                    weekHeartData(currentTime);
                } else if (DATE_TYPE==M_DATE) {
                    // Steps forward one calendar month, then monthHeartData
                    // reloads the month the result falls in.
                    currentTime = IDateUtils.getMonth(currentTime, 1);
                    monthHeartData(currentTime);
                }
            } else if (v.getId() == R.id.iv_back) {
                IntentUtils.finish(BloodOxygenActivity.this);
            } else if (v.getId() == R.id.ll_time) {
                // The listener is set after show(). A picked date replaces currentTime and reloads
                // the current view type.
                BottomCalendarDialog bottomCalendarDialog = new BottomCalendarDialog(BloodOxygenActivity.this, BottomCalendarDialog.DataType.BLOOD);
                bottomCalendarDialog.show();
                bottomCalendarDialog.setOnTimerSelectedListener(new BottomCalendarDialog.TimerSelectedListener() {
                    @Override
                    public void selectedTimer(String time) {
                        currentTime = time;
                        if (DATE_TYPE==D_DATE) {
                            dayHeartData(time);
                        } else if (DATE_TYPE==W_DATE) {
                            weekHeartData(time);
                        } else if (DATE_TYPE==M_DATE) {
                            monthHeartData(time);
                        }
                    }
                });
            } else if (v.getId() == R.id.radio_day_bg) {
                // DATE_TYPE is set before loading so later arrows and picks use the day view. The
                // page index matches the fragmentList order, and the same currentTime is shown at
                // day scale.
                DATE_TYPE = D_DATE;
                viewPage.setCurrentItem(0, false);
                dayHeartData(currentTime);
                // Selected tab: bg_btn_y background, visible icon, white text. The other two tabs
                // are reset to bg_btn_n, a hidden icon and dark text.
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
                // Switching to the week view keeps currentTime, so the week shown is the one that
                // contains the date last viewed.
                DATE_TYPE = W_DATE;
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
                // Switching to the month view loads the whole month that contains currentTime on
                // page 2.
                DATE_TYPE = M_DATE;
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_oxygen;
    }

    /**
     * View type codes kept in DATE_TYPE. They match the page indices 0, 1 and 2.
     */
    final int D_DATE = 0;
    final int W_DATE = 1;
    final int M_DATE = 2;
    /**
     * Starts as the day view, matching page 0 and the initial dayHeartData load.
     */
    int DATE_TYPE = D_DATE;
    /**
     * Set by the first global layout callback so the initial load is scheduled only once.
     */
    boolean isInit = false;
}
