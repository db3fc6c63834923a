/*
 * Shows stored heart rate variability history as a day, week or month chart on a three-page pager.
 * Values come from DataApi.instance.queryHistoryData for the address given by
 * App.getInstance().getLastAddress(). Two fields carry the state: currentTime, a date string, and
 * DATE_TYPE, the mode 0, 1 or 2; the click listener changes one or both and then calls
 * dayHeartData, weekHeartData or monthHeartData. Each load turns its date into ranges in seconds,
 * queries once per range and keeps only positive values. It writes the period and the integer
 * average into the header views and passes chart data and min/max to the matching fragment.
 * initFragment must bind the views and create the fragments before any load runs, and the first
 * day load waits until after the first layout.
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
import com.smart.bing.fragment.parkinson.DayHeartParkinsonFragment;
import com.smart.bing.fragment.parkinson.MonthHeartParkinsonFragment;
import com.smart.bing.fragment.parkinson.WeekHeartParkinsonFragment;
import com.smart.bing.utils.IDateUtils;
import com.smart.bing.view.BottomCalendarDialog;
import com.zenravan.ring.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ParkinsonHistoryActivity extends BaseActivity {
    //单选按钮组
    View radio_day_bg,radio_day_icon;
    TextView radio_day_txt;
    View radio_week_bg,radio_week_icon;
    TextView radio_week_txt;
    View radio_month_bg, radio_month_icon;
    TextView radio_month_txt;
    NoScrollViewPager viewPage;
    ImageView iv_back;
    /**
     * Created once in initFragment; dayHeartData, weekHeartData and monthHeartData push their
     * results into these same instances.
     */
    private DayHeartParkinsonFragment dayHeartFragment;
    private WeekHeartParkinsonFragment weekHeartFragment;
    private MonthHeartParkinsonFragment monthHeartFragment;
    TextView tv_day_day,tv_average_heart;
    LinearLayout iv_date;
    /**
     * Date the screen is centred on, in the TimeUtils.YYYY_MM_DD_2 pattern; steps, tab changes and
     * calendar picks all read or replace it, so the chosen day survives switching between modes.
     */
    String currentTime;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Reused buffer of positive day samples, cleared at the start of each setHeartLineData call.
     */
    private List<ChartDataBean> dataBeans = new ArrayList<>();
    /**
     * One entry per listed day of the shown week, or per slot of the shown month; each load clears
     * and rebuilds its list.
     */
    private List<WeekHeartChartBean> weekBeans = new ArrayList<>();
    private List<WeekHeartChartBean> monthBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_parkinson_history;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // All view binding and the scheduling of the first load happen in initFragment.
        initFragment();
    }

    private void initFragment() {
        radio_day_bg=findViewById(R.id.radio_day_bg);
        radio_day_icon=findViewById(R.id.radio_day_icon);
        radio_day_txt=findViewById(R.id.radio_day_txt);
        radio_week_bg=findViewById(R.id.radio_week_bg);
        radio_week_icon=findViewById(R.id.radio_week_icon);
        radio_week_txt=findViewById(R.id.radio_week_txt);
        radio_month_bg=findViewById(R.id.radio_month_bg);
        radio_month_icon=findViewById(R.id.radio_month_icon);
        radio_month_txt=findViewById(R.id.radio_month_txt);

        viewPage=findViewById(R.id.view_page);
        iv_date=findViewById(R.id.ll_time);
        iv_back=findViewById(R.id.iv_back);
        tv_day_day=findViewById(R.id.tv_day_day);
        tv_average_heart=findViewById(R.id.tv_average_heart);
        // The screen starts on today; the later date arithmetic through IDateUtils and TimeUtils
        // works on strings in this same pattern.
        currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);

        dayHeartFragment = new DayHeartParkinsonFragment();
        weekHeartFragment = new WeekHeartParkinsonFragment();
        monthHeartFragment = new MonthHeartParkinsonFragment();
        fragmentList.add(dayHeartFragment);
        fragmentList.add(weekHeartFragment);
        fragmentList.add(monthHeartFragment);
        // The order of fragmentList fixes pager index 0 as day, 1 as week and 2 as month, matching
        // the DATE_TYPE values and the literal indexes the tab handlers pass to setCurrentItem.
        BaseViewPagerAdapter adapter =new BaseViewPagerAdapter(fragmentList,getSupportFragmentManager());
        // A limit equal to the page count keeps all three fragments retained while off screen, so
        // any load method can fill its fragment's chart whichever page is visible.
        viewPage.setOffscreenPageLimit(fragmentList.size());
        viewPage.setAdapter(adapter);
        viewPage.setCurrentItem(0);

        // Global layout callbacks can fire on every layout pass; the isInit flag lets only the
        // first one schedule the initial day load, which is posted 500 ms later instead of running
        // inside the layout callback.
        viewPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isInit) return;
                viewPage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dayHeartData(currentTime);
                    }
                }, 500);

                // The flag is raised at once, before the posted load runs, so further layouts
                // within those 500 ms do not queue a second load.
                isInit = true;
            }
        });

        /** * 设置点击事件 */
        findViewById(R.id.view_LastDay).setOnClickListener(listener);
        // All seven controls share one listener, which tells them apart by view id.
        findViewById(R.id.view_NextDay).setOnClickListener(listener);
        findViewById(R.id.iv_back).setOnClickListener(listener);
        findViewById(R.id.ll_time).setOnClickListener(listener);
        findViewById(R.id.radio_day_bg).setOnClickListener(listener);
        findViewById(R.id.radio_week_bg).setOnClickListener(listener);
        findViewById(R.id.radio_month_bg).setOnClickListener(listener);

    }
    /**
     * False until the first global layout and never reset in this class, so later layouts never
     * trigger the initial day load again.
     */
    boolean isInit = false;

    /**
     * Every branch that changes the period or the mode writes currentTime or DATE_TYPE before
     * loading, so the load methods and later clicks see the same state.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Previous and next step by 1 day, 7 days, or one calendar month from currentTime,
            // depending on DATE_TYPE. Month and week loads then widen the
            // result to its whole month or week.
            if (v.getId() == R.id.view_LastDay) {
                if(DATE_TYPE == 0){
                    currentTime = IDateUtils.getDay(currentTime, -1);
                    dayHeartData(currentTime);
                }else if(DATE_TYPE == 1) {
                    currentTime = IDateUtils.getDay(currentTime, -7);
                    weekHeartData(currentTime);
                }else if(DATE_TYPE == 2) {
                    currentTime = IDateUtils.getMonth(currentTime, -1);
                    monthHeartData(currentTime);
                }
            }else if (v.getId() == R.id.view_NextDay) {
                if(DATE_TYPE == 0){
                    currentTime = IDateUtils.getDay(currentTime,1);
                    dayHeartData(currentTime);
                }else if(DATE_TYPE == 1) {
                    currentTime = IDateUtils.getDay(currentTime,7);
                    weekHeartData(currentTime);
                }else if(DATE_TYPE == 2) {
                    currentTime = IDateUtils.getMonth(currentTime, 1);
                    monthHeartData(currentTime);
                }
            } else if (v.getId() == R.id.iv_back) {
                IntentUtils.finish(ParkinsonHistoryActivity.this);
            }else if (v.getId() == R.id.ll_time) {
                // A new dialog is built on each tap of the date area, and its listener is attached
                // after show().
                BottomCalendarDialog bottomCalendarDialog = new BottomCalendarDialog(ParkinsonHistoryActivity.this, BottomCalendarDialog.DataType.HEART_ALTERED);
                bottomCalendarDialog.show();
                bottomCalendarDialog.setOnTimerSelectedListener(new BottomCalendarDialog.TimerSelectedListener() {
                    @Override
                    public void selectedTimer(String time) {
                        // The picked string replaces currentTime unchanged, so later previous and
                        // next steps start from the chosen date.
                        currentTime=time;
                        if(DATE_TYPE == 0){
                            dayHeartData(time);
                        }else if(DATE_TYPE == 1) {
                            weekHeartData(time);
                        }else if(DATE_TYPE == 2) {
                            monthHeartData(time);
                        }
                    }
                });
            }else if (v.getId() == R.id.radio_day_bg) {
                // Each tab handler follows the same order: set DATE_TYPE, switch page without
                // smooth scrolling, load data for currentTime, then restyle all three buttons.
                // Only the chosen button gets the bg_btn_y background, a visible icon and white
                // text.
                DATE_TYPE=0;
                viewPage.setCurrentItem(0,false);
                dayHeartData( currentTime);

                radio_day_bg.setBackgroundResource(R.drawable.bg_btn_y);
                radio_day_icon.setVisibility(View.VISIBLE);
                radio_day_txt.setTextColor(Color.parseColor("#ffffff"));

                radio_week_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_week_icon.setVisibility(View.GONE);
                radio_week_txt.setTextColor(Color.parseColor("#231815"));

                radio_month_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_month_icon.setVisibility(View.GONE);
                radio_month_txt.setTextColor(Color.parseColor("#231815"));

            }else if (v.getId() == R.id.radio_week_bg) {
                // The week load widens currentTime to its whole week, but currentTime itself keeps
                // the day, so going back to the day tab shows that same day.
                DATE_TYPE=1;
                viewPage.setCurrentItem(1,false);
                weekHeartData( currentTime);

                radio_day_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_day_icon.setVisibility(View.GONE);
                radio_day_txt.setTextColor(Color.parseColor("#231815"));

                radio_week_bg.setBackgroundResource(R.drawable.bg_btn_y);
                radio_week_icon.setVisibility(View.VISIBLE);
                radio_week_txt.setTextColor(Color.parseColor("#ffffff"));

                radio_month_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_month_icon.setVisibility(View.GONE);
                radio_month_txt.setTextColor(Color.parseColor("#231815"));

            }else if (v.getId() == R.id.radio_month_bg) {
                // Same pattern as the week tab, widened to the calendar month that contains
                // currentTime.
                DATE_TYPE=2;
                viewPage.setCurrentItem(2,false);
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
    //定义 0 天 1 周 2 月
    int DATE_TYPE = 0;

    /**
     * Builds the month view for the month that contains time, or for the current month when time
     * is empty. It fills the header with the first and last day and their weekday names, queries
     * once per start/end pair from TimeUtils.getMonthTime and records each slot's min and max in
     * monthBeans. It then derives the overall min, max and average.
     */
    private void monthHeartData(String time) {
        StringBuilder tv_time = new StringBuilder();
        int month;
        int maxCountInFullMonth;
        String[] fullMonthList_hour = null;
        String[] fullMonthList_hour_end = null;
        // Both branches do the same work; they differ only in whether the Calendar starts at now
        // or at the parsed time.
        if (StringUtils.isEmpty(time)) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天
            Date firstDayOfMonth = calendar.getTime();

            // Moving to the last day keeps the calendar in the same month, so the YEAR and MONTH
            // reads below still describe the shown month.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));//设置为本月最后一天
            Date lastDayOfMonth = calendar.getTime();

            String frist = TimeUtils.date2String(firstDayOfMonth, TimeUtils.YYYY_MM_DD_2);
            String end = TimeUtils.date2String(lastDayOfMonth, TimeUtils.YYYY_MM_DD_2);
            tv_time.append(frist );
            tv_time.append("," + TimeUtils.getDayOfWeek(frist));
            tv_time.append(" - " + end);
            tv_time.append("," + TimeUtils.getDayOfWeek(end));
            maxCountInFullMonth = TimeUtils.getDay(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1));//当前月有多少天
            // Calendar.MONTH is zero-based, hence the +1: for March, MONTH is 2 and month becomes
            // 3.
            month = (calendar.get(Calendar.MONTH) + 1);
            // %02d pads the month, so 3 becomes "03"; entries from the true call serve as slot
            // starts and those from the false call as slot ends, read pairwise by index below.
            fullMonthList_hour = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", (calendar.get(Calendar.MONTH) + 1)), true);
            fullMonthList_hour_end = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", (calendar.get(Calendar.MONTH) + 1)), false);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(TimeUtils.string2Date(time, TimeUtils.YYYY_MM_DD_2));
            calendar.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天
            Date firstDayOfMonth = calendar.getTime();

            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));//设置为本月最后一天
            Date lastDayOfMonth = calendar.getTime();
            String frist = TimeUtils.date2String(firstDayOfMonth, TimeUtils.YYYY_MM_DD_2);
            String end = TimeUtils.date2String(lastDayOfMonth, TimeUtils.YYYY_MM_DD_2);
            tv_time.append(frist);
            tv_time.append("," + TimeUtils.getDayOfWeek(frist));
            tv_time.append(" - " + end);
            tv_time.append("," + TimeUtils.getDayOfWeek(end));
            maxCountInFullMonth = TimeUtils.getDay(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1));//当前月有多少天
            month = (calendar.get(Calendar.MONTH) + 1);
            fullMonthList_hour = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", (calendar.get(Calendar.MONTH) + 1)), true);
            fullMonthList_hour_end = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", (calendar.get(Calendar.MONTH) + 1)), false);
        }
        // monthBeans is cleared only after the header strings are built, and the loop below
        // refills it from scratch.
        monthBeans.clear();
        tv_day_day.setText(tv_time.toString());

        String maxTime = "";
        int sumHeart = 0;
        int countHeart = 0;
        int max_heart = 0;
        int min_heart = 0;
        // One bean per slot is added first with min and max 0, so slots without positive samples
        // stay at 0 and the second pass skips them. The end array is read with the same index, so
        // both arrays must be equally long.
        for (int i = 0; i < fullMonthList_hour.length; i++) {
            monthBeans.add(new WeekHeartChartBean(fullMonthList_hour[i], 0, 0 ));

            String start = fullMonthList_hour[i];
            // The start and end strings are parsed with the date-time pattern and divided by 1000,
            // because queryHistoryData is given seconds, as the bean.getTime() * 1000 conversions
            // elsewhere also show.
            long start_time1 = TimeUtils.string2Milliseconds(start, TimeUtils.YYYY_MM_DD_HH_MM_SS_1) / 1000;

            String end = fullMonthList_hour_end[i];
            long end_time1 = TimeUtils.string2Milliseconds(end, TimeUtils.YYYY_MM_DD_HH_MM_SS_1) / 1000;


            List<HistoryDataBean> dayhis = DataApi.instance.queryHistoryData(start_time1, end_time1, App.getInstance().getLastAddress());

            for (int j = 0; j < dayhis.size(); j++) {
                HistoryDataBean bean = dayhis.get(j);
                // Only positive values count toward the sum, count, min and max; zero readings are
                // ignored.
                if (bean.getHeartRateVariability() > 0 ){
                    sumHeart = sumHeart + bean.getHeartRateVariability();
                    countHeart++;
                    if (bean.getHeartRateVariability() > max_heart) {//设置最大  最小
                        max_heart = bean.getHeartRateVariability();
                    }
                    // min_heart starts at 0, so the first positive value takes it and only smaller
                    // ones replace it later. For values 50, 40, 60, max goes 50, 50, 60 and min
                    // goes 50, 40, 40.
                    if ((bean.getHeartRateVariability() != 0 && min_heart == 0) || bean.getHeartRateVariability() < min_heart) {
                        min_heart = bean.getHeartRateVariability();
                    }
                    // These are written after every counted sample, so the slot ends up holding
                    // its final min and max.
                    monthBeans.get(i).setMax(max_heart);
                    monthBeans.get(i).setMin(min_heart);
                    // maxTime ends as the MM/dd of the last counted sample in the last slot that
                    // had any, in the order the query returned them.
                    maxTime = DateUtils.longToString(bean.getTime() * 1000, "MM/dd");
                }
            }
            // Reset per slot so each slot's min and max cover only its own samples, while sumHeart
            // and countHeart keep running over the whole month.
            max_heart = 0;
            min_heart = 0;
        }

        int max_heart_1 = 0;
        int min_heart_1 = 0;
        // This second pass skips zero slots. For slots (40, 60), (0, 0) and (35, 55) it yields min
        // 35 and max 60.
        for (int i = 0; i < monthBeans.size(); i++) {
            if (monthBeans.get(i).getMin() > 0) {
                if (min_heart_1 == 0) {
                    min_heart_1 = monthBeans.get(i).getMin();
                } else {
                    if (min_heart_1 > monthBeans.get(i).getMin()) {
                        min_heart_1 = monthBeans.get(i).getMin();
                    }
                }
            }
            if (monthBeans.get(i).getMax() > 0) {
                if (max_heart_1 == 0) {
                    max_heart_1 = monthBeans.get(i).getMax();
                } else {
                    if (max_heart_1 < monthBeans.get(i).getMax()) {
                        max_heart_1 = monthBeans.get(i).getMax();
                    }
                }
            }
        }
        // Integer division over all counted samples, not over slot averages: samples 50, 41 and 40
        // give 131 / 3 = 43; "--" is shown when the month had none.
        if (countHeart > 0) {
            tv_average_heart.setText(String.valueOf(sumHeart / countHeart));
        } else {
            tv_average_heart.setText("--");
        }

        monthHeartFragment.setDefault(maxTime, min_heart_1, max_heart_1);
        // The month number and its day count are sent along with the slot list.
        monthHeartFragment.initLineChart(monthBeans, month, maxCountInFullMonth, true);

    }

    /**
     * Builds the week view for the week that contains time, or for today's week when time is
     * empty, using TimeUtils.getThisWeekDays. The header shows the first and last listed days with
     * their weekday names. Each day is then queried between TimeUtils.getFirstDate and getLastDate
     * of that date, in seconds.
     */
    private void weekHeartData(String time) {
        StringBuilder tv_time = new StringBuilder();
        String mode;
        long time_today1;
        long time_today2;
        List<String> list_time;
        if (StringUtils.isEmpty(time)) {
            list_time = TimeUtils.getThisWeekDays(TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2));
            mode = TimeUtils.getDayOfWeek(list_time.get(0));
            String mode1 = TimeUtils.getDayOfWeek(list_time.get(list_time.size() - 1));
            String start_time = list_time.get(0);
            String end_time = list_time.get(list_time.size() - 1);
            tv_time.append(start_time + "," + mode );
            tv_time.append(" - " + end_time+","+mode1);
        } else {
            // The string is parsed to milliseconds and formatted back into the same pattern before
            // the week lookup.
            long time_today = TimeUtils.string2Milliseconds(time, TimeUtils.YYYY_MM_DD_2);
            list_time = TimeUtils.getThisWeekDays(TimeUtils.date2String(new Date(time_today), TimeUtils.YYYY_MM_DD_2));
            String mode2 = TimeUtils.getDayOfWeek(list_time.get(0));
            String mode1 = TimeUtils.getDayOfWeek(list_time.get(list_time.size() - 1));
            String start_time = list_time.get(0);
            String end_time = list_time.get(list_time.size() - 1);

            tv_time.append(start_time +","+ mode2);
            tv_time.append(" - " + end_time+","+mode1);
        }
        tv_day_day.setText(tv_time.toString());
        weekBeans.clear();
        String maxTime = "";
        int sumHeart = 0;
        int countHeart = 0;

        // One WeekHeartChartBean per listed day starts at 0/0. max_heart and min_heart are
        // declared inside the loop, so each day starts fresh while sumHeart and countHeart run for
        // the whole week.
        for (int i = 0; i < list_time.size(); i++){
            String time_day = list_time.get(i);
            weekBeans.add(new WeekHeartChartBean(time_day, 0, 0));
             time_today1 = TimeUtils.getFirstDate(TimeUtils.string2Date(time_day, TimeUtils.YYYY_MM_DD_2).getTime()) / 1000;
             time_today2 = TimeUtils.getLastDate(TimeUtils.string2Date(time_day, TimeUtils.YYYY_MM_DD_2).getTime()) / 1000;

            List<HistoryDataBean> dayhis = DataApi.instance.queryHistoryData(time_today1, time_today2, App.getInstance().getLastAddress());
            int max_heart = 0;
            int min_heart = 0;
            for (int j = 0; j < dayhis.size(); j++) {
                HistoryDataBean bean = dayhis.get(j);
                if (bean.getHeartRateVariability() > 0 ){
                    sumHeart = sumHeart + bean.getHeartRateVariability();
                    countHeart++;
                    if (bean.getHeartRateVariability() > max_heart) {
                        max_heart = bean.getHeartRateVariability();
                    }
                    if ((bean.getHeartRateVariability() != 0 && min_heart == 0) || bean.getHeartRateVariability() < min_heart) {
                        min_heart = bean.getHeartRateVariability();
                    }
                    weekBeans.get(i).setMax(max_heart);
                    weekBeans.get(i).setMin(min_heart);
                    maxTime = DateUtils.longToString(bean.getTime() * 1000, "MM/dd");
                }
            }
        }

        int max_heart_1 = 0;
        int min_heart_1 = 0;

        // Same zero-skipping pass as in monthHeartData, here over the per-day values.
        for (int i = 0; i < weekBeans.size(); i++) {
            if (weekBeans.get(i).getMin() > 0) {
                if (min_heart_1 == 0) {
                    min_heart_1 = weekBeans.get(i).getMin();
                } else {
                    if (min_heart_1 > weekBeans.get(i).getMin()) {
                        min_heart_1 = weekBeans.get(i).getMin();
                    }
                }
            }
            if (weekBeans.get(i).getMax() > 0) {
                if (max_heart_1 == 0) {
                    max_heart_1 = weekBeans.get(i).getMax();
                } else {
                    if (max_heart_1 < weekBeans.get(i).getMax()) {
                        max_heart_1 = weekBeans.get(i).getMax();
                    }
                }
            }
        }
        // Integer average over every counted sample of the week, or "--" when there was none.
        if (countHeart > 0) {
            tv_average_heart.setText(String.valueOf(sumHeart / countHeart));
        } else {
            tv_average_heart.setText("--");
        }

        weekHeartFragment.setDefault(maxTime, min_heart_1, max_heart_1);
        weekHeartFragment.initLineChart(weekBeans);

    }

    /**
     * Loads one day. The bounds come from today's begin and end when time_today is empty,
     * otherwise from getFirstDate/getLastDate of the parsed date, as int seconds. It then redraws
     * the chart, or resets it with null, and shows the average and the time of the latest positive
     * sample.
     */
    private void dayHeartData(String time_today ) {

        int start_time;
        int end_time;
        if (StringUtils.isEmpty(time_today)) {  //今天
            start_time = TimeUtils.getDayBeginTime();
            end_time = TimeUtils.getDayEndTime();
        }else {
            long time_today1 = TimeUtils.string2Milliseconds(time_today, TimeUtils.YYYY_MM_DD_2);
            start_time = (int) (TimeUtils.getFirstDate(time_today1) / 1000);
            end_time = (int) (TimeUtils.getLastDate(time_today1) / 1000);
        }

        // When non-empty, this list goes to setHeartLineData, which sorts it in place by time, so
        // the loop below walks it in ascending time order.
        List<HistoryDataBean> dayhis = DataApi.instance.queryHistoryData(start_time, end_time, App.getInstance().getLastAddress());
        Logger.show(TAG, "共 " + dayhis.size() + " 条历史数据");

        if (dayhis.size() > 0) {
            setHeartLineData(dayhis, start_time);
        } else {
            if (dayHeartFragment != null) dayHeartFragment.initLineChart(null);
        }
        int count = 0;
        int min_heart = 0;
        int max_heart = 0;
        String a_time = "";
        // max_heart here holds the running sum of positive values, not a maximum. a_time is
        // overwritten on each one, so after sorting it holds the HH:mm of the latest positive
        // sample.
        for (int i = 0; i < dayhis.size(); i++) {
            HistoryDataBean bean = dayhis.get(i);
            if (bean.getHeartRateVariability() > 0){
                max_heart = max_heart + bean.getHeartRateVariability();
                count++;
                a_time = DateUtils.longToString(bean.getTime() * 1000, "HH:mm");
            }
        }

        // Example: values 50 and 45 give count 2 and average 95 / 2 = 47, shown in the header and
        // passed with a_time to the fragment; with no positive value the fragment gets 0 and the
        // header shows "--".
        if (count > 0) {
            tv_average_heart.setText(String.valueOf(max_heart / count));
            dayHeartFragment.setDefault(a_time, max_heart / count);
        } else {
            dayHeartFragment.setDefault(a_time, 0);
            tv_average_heart.setText("--");
        }

        // The header reads time_today, a comma, then its weekday name from TimeUtils.getDayOfWeek.
        if (dayHeartFragment != null){
            String mode = TimeUtils.getDayOfWeek(time_today);
            tv_day_day.setText(  time_today+","+mode);
        }
    }

    /**
     * Sorts the samples by time ascending, collects each positive sample as a ChartDataBean of its
     * time and value into dataBeans, and hands that list to the day fragment.
     */
    private void setHeartLineData(List<HistoryDataBean> dayhis, int start_time) {
        dataBeans.clear();
        dayhis.sort(new Comparator<HistoryDataBean>() {  //排序
            @Override
            public int compare(HistoryDataBean historyDataBean, HistoryDataBean t1) {
                return  (int)(historyDataBean.getTime()-t1.getTime());
            }
        });
        List<HeartCharBean> xLableAxis = new ArrayList<>();
        for (int i = 0; i < dayhis.size(); i++) {
            HistoryDataBean bean = dayhis.get(i);
            if (bean.getHeartRateVariability() > 0){
                dataBeans.add(new ChartDataBean(bean.getTime(), bean.getHeartRateVariability()));
            }
            if (bean.getHeartRateVariability() > 0){
                // Offset from start_time in seconds, divided by 60: a sample 3600 s after
                // start_time gives 60.
                long hour = (bean.getTime() - start_time) / 60;
                xLableAxis.add(new HeartCharBean(hour , bean.getHeartRateVariability(), bean.getHeartRateVariability()));
            }
        }
        // xLableAxis only serves as a check that at least one positive sample exists before the
        // chart is refilled; otherwise the chart is reset with null.
        if (xLableAxis.size() > 0) {
            if (dayHeartFragment != null) {
                dayHeartFragment.initLineChart(dataBeans);
            }
        } else if (dayHeartFragment != null) {
            dayHeartFragment.initLineChart(null);
        }
    }
}
