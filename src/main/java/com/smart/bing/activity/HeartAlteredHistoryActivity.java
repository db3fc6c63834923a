/*
 * Shows heart rate variability history in day, week and month views, each drawn by its own
 * fragment inside a three-page pager. The tab buttons set DATE_TYPE and switch the page, the
 * arrows step the shared currentTime string, and the calendar dialog replaces it; each of these
 * then calls the loader matching DATE_TYPE. Every loader queries DataApi.instance.queryHistoryData
 * with a range in seconds and the address from App.getInstance().getLastAddress(), and keeps only
 * readings whose variability is above zero. From those it fills the date header, the average text
 * and the matching fragment's chart. The first day load runs only after the pager's first layout
 * pass plus 500 ms.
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
import com.smart.bing.bean.HeartCharBean;
import com.smart.bing.bean.WeekHeartChartBean;
import com.smart.bing.fragment.altered.DayHeartAlteredFragment;
import com.smart.bing.fragment.altered.MonthHeartAlteredFragment;
import com.smart.bing.fragment.altered.WeekHeartAlteredFragment;
import com.smart.bing.utils.IDateUtils;
import com.smart.bing.view.BottomCalendarDialog;
import com.zenravan.ring.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Holds the three fragments, the chart lists each loader rebuilds, and the views they update;
 * DATE_TYPE and currentTime together decide which range any reload covers.
 */
public class HeartAlteredHistoryActivity extends BaseActivity {

    /**
     * Order matters: index 0 is the day fragment, 1 the week and 2 the month, matching the
     * DATE_TYPE values passed to setCurrentItem.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private DayHeartAlteredFragment dayHeartFragment;
    private WeekHeartAlteredFragment weekHeartFragment;
    private MonthHeartAlteredFragment monthHeartFragment;

    /**
     * Day chart points (time, value) rebuilt by setHeartLineData; weekBeans gets one entry per day
     * of the week and monthBeans one per start/end pair of the month, each cleared at the start of
     * its loader.
     */
    private List<ChartDataBean> dataBeans = new ArrayList<>();
    private List<WeekHeartChartBean> weekBeans = new ArrayList<>();
    private List<WeekHeartChartBean> monthBeans = new ArrayList<>();

    /**
     * Each tab has a background, an icon and a label; the click handler restyles all three tabs on
     * every tab click so exactly one looks selected.
     */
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

    LinearLayout iv_date;

    ImageView iv_back;

    TextView tv_average_heart;

    TextView tv_day_day;

    String currentTime;//当前页面显示的日期

    @Override
    public int getLayoutId() {
        return R.layout.activity_heart_altered_history;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initFragment();
    }

    /**
     * Lets the layout listener post the delayed first load once; the listener stays registered and
     * fires on later layout passes, but returns at once after this flag is set.
     */
    boolean isInit = false;

    private void initFragment() {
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
        iv_date = findViewById(R.id.ll_time);
        iv_back = findViewById(R.id.iv_back);
        tv_day_day = findViewById(R.id.tv_day_day);
        tv_average_heart = findViewById(R.id.tv_average_heart);

        // Starts as today's date in YYYY_MM_DD_2; every loader and IDateUtils call below parses it
        // with that same pattern.
        currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);

        dayHeartFragment = new DayHeartAlteredFragment();
        weekHeartFragment = new WeekHeartAlteredFragment();
        monthHeartFragment = new MonthHeartAlteredFragment();
        fragmentList.add(dayHeartFragment);
        fragmentList.add(weekHeartFragment);
        fragmentList.add(monthHeartFragment);
        BaseViewPagerAdapter vpAdapter = new BaseViewPagerAdapter(fragmentList, getSupportFragmentManager());
        // A limit equal to the list size (3) keeps every page retained, so switching tabs does not
        // tear down the fragments the loaders call into.
        viewPage.setOffscreenPageLimit(fragmentList.size());
        viewPage.setAdapter(vpAdapter);
        viewPage.setCurrentItem(0);

        // The day load is not run from initViews; it waits for the first global layout of the
        // pager and then a further 500 ms.
        viewPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isInit) {
                    return;
                }
                //首次布局完成后延迟加载一次日数据
                viewPage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dayHeartData(currentTime);
                    }
                }, 500);

                isInit = true;
            }
        });

        // All seven clickable views share one listener that dispatches on the view id.
        findViewById(R.id.view_LastDay).setOnClickListener(listener);
        findViewById(R.id.view_NextDay).setOnClickListener(listener);
        findViewById(R.id.iv_back).setOnClickListener(listener);
        findViewById(R.id.ll_time).setOnClickListener(listener);
        findViewById(R.id.radio_day_bg).setOnClickListener(listener);
        findViewById(R.id.radio_week_bg).setOnClickListener(listener);
        findViewById(R.id.radio_month_bg).setOnClickListener(listener);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Arrows move currentTime by one unit of the active view: 1 day, 7 days, or one
            // calendar month. The loader then expands the new date to its
            // own day, week or month.
            if (v.getId() == R.id.view_LastDay) {           //左箭头
                if (DATE_TYPE == 0) {
                    currentTime = IDateUtils.getDay(currentTime, -1);
                    dayHeartData(currentTime);
                } else if (DATE_TYPE == 1) {
                    // A 7-day step always lands in the adjacent calendar week whatever weekday
                    // currentTime falls on, so weekHeartData then shows the previous week.
                    currentTime = IDateUtils.getDay(currentTime, -7);
                    weekHeartData(currentTime);
                } else if (DATE_TYPE == 2) {
                    // Steps back one calendar month. monthHeartData
                    // then uses the whole calendar month that contains the resulting date.
                    currentTime = IDateUtils.getMonth(currentTime, -1);
                    monthHeartData(currentTime);
                }
            } else if (v.getId() == R.id.view_NextDay) {      //右箭头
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
            } else if (v.getId() == R.id.iv_back) {           //返回按钮
                IntentUtils.finish(HeartAlteredHistoryActivity.this);
            } else if (v.getId() == R.id.ll_time) {           //选择时间
                // The picked date arrives later through the listener, replaces currentTime and
                // reloads whichever view DATE_TYPE names.
                BottomCalendarDialog bottomCalendarDialog = new BottomCalendarDialog(HeartAlteredHistoryActivity.this, BottomCalendarDialog.DataType.HEART_ALTERED);
                bottomCalendarDialog.show();
                bottomCalendarDialog.setOnTimerSelectedListener(new BottomCalendarDialog.TimerSelectedListener() {
                    @Override
                    public void selectedTimer(String time) {
                        // Stored before the reload so later arrow presses and tab switches step
                        // from the picked date.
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
            } else if (v.getId() == R.id.radio_day_bg) {      //点击日
                // DATE_TYPE is set first so the arrows and dialog route to this loader; the page
                // switches without animation and reloads with the unchanged currentTime, so the
                // view shows the day, week or month containing that date. The selected tab then
                // gets bg_btn_y, a visible icon and white text, the others bg_btn_n, a hidden icon
                // and dark text.
                DATE_TYPE = 0;
                viewPage.setCurrentItem(DATE_TYPE, false);
                dayHeartData(currentTime);

                radio_day_bg.setBackgroundResource(R.drawable.bg_btn_y);
                radio_day_icon.setVisibility(View.VISIBLE);
                radio_day_txt.setTextColor(Color.parseColor("#ffffff"));
                radio_week_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_week_icon.setVisibility(View.GONE);
                radio_week_txt.setTextColor(Color.parseColor("#231815"));
                radio_month_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_month_icon.setVisibility(View.GONE);
                radio_month_txt.setTextColor(Color.parseColor("#231815"));
            } else if (v.getId() == R.id.radio_week_bg) {     //点击周
                DATE_TYPE = 1;
                viewPage.setCurrentItem(DATE_TYPE, false);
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
            } else if (v.getId() == R.id.radio_month_bg) {    //点击月
                DATE_TYPE = 2;
                viewPage.setCurrentItem(DATE_TYPE, false);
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

    /**
     * 0 is day, 1 week, 2 month, and also the pager index; any other value would make the arrows
     * and dialog do nothing.
     */
    int DATE_TYPE = 0;

    /**
     * 心率变异性月数据
     *
     * @param time
     */
    private void monthHeartData(String time) {
        // Fills the header as "start,weekday - end,weekday" for the whole calendar month, then
        // aggregates readings per sub-range returned by getMonthTime.
        StringBuilder dateDay = new StringBuilder();


        int maxDays;
        int month;
        String[] startTimes;
        String[] endTimes;

        // An empty time means the current month; otherwise the month containing the parsed date.
        // Apart from that the two branches do the same work.
        if (StringUtils.isEmpty(time)) {
            final Calendar c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_MONTH, 1);
            Date firstDate = c.getTime();
            // getActualMaximum gives the real length of this month, e.g. 30 for a 30-day month, so
            // the calendar now sits on the last day while YEAR and MONTH are unchanged.
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            Date lastDate = c.getTime();
            String startDate = TimeUtils.date2String(firstDate, TimeUtils.YYYY_MM_DD_2);
            String endDate = TimeUtils.date2String(lastDate, TimeUtils.YYYY_MM_DD_2);
            dateDay.append(startDate);
            dateDay.append(",");
            dateDay.append(TimeUtils.getDayOfWeek(startDate));

            dateDay.append(" - ");

            dateDay.append(endDate);
            dateDay.append(",");
            dateDay.append(TimeUtils.getDayOfWeek(endDate));

            maxDays = TimeUtils.getDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
            // Calendar.MONTH is zero-based, so +1 gives 1 to 12; "%02d" pads it for getMonthTime,
            // e.g. 3 becomes "03".
            month = c.get(Calendar.MONTH) + 1;
            startTimes = TimeUtils.getMonthTime(String.valueOf(c.get(Calendar.YEAR)), String.format("%02d", c.get(Calendar.MONTH) + 1), true);
            endTimes = TimeUtils.getMonthTime(String.valueOf(c.get(Calendar.YEAR)), String.format("%02d", c.get(Calendar.MONTH) + 1), false);
        } else {
            final Calendar c = Calendar.getInstance();
            c.setTime(TimeUtils.string2Date(time, TimeUtils.YYYY_MM_DD_2));//将当前的时间赋值给日历
            c.set(Calendar.DAY_OF_MONTH, 1);
            Date firstDate = c.getTime();
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            Date lastDate = c.getTime();

            String startDate = TimeUtils.date2String(firstDate, TimeUtils.YYYY_MM_DD_2);
            String endDate = TimeUtils.date2String(lastDate, TimeUtils.YYYY_MM_DD_2);
            dateDay.append(startDate);
            dateDay.append(",");
            dateDay.append(TimeUtils.getDayOfWeek(startDate));

            dateDay.append(" - ");

            dateDay.append(endDate);
            dateDay.append(",");
            dateDay.append(TimeUtils.getDayOfWeek(endDate));

            maxDays = TimeUtils.getDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
            month = c.get(Calendar.MONTH) + 1;
            // startTimes and endTimes are read with the same index in the loop below, so both
            // arrays must have the same length.
            startTimes = TimeUtils.getMonthTime(String.valueOf(c.get(Calendar.YEAR)), String.format("%02d", c.get(Calendar.MONTH) + 1), true);
            endTimes = TimeUtils.getMonthTime(String.valueOf(c.get(Calendar.YEAR)), String.format("%02d", c.get(Calendar.MONTH) + 1), false);
        }
        // Cleared so monthBeans.get(i) below always refers to the entry added for startTimes[i].
        monthBeans.clear();
        tv_day_day.setText(dateDay.toString());

        // Both totals span the whole month: sumHeart adds every positive reading and meanHeart
        // counts them.
        int sumHeart = 0;
        int meanHeart = 0;

        // Ends as the MM/dd of the last positive reading met in loop order, or stays "" when there
        // is none.
        String newTime = "";
        for (int i = 0; i < startTimes.length; i++) {
            monthBeans.add(new WeekHeartChartBean(startTimes[i], 0, 0));
            // Times are parsed to milliseconds and divided by 1000 because the query takes
            // seconds; HistoryDataBean.getTime() is likewise multiplied by 1000L before
            // formatting.
            long start = TimeUtils.string2Milliseconds(startTimes[i], TimeUtils.YYYY_MM_DD_HH_MM_SS_1) / 1000;
            final long end = TimeUtils.string2Milliseconds(endTimes[i], TimeUtils.YYYY_MM_DD_HH_MM_SS_1) / 1000;
            List<HistoryDataBean> historyDataBeans = DataApi.instance.queryHistoryData(start, end, App.getInstance().getLastAddress());

            // Reset for each sub-range; min 0 means unset, so the first positive reading seeds it.
            // Readings 40, 35, 50 give max 40, 40, 50 and min 40, 35, 35.
            int max = 0;
            int min = 0;
            //数据结果显示,如果没有作,则为0
            for (int j = 0; j < historyDataBeans.size(); j++) {
                HistoryDataBean historyDataBean = historyDataBeans.get(j);

                if (historyDataBean.getHeartRateVariability() > 0) {
                    sumHeart += historyDataBean.getHeartRateVariability();
                    meanHeart++;

                    int mHeartrate = historyDataBean.getHeartRateVariability();
                    if (mHeartrate > max) {
                        max = mHeartrate;
                    }
                    if ((mHeartrate != 0 && min == 0) || mHeartrate < min) {
                        min = mHeartrate;
                    }

                    // Written after each positive reading, so a sub-range with none keeps the 0, 0
                    // it was created with.
                    monthBeans.get(i).setMax(max);
                    monthBeans.get(i).setMin(min);

                    newTime = DateUtils.longToString(historyDataBean.getTime() * 1000L, "MM/dd");
                }
            }
        }
        // Zero entries are skipped as empty: entries (min, max) of (0, 0), (30, 60), (25, 45) give
        // monthMin 25 and monthMax 60.
        int monthMax = 0;
        int monthMin = 0;
        for (int i = 0; i < monthBeans.size(); i++) {
            if (monthBeans.get(i).getMin() > 0) {
                if (monthMin == 0) {
                    monthMin = monthBeans.get(i).getMin();
                } else {
                    if (monthMin > monthBeans.get(i).getMin()) {
                        monthMin = monthBeans.get(i).getMin();
                    }
                }
            }
            if (monthBeans.get(i).getMax() > 0) {
                if (monthMax == 0) {
                    monthMax = monthBeans.get(i).getMax();
                } else {
                    if (monthMax < monthBeans.get(i).getMax()) {
                        monthMax = monthBeans.get(i).getMax();
                    }
                }
            }
        }
        // Integer division truncates, e.g. a sum of 125 over 3 readings shows 41; "--" means no
        // positive reading in the month.
        if (meanHeart > 0) {
            tv_average_heart.setText(String.valueOf(sumHeart / meanHeart));
        } else {
            tv_average_heart.setText("--");
        }
        // The fragment gets the last reading date with the month's min and max, then the per-range
        // entries with the month number and its day count from TimeUtils.getDay.
        monthHeartFragment.setDefault(newTime, monthMin, monthMax);
        monthHeartFragment.initLineChart(monthBeans, month, maxDays, true);
    }

    /**
     * 心率变异性周数据
     *
     * @param newTime
     */
    private void weekHeartData(String newTime) {
        // Builds the header from the first and last dates getThisWeekDays returns, then queries
        // each of those days separately.
        StringBuilder dateDay = new StringBuilder();
        List<String> dataList;
        // An empty argument uses today; otherwise the string is parsed and re-formatted with the
        // same pattern before its week is looked up.
        if (StringUtils.isEmpty(newTime)) {
            String currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
            dataList = TimeUtils.getThisWeekDays(currentTime);
            //第一天的星期
            String startDay = TimeUtils.getDayOfWeek(dataList.get(0));
            //最后一天的星期
            String endDay = TimeUtils.getDayOfWeek(dataList.get(dataList.size() - 1));

            String startDate = dataList.get(0);
            String endDate = dataList.get(dataList.size() - 1);
            dateDay.append(startDate);
            dateDay.append(",");
            dateDay.append(startDay);
            dateDay.append(" - ");
            dateDay.append(endDate);
            dateDay.append(",");
            dateDay.append(endDay);

        } else {
            long time = TimeUtils.string2Milliseconds(newTime, TimeUtils.YYYY_MM_DD_2);//毫秒数
            String date = TimeUtils.date2String(new Date(time), TimeUtils.YYYY_MM_DD_2);//选择的日期
            dataList = TimeUtils.getThisWeekDays(date);

            //第一天的星期
            String startDay = TimeUtils.getDayOfWeek(dataList.get(0));
            //最后一天的星期
            String endDay = TimeUtils.getDayOfWeek(dataList.get(dataList.size() - 1));

            String startDate = dataList.get(0);
            String endDate = dataList.get(dataList.size() - 1);
            dateDay.append(startDate);
            dateDay.append(",");
            dateDay.append(startDay);
            dateDay.append(" - ");
            dateDay.append(endDate);
            dateDay.append(",");
            dateDay.append(endDay);
        }

        tv_day_day.setText(dateDay.toString());

        // Cleared so weekBeans.get(i) below matches dataList.get(i), one entry per listed day.
        weekBeans.clear();

        int sumHeart = 0;
        int meanHeart = 0;

        String newTime1 = "";
        //按天查询本周数据
        for (int i = 0; i < dataList.size(); i++) {
            String startTime = dataList.get(i);
            weekBeans.add(new WeekHeartChartBean(dataList.get(i), 0, 0));
            //当天的开始时间和结束时间
            long start = TimeUtils.getFirstDate(TimeUtils.string2Date(startTime, TimeUtils.YYYY_MM_DD_2).getTime()) / 1000;
            final long end = TimeUtils.getLastDate(TimeUtils.string2Date(startTime, TimeUtils.YYYY_MM_DD_2).getTime()) / 1000;

            //查询数据(开始时间-结束时间)
            List<HistoryDataBean> historyDataBeans = DataApi.instance.queryHistoryData(start, end, App.getInstance().getLastAddress());

            // Same per-day max and min rule as the month view: 0 marks min as unset until the
            // first positive reading.
            int max = 0;
            int min = 0;
            //数据结果显示,如果没有作,则为0
            for (int j = 0; j < historyDataBeans.size(); j++) {
                HistoryDataBean historyDataBean = historyDataBeans.get(j);

                if (historyDataBean.getHeartRateVariability() > 0) {
                    sumHeart += historyDataBean.getHeartRateVariability();
                    meanHeart++;

                    int mHeartrate = historyDataBean.getHeartRateVariability();
                    if (mHeartrate > max) {
                        max = mHeartrate;
                    }
                    if ((mHeartrate != 0 && min == 0) || mHeartrate < min) {
                        min = mHeartrate;
                    }

                    weekBeans.get(i).setMax(max);
                    weekBeans.get(i).setMin(min);

                    // Ends as the MM/dd of the last positive reading met across the week, or ""
                    // when there is none.
                    newTime1 = DateUtils.longToString(historyDataBean.getTime() * 1000L, "MM/dd");
                }
            }
        }

        // Days with 0 are skipped, so the week's min and max come only from days that had positive
        // readings.
        int weekMax = 0;
        int weekMin = 0;
        for (int i = 0; i < weekBeans.size(); i++) {
            if (weekBeans.get(i).getMin() > 0) {
                if (weekMin == 0) {
                    weekMin = weekBeans.get(i).getMin();
                } else {
                    if (weekMin > weekBeans.get(i).getMin()) {
                        weekMin = weekBeans.get(i).getMin();
                    }
                }
            }
            if (weekBeans.get(i).getMax() > 0) {
                if (weekMax == 0) {
                    weekMax = weekBeans.get(i).getMax();
                } else {
                    if (weekMax < weekBeans.get(i).getMax()) {
                        weekMax = weekBeans.get(i).getMax();
                    }
                }
            }
        }
        // Truncating integer average over every positive reading of the week, not an average of
        // the daily values.
        if (meanHeart > 0) {
            tv_average_heart.setText(String.valueOf(sumHeart / meanHeart));
        } else {
            tv_average_heart.setText("--");
        }
        // Passes the last reading date with the week's min and max, then one entry per day to
        // draw.
        weekHeartFragment.setDefault(newTime1, weekMin, weekMax);
        weekHeartFragment.initLineChart(weekBeans);
    }

    /**
     * Loads a single day with one query and fills the chart, the average and the header.
     */
    private void dayHeartData(String newTime) {

        int startTime;//开始时间
        int endTime;//结束时间
        // An empty argument uses TimeUtils.getDayBeginTime and getDayEndTime; otherwise the day's
        // bounds in milliseconds are divided by 1000 and cast to int seconds.
        if (StringUtils.isEmpty(newTime)) {
            startTime = TimeUtils.getDayBeginTime();
            endTime = TimeUtils.getDayEndTime();
        } else {
            long time = TimeUtils.string2Milliseconds(newTime, TimeUtils.YYYY_MM_DD_2);//毫秒数

            startTime = (int) (TimeUtils.getFirstDate(time) / 1000);
            endTime = (int) (TimeUtils.getLastDate(time) / 1000);
        }
        List<HistoryDataBean> historyDataBeans = DataApi.instance.queryHistoryData(startTime, endTime, App.getInstance().getLastAddress());
        Logger.show(TAG, "共 " + historyDataBeans.size() + " 条历史数据");

        // The chart is built only when the query returned rows; otherwise the fragment is reset
        // with null.
        if (historyDataBeans.size() > 0) {
            setHeartLineData(historyDataBeans, startTime);
        } else {
            if (dayHeartFragment != null) {
                dayHeartFragment.initLineChart(null);
            }
        }

        int heartMean = 0;
        int heartSum = 0;
        String latest_time = "";
        // setHeartLineData has already sorted this same list by time when it was non-empty, so
        // latest_time ends as the HH:mm of the latest positive reading.
        for (HistoryDataBean historyDataBean : historyDataBeans) {
            if (historyDataBean.getHeartRateVariability() > 0) {
                heartSum += historyDataBean.getHeartRateVariability();
                heartMean++;
                latest_time = DateUtils.longToString(historyDataBean.getTime() * 1000L, "HH:mm");
            }
        }

        // Truncating integer average, also passed to the fragment; with no positive reading the
        // fragment gets 0 and the text shows "--".
        if (heartMean > 0) {
            tv_average_heart.setText(String.valueOf(heartSum / heartMean));
            dayHeartFragment.setDefault(latest_time, heartSum / heartMean);
        } else {
            dayHeartFragment.setDefault(latest_time, 0);
            tv_average_heart.setText("--");
        }

        if (dayHeartFragment != null) {
            // The header shows newTime as passed followed by its weekday.
            String weekDay = TimeUtils.getDayOfWeek(newTime);
            tv_day_day.setText(newTime + "," + weekDay);
        }
    }

    /**
     * 设置心率变异性日数据
     *
     * @param historyDataBeans
     * @param startTime        用于计算点的x坐标
     */
    private void setHeartLineData(List<HistoryDataBean> historyDataBeans, int startTime) {
        // Rebuilds the day chart list from scratch; only readings with a positive value become
        // points.
        dataBeans.clear();
        //先进行排序,按照时间升序
        historyDataBeans.sort(new Comparator<HistoryDataBean>() {
            @Override
            public int compare(HistoryDataBean historyDataBean, HistoryDataBean t1) {
                return (int) (historyDataBean.getTime() - t1.getTime());
            }
        });
        List<HeartCharBean> dayHeartCharBeans = new ArrayList<>();
        for (int i = 0; i < historyDataBeans.size(); i++) {
            HistoryDataBean historyDataBean = historyDataBeans.get(i);

            if (historyDataBean.getHeartRateVariability() > 0) {
                dataBeans.add(new ChartDataBean(historyDataBean.getTime(), historyDataBean.getHeartRateVariability()));
            }

            if (historyDataBean.getHeartRateVariability() > 0) {
                // Minutes since the start of the day: a reading 3,600 s after startTime gives 60.
                long xValue = (historyDataBean.getTime() - startTime) / 60;//以分钟为单位
                HeartCharBean chartBean = new HeartCharBean(xValue, historyDataBean.getHeartRateVariability(), historyDataBean.getHeartRateVariability());
                dayHeartCharBeans.add(chartBean);
            }
        }

        // The chart is rebuilt when at least one positive value exists, otherwise reset with null.
        // dayHeartCharBeans and dataBeans hold the same number of entries.
        if (dayHeartCharBeans.size() > 0) {
            if (dayHeartFragment != null) {
                dayHeartFragment.initLineChart(dataBeans);
            }
        } else if (dayHeartFragment != null) {
            dayHeartFragment.initLineChart(null);
        }
    }

}
