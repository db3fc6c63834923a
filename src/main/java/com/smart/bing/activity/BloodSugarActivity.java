/*
 * Shows blood sugar readings for one day, one week or one month, each in its own fragment on a
 * pager whose page index equals DATE_TYPE. The shared string currentTime holds the date in focus.
 * Tab clicks, the previous and next buttons, and the calendar dialog change it and then call the
 * matching loader. Each loader turns its period into start and end timestamps in seconds and
 * queries DataApi for the last address held by App. It keeps only positive blood sugar values and
 * works out their minimum and maximum. The day loader sends sorted readings to the day chart,
 * while the week and month loaders build one bean per sub-period and hand the overall range to
 * their fragment.
 */
package com.smart.bing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.smart.bing.bean.WeekBloodPressureChartBean;
import com.smart.bing.fragment.sugar.DaySugarFragment;
import com.smart.bing.fragment.sugar.MonthSugarFragment;
import com.smart.bing.fragment.sugar.WeekSugarFragment;
import com.smart.bing.utils.IDateUtils;
import com.smart.bing.view.BottomCalendarDialog;
import com.zenravan.ring.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class BloodSugarActivity extends BaseActivity {

    NoScrollViewPager viewPage;
    View radio_day_bg;
    TextView radio_day_txt;
    View radio_day_icon;
    View radio_week_bg;
    TextView radio_week_txt;
    View radio_week_icon;
    View radio_month_bg;
    TextView radio_month_txt;
    View radio_month_icon;
    TextView tv_day_day;
    private DaySugarFragment daySugarFragment;
    private WeekSugarFragment weekSugarFragment;
    private MonthSugarFragment monthSugarFragment;
    /**
     * Pages in pager order (day, week, month), so each index matches its DATE_TYPE value.
     */
    List<Fragment> breatheList = new ArrayList<>();
    /**
     * Reused buffer of day chart points; it is cleared before each day load, so the day fragment
     * receives the same list instance every time.
     */
    private List<ChartDataBean> dataBeans = new ArrayList<>();

    /**
     * One bean per day of the shown week, rebuilt on every weekHeartData call.
     */
    private List<WeekBloodPressureChartBean> weekBeans = new ArrayList<>();
    /**
     * One bean per query window of the shown month, rebuilt on every monthHeartData call.
     */
    private List<WeekBloodPressureChartBean> monthBeans = new ArrayList<>();
    TextView tv_day_time;
    /**
     * Date in focus, in the TimeUtils.YYYY_MM_DD_2 pattern; the loaders, both step buttons and the
     * date picker read or rewrite it.
     */
    String currentTime;
    /**
     * Guards the one-time initial day load in the global layout callback.
     */
    boolean isInit = false;

    //    当前选择的日期类型   0:天   1:周  2：月
    int DATE_TYPE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_sugar;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        viewPage = findViewById(R.id.view_page);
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

        // The header starts as today's date followed by its weekday name, before any data arrives.
        currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
        tv_day_day.setText(currentTime + "," + TimeUtils.getDayOfWeek(currentTime));
        // Builds the pager and schedules the first day load; it also registers the shared
        // listener, which the lines below register again.
        initFragment();
        findViewById(R.id.view_LastDay).setOnClickListener(listener);
        findViewById(R.id.view_NextDay).setOnClickListener(listener);
        findViewById(R.id.iv_back).setOnClickListener(listener);
        findViewById(R.id.ll_time).setOnClickListener(listener);
        findViewById(R.id.radio_day_bg).setOnClickListener(listener);
        findViewById(R.id.radio_week_bg).setOnClickListener(listener);
        findViewById(R.id.radio_month_bg).setOnClickListener(listener);
        // This later registration replaces the shared listener on iv_back, so back finishes the
        // activity.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.finish(BloodSugarActivity.this);
            }
        });
    }


    private void initFragment() {
        currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
        daySugarFragment = new DaySugarFragment();
        weekSugarFragment = new WeekSugarFragment();
        monthSugarFragment = new MonthSugarFragment();
        breatheList.add(daySugarFragment);
        breatheList.add(weekSugarFragment);
        breatheList.add(monthSugarFragment);
        BaseViewPagerAdapter pageAdapter = new BaseViewPagerAdapter(breatheList, getSupportFragmentManager());
        // Retaining every page offscreen keeps all three fragments created, so a loader can call
        // into any of them whichever page is visible.
        viewPage.setOffscreenPageLimit(breatheList.size());
        viewPage.setAdapter(pageAdapter);
        viewPage.setCurrentItem(0);

        // onGlobalLayout fires on every layout pass and this listener is never removed, so isInit
        // limits it to one day load, run 500 ms after the first pass.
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
                // Set right after posting, so later layout passes return early even before the
                // delayed load has run.
                isInit = true;
            }
        });

        findViewById(R.id.view_LastDay).setOnClickListener(listener);
        findViewById(R.id.view_NextDay).setOnClickListener(listener);
        findViewById(R.id.iv_back).setOnClickListener(listener);
        findViewById(R.id.ll_time).setOnClickListener(listener);
        findViewById(R.id.radio_day_bg).setOnClickListener(listener);
        findViewById(R.id.radio_week_bg).setOnClickListener(listener);
        findViewById(R.id.radio_month_bg).setOnClickListener(listener);
    }


    /**
     * Single handler for the tabs, the step buttons and the date picker; it branches on view id
     * and, for stepping or picking, on DATE_TYPE.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.radio_day_bg) {
                DATE_TYPE = 0;
                viewPage.setCurrentItem(0, false);
                // The day tab resets the focus to today, while the week and month tabs keep
                // whatever currentTime already holds.
                currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
                dayHeartData(currentTime);
                // The selected tab gets bg_btn_y, a visible icon and white text; the other two get
                // bg_btn_n, a hidden icon and dark text. The week and month branches follow the
                // same pattern.
                tv_day_day.setTextColor(Color.parseColor("#03ab8e"));
                radio_day_bg.setBackgroundResource(R.drawable.bg_btn_y);
                radio_day_icon.setVisibility(View.VISIBLE);
                radio_day_txt.setTextColor(Color.parseColor("#ffffff"));

                radio_week_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_week_icon.setVisibility(View.GONE);
                radio_week_txt.setTextColor(Color.parseColor("#231815"));
                radio_month_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_month_icon.setVisibility(View.GONE);
                radio_month_txt.setTextColor(Color.parseColor("#231815"));
            } else if (view.getId() == R.id.radio_week_bg) {
                DATE_TYPE = 1;
                viewPage.setCurrentItem(1, false);
                // Loads the week containing currentTime, which may be a day picked or stepped to
                // earlier.
                weekHeartData(currentTime);
                tv_day_day.setTextColor(Color.parseColor("#03ab8e"));
                radio_day_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_day_icon.setVisibility(View.GONE);
                radio_day_txt.setTextColor(Color.parseColor("#231815"));

                radio_week_bg.setBackgroundResource(R.drawable.bg_btn_y);
                radio_week_icon.setVisibility(View.VISIBLE);
                radio_week_txt.setTextColor(Color.parseColor("#ffffff"));
                radio_month_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_month_icon.setVisibility(View.GONE);
                radio_month_txt.setTextColor(Color.parseColor("#231815"));
            } else if (view.getId() == R.id.radio_month_bg) {
                DATE_TYPE = 2;
                viewPage.setCurrentItem(2, false);
                monthHeartData(currentTime);
                tv_day_day.setTextColor(Color.parseColor("#03ab8e"));
                radio_day_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_day_icon.setVisibility(View.GONE);
                radio_day_txt.setTextColor(Color.parseColor("#231815"));

                radio_week_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_week_icon.setVisibility(View.GONE);
                radio_week_txt.setTextColor(Color.parseColor("#231815"));
                radio_month_bg.setBackgroundResource(R.drawable.bg_btn_y);
                radio_month_icon.setVisibility(View.VISIBLE);
                radio_month_txt.setTextColor(Color.parseColor("#ffffff"));
            } else if (view.getId() == R.id.view_LastDay) {

                if (DATE_TYPE == 0) {
                    currentTime = IDateUtils.getDay(currentTime, -1);
                    dayHeartData(currentTime);
                } else if (DATE_TYPE == 1) {
                    // Steps back seven days; weekHeartData then rebuilds the whole week around the
                    // new date, so the header always spans a full week.
                    currentTime = IDateUtils.getDay(currentTime, -7);
                    weekHeartData(currentTime);
                } else if (DATE_TYPE == 2) {
                    // Steps a whole calendar month back from currentTime, then reloads the month
                    // containing the result.
                    currentTime = IDateUtils.getMonth(currentTime, -1);
                    monthHeartData(currentTime);
                }

            } else if (view.getId() == R.id.view_NextDay) {
                if (DATE_TYPE == 0) {
                    currentTime = IDateUtils.getDay(currentTime, 1);
                    dayHeartData(currentTime);
                } else if (DATE_TYPE == 1) {
                    currentTime = IDateUtils.getDay(currentTime, 7);
                    weekHeartData(currentTime);
                } else if (DATE_TYPE == 2) {
                    // Steps forward by one calendar month from currentTime.
                    currentTime = IDateUtils.getMonth(currentTime, 1);
                    monthHeartData(currentTime);
                }
            } else if (view.getId() == R.id.ll_time) {
                // The dialog is created with the BLOOD_PRESSURE data type, and its listener is
                // attached after show(). The picked string becomes currentTime before the loader
                // for the current mode runs.
                BottomCalendarDialog dialog = new BottomCalendarDialog(BloodSugarActivity.this, BottomCalendarDialog.DataType.BLOOD_PRESSURE);
                dialog.show();
                dialog.setOnTimerSelectedListener(new BottomCalendarDialog.TimerSelectedListener() {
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

            }
        }
    };



    /**
     * Builds the month view for the month containing inputTime, or for the current month when
     * inputTime is empty. The header shows the first and last day with their weekdays. monthTime
     * and monthTimeEnd are read in parallel as the start and end of each query window, so they
     * must have the same length. Each window gets a bean holding its minimum and maximum, which
     * stay zero when no positive reading falls inside.
     */
    private void monthHeartData(String inputTime) {
        StringBuilder time = new StringBuilder();
        int year = 0;
        int month;
        String[] monthTime;
        String[] monthTimeEnd;
        if (StringUtils.isEmpty(inputTime)) {
            Calendar calendar = Calendar.getInstance();
            //这个月第一天
            calendar.set(Calendar.DATE, 1);
            Date timesMonthMorning = calendar.getTime();
            //这个月最后一天
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            Date timesMonthEnd = calendar.getTime();
            String startTime = TimeUtils.date2String(timesMonthMorning, TimeUtils.YYYY_MM_DD_2);
            String endTime = TimeUtils.date2String(timesMonthEnd, TimeUtils.YYYY_MM_DD_2);

            time.append(startTime).append(",").append(TimeUtils.getDayOfWeek(startTime)).append(" - ").append(endTime).append(",").append(TimeUtils.getDayOfWeek(endTime));


            // The calendar now sits on the month's last day, but its year and month fields still
            // match the first day, so both values describe the same month. The getDay result goes
            // to initLineChart as its third argument.
            year = TimeUtils.getDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            month = calendar.get(Calendar.MONTH) + 1;
            monthTime = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", calendar.get(Calendar.MONTH) + 1), true);
            monthTimeEnd = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", calendar.get(Calendar.MONTH) + 1), false);
        } else {

            Date startDate = TimeUtils.string2Date(inputTime, TimeUtils.YYYY_MM_DD_2);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            //这个月第一天
            calendar.set(Calendar.DATE, 1);
            Date timesMonthMorning = calendar.getTime();
            //这个月最后一天
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            Date timesMonthEnd = calendar.getTime();
            String startTime = TimeUtils.date2String(timesMonthMorning, TimeUtils.YYYY_MM_DD_2);
            String endTime = TimeUtils.date2String(timesMonthEnd, TimeUtils.YYYY_MM_DD_2);

            time.append(startTime).append(",").append(TimeUtils.getDayOfWeek(startTime)).append(" - ").append(endTime).append(",").append(TimeUtils.getDayOfWeek(endTime));


            year = TimeUtils.getDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            month = calendar.get(Calendar.MONTH) + 1;
            monthTime = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", calendar.get(Calendar.MONTH) + 1), true);
            monthTimeEnd = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", calendar.get(Calendar.MONTH) + 1), false);
        }
        monthBeans.clear();
        tv_day_day.setText(time.toString());
        double minSugar = 0, maxSugar = 0;
        String date = "";
        for (int i = 0; i < monthTime.length; i++) {
            monthBeans.add(new WeekBloodPressureChartBean(monthTime[i], 0, 0, 0, 0));
            //将时间转成时间戳
            long beginTimeStamp = TimeUtils.string2Milliseconds(monthTime[i], TimeUtils.YYYY_MM_DD_HH_MM_SS_1) / 1000;
            long endTimeStamp = TimeUtils.string2Milliseconds(monthTimeEnd[i], TimeUtils.YYYY_MM_DD_HH_MM_SS_1) / 1000;
            List<HistoryDataBean> list = DataApi.instance.queryHistoryData(beginTimeStamp, endTimeStamp, App.getInstance().getLastAddress());

            double min = 0, max = 0;
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getBloodSuger() > 0) {
                    double bloodSuger = list.get(j).getBloodSuger();
                    double bloodSuger1 = list.get(j).getBloodSuger();
                    // Zero marks that no reading has been seen yet. Only positive values get here,
                    // so the first one seeds both min and max. For readings 5.2, 6.1 and 4.8, the
                    // window ends with min 4.8 and max 6.1.
                    if (min == 0) {
                        min = bloodSuger1;
                        max = min;
                    }
                    if (bloodSuger1 > max) {
                        max = bloodSuger1;
                    }
                    if (bloodSuger1 < min) {
                        min = bloodSuger1;
                    }
                    // The bean is updated after every reading, so its final values are the
                    // window's range.
                    monthBeans.get(i).setMaxSugar(max);
                    monthBeans.get(i).setMinSugar(min);
                    // getTime() is treated as seconds here. After the loop, date holds the MM/dd
                    // of the last positive reading processed in any window, or stays empty when
                    // there are none.
                    date = DateUtils.longToString(list.get(j).getTime() * 1000, "MM/dd");
                }
            }
            // Merges the window range into the month range, again using zero to mean unset.
            // Windows of 5.0–6.0 and then 4.5–7.0 give a month range of 4.5 to 7.0; empty windows
            // leave it unchanged.
            if (minSugar == 0 && min > 0) {
                minSugar = min;
                maxSugar = max;
            }

            if (max > 0 && max > maxSugar) {
                maxSugar = max;
            }
            if (min > 0 && min < minSugar) {
                minSugar = min;
            }
        }
        // setDefault gets the range before initLineChart gets the beans, the same order the week
        // loader uses.
        monthSugarFragment.setDefault(date, minSugar, maxSugar);
        monthSugarFragment.initLineChart(monthBeans, month, year);
    }


    /**
     * Builds the week view for the day list that getThisWeekDays returns for inputTime, or for
     * today when inputTime is empty. The first and last entries of that list make the header, so
     * the list is expected to be non-empty. Each day is queried from its first to its last moment,
     * and min and max are merged the same way as in monthHeartData.
     */
    private void weekHeartData(String inputTime) {
        StringBuilder timer = new StringBuilder();
        List<String> list;
        if (StringUtils.isEmpty(inputTime)) {
            list = TimeUtils.getThisWeekDays(TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2));

            String startWeek = TimeUtils.getDayOfWeek(list.get(0));
            String endWeek = TimeUtils.getDayOfWeek(list.get(list.size() - 1));
            String startTime = list.get(0);
            String endTime = list.get(list.size() - 1);
            timer.append(startTime).append(",").append(startWeek).append(" - ").append(endTime).append(",").append(endWeek);
        } else {
            // Round-trips the input through a Date, so getThisWeekDays receives a string in the
            // same pattern as in the empty branch.
            long dataTime = TimeUtils.string2Milliseconds(inputTime, TimeUtils.YYYY_MM_DD_2);
            list = TimeUtils.getThisWeekDays(TimeUtils.date2String(new Date(dataTime), TimeUtils.YYYY_MM_DD_2));

            String startWeek = TimeUtils.getDayOfWeek(list.get(0));
            String endWeek = TimeUtils.getDayOfWeek(list.get(list.size() - 1));
            String startTime = list.get(0);
            String endTime = list.get(list.size() - 1);
            timer.append(startTime).append(",").append(startWeek).append(" - ").append(endTime).append(",").append(endWeek);
        }
        tv_day_day.setText(timer.toString());
        tv_day_day.setText(timer.toString());
        weekBeans.clear();
        double minSugar = 0, maxSugar = 0;
        String data = "";
        for (int i = 0; i < list.size(); i++) {
            String time = list.get(i);
            weekBeans.add(new WeekBloodPressureChartBean(time, 0, 0, 0, 0));
            //获取某天的开始日期
            long startTimeStamp = TimeUtils.getFirstDate(TimeUtils.string2Date(time, TimeUtils.YYYY_MM_DD_2).getTime()) / 1000;
            //获取某天的结束日期
            long endTimeStamp = TimeUtils.getLastDate(TimeUtils.string2Date(time, TimeUtils.YYYY_MM_DD_2).getTime()) / 1000;
            // The loop makes one history query per entry of list, each bounded by that day's
            // getFirstDate and getLastDate in seconds.
            List<HistoryDataBean> historyDataBeans = DataApi.instance.queryHistoryData(startTimeStamp, endTimeStamp, App.getInstance().getLastAddress());
            double min = 0, max = 0;
            for (int j = 0; j < historyDataBeans.size(); j++) {
                if (historyDataBeans.get(j).getBloodSuger() > 0) {
                    double bloodSuger = historyDataBeans.get(j).getBloodSuger();
                    double bloodSuger1 = historyDataBeans.get(j).getBloodSuger();
                    // Uses the same zero-as-unset seeding as the month loader; weekBeans.get(i)
                    // always holds the day's running range.
                    if (min == 0) {
                        min = bloodSuger1;
                        max = min;
                    }
                    if (bloodSuger1 > max) {
                        max = bloodSuger1;
                    }
                    if (bloodSuger1 < min) {
                        min = bloodSuger1;
                    }
                    weekBeans.get(i).setMaxSugar(max);
                    weekBeans.get(i).setMinSugar(min);
                    data = DateUtils.longToString(historyDataBeans.get(j).getTime() * 1000, "MM/dd");
                }
            }
            if (minSugar == 0 && min > 0) {
                minSugar = min;
                maxSugar = max;
            }

            if (max > 0 && max > maxSugar) {
                maxSugar = max;
            }
            if (min > 0 && min < minSugar) {
                minSugar = min;
            }
        }
        // data ends as the MM/dd of the last positive reading seen in the week, or stays empty
        // when there are none.
        weekSugarFragment.setDefault(data, minSugar, maxSugar);
        weekSugarFragment.initLineChart(weekBeans);
    }

    /**
     * Loads one day's readings for timer, or for today's bounds when timer is empty. The returned
     * list is filtered to positive values, and their min and max go to the day fragment. The
     * filtered list is then charted; an empty result clears dataBeans and charts nothing.
     */
    private void dayHeartData(String timer) {
        int dayBeginTime;
        int dayEndTime;
        if (StringUtils.isEmpty(timer)) {
            dayBeginTime = TimeUtils.getDayBeginTime();
            dayEndTime = TimeUtils.getDayEndTime();

        } else {
            long dataTime = TimeUtils.string2Milliseconds(timer, TimeUtils.YYYY_MM_DD_2);
            // The bounds are narrowed to int seconds, matching the int values that getDayBeginTime
            // and getDayEndTime return.
            dayBeginTime = (int) (TimeUtils.getFirstDate(dataTime) / 1000);
            dayEndTime = (int) (TimeUtils.getLastDate(dataTime) / 1000);


        }
        List<HistoryDataBean> list = DataApi.instance.queryHistoryData(dayBeginTime, dayEndTime, App.getInstance().getLastAddress());
        Logger.show(TAG, "共 " + list.size() + " 条历史数据");


        List<HistoryDataBean> data = new ArrayList<>();
        double minSugar = 0, maxSugar = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getBloodSuger() > 0) {
                data.add(list.get(i));
                double bloodSuger = list.get(i).getBloodSuger();
                double bloodSuger1 = list.get(i).getBloodSuger();
                // With zero as the unset mark, the first positive reading seeds both ends;
                // readings of 6.0, 5.5 and 7.2 give a minimum of 5.5 and a maximum of 7.2.
                if (minSugar == 0) {
                    minSugar = bloodSuger1;
                    maxSugar = minSugar;
                }
                if (bloodSuger1 > maxSugar) {
                    maxSugar = bloodSuger1;
                }
                if (bloodSuger1 < minSugar) {
                    minSugar = bloodSuger1;
                }
            }
        }
        // The header and the default values are refreshed only once the day fragment exists.
        if (daySugarFragment != null) {
            String dayOfWeek = TimeUtils.getDayOfWeek(timer);
            tv_day_day.setText(timer + "," + dayOfWeek);
            // Passes currentTime rather than timer; every caller passes currentTime or sets it to
            // the same value first.
            daySugarFragment.setDefault(currentTime, minSugar, maxSugar);
        }
        if (!data.isEmpty()) {
            setBloodSugarLineData(data, dayBeginTime);
        } else {
            // An empty dataBeans is still sent, so the chart drops the previous day's points.
            if (daySugarFragment != null) {
                dataBeans.clear();
                daySugarFragment.initLineChart(dataBeans);
            }
        }

    }



    /**
     * Sorts the readings by time and adds each positive one, as a ChartDataBean of time and value,
     * to the shared dataBeans list, then redraws the day chart.
     */
    private void setBloodSugarLineData(List<HistoryDataBean> list, int timestamp) {
        dataBeans.clear();
        list.sort(new Comparator<HistoryDataBean>() {
            @Override
            public int compare(HistoryDataBean historyDataBean, HistoryDataBean t1) {
                // Orders readings by getTime() ascending, earliest reading first.
                return (int) (historyDataBean.getTime() - t1.getTime());
            }
        });
        for (int i = 0; i < list.size(); i++) {
            HistoryDataBean dataBean = list.get(i);
            double bloodSuger = dataBean.getBloodSuger();
            // dayHeartData already filtered out non-positive values; this check applies the same
            // rule again for any other caller.
            if (bloodSuger > 0) {
                dataBeans.add(new ChartDataBean(dataBean.getTime(), bloodSuger));
            }
        }
        if (daySugarFragment != null) {
            daySugarFragment.initLineChart(dataBeans);
        }
    }
}
