/*
 * Shows a blood pressure screen with day, week and month tabs. Each tab is a fragment in a pager,
 * and all three read readings from DataApi for the last connected device. The shared currentTime
 * string anchors whichever period is on screen. Tab buttons, previous/next arrows and a calendar
 * dialog change currentTime and DATE_TYPE, then call dayHeartData, weekHeartData or
 * monthHeartData. Each loader queries history per day or window, keeps only readings with a
 * positive systolic value and folds them into min/max systolic and diastolic. It then pushes the
 * header text, the summary values and the chart beans into the matching fragment.
 */
package com.smart.bing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.smart.bing.bean.WeekBloodPressureChartBean;
import com.smart.bing.fragment.bloodpressure.DayBloodPressureFragment;
import com.smart.bing.fragment.bloodpressure.MonthBloodPressureFragment;
import com.smart.bing.fragment.bloodpressure.WeekBloodPressureFragment;
import com.smart.bing.utils.IDateUtils;
import com.smart.bing.view.BottomCalendarDialog;
import com.zenravan.ring.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class BloodPressureActivity extends BaseActivity {

    /**
     * Pages sit at index 0 (day), 1 (week) and 2 (month), matching DATE_TYPE and the order of
     * breatheList.
     */
    NoScrollViewPager viewPage;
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
     * Header text: a single date with its weekday on the day tab, or a "start,weekday -
     * end,weekday" range on the week and month tabs.
     */
    TextView tv_day_day;
    /**
     * Visible only while the day tab is selected; the week and month buttons hide it.
     */
    ConstraintLayout line_blood_pressure;
    TextView tv_day_time;

    /**
     * Five systolic band rows; setBloodPressure shows at most one of them and writes the reading
     * into its value view.
     */
    LinearLayout ll_high_type_1;
    TextView ll_high_type_1_value;
    LinearLayout ll_high_type_2;
    TextView ll_high_type_2_value;
    LinearLayout ll_high_type_3;
    TextView ll_high_type_3_value;
    LinearLayout ll_high_type_4;
    TextView ll_high_type_4_value;
    LinearLayout ll_high_type_5;
    TextView ll_high_type_5_value;

    /**
     * Five diastolic band rows, driven the same way as the systolic rows by the low argument of
     * setBloodPressure.
     */
    LinearLayout ll_low_type_1;
    TextView ll_low_type_1_value;
    LinearLayout ll_low_type_2;
    TextView ll_low_type_2_value;
    LinearLayout ll_low_type_3;
    TextView ll_low_type_3_value;
    LinearLayout ll_low_type_4;
    TextView ll_low_type_4_value;
    LinearLayout ll_low_type_5;
    TextView ll_low_type_5_value;


    /**
     * Holds the day, week and month fragments in that order; the pager adapter reads this list, so
     * index and DATE_TYPE must stay aligned.
     */
    List<Fragment> breatheList = new ArrayList<>();
    private DayBloodPressureFragment dayBloodPressureFragment;
    private WeekBloodPressureFragment weekBloodPressureFragment;
    private MonthBloodPressureFragment monthBloodPressureFragment;
    /**
     * Rebuilt on every day load with one point per valid reading: x is minutes since the start of
     * the day, y is systolic.
     */
    private List<Entry> heartEntries = new ArrayList<>();
    /**
     * Day chart beans (time, systolic, diastolic), cleared and refilled on each day load before
     * being handed to the day fragment.
     */
    private List<ChartDataBean> dataBeans = new ArrayList<>();
    /**
     * One bean per day of the shown week, in dateList order, so index i in weekHeartData matches
     * the i-th day.
     */
    private List<WeekBloodPressureChartBean> weekBeans = new ArrayList<>();
    /**
     * One bean per query window of the shown month, in the order of the start strings from
     * TimeUtils.getMonthTime.
     */
    private List<WeekBloodPressureChartBean> monthBeans = new ArrayList<>();
    /**
     * Anchor date in TimeUtils.YYYY_MM_DD_2 format, read by all three loaders; an empty value
     * makes each loader fall back to today, this week or this month.
     */
    String currentTime;
    /**
     * Set after the first global layout so that the initial day load is scheduled only once.
     */
    boolean isInit = false;
    int DATE_TYPE = 0;//0 日  1周  2月
    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_pressure;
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
        line_blood_pressure = findViewById(R.id.line_blood_pressure);


        ll_high_type_1 = findViewById(R.id.ll_high_type_1);
        ll_high_type_1_value = findViewById(R.id.ll_high_type_1_value);
        ll_high_type_2 = findViewById(R.id.ll_high_type_2);
        ll_high_type_2_value = findViewById(R.id.ll_high_type_2_value);
        ll_high_type_3 = findViewById(R.id.ll_high_type_3);
        ll_high_type_3_value = findViewById(R.id.ll_high_type_3_value);
        ll_high_type_4 = findViewById(R.id.ll_high_type_4);
        ll_high_type_4_value = findViewById(R.id.ll_high_type_4_value);
        ll_high_type_5 = findViewById(R.id.ll_high_type_5);
        ll_high_type_5_value = findViewById(R.id.ll_high_type_5_value);

        ll_low_type_1 = findViewById(R.id.ll_low_type_1);
        ll_low_type_1_value = findViewById(R.id.ll_low_type_1_value);
        ll_low_type_2 = findViewById(R.id.ll_low_type_2);
        ll_low_type_2_value = findViewById(R.id.ll_low_type_2_value);
        ll_low_type_3 = findViewById(R.id.ll_low_type_3);
        ll_low_type_3_value = findViewById(R.id.ll_low_type_3_value);
        ll_low_type_4 = findViewById(R.id.ll_low_type_4);
        ll_low_type_4_value = findViewById(R.id.ll_low_type_4_value);
        ll_low_type_5 = findViewById(R.id.ll_low_type_5);
        ll_low_type_5_value = findViewById(R.id.ll_low_type_5_value);

        // Starts on today and writes the header before initFragment, which sets currentTime to
        // today again.
        currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
        tv_day_day.setText(currentTime + "," +  TimeUtils.getDayOfWeek(currentTime));
        // Must run after the views above are bound, because it configures viewPage and schedules
        // the first dayHeartData.
        initFragment();

        findViewById(R.id.view_LastDay).setOnClickListener(listener);
        findViewById(R.id.view_NextDay).setOnClickListener(listener);
        findViewById(R.id.iv_back).setOnClickListener(listener);
        findViewById(R.id.ll_time).setOnClickListener(listener);
        findViewById(R.id.radio_day_bg).setOnClickListener(listener);
        findViewById(R.id.radio_week_bg).setOnClickListener(listener);
        findViewById(R.id.radio_month_bg).setOnClickListener(listener);


        // A view keeps only one click listener, so this replaces the shared listener bound to
        // iv_back above; the back button only closes the screen.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.finish(BloodPressureActivity.this);
            }
        });

    }


    /**
     * Shared by the tab buttons, the previous/next arrows and the date row; each branch updates
     * currentTime or DATE_TYPE first and then calls the loader for the active tab.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Selecting the day tab resets currentTime to today, while the week and month tabs
            // keep the current anchor date.
            if (v.getId() == R.id.radio_day_bg) {
                DATE_TYPE = 0;
                viewPage.setCurrentItem(0, false);
                currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
                line_blood_pressure.setVisibility(View.VISIBLE);
                dayHeartData(currentTime);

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

            } else if (v.getId() == R.id.radio_week_bg) {
                // The week tab loads the week containing currentTime, so a date picked on the day
                // tab carries over.
                DATE_TYPE = 1;
                line_blood_pressure.setVisibility(View.GONE);
                viewPage.setCurrentItem(1, false);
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

            } else if (v.getId() == R.id.radio_month_bg) {
                DATE_TYPE = 2;
                line_blood_pressure.setVisibility(View.GONE);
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

            } else if (v.getId() == R.id.view_LastDay) {
                if(DATE_TYPE == 0){
                    // Day steps move one calendar day, for example from the 1st back to the last
                    // day of the previous month.
                    currentTime = IDateUtils.getDay(currentTime, -1);
                    dayHeartData(currentTime);
                }else if(DATE_TYPE == 1){
                    // Seven days always lands in the neighbouring week, because weekHeartData
                    // rebuilds the whole week from whichever date it is given.
                    currentTime = IDateUtils.getDay(currentTime, -7);
                    weekHeartData(currentTime);
                }else if(DATE_TYPE == 2) {
                    // A month steps by one calendar month, so the next load lands in the adjacent
                    // month.
                    currentTime = IDateUtils.getMonth(currentTime, -1);
                    monthHeartData(currentTime);
                }

            } else if (v.getId() == R.id.view_NextDay) {

                // Mirrors the previous-period branch with positive offsets: +1 day, +7 days or +1
                // month.
                if(DATE_TYPE == 0){
                    currentTime = IDateUtils.getDay(currentTime, 1);
                    dayHeartData(currentTime);
                }else if(DATE_TYPE == 1){
                    currentTime = IDateUtils.getDay(currentTime, 7);
                    weekHeartData(currentTime);
                }else if(DATE_TYPE == 2) {
                    currentTime = IDateUtils.getMonth(currentTime, 1);
                    monthHeartData(currentTime);
                }

            } else if (v.getId() == R.id.ll_time) {
                // The listener is attached after show(); the picked date only takes effect when
                // selectedTimer fires.
                BottomCalendarDialog dialog = new BottomCalendarDialog(BloodPressureActivity.this, BottomCalendarDialog.DataType.BLOOD_PRESSURE);
                dialog.show();
                dialog.setOnTimerSelectedListener(new BottomCalendarDialog.TimerSelectedListener() {
                    @Override
                    public void selectedTimer(String current) {
                        // The picked date becomes the new anchor for all tabs and reloads only the
                        // tab named by DATE_TYPE.
                        currentTime = current;
                        if(DATE_TYPE == 0){
                            dayHeartData(currentTime);
                        }else if(DATE_TYPE == 1){
                            weekHeartData(currentTime);
                        }else if(DATE_TYPE == 2){
                            monthHeartData(currentTime);
                        }

                    }
                });
            }
        }
    };


    /**
     * Creates the three fragments, attaches them to the pager and defers the first day load until
     * the pager has been laid out.
     */
    private void initFragment() {
        currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
        dayBloodPressureFragment = new DayBloodPressureFragment();
        weekBloodPressureFragment = new WeekBloodPressureFragment();
        monthBloodPressureFragment = new MonthBloodPressureFragment();
        // The add order defines the page indices used by setCurrentItem(0/1/2) in the tab
        // listener.
        breatheList.add(dayBloodPressureFragment);
        breatheList.add(weekBloodPressureFragment);
        breatheList.add(monthBloodPressureFragment);

        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(breatheList, getSupportFragmentManager());
        // With the limit equal to the page count, the pager keeps all three fragments alive, so
        // any loader can call its fragment while another tab is shown.
        viewPage.setOffscreenPageLimit(breatheList.size());
        viewPage.setAdapter(adapter);
        viewPage.setCurrentItem(0);
        // The listener stays registered and fires on every layout pass; the isInit check turns
        // every call after the first into a no-op.
        viewPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isInit) return;
                // Runs the first day load 500 ms after the first layout, not during creation, so
                // the day fragment's views are in place.
                viewPage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dayHeartData(currentTime);
                    }
                }, 500);
                isInit = true;
            }
        });


        // Binds the same shared listener that initViews binds again afterwards; initViews then
        // overrides only the iv_back binding.
        findViewById(R.id.view_LastDay).setOnClickListener(listener);
        findViewById(R.id.view_NextDay).setOnClickListener(listener);
        findViewById(R.id.iv_back).setOnClickListener(listener);
        findViewById(R.id.ll_time).setOnClickListener(listener);
        findViewById(R.id.radio_day_bg).setOnClickListener(listener);
        findViewById(R.id.radio_week_bg).setOnClickListener(listener);
        findViewById(R.id.radio_month_bg).setOnClickListener(listener);
    }

    /**
     * Hides every band row, then shows exactly one systolic row and one diastolic row holding the
     * given values; dayHeartData passes 0/0 when a day has no readings, which shows both type 1
     * rows with "0".
     */
    public void setBloodPressure(int high, int low) {
        ll_high_type_5.setVisibility(View.INVISIBLE);
        ll_high_type_4.setVisibility(View.INVISIBLE);
        ll_high_type_3.setVisibility(View.INVISIBLE);
        ll_high_type_2.setVisibility(View.INVISIBLE);
        ll_high_type_1.setVisibility(View.INVISIBLE);

        ll_low_type_5.setVisibility(View.INVISIBLE);
        ll_low_type_4.setVisibility(View.INVISIBLE);
        ll_low_type_3.setVisibility(View.INVISIBLE);
        ll_low_type_2.setVisibility(View.INVISIBLE);
        ll_low_type_1.setVisibility(View.INVISIBLE);

        // Systolic bands: above 140 is type 5, 131–140 type 4, 121–130 type 3, 91–120 type 2, 90
        // and below type 1; for example, 125 shows type 3.
        if (high > 140) {
            ll_high_type_5.setVisibility(View.VISIBLE);
            ll_high_type_5_value.setText("" + high);
        } else if (high > 130) {
            ll_high_type_4.setVisibility(View.VISIBLE);
            ll_high_type_4_value.setText("" + high);
        } else if (high > 120) {
            ll_high_type_3.setVisibility(View.VISIBLE);
            ll_high_type_3_value.setText("" + high);
        } else if (high > 90) {
            ll_high_type_2.setVisibility(View.VISIBLE);
            ll_high_type_2_value.setText("" + high);
        } else if (high <= 90) {
            ll_high_type_1.setVisibility(View.VISIBLE);
            ll_high_type_1_value.setText("" + high);
        }




        //低压
        if (low > 90) {
            // Diastolic bands: above 90 is type 5, 86–90 type 4, 81–85 type 3, 61–80 type 2, 60
            // and below type 1; for example, 82 shows type 3.
            ll_low_type_5.setVisibility(View.VISIBLE);
            ll_low_type_5_value.setText("" + low);
        } else if (low > 85) {
            ll_low_type_4.setVisibility(View.VISIBLE);
            ll_low_type_4_value.setText("" + low);
        } else if (low > 80) {
            ll_low_type_3.setVisibility(View.VISIBLE);
            ll_low_type_3_value.setText("" + low);
        } else if (low > 60) {
            ll_low_type_2.setVisibility(View.VISIBLE);
            ll_low_type_2_value.setText("" + low);
        } else if (low <= 60) {
            ll_low_type_1.setVisibility(View.VISIBLE);
            ll_low_type_1_value.setText("" + low);
        }
    }

    /**
     * Builds the month header from the first and last calendar day, then queries one window per
     * entry of TimeUtils.getMonthTime, and fills monthBeans and the month-wide min/max for the
     * month fragment.
     */
    private void monthHeartData(String currentTime){
        long endTime = 0;
        StringBuilder builder = new StringBuilder();
        String[] startStrings = null;
        String[] endStrings = null;
        int dayMonth = 0;
        int month = 0;
        // An empty date falls back to the current month; both branches compute the same values and
        // differ only in where the calendar starts.
        if (StringUtils.isEmpty(currentTime)) {//今月
            Calendar cal = Calendar.getInstance();
            // Moving to day 1 and then to getActualMaximum keeps the calendar in the same month,
            // so YEAR and MONTH read below still describe the shown month, for example 2 and then
            // 29 in a leap February.
            cal.set(Calendar.DATE, 1);
            Date firstDate = cal.getTime();
            cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
            Date lastDate = cal.getTime();
            String start = TimeUtils.date2String(firstDate, TimeUtils.YYYY_MM_DD_2);
            String end = TimeUtils.date2String(lastDate, TimeUtils.YYYY_MM_DD_2);
            builder.append(start).append(",").append(TimeUtils.getDayOfWeek(start)).append(" - ").append(end).append(",").append(TimeUtils.getDayOfWeek(end));
            // Calendar.MONTH is zero-based, hence the + 1 for the 1-based month passed on to the
            // fragment.
            dayMonth = TimeUtils.getDay(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
            month = cal.get(Calendar.MONTH) + 1;
            // The month is zero-padded, for example March becomes "03"; the true and false calls
            // return the start and end strings that are paired by index in the loop below.
            startStrings = TimeUtils.getMonthTime(String.valueOf(cal.get(Calendar.YEAR)), String.format("%02d",cal.get(Calendar.MONTH) + 1), true);
            endStrings =  TimeUtils.getMonthTime(String.valueOf(cal.get(Calendar.YEAR)), String.format("%02d",cal.get(Calendar.MONTH) + 1), false);
        } else {//某一月
            Calendar cal = Calendar.getInstance();
            Date cur = TimeUtils.string2Date(currentTime, TimeUtils.YYYY_MM_DD_2);
            cal.setTime(cur);
            cal.set(Calendar.DATE, 1);
            Date firstDate = cal.getTime();
            cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
            Date lastDate = cal.getTime();
            String start = TimeUtils.date2String(firstDate, TimeUtils.YYYY_MM_DD_2);
            String end = TimeUtils.date2String(lastDate, TimeUtils.YYYY_MM_DD_2);
            builder.append(start).append(",").append(TimeUtils.getDayOfWeek(start)).append(" - ").append(end).append(",").append(TimeUtils.getDayOfWeek(end));

            dayMonth = TimeUtils.getDay(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
            month = cal.get(Calendar.MONTH) + 1;
            startStrings = TimeUtils.getMonthTime(String.valueOf(cal.get(Calendar.YEAR)), String.format("%02d",cal.get(Calendar.MONTH) + 1), true);
            endStrings =  TimeUtils.getMonthTime(String.valueOf(cal.get(Calendar.YEAR)), String.format("%02d",cal.get(Calendar.MONTH) + 1), false);
        }
        // Cleared before the loop so that monthBeans.get(i) finds the bean added in the same
        // iteration.
        monthBeans.clear();
        tv_day_day.setText(builder.toString());

        // time ends up holding the MM/dd of the last valid reading met across all windows, or ""
        // if none.
        String time = "";
        int minHigh = 0;
        int maxHigh = 0;
        int minLow = 0;
        int maxLow = 0;
        // The loop is bounded by startStrings, so endStrings must hold at least as many entries.
        for (int i = 0; i < startStrings.length; i++) {
            int low = 0;
            int height = 0;
            int lowMax = 0;
            int heightMax = 0;
            // Each window gets a zero bean first, so windows without readings still appear in the
            // chart with zeros.
            monthBeans.add(new WeekBloodPressureChartBean(startStrings[i],0,0,0,0));
            // Window bounds are converted to seconds, the unit queryHistoryData takes here and the
            // unit of HistoryDataBean.getTime, which is multiplied by 1000 before formatting.
            long startTime = TimeUtils.string2Milliseconds(startStrings[i], TimeUtils.YYYY_MM_DD_HH_MM_SS_1) / 1000;
            endTime = TimeUtils.string2Milliseconds(endStrings[i], TimeUtils.YYYY_MM_DD_HH_MM_SS_1) / 1000;
            // This local list shadows the dataBeans field; the day chart beans are not touched by
            // the month load.
            List<HistoryDataBean> dataBeans = DataApi.instance.queryHistoryData(startTime, endTime, App.getInstance().getLastAddress());
            for (int j = 0; j < dataBeans.size(); j++) {
                HistoryDataBean dataBean = dataBeans.get(j);
                // Readings with no positive systolic value are skipped entirely, including their
                // diastolic value.
                if(dataBean.getSystolicPressure() > 0){
                    int lb = dataBean.getSystolicPressure();
                    int hb = dataBean.getDiastolicPressure();
                    // Despite their names, low/height track min/max systolic and heightMax/lowMax
                    // track min/max diastolic; the first valid reading seeds all four.
                    if(low == 0){
                        low = lb;
                        height = low;
                        lowMax = hb;
                        heightMax = lowMax;
                    }

                    if(lb > height){
                        height = lb;
                    }

                    if(hb > lowMax){
                        lowMax = hb;
                    }
                    if(lb < low){
                        low = lb;
                    }

                    if(hb < heightMax){
                        heightMax = hb;
                    }

                    // The bean is rewritten after each reading, so it ends with the window's final
                    // ranges.
                    monthBeans.get(i).setMaxHigh(height);
                    monthBeans.get(i).setMinHigh(low);
                    monthBeans.get(i).setMaxLow(lowMax);
                    monthBeans.get(i).setMinLow(heightMax);


                    time =  DateUtils.longToString(dataBean.getTime() * 1000L, "MM/dd");
                }
            }
            // fold this day's range into the month's range
            if(minHigh == 0){
                if(low > 0){
                    minLow = heightMax;
                    maxLow = lowMax;
                    minHigh = low;
                    maxHigh = height;
                }
            }

            if(height > 0){
                if(height > maxHigh){
                    maxHigh = height;
                }
            }

            if(lowMax > 0){
                if(lowMax > maxLow){
                    maxLow = lowMax;
                }
            }

            if(low > 0){
                if(low < minHigh){
                    minHigh = low;
                }
            }

            if(heightMax > 0){
                if(heightMax < minLow){
                    minLow = heightMax;
                }
            }
        }
        // Arguments go in the order time, min systolic, max systolic, min diastolic, max
        // diastolic; all are 0 when the month has no readings.
        monthBloodPressureFragment.setDefault(time, minHigh, maxHigh, minLow, maxLow);
        monthBloodPressureFragment.initLineChart(monthBeans, month,dayMonth);
    }
    /**
     * Same aggregation as monthHeartData, but over the days returned by TimeUtils.getThisWeekDays
     * for the week containing currentTime.
     */
    private void weekHeartData(String currentTime) {
        StringBuilder builder = new StringBuilder();
        List<String> dateList = null;
        if (StringUtils.isEmpty(currentTime)) {//本周
            // An empty date uses today's week; otherwise the date is round-tripped through
            // milliseconds and reformatted before the week days are looked up.
            dateList = TimeUtils.getThisWeekDays(TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2));
            String start = TimeUtils.getDayOfWeek(dateList.get(0));
            String end = TimeUtils.getDayOfWeek(dateList.get(dateList.size() - 1));
            String startTime = dateList.get(0);
            String endTime = dateList.get(dateList.size() - 1);
            builder.append(startTime).append(",").append(start).append(" - ").append(endTime).append(",").append(end);
        } else {//某一周
            long time = TimeUtils.string2Milliseconds(currentTime, TimeUtils.YYYY_MM_DD_2);
            dateList = TimeUtils.getThisWeekDays(TimeUtils.date2String(new Date(time), TimeUtils.YYYY_MM_DD_2));
            String start = TimeUtils.getDayOfWeek(dateList.get(0));
            String end = TimeUtils.getDayOfWeek(dateList.get(dateList.size() - 1));
            String startTime = dateList.get(0);
            String endTime = dateList.get(dateList.size() - 1);
            builder.append(startTime).append(",").append(start).append(" - ").append(endTime).append(",").append(end);
        }
        tv_day_day.setText(builder.toString());
        tv_day_day.setText(builder.toString());
        // Cleared before the loop so that weekBeans.get(i) lines up with dateList.get(i).
        weekBeans.clear();
        String time = "";
        int minHigh = 0;
        int maxHigh = 0;
        int minLow = 0;
        int maxLow = 0;
        for (int i = 0; i < dateList.size(); i++) {
            int low = 0;
            int lowMax = 0;
            int height = 0;
            int heightMax = 0;
            String  date = dateList.get(i);
            weekBeans.add(new WeekBloodPressureChartBean(date,0,0,0,0));
            // Each day is queried from its first to its last moment, in seconds.
            long startTime = TimeUtils.getFirstDate(TimeUtils.string2Date(date, TimeUtils.YYYY_MM_DD_2).getTime()) / 1000;
            long endTime = TimeUtils.getLastDate(TimeUtils.string2Date(date, TimeUtils.YYYY_MM_DD_2).getTime()) / 1000;
            List<HistoryDataBean> dataBeans = DataApi.instance.queryHistoryData(startTime, endTime, App.getInstance().getLastAddress());
            for (int j = 0; j < dataBeans.size(); j++) {
                HistoryDataBean dataBean = dataBeans.get(j);
                if(dataBean.getSystolicPressure() > 0){
                    int lb = dataBean.getSystolicPressure();
                    int hb = dataBean.getDiastolicPressure();
                    // The first valid reading seeds min/max systolic (low/height) and max/min
                    // diastolic (lowMax/heightMax).
                    if(low == 0){
                        low =lb;
                        height = lb;
                        lowMax = hb;
                        heightMax = hb;
                    }

                    if(lb > height){
                        height = lb;
                    }

                    if(hb > lowMax){
                        lowMax = hb;
                    }
                    if(lb < low){
                        low = lb;
                    }

                    if(hb < heightMax){
                        heightMax = hb;
                    }
                    // The day's bean carries its running ranges; days without readings keep the
                    // zeros from creation.
                    weekBeans.get(i).setMaxHigh(height);
                    weekBeans.get(i).setMinHigh(low);
                    weekBeans.get(i).setMaxLow(lowMax);
                    weekBeans.get(i).setMinLow(heightMax);


                    time =  DateUtils.longToString(dataBean.getTime() * 1000L, "MM/dd");
                }
            }

            // fold this day's range into the week's range
            if(minHigh == 0){
                if(low > 0){
                    minLow = heightMax;
                    minHigh = low;
                    maxHigh = height;
                    maxLow = lowMax;
                }
            }

            if(height > 0){
                if(height > maxHigh){
                    maxHigh = height;
                }
            }

            if(lowMax > 0){
                if(lowMax > maxLow){
                    maxLow = lowMax;
                }
            }

            if(low > 0){
                if(low < minHigh){
                    minHigh = low;
                }
            }

            if(heightMax > 0){
                if(heightMax < minLow){
                    minLow = heightMax;
                }
            }

        }
        // time is the MM/dd of the last valid reading in the week, or "" when no day had data.
        weekBloodPressureFragment.setDefault(time, minHigh, maxHigh, minLow, maxLow);
        weekBloodPressureFragment.initLineChart(weekBeans);
    }

    /**
     * Loads one day's readings, shows its min/max and band rows and draws the day chart, or an
     * empty chart when nothing qualifies.
     */
    private void dayHeartData(String currentTime) {
        int startTime = 0;
        int endTime = 0;
        // Bounds are in seconds and cast to int for the query; an empty date falls back to today's
        // bounds from TimeUtils.
        if (StringUtils.isEmpty(currentTime)) {
            startTime = TimeUtils.getDayBeginTime();
            endTime = TimeUtils.getDayEndTime();
        } else {//某一天
            long time = TimeUtils.string2Milliseconds(currentTime, TimeUtils.YYYY_MM_DD_2);
            startTime = (int) (TimeUtils.getFirstDate(time) / 1000);
            endTime = (int) (TimeUtils.getLastDate(time) / 1000);
        }
        // The same device address is used for every loader, so all tabs show data from the last
        // connected device.
        List<HistoryDataBean> dataBeans = DataApi.instance.queryHistoryData(startTime, endTime, App.getInstance().getLastAddress());
        Logger.show(TAG, "共 " + dataBeans.size() + " 条历史数据");
        List<HistoryDataBean> beans = new ArrayList<>();
        int low = 0;
        int height = 0;
        int lowMax = 0;
        int heightMax = 0;
        // a and b keep the systolic and diastolic of the last qualifying reading in query order,
        // before any sort; that reading picks the band rows.
        int a = 0;
        int b = 0;
        for (int j = 0; j < dataBeans.size(); j++) {
            // Only readings with a positive systolic value reach beans and the min/max, so beans
            // is empty exactly when no reading qualifies.
            if(dataBeans.get(j).getSystolicPressure() > 0){
                beans.add(dataBeans.get(j));
                a = dataBeans.get(j).getSystolicPressure();
                b = dataBeans.get(j).getDiastolicPressure();
                int lb = dataBeans.get(j).getSystolicPressure();
                int hb = dataBeans.get(j).getDiastolicPressure();
                if(low == 0){
                    low =lb;
                    height = lb;
                    lowMax = hb;
                    heightMax = hb;
                }

                if(lb > height){
                    height = lb;
                }

                if(hb > lowMax){
                    lowMax = hb;
                }
                if(lb < low){
                    low = lb;
                }

                if(hb < heightMax){
                    heightMax = hb;
                }
            }
        }
        if (dayBloodPressureFragment != null) {
            String week = TimeUtils.getDayOfWeek(currentTime);
            tv_day_day.setText(currentTime + "," + week);
            // Order here is min systolic, max systolic, min diastolic, max diastolic; the header
            // and summary are only written while the fragment reference exists.
            dayBloodPressureFragment.setDefault(this.currentTime, low, height, heightMax, lowMax);
            setBloodPressure(a, b);
        }

        //有图表数据才绘制
        if (!beans.isEmpty()) {
            // startTime is the day's first second, used as the origin for the chart's minute
            // offsets.
            setBloodPressureLineData(beans, startTime);
        }else{
            if (dayBloodPressureFragment != null) {
                // Clearing the shared field first makes the fragment draw an empty chart instead
                // of the previous day's points.
                this.dataBeans.clear();
                dayBloodPressureFragment.initLineChart(this.dataBeans);
            }
        }
    }

    /**
     * Sorts the day's readings by time and turns them into chart points and beans relative to
     * startTime, then hands the beans to the day fragment.
     */
    private void setBloodPressureLineData(List<HistoryDataBean> beans, int startTime) {
        heartEntries.clear();
        dataBeans.clear();
        // Sorting in place changes the caller's list order; the chart needs points in ascending
        // time order.
        beans.sort(new Comparator<HistoryDataBean>() {
            @Override
            public int compare(HistoryDataBean o1, HistoryDataBean o2) {
                return (int) (o1.getTime() - o2.getTime());
            }
        });
        for (int i = 0; i < beans.size(); i++) {
            HistoryDataBean dataBean = beans.get(i);
            int low = dataBean.getSystolicPressure();
            int height = dataBean.getDiastolicPressure();
            if(low > 0){
                // Times are in seconds, so a reading 5400 s after startTime lands at minute 90.
                long minute = (dataBean.getTime() - startTime) / 60;
                heartEntries.add(new Entry(minute, low));
                dataBeans.add(new ChartDataBean(dataBean.getTime(), low,height));
                DateUtils.longToString(dataBean.getTime() * 1000L, "HH:mm");

            }

        }
        // The fragment receives the field list itself, which the next day load clears and refills.
        if (dayBloodPressureFragment != null) {
            dayBloodPressureFragment.initLineChart(dataBeans);
        }
    }
}
