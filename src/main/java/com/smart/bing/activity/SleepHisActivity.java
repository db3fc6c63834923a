/*
 * Shows sleep history in three views, day, week and month, each a fragment page in a non-swiping
 * pager, under a shared header and summary panel. A single date cursor, currentTime, together with
 * DATE_TYPE (0 day, 1 week, 2 month), decides what is loaded. The previous and next buttons, a
 * bottom calendar dialog and the three tab buttons change these two values and then call
 * setDayData, setWeekData or setMonthData. Each loader writes the header, asks LogicalApi for data
 * asynchronously and hands the result to the matching fragment. A day result also fills the pie
 * chart, stage times, score and advice text through initDayData. The first day load waits until
 * the pager has been laid out once.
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lm.library.base.BaseViewPagerAdapter;
import com.lm.library.utils.IntentUtils;
import com.lm.library.utils.Logger;
import com.lm.library.utils.PreferencesUtils;
import com.lm.library.utils.StringUtils;
import com.lm.library.utils.TimeUtils;
import com.lm.library.widget.NoScrollViewPager;
import com.lm.sdk.LogicalApi;
import com.lm.sdk.inter.IWebSleepResult;
import com.lm.sdk.inter.IWebSleepsResult;
import com.lm.sdk.model.HistoryDataBean;
import com.lm.sdk.model.Sleep2thBean;
import com.lm.sdk.model.SleepBatchBean;
import com.smart.bing.base.BaseActivity;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Everything is wired in initViews; after that, all work is driven by the click listener and the
 * service callbacks, which act on the views found there.
 */
public class SleepHisActivity extends BaseActivity {


    /**
     * The three pages are created once in initFragment, and the loaders call into them directly,
     * so they must exist before any load runs.
     */
    private DaySleepFragment daySleepFragment;
    private WeekSleepFragment weekSleepFragment;
    private MonthSleepFragment monthSleepFragment;

    /**
     * Date cursor shared by all three views, in the TimeUtils.YYYY_MM_DD_2 form. initDate sets it
     * to today, and it is kept when switching tabs, so the week or month shown is the one that
     * contains this day.
     */
    private String currentTime;

    LinearLayout ivDate;

    NoScrollViewPager viewPage;

    /**
     * Page order is day, week, month, matching the DATE_TYPE values 0, 1 and 2 that are passed to
     * setCurrentItem.
     */
    List<Fragment> sleepList = new ArrayList<>();

    /**
     * One-shot flag, so the global layout listener schedules the first day load only once even
     * though layout passes repeat.
     */
    boolean isInit = false;

    TextView tv_high_sleep_hour;//深度睡眠
    TextView tv_high_sleep_min;

    TextView tv_low_sleep_hour;//浅度睡眠
    TextView tv_low_sleep_min;

    TextView tv_ks_sleep_hour;//眼动睡眠
    TextView tv_ks_sleep_min;

    TextView sleep_score;//睡眠得分
    TextView sleep_tips;//睡眠建议

    TextView tv_day_day;

    TextView radio_day_txt; //日按钮
    View radio_day_bg;
    View radio_day_icon;

    TextView radio_week_txt; //周按钮
    View radio_week_bg;
    View radio_week_icon;

    TextView radio_month_txt; //月按钮
    View radio_month_bg;
    View radio_month_icon;

    TextView tv_unit;
    TextView tv_min;
    TextView tv_min_unit;

    View pie_layout;

    View score_layout;

    TextView tv_all_hour;
    TextView tv_all_min;

    View other_layout;
    TextView tv_other_hour;
    TextView tv_other_min;

    ImageView iv_back;



    private String mac;

    /**
     * One handler serves every clickable control and tells them apart by view id.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Previous steps the cursor back by one day, one week (7 days) or one month, depending
            // on DATE_TYPE, and then reloads that range.
            if (v.getId()== R.id.view_LastDay) {

                // In day view the day fragment is given the new date as well as having the data
                // reloaded.
                if (DATE_TYPE == 0) {
                    currentTime = IDateUtils.getDay(currentTime,-1);
                    daySleepFragment.setTime(currentTime);
                    setDayData(currentTime);
                } else if (DATE_TYPE == 1) {

                    currentTime = IDateUtils.getDay(currentTime,-7);

                    setWeekData(currentTime);
                } else if (DATE_TYPE == 2) {

                    // Moves the cursor by one calendar month. setMonthData reads only the year and
                    // month of currentTime, so the day of month may drift without harm.
                    currentTime = IDateUtils.getMonth(currentTime, -1);

                    setMonthData(currentTime);
                }

            } else if (v.getId()== R.id.view_NextDay) {

                // Next mirrors the previous branch, stepping forward by the same amounts.
                if (DATE_TYPE == 0) {
                    currentTime = IDateUtils.getDay(currentTime,1);
                    daySleepFragment.setTime(currentTime);
                    setDayData(currentTime);
                } else if (DATE_TYPE == 1) {

                    currentTime = IDateUtils.getDay(currentTime,7);

                    setWeekData(currentTime);
                } else if (DATE_TYPE == 2) {

                    currentTime = IDateUtils.getMonth(currentTime, 1);

                    setMonthData(currentTime);
                }

            } else if (v.getId()== R.id.iv_back) {
                IntentUtils.finish(SleepHisActivity.this);
            } else if (v.getId()== R.id.ll_time) {
                // Opens a sleep calendar. The chosen date replaces the cursor and reloads
                // whichever view is active, so picking a date in week view shows the week
                // containing that date.
                final BottomCalendarDialog dialog = new BottomCalendarDialog(SleepHisActivity.this, BottomCalendarDialog.DataType.SLEEP);
                dialog.show();

                dialog.setOnTimerSelectedListener(new BottomCalendarDialog.TimerSelectedListener() {
                    @Override
                    public void selectedTimer(String time) {
                        currentTime = time;
                        if (DATE_TYPE == 0) {
                            daySleepFragment.setTime(currentTime);
                            setDayData(time);
                        } else if (DATE_TYPE == 1) {
                            setWeekData(time);
                        } else if (DATE_TYPE == 2) {
                            setMonthData(time);
                        }
                    }
                });
            } else if (v.getId()== R.id.radio_day_bg) {

                // dayCheck restores the day panels and placeholders and sets DATE_TYPE to 0 before
                // the reload.
                dayCheck();
                setDayData(currentTime);

            } else if (v.getId()== R.id.radio_week_bg) {
                // Week tab: hides the day-only panels and shrinks the header before loading.
                pie_layout.setVisibility(View.GONE);
                score_layout.setVisibility(View.GONE);
                tv_day_day.setTextSize(14.0F);
                tv_unit.setVisibility(View.GONE);
                tv_min.setVisibility(View.GONE);
                tv_min_unit.setVisibility(View.GONE);
                other_layout.setVisibility(View.GONE);

                // DATE_TYPE must change before setWeekData, so that a day request still in flight
                // sees a non-zero value and drops its result instead of overwriting the week
                // header.
                DATE_TYPE = 1;
                viewPage.setCurrentItem(1,false);
                setWeekData(currentTime);
                // Tab styling: the selected tab gets bg_btn_y, white text and its icon, and the
                // others get bg_btn_n and dark text.
                radio_day_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_day_icon.setVisibility(View.GONE);
                radio_day_txt.setTextColor(Color.parseColor("#231815"));

                radio_week_bg.setBackgroundResource(R.drawable.bg_btn_y);
                radio_week_icon.setVisibility(View.VISIBLE);
                radio_week_txt.setTextColor(Color.parseColor("#ffffff"));

                radio_month_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_month_icon.setVisibility(View.GONE);
                radio_month_txt.setTextColor(Color.parseColor("#231815"));
            } else if (v.getId()== R.id.radio_month_bg) {
                // Month tab: makes the same panel changes as the week tab.
                pie_layout.setVisibility(View.GONE);
                score_layout.setVisibility(View.GONE);
                tv_day_day.setTextSize(14.0F);
                tv_unit.setVisibility(View.GONE);
                tv_min.setVisibility(View.GONE);
                tv_min_unit.setVisibility(View.GONE);
                other_layout.setVisibility(View.GONE);

                // Set before the load, for the same reason as in the week branch.
                DATE_TYPE = 2;

                viewPage.setCurrentItem(2,false);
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

    /**
     * Pie of stage durations, refreshed by initChart on every day result or day error.
     */
    EchartView pie_chat2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    /**
     * 0 is day and is set by dayCheck; the day service callbacks return early unless it is still
     * 0.
     */
    int DATE_TYPE = 0; //1 是周 2 是月

    @Override
    public void initViews(Bundle savedInstanceState) {

        ivDate = findViewById(R.id.ll_time);

        viewPage = findViewById(R.id.view_page);

        tv_high_sleep_hour = findViewById(R.id.tv_high_sleep_hour);
        tv_high_sleep_min = findViewById(R.id.tv_high_sleep_min);
        tv_low_sleep_hour = findViewById(R.id.tv_low_sleep_hour);
        tv_low_sleep_min = findViewById(R.id.tv_low_sleep_min);
        tv_ks_sleep_hour = findViewById(R.id.tv_ks_sleep_hour);
        tv_ks_sleep_min = findViewById(R.id.tv_ks_sleep_min);

        pie_chat2 = findViewById(R.id.pie_chat);

        tv_all_hour = findViewById(R.id.tv_all_hour);
        tv_all_min = findViewById(R.id.tv_all_min);

        other_layout = findViewById(R.id.other_layout);

        tv_other_hour = findViewById(R.id.tv_other_hour);
        tv_other_min = findViewById(R.id.tv_other_min);

        radio_day_bg = findViewById(R.id.radio_day_bg);
        radio_day_icon = findViewById(R.id.radio_day_icon);
        radio_day_txt = findViewById(R.id.radio_day_txt);

        radio_week_bg = findViewById(R.id.radio_week_bg);
        radio_week_icon = findViewById(R.id.radio_week_icon);
        radio_week_txt = findViewById(R.id.radio_week_txt);

        radio_month_bg = findViewById(R.id.radio_month_bg);
        radio_month_icon = findViewById(R.id.radio_month_icon);
        radio_month_txt = findViewById(R.id.radio_month_txt);

        sleep_score = findViewById(R.id.sleep_score);
        sleep_tips = findViewById(R.id.sleep_tips);

        tv_day_day = findViewById(R.id.tv_day_day);

        tv_unit = findViewById(R.id.tv_unit);
        tv_min = findViewById(R.id.tv_min);
        tv_min_unit = findViewById(R.id.tv_min_unit);

        pie_layout = findViewById(R.id.pie_layout);

        score_layout = findViewById(R.id.score_layout);

        iv_back = findViewById(R.id.iv_back);

        // Order matters here. initFragment needs viewPage, initDate sets currentTime and the
        // header, and dayCheck then resets the header to placeholders and selects the day tab.
        initFragment();
        initDate();

        dayCheck();

        iv_back.setVisibility(View.VISIBLE);

        // Listeners are attached last, after every field they use has been found.
        findViewById(R.id.view_LastDay).setOnClickListener(listener);
        findViewById(R.id.view_NextDay).setOnClickListener(listener);

        findViewById(R.id.iv_back).setOnClickListener(listener);

        findViewById(R.id.ll_time).setOnClickListener(listener);

        findViewById(R.id.radio_day_bg).setOnClickListener(listener);
        findViewById(R.id.radio_week_bg).setOnClickListener(listener);
        findViewById(R.id.radio_month_bg).setOnClickListener(listener);
    }

    /**
     * Builds the three pages and the pager adapter, then schedules the first day load for after
     * the pager has been laid out.
     */
    private void initFragment() {

        mac = PreferencesUtils.getString("address");

        daySleepFragment = new DaySleepFragment();
        weekSleepFragment = new WeekSleepFragment();
        monthSleepFragment = new MonthSleepFragment();

        sleepList.add(daySleepFragment);
        sleepList.add(weekSleepFragment);
        sleepList.add(monthSleepFragment);

        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(sleepList, getSupportFragmentManager());

        // A limit equal to the page count keeps all three fragments alive, so the week and month
        // charts can be fed while their page is not showing.
        viewPage.setOffscreenPageLimit(sleepList.size());
        viewPage.setCurrentItem(0);
        viewPage.setAdapter(adapter);


        // This listener is registered before initDate runs. The posted runnable reads currentTime
        // only when it fires, and by then initDate has set it.
        viewPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                if (isInit) return;


                // Posts the first load 500 ms after the first layout. isInit is set right after,
                // so later passes return at the check above.
                viewPage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setDayData(currentTime);
                    }
                },500);

                isInit = true;

            }
        });

    }


    /**
     * Writes today's date and weekday to the header and sets the cursor to today, in the form that
     * every loader parses.
     */
    private void initDate() {
        String date = TimeUtils.date2String(new Date(), TimeUtils.MM_DD_EN);

        String week = TimeUtils.getDayOfWeek("");

        tv_day_day.setText(date);
        tv_day_day.append(",");
        tv_day_day.append(week);

        currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
    }

    /**
     * Switches the screen to day mode: shows the pie and score panels, resets the header and
     * minutes to "-" until data arrives, selects page 0 and styles the day tab as selected. It
     * loads nothing itself; callers follow it with setDayData where needed.
     */
    private void dayCheck() {

        pie_layout.setVisibility(View.VISIBLE);
        score_layout.setVisibility(View.VISIBLE);

        tv_day_day.setText("-");
        tv_day_day.setTextColor(Color.parseColor("#231815"));
        tv_day_day.setTextSize(30.0F);
        tv_unit.setVisibility(View.VISIBLE);
        tv_min.setText("-");
        tv_min.setVisibility(View.VISIBLE);
        tv_min_unit.setVisibility(View.VISIBLE);
        other_layout.setVisibility(View.VISIBLE);

        DATE_TYPE = 0;

        viewPage.setCurrentItem(0,false);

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

    boolean isFirstSleep = true;

    /**
     * Shows the QxTime duration, given in seconds, as zero-padded hours and minutes. For example,
     * 5430 s gives 1 h with 1830 s left, shown as "01" and "30". Zero or a negative value shows
     * "-" in both fields.
     */
    private void otherSleep(Sleep2thBean result) {

        if (result.getQxTime() > 0) {
            int h, m;
            long time = result.getQxTime();
            h = (int) (time / 3600);
            m = (int) (time % 3600 / 60);
            tv_other_hour.setText(String.format("%02d", h));
            tv_other_min.setText(String.format("%02d", m));
        } else {
            tv_other_hour.setText("-");
            tv_other_min.setText("-");
        }
    }

    long seconds = 0;


    /**
     * Loads one day. An empty time falls back to today for the header and log range, but the
     * service call still gets time exactly as passed. On error the day's figures and chart are
     * cleared and the message is shown.
     */
    private void setDayData(String time) {

        Log.e("wangchao",time);
        isFirstSleep = true;
        int startTime,endTime;
        String dayTime="";
        if (StringUtils.isEmpty(time)) {
            startTime = TimeUtils.getDaySleepBeginAndEndTime(0)[0];
            endTime = TimeUtils.getDaySleepBeginAndEndTime(0)[1];

            String week = TimeUtils.getDayOfWeek("");
            String date = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);

            dayTime = date + "," + week;

        } else {
            // A non-empty time is parsed with the same pattern it was written in. The returned
            // bounds are in seconds, hence the 1000L factor in the log line.
            long t = TimeUtils.string2Milliseconds(time, TimeUtils.YYYY_MM_DD_2);
            startTime = TimeUtils.getDaySleepBeginAndEndTime(t)[0];
            endTime = TimeUtils.getDaySleepBeginAndEndTime(t)[1];

            // Parsing and then formatting again normalizes the header date before its weekday is
            // looked up.
            String date = TimeUtils.date2String(TimeUtils.string2Date(time, TimeUtils.YYYY_MM_DD_2),TimeUtils.YYYY_MM_DD_2);
            String week = TimeUtils.getDayOfWeek(date);

            dayTime = date + "," + week;
        }

        tv_day_day.setText(dayTime);

        Log.e("wangchao"," 查询起始时间：   " + IDateUtils.ms2Str(startTime*1000L) + "-" + IDateUtils.ms2Str(endTime*1000L));

        LogicalApi.getSleepDataFromService(time, new IWebSleepResult() {

            @Override
            public void sleepDataSuccess(Sleep2thBean result) {
                // Drops the result if the user switched to week or month while the request ran,
                // because the header and summary views are shared.
                if (DATE_TYPE != 0) return;
                initDayData(result,time);
            }

            @Override
            public void error(String msg) {
                // Same guard as above. The error path then zeroes the pie, stage times and day
                // chart so the previous day's figures do not stay on screen.
                if (DATE_TYPE != 0) return;
                initChart(0, 0, 0, 0);
                initSleepTypeTime(0, 0, 0, 0);
                if (daySleepFragment != null) {
                    daySleepFragment.initSleepChat(0, 0, new ArrayList<HistoryDataBean>());
                }
                tv_min.setText("-");
                tv_all_hour.setText("-");
                tv_all_min.setText("-");
                tv_other_hour.setText("-");
                tv_other_min.setText("-");
                sleep_score.setText("-");
                sleep_tips.setText("");
                Toast.makeText(SleepHisActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Fills the whole day view from one Sleep2thBean. time is the same string that was passed to
     * setDayData, and it sets the bands used for the bedtime sentence.
     */
    private void initDayData(Sleep2thBean result, String time) {
        List<HistoryDataBean> historyDataBeans = result.getSleepDataBeanList();
        if (daySleepFragment != null) {
            daySleepFragment.initSleepChat(result.getStartTime(), result.getEndTime(), historyDataBeans);
        }

        otherSleep(result);

        // These durations are in seconds; initSleepTypeTime divides them by 3600 and 60. The same
        // order feeds both the pie and the stage labels.
        long sd = result.getDeepTime();
        long qxs = result.getLowTime();
        long yds = result.getYdTime();
        long qxs2 = result.getQxTime();
        initChart(sd, qxs, yds, qxs2);
        initSleepTypeTime(sd, qxs, yds, qxs2);

        tv_all_hour.setText(result.getHours() + "");
        tv_all_min.setText(result.getMinutes() + "");

        // A total of zero hours and zero minutes keeps the "-" placeholders.
        if (result.getHours() == 0 && result.getMinutes() == 0) {
            tv_day_day.setText("-");
            tv_day_day.setTextColor(Color.parseColor("#231815"));
            tv_day_day.setTextSize(30.0F);
            tv_unit.setVisibility(View.VISIBLE);
            tv_min.setText("-");
            tv_min.setVisibility(View.VISIBLE);
            tv_min_unit.setVisibility(View.VISIBLE);

        } else {
            // Two lines below, the formatted string is replaced by the bare hour count, while
            // tv_unit and tv_min carry the rest. So 7 h 5 min shows as "7" and "5", without
            // padding.
            tv_day_day.setText(String.format("%02d", result.getHours()) + "h" + String.format("%02d", result.getMinutes()) + "min");
            tv_day_day.setTextColor(Color.parseColor("#231815"));
            tv_day_day.setTextSize(30.0F);

            tv_day_day.setText(result.getHours() + "");
            tv_unit.setVisibility(View.VISIBLE);
            tv_min.setText(result.getMinutes() + "");
            tv_min.setVisibility(View.VISIBLE);
            tv_min_unit.setVisibility(View.VISIBLE);
        }

        sleep_score.setText(result.getScore() + "");

        // The advice text is built by appending localized pieces: a base message, a band chosen by
        // score, an optional bedtime sentence and a closing sentence.
        String content = getString(R.string.sleep_score_msg);
        // The comparisons are strict. For whole-number scores, 96 and up gives type1, 86 to 95
        // gives type2, 76 to 85 gives type3 and anything lower gives type4, so a score of exactly
        // 85 lands in type3.
        if (result.getScore() > 95) {
            content += getString(R.string.sleep_score_type1);
        } else if (result.getScore() > 85) {
            content += getString(R.string.sleep_score_type2);
        } else if (result.getScore() > 75) {
            content += getString(R.string.sleep_score_type3);
        } else {
            content += getString(R.string.sleep_score_type4);
        }


        // The start time is in seconds, since it is multiplied by 1000 for Date. It is compared
        // with the get11Long, get12Long and get02Long values for the same day. A start before the
        // first value adds no bedtime sentence; otherwise the band picks msg1, msg2 or msg3, with
        // the start formatted by TimeUtils.HH_MM.
        long time1 = result.getStartTime();
        if (time1 >= IDateUtils.get11Long(time)) {
            if (time1 < IDateUtils.get12Long(time)) {
                content += String.format(getString(R.string.sleep_score_msg1), TimeUtils.date2String(new Date(time1 * 1000), TimeUtils.HH_MM));
            } else if (time1 < IDateUtils.get02Long(time)) {
                content += String.format(getString(R.string.sleep_score_msg2), TimeUtils.date2String(new Date(time1 * 1000), TimeUtils.HH_MM));
            } else {
                content += String.format(getString(R.string.sleep_score_msg3), TimeUtils.date2String(new Date(time1 * 1000), TimeUtils.HH_MM));
            }
        }

        content += getString(R.string.sleep_score_msg_1);

        sleep_tips.setText(content);
    }

    /**
     * Loads the week that contains time, or today if time is empty. It builds a "start,weekday -
     * end,weekday" header from TimeUtils.getThisWeekDays and requests all of the week's days in
     * one batch.
     */
    private void setWeekData(String time) {
        List<String> weekData;
        StringBuilder weekTime = new StringBuilder();

        if (StringUtils.isEmpty(time)) {

            String t = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);

            weekData = TimeUtils.getThisWeekDays(t);

            // weekData must not be empty, because get(0) and get(size - 1) would throw.
            String startWeek = TimeUtils.getDayOfWeek(weekData.get(0));

            String endWeek = TimeUtils.getDayOfWeek(weekData.get(weekData.size() - 1));

            String startDate = weekData.get(0);

            String endDate = weekData.get(weekData.size() - 1);

            weekTime.append(startDate);
            weekTime.append(",");
            weekTime.append(startWeek);
            weekTime.append(" - ");
            weekTime.append(endDate);
            weekTime.append(",");
            weekTime.append(endWeek);
        } else {
            // The round trip through milliseconds normalizes time before the week is looked up.
            long millis = TimeUtils.string2Milliseconds(time, TimeUtils.YYYY_MM_DD_2);

            String t = TimeUtils.date2String(new Date(millis), TimeUtils.YYYY_MM_DD_2);

            weekData = TimeUtils.getThisWeekDays(t);

            String startWeek = TimeUtils.getDayOfWeek(weekData.get(0));

            String endWeek = TimeUtils.getDayOfWeek(weekData.get(weekData.size() - 1));

            String startDate = weekData.get(0);

            String endDate = weekData.get(weekData.size() - 1);

            weekTime.append(startDate);
            weekTime.append(",");
            weekTime.append(startWeek);
            weekTime.append(" - ");
            weekTime.append(endDate);
            weekTime.append(",");
            weekTime.append(endWeek);
        }

        // Week and month headers use a small green range label, unlike the large dark day total.
        tv_day_day.setTextColor(Color.parseColor("#03ab8e"));
        tv_day_day.setTextSize(12.0F);
        tv_day_day.setText(weekTime);

        List<String> list = new ArrayList<>();
        for (int i = 0; i < weekData.size(); i++) {
            // The batch request receives each day with "/" replaced by "-".
            String str = weekData.get(i).replaceAll("/", "-");
            list.add(str);
        }

        LogicalApi.getSleepDataBatchFromService(list, new IWebSleepsResult() {
            @Override
            public void sleepDataSuccess(List<SleepBatchBean> list) {
                List<SleepBean> sleeps = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    SleepBean sleepBean = new SleepBean();
                    sleepBean.setTime(TimeUtils.getCurrentDay(list.get(i).getDayString()));
                    sleepBean.setHighCount(list.get(i).getHighCount());
                    sleepBean.setLowCount(list.get(i).getLowCount());
                    sleepBean.setKsCount(list.get(i).getKsCount());
                    sleepBean.setQxCount(list.get(i).getQxCount());
                    sleepBean.setDayCount(list.get(i).getDayCount());

                    sleeps.add(sleepBean);
                }

                weekSleepFragment.initWeekChart(sleeps);

            }

            @Override
            public void error(String msg) {
                // An empty list clears the week chart before the message is shown.
                weekSleepFragment.initWeekChart(new ArrayList<SleepBean>());
                Toast.makeText(SleepHisActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Loads the calendar month containing time, or the current month if time is empty. It builds a
     * header range from the first to the last day, takes per-day keys from TimeUtils.getMonthTime,
     * and passes the month number and day count on to the line chart.
     */
    private void setMonthData(String time) {
        StringBuilder weekTime = new StringBuilder();

        int days;

        String startDate;
        String endDate;

        String startWeek;
        String endWeek;

        String[] monthTime;

        int m;


        if (StringUtils.isEmpty(time)) {

            // Setting day 1 and then getActualMaximum gives the month's real last day, for example
            // 30 for a 30-day month, and 28 or 29 for February depending on the year.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.DAY_OF_MONTH, 1);
            Date monthStart = cal.getTime();

            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
            Date monthEnd = cal.getTime();

            startDate = TimeUtils.date2String(monthStart, TimeUtils.YYYY_MM_DD_2);

            endDate = TimeUtils.date2String(monthEnd, TimeUtils.YYYY_MM_DD_2);

            startWeek = TimeUtils.getDayOfWeek(startDate);

            endWeek = TimeUtils.getDayOfWeek(endDate);

            weekTime.append(startDate);
            weekTime.append(",");
            weekTime.append(startWeek);
            weekTime.append(" - ");
            weekTime.append(endDate);
            weekTime.append(",");
            weekTime.append(endWeek);

            // Calendar.MONTH counts from 0, hence the +1 for the month number m and for the
            // zero-padded month passed to getMonthTime.
            days = TimeUtils.getDay(cal.get(Calendar.YEAR), (cal.get(Calendar.MONTH) + 1));
            m = (cal.get(Calendar.MONTH) + 1);

            monthTime = TimeUtils.getMonthTime(String.valueOf(cal.get(Calendar.YEAR)), String.format("%02d", (cal.get(Calendar.MONTH) + 1)), true);

            TimeUtils.getMonthTime(String.valueOf(cal.get(Calendar.YEAR)), String.format("%02d", (cal.get(Calendar.MONTH) + 1)), false);

        } else {
            Calendar cal = Calendar.getInstance();

            // time must be in the YYYY_MM_DD_2 form. Once day 1 is set, only its year and month
            // matter.
            cal.setTime(TimeUtils.string2Date(time, TimeUtils.YYYY_MM_DD_2));
            cal.set(Calendar.DAY_OF_MONTH, 1);
            Date monthStart = cal.getTime();

            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
            Date monthEnd = cal.getTime();

            startDate = TimeUtils.date2String(monthStart, TimeUtils.YYYY_MM_DD_2);

            endDate = TimeUtils.date2String(monthEnd, TimeUtils.YYYY_MM_DD_2);

            startWeek = TimeUtils.getDayOfWeek(startDate);

            endWeek = TimeUtils.getDayOfWeek(endDate);

            weekTime.append(startDate);
            weekTime.append(",");
            weekTime.append(startWeek);
            weekTime.append(" - ");
            weekTime.append(endDate);
            weekTime.append(",");
            weekTime.append(endWeek);

            days = TimeUtils.getDay(cal.get(Calendar.YEAR), (cal.get(Calendar.MONTH) + 1));
            m = (cal.get(Calendar.MONTH) + 1);

            monthTime = TimeUtils.getMonthTime(String.valueOf(cal.get(Calendar.YEAR)), String.format("%02d", (cal.get(Calendar.MONTH) + 1)), true);
            TimeUtils.getMonthTime(String.valueOf(cal.get(Calendar.YEAR)), String.format("%02d", (cal.get(Calendar.MONTH) + 1)), false);

        }

        tv_day_day.setTextColor(Color.parseColor("#03ab8e"));
        tv_day_day.setTextSize(12.0F);
        tv_day_day.setText(weekTime);

        List<String> weekData = new ArrayList<>();
        for (int i = 0; i < monthTime.length; i++) {
            String str = monthTime[i].replaceAll("/", "-");
            weekData.add(str);
        }

        // Copies captured by the anonymous callback below.
        int finalM = m;
        int finalDays = days;
        LogicalApi.getSleepDataBatchFromService(weekData, new IWebSleepsResult() {
            @Override
            public void sleepDataSuccess(List<SleepBatchBean> list) {
                List<SleepBean> sleeps = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    SleepBean sleepBean = new SleepBean();
                    sleepBean.setTime(TimeUtils.getCurrentDay(list.get(i).getDayString()));
                    sleepBean.setHighCount(list.get(i).getHighCount());
                    sleepBean.setLowCount(list.get(i).getLowCount());
                    sleepBean.setKsCount(list.get(i).getKsCount());
                    sleepBean.setQxCount(list.get(i).getQxCount());
                    sleepBean.setDayCount(list.get(i).getDayCount());
                    sleeps.add(sleepBean);
                }

                // The month number and day count go along with the data. On error, the same pair
                // is sent with an empty list.
                monthSleepFragment.initLineChart(sleeps, finalM, finalDays);
            }

            @Override
            public void error(String msg) {
                monthSleepFragment.initLineChart(new ArrayList<SleepBean>(), finalM, finalDays);
                Toast.makeText(SleepHisActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Splits each duration in seconds into whole hours and leftover minutes, zero-padded. For
     * example, 6300 s gives 1 h with 2700 s left, shown as "01" and "45". Seconds below a full
     * minute are dropped, and the fourth duration is only logged.
     */
    private void initSleepTypeTime(long qsTime, long qxTime, long dsTime, long qxTime2) {
        Logger.show(TAG, "highTime=" + qsTime);
        Logger.show(TAG, "lowTime=" + qxTime);
        Logger.show(TAG, "ydTime=" + dsTime);
        Logger.show(TAG, "qxTime=" + qxTime2);
        int h, m;
        h = (int) (qsTime / 3600);
        m = (int) (qsTime % 3600 / 60);
        tv_high_sleep_hour.setText(String.format("%02d", h));
        tv_high_sleep_min.setText(String.format("%02d", m));
        h = (int) (qxTime / 3600);
        m = (int) (qxTime % 3600 / 60);
        tv_low_sleep_hour.setText(String.format("%02d", h));
        tv_low_sleep_min.setText(String.format("%02d", m));
        h = (int) (dsTime / 3600);
        m = (int) (dsTime % 3600 / 60);
        tv_ks_sleep_hour.setText(String.format("%02d", h));
        tv_ks_sleep_min.setText(String.format("%02d", m));
    }


    /**
     * The pie slices are the first three durations, in argument order. When all three are 0, an
     * extra slice of 100 is added so the pie still draws, giving [0, 0, 0, 100].
     */
    private void initChart(long sd, long qxs, long yds, long qxs2) {
        List<Long> list = new ArrayList<>();
        list.add(sd);
        list.add(qxs);
        list.add(yds);
        if ((sd + qxs + yds) == 0) {
            list.add(100L); //无数据时的占位
        }

        pie_chat2.refreshPie(list);
    }

    /**
     * Reads a text asset whole and joins its lines with no separator, so lines "a" and "b" come
     * back as "ab". The readers are closed by try-with-resources. Any failure, such as a missing
     * file, prints the stack trace and returns an empty string.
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
     * Maps a stage code to a Chinese label: 1 is awake, 2 light sleep, 3 deep sleep and 4 the
     * eye-movement stage. Any other value gives the invalid-data label.
     */
    private String getType(int value) {
        switch (value) {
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
