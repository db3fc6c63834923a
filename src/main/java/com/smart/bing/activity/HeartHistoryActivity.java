/*
 * Shows a heart-rate history screen with day, week and month views, each held by a fragment in a
 * non-swipeable pager. The date string currentTime and the mode flag DATE_TYPE are shared by all
 * views. Clicks either shift currentTime or switch mode, and then call dayHeartData, weekHeartData
 * or monthHeartData. Each of these asks DataApi.instance.queryHistoryData for a range of epoch
 * seconds on the device address App reports last. From the positive heart rates it works out the
 * average, low and high, writes them to the summary TextViews and the date header, and passes
 * chart data to the matching fragment.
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
import com.smart.bing.fragment.heart.DayHeartFragment;
import com.smart.bing.fragment.heart.MonthHeartFragment;
import com.smart.bing.fragment.heart.WeekHeartFragment;
import com.smart.bing.utils.IDateUtils;
import com.smart.bing.view.BottomCalendarDialog;
import com.zenravan.ring.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class HeartHistoryActivity extends BaseActivity {

    /**
     * The order matters: index 0 is day, 1 is week and 2 is month, matching the setCurrentItem
     * indexes and the DATE_TYPE values used by the click handlers.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private DayHeartFragment dayHeartFragment;
    private WeekHeartFragment weekHeartFragment;
    private MonthHeartFragment monthHeartFragment;

    /**
     * Points for the day chart; setHeartLineData clears and rebuilds it on every day load, keeping
     * only positive heart rates.
     */
    private List<ChartDataBean> dataBeans = new ArrayList<>();
    /**
     * One entry per day of the shown week, cleared and refilled by weekHeartData; a day with no
     * readings keeps min and max at 0.
     */
    private List<WeekHeartChartBean> weekBeans = new ArrayList<>();
    /**
     * One entry per slot returned by TimeUtils.getMonthTime for the shown month, cleared and
     * refilled by monthHeartData.
     */
    private List<WeekHeartChartBean> monthBeans = new ArrayList<>();

    /**
     * Each mode button has a background, an icon and a label. The selected one gets bg_btn_y, a
     * visible icon and white text; the others get bg_btn_n, a hidden icon and #231815 text.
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
    /**
     * Header showing either the single date with its weekday, or a start and end date range with
     * their weekdays.
     */
    TextView tv_day_day;

    NoScrollViewPager viewPage;
    TextView tv_low_heart, tv_high_heart, tv_average_heart;

    LinearLayout iv_date;
    ImageView iv_back;

    /**
     * Anchor date shared by all three modes, parsed and written with TimeUtils.YYYY_MM_DD_2.
     * Switching mode keeps it, so going from day to week shows the week that contains the chosen
     * day.
     */
    String currentTime;


    @Override
    public void initViews(Bundle savedInstanceState) {
        initFragment();
    }

    /**
     * The global layout listener fires on every layout pass; this flag makes sure the delayed
     * first day load is scheduled just once.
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
        tv_low_heart = findViewById(R.id.tv_low_heart);
        tv_high_heart = findViewById(R.id.tv_high_heart);
        iv_date = findViewById(R.id.ll_time);
        iv_back = findViewById(R.id.iv_back);
        tv_day_day = findViewById(R.id.tv_day_day);
        tv_average_heart = findViewById(R.id.tv_average_heart);

        // Starts on today's date, in the same format every later parse of currentTime expects.
        currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);

        dayHeartFragment = new DayHeartFragment();
        weekHeartFragment = new WeekHeartFragment();
        monthHeartFragment = new MonthHeartFragment();

        fragmentList.add(dayHeartFragment);
        fragmentList.add(weekHeartFragment);
        fragmentList.add(monthHeartFragment);

        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(fragmentList, getSupportFragmentManager());
        // The limit equals the page count (3), so the pager keeps all three fragments alive and
        // their chart methods can be called whichever page is showing.
        viewPage.setOffscreenPageLimit(fragmentList.size());
        viewPage.setAdapter(adapter);
        //默认显示第一个
        viewPage.setCurrentItem(0);

        // The first load waits until the pager has finished a layout pass and then another 500 ms,
        // so the day fragment is attached before dayHeartData calls into it.
        viewPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (!isInit) {
                    viewPage.postDelayed(new Runnable() {
                        public void run() {
                            dayHeartData(currentTime);
                        }
                    }, 500);
                    isInit = true;
                }
            }
        });

        // All seven clickable views share one listener, which picks its action from the view id.
        findViewById(R.id.view_LastDay).setOnClickListener(listener);

        findViewById(R.id.view_NextDay).setOnClickListener(listener);

        findViewById(R.id.iv_back).setOnClickListener(listener);

        findViewById(R.id.ll_time).setOnClickListener(listener);

        findViewById(R.id.radio_day_bg).setOnClickListener(listener);

        findViewById(R.id.radio_week_bg).setOnClickListener(listener);

        findViewById(R.id.radio_month_bg).setOnClickListener(listener);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_heart_history;
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Previous and next step by the unit of the active mode: 1 day, 7 days, or one
            // calendar month.
            if (v.getId() == R.id.view_LastDay) {
                if (DATE_TYPE == 0) {

                    // In day mode the step is one day; dayHeartData then loads that date alone.
                    currentTime = IDateUtils.getDay(currentTime, -1);
                    dayHeartData(currentTime);

                } else if (DATE_TYPE == 1) {

                    // Shifting by 7 days lands inside the previous week; weekHeartData expands any
                    // day to its whole week, so a Wednesday moves to the Wednesday before and the
                    // full week around it is shown.
                    currentTime = IDateUtils.getDay(currentTime, -7);
                    weekHeartData(currentTime);

                } else if (DATE_TYPE == 2) {
                    // Only the year and month of the result matter, because monthHeartData resets
                    // the day to the first and last of that month.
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
                    monthHeartData(currentTime );
                }

            } else if (v.getId() == R.id.iv_back) {

                IntentUtils.finish(HeartHistoryActivity.this);
            } else if (v.getId() == R.id.ll_time) {

                // The HEART type is passed to the calendar dialog. A picked date replaces
                // currentTime and reloads the active mode, so later previous/next steps start from
                // it.
                BottomCalendarDialog dialog = new BottomCalendarDialog(HeartHistoryActivity.this, BottomCalendarDialog.DataType.HEART);
                dialog.show();
                dialog.setOnTimerSelectedListener(new BottomCalendarDialog.TimerSelectedListener() {
                    @Override
                    public void selectedTimer(String data) {
                        currentTime = data;
                        if (DATE_TYPE == 0) {
                            dayHeartData(data);
                        } else if (DATE_TYPE == 1) {
                            weekHeartData(data);
                        } else if (DATE_TYPE == 2) {

                            monthHeartData(data);
                        }
                    }
                });
            } else if (v.getId() == R.id.radio_day_bg) {

                // DATE_TYPE is set before the reload so that later previous/next clicks use the
                // new step unit; setCurrentItem with false jumps to the page without animation.
                DATE_TYPE = 0;
                viewPage.setCurrentItem(0, false);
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

            } else if (v.getId() == R.id.radio_week_bg) {

                // Switching to week mode reloads the week that contains the current anchor date
                // and restyles the buttons.
                DATE_TYPE = 1;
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
                // Switching to month mode reloads the month that contains the current anchor date
                // and restyles the buttons.
                DATE_TYPE = 2;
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

    /**
     * 0 means day, 1 week, 2 month; the click handlers rely on these values being equal to the
     * pager indexes.
     */
    int DATE_TYPE = 0;

    /**
     * Builds the month header from the first to the last day, then gets parallel start and end
     * timestamp arrays from TimeUtils.getMonthTime, one pair per slot. It queries each slot, keeps
     * a per-slot min and max, and reduces these to month-wide low and high values.
     */
    private void monthHeartData(String currentTime) {
        StringBuilder data = new StringBuilder();
        int day = 0;
        int mouths = 0;

        String[] months_start;
        String[] months_end;

        // With an empty date it uses the current month, otherwise the month that contains
        // currentTime; both branches compute the same values.
        if (StringUtils.isEmpty(currentTime)) {

            Calendar calendar = Calendar.getInstance();
            // Setting day 1 and then the actual maximum gives the month's bounds, e.g. 1 and 30
            // for a 30-day month. The calendar stays in that month because the maximum is valid.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Date date_start = calendar.getTime();

            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            Date date_end = calendar.getTime();
            String start = TimeUtils.date2String(date_start, TimeUtils.YYYY_MM_DD_2);
            String end = TimeUtils.date2String(date_end, TimeUtils.YYYY_MM_DD_2);
            data.append(start).append(",").append(TimeUtils.getDayOfWeek(start))
                    .append(" - ").append(end).append(",").append(TimeUtils.getDayOfWeek(end));

            // Calendar.MONTH is zero-based, so 1 is added; the same one-based month goes to
            // getDay, to mouths and, padded, to getMonthTime.
            day = TimeUtils.getDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            mouths = calendar.get(Calendar.MONTH) + 1;
            // The month is zero-padded to two digits, e.g. month index 2 becomes "03".
            months_start = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", calendar.get(Calendar.MONTH) + 1), true);
            months_end = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", calendar.get(Calendar.MONTH) + 1), false);
        } else {
            Calendar calendar = Calendar.getInstance();
            Date date = TimeUtils.string2Date(currentTime, TimeUtils.YYYY_MM_DD_2);
            calendar.setTime(date);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Date date_start = calendar.getTime();

            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            Date date_end = calendar.getTime();
            String start = TimeUtils.date2String(date_start, TimeUtils.YYYY_MM_DD_2);
            String end = TimeUtils.date2String(date_end, TimeUtils.YYYY_MM_DD_2);
            data.append(start).append(",").append(TimeUtils.getDayOfWeek(start))
                    .append(" - ").append(end).append(",").append(TimeUtils.getDayOfWeek(end));

            day = TimeUtils.getDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            mouths = calendar.get(Calendar.MONTH) + 1;
            months_start = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", calendar.get(Calendar.MONTH) + 1), true);
            months_end = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", calendar.get(Calendar.MONTH) + 1), false);
        }

        monthBeans.clear();
        tv_day_day.setText(data.toString());

        int heartCount = 0;
        int heartAverage = 0;
        String tip = "";
        for (int i = 0; i < months_start.length; i++) {

            // Each slot starts at 0/0, so a slot with no positive readings stays zero and is
            // skipped by the month-wide scan below.
            monthBeans.add(new WeekHeartChartBean(months_start[i], 0, 0));

            // Slot bounds are parsed with YYYY_MM_DD_HH_MM_SS_1 and divided by 1000 because the
            // query works in seconds, as the item.getTime() * 1000 conversions also show.
            long start = TimeUtils.string2Milliseconds(months_start[i], TimeUtils.YYYY_MM_DD_HH_MM_SS_1) / 1000;
            long end = TimeUtils.string2Milliseconds(months_end[i], TimeUtils.YYYY_MM_DD_HH_MM_SS_1) / 1000;

            List<HistoryDataBean> list = DataApi.instance.queryHistoryData(start, end, App.getInstance().getLastAddress());

            // A zero dayLow means no reading yet. Readings of 72, 65 and 80 move dayLow from 72 to
            // 65 and dayHigh from 72 to 80.
            int dayLow = 0;
            int dayHigh = 0;

            for (int j = 0; j < list.size(); j++) {
                HistoryDataBean item = list.get(j);
                if (item.getHeartRate() > 0) {
                    // Despite its name, heartAverage holds a running sum over the whole month; it
                    // is divided by heartCount only at the end.
                    heartAverage = heartAverage + item.getHeartRate();
                    heartCount++;

                    if (item.getHeartRate() > dayHigh) {
                        dayHigh = item.getHeartRate();
                    }
                    if ((item.getHeartRate() != 0 && dayLow == 0) || item.getHeartRate() < dayLow) {
                        dayLow = item.getHeartRate();
                    }
                    monthBeans.get(i).setMax(dayHigh);
                    monthBeans.get(i).setMin(dayLow);
                    // The tip ends up as the MM/dd of the last positive reading in query order
                    // across all slots; it stays empty if there are none.
                    tip = DateUtils.longToString(item.getTime() * 1000, "MM/dd");
                }
            }
        }
        // Merges the per-slot values, ignoring zeros. Slot minimums of 0, 62 and 58 give a low of
        // 58.
        int weekHigh = 0;
        int weekLow = 0;
        for (int i = 0; i < monthBeans.size(); i++) {
            if (monthBeans.get(i).getMin() > 0) {
                if(weekLow == 0){
                    weekLow = monthBeans.get(i).getMin();
                }else{
                    if(weekLow > monthBeans.get(i).getMin()){
                        weekLow = monthBeans.get(i).getMin();
                    }
                }
            }

            if (monthBeans.get(i).getMax() > 0) {
                if(weekHigh == 0){
                    weekHigh = monthBeans.get(i).getMax();
                }else{
                    if(weekHigh < monthBeans.get(i).getMax()){
                        weekHigh = monthBeans.get(i).getMax();
                    }
                }
            }
        }

        if (heartCount > 0) {
            // Integer division truncates: a sum of 215 over 3 readings shows 71.
            tv_average_heart.setText(String.valueOf(heartAverage / heartCount));
        }else{
            tv_average_heart.setText("--");
        }


        setLowHigh(weekLow, weekHigh);
        // The fragment gets its default labels before the chart data, with the same low and high
        // shown in the summary views.
        monthHeartFragment.setDefault(tip,weekLow,weekHigh);
        monthHeartFragment.initLineChart(monthBeans, mouths, day);
    }




    /**
     * 获得周 所有日期
     */
    private void weekHeartData(String currentTime) {
        // Day strings of the week that contains the target date, as built by
        // TimeUtils.getThisWeekDays; the first and last entries form the header range.
        List<String> weekTime;
        StringBuilder data = new StringBuilder();
        if (StringUtils.isEmpty(currentTime)) {
            weekTime = TimeUtils.getThisWeekDays(TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2));

            String startWeek = TimeUtils.getDayOfWeek(weekTime.get(0));
            String endWeek = TimeUtils.getDayOfWeek(weekTime.get(weekTime.size() - 1));
            String startTime = weekTime.get(0);
            String endTime = weekTime.get(weekTime.size() - 1);
            data.append(startTime).append(",").append(startWeek).append(" - ").append(endTime).append(",").append(endWeek);

        } else {
            // The date is parsed to milliseconds and formatted back so getThisWeekDays gets a
            // string in the expected format.
            long time = TimeUtils.string2Milliseconds(currentTime, TimeUtils.YYYY_MM_DD_2);
            weekTime = TimeUtils.getThisWeekDays(TimeUtils.date2String(new Date(time), TimeUtils.YYYY_MM_DD_2));
            String startWeek = TimeUtils.getDayOfWeek(weekTime.get(0));
            String endWeek = TimeUtils.getDayOfWeek(weekTime.get(weekTime.size() - 1));
            String startTime = weekTime.get(0);
            String endTime = weekTime.get(weekTime.size() - 1);
            data.append(startTime).append(",").append(startWeek).append(" - ").append(endTime).append(",").append(endWeek);
        }


        tv_day_day.setText(data.toString());

        weekBeans.clear();

        int heartCount = 0;
        int heartAverage = 0;
        String tip = "";
        for (int i = 0; i < weekTime.size(); i++) {

            String today = weekTime.get(i);
            // Each day starts at 0/0 so days with no readings can be told apart and skipped when
            // working out the week's low and high.
            weekBeans.add(new WeekHeartChartBean(today, 0, 0));


            // Day bounds come from getFirstDate and getLastDate on the parsed day and are turned
            // into seconds for the query.
            long start = TimeUtils.getFirstDate(TimeUtils.string2Date(today, TimeUtils.YYYY_MM_DD_2).getTime()) / 1000;
            long end = TimeUtils.getLastDate(TimeUtils.string2Date(today, TimeUtils.YYYY_MM_DD_2).getTime()) / 1000;

            List<HistoryDataBean> list = DataApi.instance.queryHistoryData(start, end, App.getInstance().getLastAddress());

            int dayLow = 0;
            int dayHigh = 0;
            // Same per-day scan as the month view: only positive rates count, and the first
            // positive one seeds dayLow.
            for (int j = 0; j < list.size(); j++) {
                HistoryDataBean item = list.get(j);
                if (item.getHeartRate() > 0) {

                    heartAverage = heartAverage + item.getHeartRate();
                    heartCount++;

                    if (item.getHeartRate() > dayHigh) {
                        dayHigh = item.getHeartRate();
                    }
                    if ((item.getHeartRate() != 0 && dayLow == 0) || item.getHeartRate() < dayLow) {
                        dayLow = item.getHeartRate();
                    }
                    weekBeans.get(i).setMax(dayHigh);
                    weekBeans.get(i).setMin(dayLow);
                    tip = DateUtils.longToString(item.getTime() * 1000, "MM/dd");
                }
            }
        }

        // Merges the per-day min and max, ignoring days left at zero.
        int weekHigh = 0;
        int weekLow = 0;
        for (int i = 0; i < weekBeans.size(); i++) {

            if (weekBeans.get(i).getMin() > 0) {
                if(weekLow == 0){
                    weekLow = weekBeans.get(i).getMin();
                }else{
                    if(weekLow > weekBeans.get(i).getMin()){
                        weekLow = weekBeans.get(i).getMin();
                    }
                }
            }

            if (weekBeans.get(i).getMax() > 0) {
                if(weekHigh == 0){
                    weekHigh = weekBeans.get(i).getMax();
                }else{
                    if(weekHigh < weekBeans.get(i).getMax()){
                        weekHigh = weekBeans.get(i).getMax();
                    }
                }
            }
        }

        // Shows the truncated mean of every positive reading in the week, or "--" when there were
        // none.
        if (heartCount > 0) {
            tv_average_heart.setText(String.valueOf(heartAverage / heartCount));
        }else{
            tv_average_heart.setText("--");
        }

        setLowHigh(weekLow, weekHigh);
        weekHeartFragment.setDefault(tip,weekLow,weekHigh);
        weekHeartFragment.initLineChart(weekBeans);

    }

    /**
     * 获得 指定 日期的心率
     */
    private void dayHeartData(String currentTime) {

        // Seconds since the epoch, kept as int and passed straight to the query.
        int start;
        int end;
        // An empty date uses today's begin and end times from TimeUtils; otherwise the bounds of
        // the given day.
        if (StringUtils.isEmpty(currentTime)) {
            start = TimeUtils.getDayBeginTime();
            end = TimeUtils.getDayEndTime();
        } else {
            long time = TimeUtils.string2Milliseconds(currentTime, TimeUtils.YYYY_MM_DD_2);
            start = (int) (TimeUtils.getFirstDate(time) / 1000);
            end = (int) (TimeUtils.getLastDate(time) / 1000);
        }

        List<HistoryDataBean> recodeList = DataApi.instance.queryHistoryData(start, end, App.getInstance().getLastAddress());

        Logger.show(TAG, "共 " + recodeList.size() + " 条历史数据");
        // setHeartLineData fills the low/high views and the chart; with no records both are reset
        // to their empty state.
        if (recodeList.size() > 0) {
            setHeartLineData(recodeList, start);
        } else {
            setLowHigh(0, 0);
            if (dayHeartFragment != null) {
                dayHeartFragment.initLineChart(null);
            }
        }

        int heartCount = 0;
        int heartAverage = 0;
        String tip = "";
        // When the list is not empty, setHeartLineData has already sorted it in place by time. The
        // tip is therefore the HH:mm of the latest positive reading.
        for (HistoryDataBean item : recodeList) {
            if(item.getHeartRate() > 0){
                heartAverage = heartAverage + item.getHeartRate();
                heartCount ++;
                tip = DateUtils.longToString(item.getTime() * 1000, "HH:mm");
            }
        }

        if(heartCount > 0){
            tv_average_heart.setText(String.valueOf((heartAverage/heartCount)));
            dayHeartFragment.setDefault(tip,heartAverage/heartCount);
        }else{
            dayHeartFragment.setDefault(tip,0);
            tv_average_heart.setText("--");
        }


        if (dayHeartFragment != null) {
            // The header always shows the requested date followed by its weekday.
            String week = TimeUtils.getDayOfWeek(currentTime);
            tv_day_day.setText(currentTime + "," + week);
        }

    }

    /**
     * Sorts the day's records in place by ascending time. The caller's list is the same object, so
     * dayHeartData's later loop sees the sorted order.
     */
    private void setHeartLineData(List<HistoryDataBean> recodeList, int time) {
        dataBeans.clear();

        recodeList.sort(new Comparator<HistoryDataBean>() {
            @Override
            public int compare(HistoryDataBean bean, HistoryDataBean t1) {
                // Negative when bean is earlier, giving ascending time order.
                int a = (int) (bean.getTime() - t1.getTime());
                return a;
            }
        });

        List<HeartCharBean> heartCharBeanList = new ArrayList<>();
        for (int i = 0; i < recodeList.size(); i++) {
            HistoryDataBean item = recodeList.get(i);

            // Zero heart rates are dropped from both the chart points and the min/max list.
            if (item.getHeartRate() > 0) {
                dataBeans.add(new ChartDataBean(item.getTime(), item.getHeartRate()));
            }

            if (item.getHeartRate() > 0) {
                // The x value is whole minutes since the start of the day: a reading 5430 s after
                // start gives 90.
                heartCharBeanList.add(new HeartCharBean((item.getTime() - time) / 60, item.getHeartRate(), item.getHeartRateVariability()));
            }
        }

        if (heartCharBeanList.size() > 0) {

            // Seeding with the first entry is valid because every entry already has a positive
            // heart rate.
            long heartMin = heartCharBeanList.get(0).getHeart();
            long heartMax = heartCharBeanList.get(0).getHeart();
            for (HeartCharBean item : heartCharBeanList) {
                if (item.getHeart() > 0) {

                    if (item.getHeart() < heartMin) {
                        heartMin = item.getHeart();
                    }

                    if (item.getHeart() > heartMax) {
                        heartMax = item.getHeart();
                    }
                }
            }
            setLowHigh(heartMin, heartMax);


            if (dayHeartFragment != null) {
                dayHeartFragment.initLineChart(dataBeans);
            }
        } else {
            setLowHigh(0, 0);
            if (dayHeartFragment != null) {
                dayHeartFragment.initLineChart(null);
            }
        }

    }

    /**
     * A zero in either value is treated as no data and shows "--" in both views. Otherwise values
     * are padded to at least two digits: 7 shows "07" and 120 shows "120".
     */
    public void setLowHigh(long heartMin, long heartMax) {
        if (heartMin == 0 || heartMax == 0) {
            tv_high_heart.setText("--");
            tv_low_heart.setText("--");
        } else {
            tv_high_heart.setText(String.format("%02d", heartMax));
            tv_low_heart.setText(String.format("%02d", heartMin));
        }
    }

}
