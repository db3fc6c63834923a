/*
 * Shows a ring wearer's sleep data in three modes, day, week and month, and switches between them
 * from one shared click listener. finishCreateView binds the views and builds a ViewPager of three
 * child fragments; only after that does lazyLoad run initDate and dayCheck to load the current
 * day. DATE_TYPE and currentTime hold the shared state: the arrows, the calendar dialog and the
 * mode buttons change them, then call setDayData, setWeekData or setMonthData. Each of those sets
 * the header text, asks LogicalApi for data, and hands the results to the matching child fragment
 * and to the summary views.
 */
package com.smart.bing.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lm.library.base.BaseViewPagerAdapter;
import com.lm.library.base.RxBaseLazyFragment;
import com.lm.library.utils.ImageSaverUtil;
import com.lm.library.utils.Logger;
import com.lm.library.utils.PreferencesUtils;
import com.lm.library.utils.StringUtils;
import com.lm.library.utils.TimeUtils;
import com.lm.library.widget.NoScrollViewPager;
import com.lm.sdk.LogicalApi;
import com.lm.sdk.inter.IWebSleepResult;
import com.lm.sdk.inter.IWebSleepsResult;
import com.lm.sdk.model.Sleep2thBean;
import com.lm.sdk.model.SleepBatchBean;
import com.smart.bing.bean.SleepBean;
import com.smart.bing.fragment.sleep.DaySleepFragment;
import com.smart.bing.fragment.sleep.MonthSleepFragment;
import com.smart.bing.fragment.sleep.WeekSleepFragment;
import com.smart.bing.utils.IDateUtils;
import com.smart.bing.view.BottomCalendarDialog;
import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 睡眠
 */
public class SleepFragment extends RxBaseLazyFragment {
    /**
     * Bound to the ll_time row, but the click handler for that row is attached by id in
     * finishCreateView, not through this field.
     */
    LinearLayout ivDate;
    //滑动控件
    NoScrollViewPager viewPage;
    //深度睡眠时常
    TextView tv_high_sleep_hour;
    /**
     * Minutes part of deep sleep. initSleepTypeTime fills it, together with its hour field, as two
     * digits taken from a duration in seconds.
     */
    TextView tv_high_sleep_min;
    //浅度睡眠时常
    TextView tv_low_sleep_hour;
    TextView tv_low_sleep_min;
    //眼动睡眠
    TextView tv_ks_sleep_hour;
    TextView tv_ks_sleep_min;
    //总睡眠时常
    TextView tv_all_hour;
    /**
     * Set by otherSleep from the entity's own hours and minutes, or to "0" when the sleep time is
     * not positive.
     */
    TextView tv_all_min;
    //饼状图2
    EchartView pie_chat2;
    //其他睡眠
    TextView tv_other_hour;
    /**
     * otherSleep fills this with two-digit minutes from getQxTime, or with "0" when that value is
     * zero or less.
     */
    TextView tv_other_min;

    /**
     * Shown only in day mode: dayCheck makes it visible, and the week and month buttons hide it.
     */
    View other_layout;


    /**
     * Read from the "address" preference in initFragment.
     */
    private String mac;
    /**
     * The order is the page index: 0 is day, 1 is week, 2 is month. This matches DATE_TYPE and the
     * setCurrentItem calls.
     */
    List<Fragment> sleepList = new ArrayList<>();
    /**
     * Created once in initFragment and kept for the fragment's lifetime. The day callbacks push
     * chart data into it, and the arrow and dialog handlers set its time.
     */
    private DaySleepFragment daySleepFragment;
    private WeekSleepFragment weekSleepFragment;
    private MonthSleepFragment monthSleepFragment;
    //顶部的视图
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
     * Holds the day score from initDayData; a failed day request sets it to "-".
     */
    TextView sleep_score;
    TextView sleep_tips;
    /**
     * Plays two roles. The setXData methods put the date or date range here, but in day mode
     * initDayData and otherSleep later replace it with the hour count.
     */
    TextView tv_day_day;
    /**
     * tv_unit, tv_min and tv_min_unit are visible only in day mode, where they turn tv_day_day
     * into an "hours, minutes" display.
     */
    TextView tv_unit;
    TextView tv_min;
    TextView tv_min_unit;
    /**
     * pie_layout and score_layout appear only in day mode; the week and month buttons hide both.
     */
    View pie_layout;
    View score_layout;


    /**
     * One handler for six views, chosen by view id. Every branch updates currentTime or DATE_TYPE
     * before it reloads, so later presses start from the new state.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The previous arrow steps by the current mode's unit. In week mode, going back seven
            // days lands inside the previous week, and setWeekData then expands that date to the
            // whole week.
            if (v.getId() == R.id.view_LastDay) {
                // The child fragment gets the new date before setDayData, so its chart and the
                // summary both refer to the same day.
                if (DATE_TYPE == 0) {//日视图
                    currentTime = IDateUtils.getDay(currentTime, -1);
                    daySleepFragment.setTime(currentTime);
                    setDayData(currentTime);
                } else if (DATE_TYPE == 1) {
                    // Any day minus seven is in the previous week, so the exact weekday kept in
                    // currentTime does not matter.
                    currentTime = IDateUtils.getDay(currentTime, -7);//选中时间
                    setWeekData(currentTime);
                } else if (DATE_TYPE == 2) {
                    // A month step moves by one calendar month; setMonthData then rebuilds the
                    // range for whatever month the new date falls in.
                    currentTime = IDateUtils.getMonth(currentTime, -1);
                    setMonthData(currentTime);
                }
            } else if (v.getId() == R.id.view_NextDay) {
                if (DATE_TYPE == 0) {//日视图
                    // The next arrow mirrors the previous arrow, with +1 day, +7 days or +1 month.
                    currentTime = IDateUtils.getDay(currentTime, 1);
                    daySleepFragment.setTime(currentTime);
                    setDayData(currentTime);
                } else if (DATE_TYPE == 1) {
                    currentTime = IDateUtils.getDay(currentTime, 7);//选中时间
                    setWeekData(currentTime);
                } else if (DATE_TYPE == 2) {
                    // The forward month step moves by one calendar month, so a shorter following
                    // month is never skipped.
                    currentTime = IDateUtils.getMonth(currentTime, 1);
                    setMonthData(currentTime);
                }
            } else if (v.getId() == R.id.ll_time) {
                // The dialog opens in its SLEEP mode. The date picked in it becomes currentTime in
                // every mode, so a later mode switch keeps the same date.
                BottomCalendarDialog dialog = new BottomCalendarDialog(getContext(), BottomCalendarDialog.DataType.SLEEP);
                dialog.show();
                // The setXData methods parse the string they get with YYYY_MM_DD_2, so the time
                // that comes back from the dialog has to use that pattern.
                dialog.setOnTimerSelectedListener(new BottomCalendarDialog.TimerSelectedListener() {
                    @Override
                    public void selectedTimer(String time) {
                        currentTime = time;
                        if (DATE_TYPE == 0) {//日视图
                            daySleepFragment.setTime(currentTime);
                            setDayData(time);
                        } else if (DATE_TYPE == 1) {
                            setWeekData(time);
                        } else if (DATE_TYPE == 2) {
                            setMonthData(time);
                        }
                    }
                });
            } else if (v.getId() == R.id.radio_day_bg) {
                dayCheck();
                setDayData(currentTime);
            } else if (v.getId() == R.id.radio_week_bg) {
                // Week mode hides the widgets used only for the day view and shrinks the header to
                // 14, because it will hold a two-date range instead of an hour count.
                pie_layout.setVisibility(View.GONE);
                score_layout.setVisibility(View.GONE);
                tv_day_day.setTextSize(14);
                tv_unit.setVisibility(View.GONE);
                tv_min.setVisibility(View.GONE);
                tv_min_unit.setVisibility(View.GONE);
                other_layout.setVisibility(View.GONE);

                // DATE_TYPE must change before later arrow presses are handled, because it picks
                // the step size. Page 1 is the week fragment in sleepList.
                DATE_TYPE = 1;
                viewPage.setCurrentItem(1, false);
                setWeekData(currentTime);
                // Button styling: the selected mode gets bg_btn_y, a visible icon and white text,
                // and the other two are reset to bg_btn_n, hidden icons and dark text.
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
                // Month mode hides the same day-only widgets as week mode, then selects page 2 and
                // loads the month that holds currentTime.
                pie_layout.setVisibility(View.GONE);
                score_layout.setVisibility(View.GONE);
                tv_day_day.setTextSize(14);
                tv_unit.setVisibility(View.GONE);
                tv_min.setVisibility(View.GONE);
                tv_min_unit.setVisibility(View.GONE);
                other_layout.setVisibility(View.GONE);

                DATE_TYPE = 2;
                viewPage.setCurrentItem(2, false);
                setMonthData(currentTime);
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

    /*  日周月参数,将此参数作为选中按钮变化的依据,再根据选中的时间重新查询数据 */
    int DATE_TYPE = 0;//0日1周2月
    long seconds = 0;

    int hours = 0;
    int minutes = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search;
    }

    @Override
    public void finishCreateView(Bundle state) {
        ivDate = parentView.findViewById(R.id.ll_time);
        viewPage = parentView.findViewById(R.id.view_page);

        tv_high_sleep_hour = parentView.findViewById(R.id.tv_high_sleep_hour);
        tv_high_sleep_min = parentView.findViewById(R.id.tv_high_sleep_min);
        tv_low_sleep_hour = parentView.findViewById(R.id.tv_low_sleep_hour);
        tv_low_sleep_min = parentView.findViewById(R.id.tv_low_sleep_min);
        tv_ks_sleep_hour = parentView.findViewById(R.id.tv_ks_sleep_hour);
        tv_ks_sleep_min = parentView.findViewById(R.id.tv_ks_sleep_min);

        pie_chat2 = parentView.findViewById(R.id.pie_chat);
        tv_all_hour = parentView.findViewById(R.id.tv_all_hour);
        tv_all_min = parentView.findViewById(R.id.tv_all_min);
        other_layout = parentView.findViewById(R.id.other_layout);
        tv_other_hour = parentView.findViewById(R.id.tv_other_hour);
        tv_other_min = parentView.findViewById(R.id.tv_other_min);
        radio_day_bg = parentView.findViewById(R.id.radio_day_bg);
        radio_day_icon = parentView.findViewById(R.id.radio_day_icon);
        radio_day_txt = parentView.findViewById(R.id.radio_day_txt);
        radio_week_bg = parentView.findViewById(R.id.radio_week_bg);
        radio_week_icon = parentView.findViewById(R.id.radio_week_icon);
        radio_week_txt = parentView.findViewById(R.id.radio_week_txt);
        radio_month_bg = parentView.findViewById(R.id.radio_month_bg);
        radio_month_icon = parentView.findViewById(R.id.radio_month_icon);
        radio_month_txt = parentView.findViewById(R.id.radio_month_txt);
        sleep_score = parentView.findViewById(R.id.sleep_score);
        sleep_tips = parentView.findViewById(R.id.sleep_tips);
        tv_day_day = parentView.findViewById(R.id.tv_day_day);
        tv_unit = parentView.findViewById(R.id.tv_unit);
        tv_min = parentView.findViewById(R.id.tv_min);
        tv_min_unit = parentView.findViewById(R.id.tv_min_unit);
        pie_layout = parentView.findViewById(R.id.pie_layout);
        score_layout = parentView.findViewById(R.id.score_layout);

        isRefreshAlways(true);
        // initFragment needs viewPage, so it runs after the views are bound.
        initFragment();

        // The listeners are attached last, because their branches use the child fragments and
        // views set up above.
        parentView.findViewById(R.id.view_LastDay).setOnClickListener(listener);
        parentView.findViewById(R.id.view_NextDay).setOnClickListener(listener);
        parentView.findViewById(R.id.ll_time).setOnClickListener(listener);
        parentView.findViewById(R.id.radio_day_bg).setOnClickListener(listener);
        parentView.findViewById(R.id.radio_week_bg).setOnClickListener(listener);
        parentView.findViewById(R.id.radio_month_bg).setOnClickListener(listener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void lazyLoad() {

        initDate();
        dayCheck();
    }

    /**
     * Reads the stored address, then builds the three child fragments and puts them in the pager
     * in day, week, month order.
     */
    private void initFragment() {
        mac = PreferencesUtils.getString("address");
        daySleepFragment = new DaySleepFragment();
        weekSleepFragment = new WeekSleepFragment();
        monthSleepFragment = new MonthSleepFragment();
        sleepList.add(daySleepFragment);
        sleepList.add(weekSleepFragment);
        sleepList.add(monthSleepFragment);
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(sleepList, getChildFragmentManager());
        // The limit equals the page count, so all three child fragments stay attached when the
        // user jumps between modes without moving through the pages.
        viewPage.setOffscreenPageLimit(sleepList.size());
        viewPage.setAdapter(adapter);
    }

    //设置初始化日期
    private String currentTime;//日，周，月视图选中的时间

    /**
     * The header shows an English month-day and the weekday. currentTime gets today in
     * YYYY_MM_DD_2, the pattern every setXData method parses.
     */
    private void initDate() {
        String date_en = TimeUtils.date2String(new Date(), TimeUtils.MM_DD_EN);
        String dayOfWeek = TimeUtils.getDayOfWeek("");
        tv_day_day.setText(date_en);
        tv_day_day.append(",");
        tv_day_day.append(dayOfWeek);
        currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
    }

    boolean isFirstSleep = true;

    //切换到日视图并加载当日数据
    private void dayCheck() {
        pie_layout.setVisibility(View.VISIBLE);
        score_layout.setVisibility(View.VISIBLE);
        tv_day_day.setText("-");
        tv_day_day.setTextColor(Color.parseColor("#03ab8e"));
        tv_day_day.setTextSize(30);
        tv_unit.setVisibility(View.VISIBLE);
        tv_min.setText("-");
        tv_min.setVisibility(View.VISIBLE);
        tv_min_unit.setVisibility(View.VISIBLE);
        other_layout.setVisibility(View.VISIBLE);

        // DATE_TYPE 0 and page 0 put the arrows and the dialog into day stepping.
        DATE_TYPE = 0;
        viewPage.setCurrentItem(0, false);
        setDayData(currentTime);
        radio_day_bg.setBackgroundResource(R.drawable.bg_btn_y);
        radio_day_icon.setVisibility(View.VISIBLE);
        radio_day_txt.setTextColor(Color.parseColor("#ffffff"));
        radio_week_bg.setBackgroundResource(R.drawable.bg_btn_n);
        radio_week_icon.setVisibility(View.GONE);
        radio_week_txt.setTextColor(Color.parseColor("#231815"));
        radio_month_bg.setBackgroundResource(R.drawable.bg_btn_n);
        radio_month_icon.setVisibility(View.GONE);
        radio_month_txt.setTextColor(Color.parseColor("#231815"));
    }

    /**
     * Turns durations in seconds into hours and minutes. For example, a getQxTime of 5430 gives
     * 5430/3600 = 1 hour and (5430 % 3600)/60 = 30 minutes, shown as "01" and "30". A value of
     * zero or less shows "0" without padding.
     */
    private void otherSleep(Sleep2thBean entity) {

        if (entity.getQxTime() > 0) {
            long ll = entity.getQxTime();
            int hour = (int) (ll / 3600);
            int min = (int) ((ll % 3600) / 60);
            tv_other_hour.setText(String.format("%02d", hour));
            tv_other_min.setText(String.format("%02d", min));
        } else {
            tv_other_hour.setText("0");
            tv_other_min.setText("0");
        }
        // The check uses getSleepTime, but the numbers shown come from getHours and getMinutes on
        // the entity, not from converting the seconds here.
        if (entity.getSleepTime() > 0) {
            int hour_t = entity.getHours();
            int min_t = entity.getMinutes();
            tv_all_hour.setText("" + hour_t);
            tv_all_min.setText("" + min_t);

            tv_day_day.setTextColor(Color.parseColor("#03ab8e"));
            tv_day_day.setTextSize(30);
            tv_day_day.setText("" + hour_t);
            tv_unit.setVisibility(View.VISIBLE);
            tv_min.setText("" + min_t);
            tv_min.setVisibility(View.VISIBLE);
            tv_min_unit.setVisibility(View.VISIBLE);
        } else {
            tv_all_hour.setText("0");
            tv_all_min.setText("0");
            tv_day_day.setText("-");
            tv_day_day.setTextColor(Color.parseColor("#03ab8e"));
            tv_day_day.setTextSize(30);
            tv_unit.setVisibility(View.VISIBLE);
            tv_min.setText("-");
            tv_min.setVisibility(View.VISIBLE);
            tv_min_unit.setVisibility(View.VISIBLE);
        }

    }

    //设置日睡眠视图数据
    private void setDayData(String date) {
        // Sets the header date at once, then fetches that day's data. The results arrive later in
        // initDayData or in the error callback.
        Log.e("devuser", date);
        isFirstSleep = true;
        // startTime and endTime go only into the log line below; the service request gets only the
        // date string.
        long startTime = 0;
        long endTime = 0;
        String week = "";
        String s = "";
        // An empty date falls back to today for both the query window and the header text.
        if (StringUtils.isEmpty(date)) {
            startTime = TimeUtils.getDaySleepBeginAndEndTime(0)[0];
            endTime = TimeUtils.getDaySleepBeginAndEndTime(0)[1];

            week = TimeUtils.getDayOfWeek("");
            s = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2) + "," + week;

        } else {
            // getDaySleepBeginAndEndTime returns a pair whose values are in seconds, which is why
            // the log multiplies them by 1000 before formatting.
            long timeMilliss = TimeUtils.string2Milliseconds(date, TimeUtils.YYYY_MM_DD_2);
            startTime = TimeUtils.getDaySleepBeginAndEndTime(timeMilliss)[0];
            endTime = TimeUtils.getDaySleepBeginAndEndTime(timeMilliss)[1];

            // Parsing and then formatting with the same pattern rebuilds the date text from the
            // parsed value before the weekday is added.
            String today = TimeUtils.date2String(TimeUtils.string2Date(date, TimeUtils.YYYY_MM_DD_2), TimeUtils.YYYY_MM_DD_2);
            s = today + "," + TimeUtils.getDayOfWeek(today);
        }

        tv_day_day.setText(s);

        Log.e("devuser", " 查询起始时间：   " + IDateUtils.ms2Str(startTime * 1000) + "-" + IDateUtils.ms2Str(endTime * 1000));

        // An error from the service clears the day's figures.
        LogicalApi.getSleepDataFromService(date, new IWebSleepResult() {
            @Override
            public void sleepDataSuccess(Sleep2thBean entity) {
                initDayData(entity, date);
            }

            @Override
            public void error(String message) {
                // Zeroes the pie chart, the stage times and the day chart, and blanks the score
                // and tips, so the previous day's figures do not stay on screen.
                initChart(0, 0, 0, 0);
                initSleepTypeTime(0, 0, 0, 0);
                if (daySleepFragment != null) {
                    daySleepFragment.initSleepChat(0, 0, new ArrayList<>());
                }
                tv_min.setText("-");
                sleep_score.setText("-");
                sleep_tips.setText("");
            }
        });

    }

    /**
     * Fills every day-mode widget from one entity: the day chart, the other/total times, the pie,
     * the stage times, the header hours and minutes, the score, and a tip assembled from the score
     * and the sleep start.
     */
    private void initDayData(Sleep2thBean entity, String date) {
        List sleepDataBeanList = entity.getSleepDataBeanList();
        Gson gson = new Gson();
        // Serialises the stage list with Gson and writes it, labelled, into ringData.txt through
        // ImageSaverUtil.
        String s1 = gson.toJson(sleepDataBeanList);
        ImageSaverUtil.saveLogToStorage(getContext(), "睡眠日：" + s1, "ringData.txt", false);
        if (daySleepFragment != null) {
            daySleepFragment.initSleepChat(entity.getStartTime(), entity.getEndTime(), sleepDataBeanList);
        }

        // otherSleep also writes tv_day_day and tv_min. The block below runs after it, so that
        // block decides what those fields finally show.
        otherSleep(entity);

        // 深度睡眠
        long highTime = entity.getDeepTime();
        // 浅度睡眠
        long lowTime = entity.getLowTime();
        // 眼动
        long ydTime = entity.getYdTime();
        // 其他
        long qxTime = entity.getQxTime();
        // The pie takes deep, light and REM times; qxTime is passed but initChart does not add it
        // to the slices.
        initChart(highTime, lowTime, ydTime, qxTime);

        initSleepTypeTime(highTime, lowTime, ydTime, qxTime);

        // 初始化详细时间
        if (entity.getHours() == 0 && entity.getMinutes() == 0) {
            tv_day_day.setText("-");
            tv_day_day.setTextColor(Color.parseColor("#03ab8e"));
            tv_day_day.setTextSize(30);
            tv_unit.setVisibility(View.VISIBLE);
            tv_min.setText("-");
            tv_min.setVisibility(View.VISIBLE);
            tv_min_unit.setVisibility(View.VISIBLE);
        } else {
            tv_day_day.setText(String.format("%02d", entity.getHours()) + "h" + String.format("%02d", entity.getMinutes()) + "min");
            tv_day_day.setTextColor(Color.parseColor("#03ab8e"));
            tv_day_day.setTextSize(30);

            // tv_day_day ends up holding only the hour count; tv_unit, tv_min and tv_min_unit
            // supply the unit and the minutes beside it.
            tv_day_day.setText("" + entity.getHours());
            tv_unit.setVisibility(View.VISIBLE);
            tv_min.setText("" + entity.getMinutes());
            tv_min.setVisibility(View.VISIBLE);
            tv_min_unit.setVisibility(View.VISIBLE);
        }

        sleep_score.setText("" + entity.getScore());

        /*睡眠评价分类：
（1）分数大于95：type1
（2）分数86-95：type2
（3）分数76-85：type3
（4）分数不大于75：type4*/
        String sleep_tip = getString(R.string.sleep_score_msg);
        // The bands are checked from the top down, and the first one that matches wins. For
        // example, 96 gives type1, 95 and 86 give type2, 85 gives type3, and 75 or less gives
        // type4.
        if (entity.getScore() > 95) {
            sleep_tip += getString(R.string.sleep_score_type1);
        } else if (entity.getScore() > 85) {
            sleep_tip += getString(R.string.sleep_score_type2);
        } else if (entity.getScore() > 75) {
            sleep_tip += getString(R.string.sleep_score_type3);
        } else {
            sleep_tip += getString(R.string.sleep_score_type4);
        }

        //睡觉时间
        long startTime = entity.getStartTime();
        // The start time, in seconds, is compared in turn with the get11Long, get12Long and
        // get02Long bounds for this date, and the first bound it falls under picks the message. A
        // start below the first bound adds no bedtime sentence. The matching message gets the
        // start time as HH_MM, after the seconds are multiplied by 1000 for Date.
        if (startTime < IDateUtils.get11Long(date)) {

        } else if (startTime < IDateUtils.get12Long(date)) {
            sleep_tip += String.format(getString(R.string.sleep_score_msg1), TimeUtils.date2String(new Date(startTime * 1000), TimeUtils.HH_MM));
        } else if (startTime < IDateUtils.get02Long(date)) {
            sleep_tip += String.format(getString(R.string.sleep_score_msg2), TimeUtils.date2String(new Date(startTime * 1000), TimeUtils.HH_MM));
        } else {
            sleep_tip += String.format(getString(R.string.sleep_score_msg3), TimeUtils.date2String(new Date(startTime * 1000), TimeUtils.HH_MM));
        }
        // The closing sentence is added whichever bedtime branch was taken.
        sleep_tip += getString(R.string.sleep_score_msg_1);
        sleep_tips.setText(sleep_tip);
    }


    //设置周睡眠视图数据
    private void setWeekData(String currentTime) {
        StringBuilder sb = new StringBuilder();

        List<String> weekDays = new ArrayList<>();

        //获取一周的天数
        if (StringUtils.isEmpty(currentTime)) {
            weekDays = TimeUtils.getThisWeekDays(TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2));
            String startWeek = TimeUtils.getDayOfWeek(weekDays.get(0));
            String endWeek = TimeUtils.getDayOfWeek(weekDays.get(weekDays.size() - 1));
            String startTimeStr = weekDays.get(0);
            String endTimeStr = weekDays.get(weekDays.size() - 1);
            sb.append(startTimeStr);
            sb.append(",");
            sb.append(startWeek);
            sb.append(" - ");
            sb.append(endTimeStr);
            sb.append(",");
            sb.append(endWeek);
        } else {
            long milliss = TimeUtils.string2Milliseconds(currentTime, TimeUtils.YYYY_MM_DD_2);
            weekDays = TimeUtils.getThisWeekDays(TimeUtils.date2String(new Date(milliss), TimeUtils.YYYY_MM_DD_2));
            String startWeek = TimeUtils.getDayOfWeek(weekDays.get(0));
            String endWeek = TimeUtils.getDayOfWeek(weekDays.get(weekDays.size() - 1));
            String startTimeStr = weekDays.get(0);
            String endTimeStr = weekDays.get(weekDays.size() - 1);
            sb.append(startTimeStr);
            sb.append(",");
            sb.append(startWeek);
            sb.append(" - ");
            sb.append(endTimeStr);
            sb.append(",");
            sb.append(endWeek);
        }

        // The header shows "first day,weekday - last day,weekday", taken from the ends of the week
        // list.
        tv_day_day.setText(sb);

        // The service request uses '-' as the date separator, so every '/' in the YYYY_MM_DD_2
        // strings is replaced.
        List<String> list2 = new ArrayList<>();
        for (int i = 0; i < weekDays.size(); i++) {
            String s = weekDays.get(i).replaceAll("/", "-");
            list2.add(s);
        }

        // One batch request covers the whole week. Each result is copied into a SleepBean, whose
        // time comes from getCurrentDay on the result's day string, and the whole list goes to the
        // week chart.
        LogicalApi.getSleepDataBatchFromService(list2, new IWebSleepsResult() {
            @Override
            public void sleepDataSuccess(List<SleepBatchBean> result) {

                List<SleepBean> list = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    SleepBean sleepBean = new SleepBean();
                    sleepBean.setTime(TimeUtils.getCurrentDay(result.get(i).getDayString()));
                    sleepBean.setHighCount(result.get(i).getHighCount());
                    sleepBean.setLowCount(result.get(i).getLowCount());
                    sleepBean.setKsCount(result.get(i).getKsCount());
                    sleepBean.setQxCount(result.get(i).getQxCount());
                    sleepBean.setDayCount(result.get(i).getDayCount());
                    list.add(sleepBean);
                }
                weekSleepFragment.initWeekChart(list);

            }

            @Override
            public void error(String error) {
                // A failure draws the week chart with no data, so the previous week's bars are not
                // kept.
                weekSleepFragment.initWeekChart(new ArrayList<>());
            }
        });

    }

    /**
     * Covers the calendar month that holds the given date, or the current month when the date is
     * empty. The parameter hides the currentTime field, which stays unchanged.
     */
    private void setMonthData(String currentTime) {
        StringBuilder sb = new StringBuilder();

        //月开始
        Date startTime = null;
        //月结束
        Date endTime = null;
        int days = 0;
        int month = 0;

        List<String> weekDays = new ArrayList<>();

        //获取一月的天数
        if (StringUtils.isEmpty(currentTime)) {
            Calendar calendar = Calendar.getInstance();//日历对象
            // Setting DAY_OF_MONTH to 1 and then to getActualMaximum gives the first and last day
            // of the month. In a 30-day month the end becomes day 30, and leap-year February
            // becomes day 29.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            startTime = calendar.getTime();
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            endTime = calendar.getTime();

            String startWeek = TimeUtils.date2String(startTime, TimeUtils.YYYY_MM_DD_2);
            String endWeek = TimeUtils.date2String(endTime, TimeUtils.YYYY_MM_DD_2);
            sb.append(startWeek);
            sb.append(",");
            sb.append(TimeUtils.getDayOfWeek(startWeek));
            sb.append(" - ");
            sb.append(endWeek);
            sb.append(",");
            sb.append(TimeUtils.getDayOfWeek(endWeek));

            //月折线图数据
            int day = TimeUtils.getDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            days = day;
            month = calendar.get(Calendar.MONTH) + 1;
            // The array from the true call lists the month's day strings. It is turned into the
            // request list below, the same way as the week days.
            String[] monthTime1 = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", calendar.get(Calendar.MONTH) + 1), true);
            TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", calendar.get(Calendar.MONTH) + 1), false);
            weekDays = Arrays.asList(monthTime1);
        } else {
            // 获取月的初始和结束时间
            Calendar calendar = Calendar.getInstance();//日历对象
            // The given date is parsed with YYYY_MM_DD_2 before the calendar is moved to day 1, so
            // any day in a month gives the same range.
            calendar.setTime(TimeUtils.string2Date(currentTime, TimeUtils.YYYY_MM_DD_2));
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            startTime = calendar.getTime();

            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            endTime = calendar.getTime();

            String startWeek = TimeUtils.date2String(startTime, TimeUtils.YYYY_MM_DD_2);
            String endWeek = TimeUtils.date2String(endTime, TimeUtils.YYYY_MM_DD_2);
            sb.append(startWeek);
            sb.append(",");
            sb.append(TimeUtils.getDayOfWeek(startWeek));
            sb.append(" - ");
            sb.append(endWeek);
            sb.append(",");
            sb.append(TimeUtils.getDayOfWeek(endWeek));


            //月折线图数据
            int day = TimeUtils.getDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            days = day;
            month = calendar.get(Calendar.MONTH) + 1;
            String[] monthTime1 = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", calendar.get(Calendar.MONTH) + 1), true);
            TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", calendar.get(Calendar.MONTH) + 1), false);
            weekDays = Arrays.asList(monthTime1);
        }

        // The header shows the month's first and last dates, each with its weekday.
        tv_day_day.setText(sb);

        List<String> list2 = new ArrayList<>();
        for (int i = 0; i < weekDays.size(); i++) {
            String s = weekDays.get(i).replaceAll("/", "-");
            list2.add(s);
        }

        // The anonymous callback can capture only effectively final locals, so month and days are
        // copied here.
        int finalMonth = month;
        int finalDays = days;
        LogicalApi.getSleepDataBatchFromService(list2, new IWebSleepsResult() {
            @Override
            public void sleepDataSuccess(List<SleepBatchBean> result) {

                List<SleepBean> list = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    SleepBean sleepBean = new SleepBean();
                    sleepBean.setTime(TimeUtils.getCurrentDay(result.get(i).getDayString()));
                    sleepBean.setHighCount(result.get(i).getHighCount());
                    sleepBean.setLowCount(result.get(i).getLowCount());
                    sleepBean.setKsCount(result.get(i).getKsCount());
                    sleepBean.setQxCount(result.get(i).getQxCount());
                    sleepBean.setDayCount(result.get(i).getDayCount());
                    list.add(sleepBean);
                }

                // Along with the points, the month number and its day count from TimeUtils.getDay
                // are passed to the line chart.
                monthSleepFragment.initLineChart(list, finalMonth, finalDays);

            }

            @Override
            public void error(String error) {
                // On failure the chart is still given the month and day count, with an empty list
                // of points.
                monthSleepFragment.initLineChart(new ArrayList<>(), finalMonth, finalDays);
            }
        });
    }

    // 初始化各类睡眠时长
    private void initSleepTypeTime(long highTime, long lowTime, long ydTime, long qxTime) {

        Logger.show(TAG, "highTime=" + highTime);
        Logger.show(TAG, "lowTime=" + lowTime);
        Logger.show(TAG, "ydTime=" + ydTime);
        Logger.show(TAG, "qxTime=" + qxTime);
        int hour = (int) (highTime / 3600);
        int min = (int) ((highTime % 3600) / 60);
        tv_high_sleep_hour.setText(String.format("%02d", hour));
        tv_high_sleep_min.setText(String.format("%02d", min));

        int hour1 = (int) (lowTime / 3600);
        int min1 = (int) ((lowTime % 3600) / 60);
        tv_low_sleep_hour.setText(String.format("%02d", hour1));
        tv_low_sleep_min.setText(String.format("%02d", min1));

        int hour2 = (int) (ydTime / 3600);
        int min2 = (int) ((ydTime % 3600) / 60);
        tv_ks_sleep_hour.setText(String.format("%02d", hour2));
        tv_ks_sleep_min.setText(String.format("%02d", min2));

    }

    //画饼图
    private void initChart(long highTime, long lowTime, long ydTime, long qxTime) {
        List<Long> list = new ArrayList<>();
        list.add(highTime);
        list.add(lowTime);
        list.add(ydTime);
        if (highTime + lowTime + ydTime == 0) {
            list.add(100L);
        }
        pie_chat2.refreshPie(list);
    }

    /**
     * Reads a text asset and joins its lines without separators, so line breaks are lost. Any
     * exception while opening or reading is printed and an empty string is returned;
     * try-with-resources closes both readers.
     */
    public String getFromAssets(String fileName) {
        try (InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null)
                Result += line;
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Turns sleep-stage codes 1 to 4 into Chinese labels: awake, light sleep, deep sleep and REM.
     * Any other code gives the invalid-data label.
     */
    private String getName(int n) {
        switch (n) {
            case 1:
                return "清醒";
            case 2:
                return "浅睡";
            case 3:
                return "深睡";
            case 4:
                return "眼动期";
        }
        return "无效数据";
    }
}
