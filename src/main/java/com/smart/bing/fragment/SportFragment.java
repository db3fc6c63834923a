/*
 * Shows step and exercise history for a day, a week or a month, chosen with three radio buttons
 * and moved with previous/next buttons or a bottom calendar dialog. The state shared across the
 * class is the mode in DATE_TYPE, the selected date string in currentTime and, in day mode,
 * milliseconds. The click listener updates this state and then calls queryCount and
 * getSportHisData for a day, weekSportsDate for a week, or monthSportsDate for a month. Those
 * methods read per-day history from DataApi and push totals and chart points into the three child
 * fragments held by the pager. getSportHisData fetches exercise records through MainModel and
 * sorts them by time; formatSportData then groups them into start-to-end sessions, drops short
 * ones, caches the result and shows it in the RecyclerView. initView must run first, because it
 * finds the views, builds the child fragments and creates the list adapter that the later calls
 * use.
 */
package com.smart.bing.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lm.library.base.BaseViewPagerAdapter;
import com.lm.library.base.RxBaseLazyFragment;
import com.lm.library.http.BaseSubscriber;
import com.lm.library.utils.DateUtils;
import com.lm.library.utils.IntentUtils;
import com.lm.library.utils.PreferencesUtils;
import com.lm.library.utils.StringUtils;
import com.lm.library.utils.TimeUtils;
import com.lm.library.utils.ToastUtils;
import com.lm.library.widget.NoScrollViewPager;
import com.lm.sdk.DataApi;
import com.lm.sdk.db.HisSportData;
import com.lm.sdk.db.UploadSportData;
import com.lm.sdk.model.HistoryDataBean;
import com.lm.sdk.utils.BLEUtils;
import com.smart.bing.activity.SportHisInfoActivity;
import com.smart.bing.activity.SportInfoActivity;
import com.smart.bing.adapter.BaseViewHolder;
import com.smart.bing.adapter.HisSportAdapter;
import com.smart.bing.application.App;
import com.smart.bing.bean.ChartDataBean;
import com.smart.bing.bean.TargetBean;
import com.smart.bing.fragment.sports.DayFragmentForSports;
import com.smart.bing.fragment.sports.MonthFragmentForSports;
import com.smart.bing.fragment.sports.WeekFragmentForSports;
import com.smart.bing.model.MainModel;
import com.smart.bing.utils.GsonUtils;
import com.smart.bing.utils.IDateUtils;
import com.smart.bing.view.BottomCalendarDialog;
import com.zenravan.ring.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lazy-loaded fragment whose views are looked up from parentView in initView. Each mode change
 * swaps the pager page and restyles all three radio buttons, so only the selected one shows
 * bg_btn_y, white text and its icon.
 */
public class SportFragment extends RxBaseLazyFragment {
    /**
     * Pager that holds the day, week and month child fragments at indexes 0, 1 and 2. Pages are
     * switched in code with setCurrentItem in the click listener.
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
     * Header for the shown period. It holds a single date with its weekday in day mode, or the
     * first and last day joined with " - " in week and month mode. Its color is dark in day mode
     * and green otherwise.
     */
    TextView tv_day_day;
    ImageView ivDate;
    private DayFragmentForSports dayFragmentForSports;
    private WeekFragmentForSports weekFragmentForSports;
    private MonthFragmentForSports monthFragmentForSports;
    /**
     * The page order here must match the DATE_TYPE values, because the click listener uses the
     * mode number as the pager index.
     */
    List<Fragment> sportsList = new ArrayList<>();
    /**
     * Chart points are rebuilt on each weekSportsDate and monthSportsDate call. The lists are
     * cleared, refilled and then passed to the chart fragments.
     */
    List<ChartDataBean> weekData = new ArrayList<>();
    List<ChartDataBean> monthData = new ArrayList<>();
    LinearLayout ll_time;
    /**
     * Guards the global layout callback in lazyLoad. That callback is never removed and can fire
     * on every layout pass, so this flag makes the first load run once.
     */
    boolean isInit = false;
    /**
     * The selected date as a YYYY_MM_DD_2 string. The navigation buttons move it by a day, a week
     * or a month, and the calendar dialog replaces it.
     */
    String currentTime;

    @Override
    public void finishCreateView(Bundle state) {
        initView();
    }

    private void initView() {
        ivDate = (ImageView) parentView.findViewById(R.id.iv_date);
        viewPage = (NoScrollViewPager) parentView.findViewById(R.id.view_page);
        radio_day_bg = parentView.findViewById(R.id.radio_day_bg);
        radio_day_icon = parentView.findViewById(R.id.radio_day_icon);
        radio_day_txt = (TextView) parentView.findViewById(R.id.radio_day_txt);
        radio_week_bg = parentView.findViewById(R.id.radio_week_bg);
        radio_week_icon = parentView.findViewById(R.id.radio_week_icon);
        radio_week_txt = (TextView) parentView.findViewById(R.id.radio_week_txt);
        radio_month_bg = parentView.findViewById(R.id.radio_month_bg);
        radio_month_icon = parentView.findViewById(R.id.radio_month_icon);
        radio_month_txt = (TextView) parentView.findViewById(R.id.radio_month_txt);
        tv_day_day = (TextView) parentView.findViewById(R.id.tv_day_day);
        tv_day_day.setTextColor(Color.parseColor("#231815"));
        ll_time = (LinearLayout) parentView.findViewById(R.id.ll_time);
        view_sport_layout = parentView.findViewById(R.id.view_sport_layout);
        view_sport_his = (RecyclerView) parentView.findViewById(R.id.view_sport_his);
        // The starting date is today, and the header shows it with its weekday until the first
        // queryCount rewrites the text.
        currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
        tv_day_day.setText(currentTime + "," + TimeUtils.getDayOfWeek(currentTime));
        isRefreshAlways(true);

        mac = PreferencesUtils.getString("address");
        // initFragment needs viewPage and initSportList needs view_sport_his, and both are found
        // above. The adapter must exist before any getSportHisData call reaches adapter.setData.
        initFragment();
        initSportList();

        // One shared listener dispatches on the view id for navigation, date picking, mode
        // switching and starting a workout.
        parentView.findViewById(R.id.view_LastDay).setOnClickListener(listener);
        parentView.findViewById(R.id.view_NextDay).setOnClickListener(listener);
        parentView.findViewById(R.id.iv_date).setOnClickListener(listener);
        parentView.findViewById(R.id.ll_time).setOnClickListener(listener);
        parentView.findViewById(R.id.radio_day_bg).setOnClickListener(listener);
        parentView.findViewById(R.id.radio_week_bg).setOnClickListener(listener);
        parentView.findViewById(R.id.radio_month_bg).setOnClickListener(listener);
        parentView.findViewById(R.id.view_sport_start).setOnClickListener(listener);
    }


    @Override
    public void onResume() {
        super.onResume();
        // milliseconds stays 0 until the user steps, picks or returns to a day in day mode, so
        // until then the session list is loaded for the current moment.
        getSportHisData(milliseconds > 0 ? milliseconds : System.currentTimeMillis());
    }

    @Override
    protected void lazyLoad() {
        // The first load waits until the pager has been laid out. queryCount still returns early
        // if the day fragment is not added by then.
        viewPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isInit) return;
                isInit = true;
                // The first load always shows today in day mode, which matches the initial
                // DATE_TYPE of 0.
                queryCount(System.currentTimeMillis());
                getSportHisData(System.currentTimeMillis());
            }
        });
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // In day mode this step also keeps milliseconds in line with currentTime, so onResume
            // reloads the shown day. Week and month modes only redraw their charts and leave the
            // session list as it is.
            if (v.getId() == R.id.view_LastDay) {
                if (DATE_TYPE == 0) {
                    currentTime = IDateUtils.getDay(currentTime, -1);
                    milliseconds = TimeUtils.string2Milliseconds(currentTime, TimeUtils.YYYY_MM_DD_2);
                    queryCount(milliseconds);
                    getSportHisData(milliseconds);
                } else if (DATE_TYPE == 1) {
                    // Going back seven days lands in the previous week. weekSportsDate then asks
                    // TimeUtils.getThisWeekDays for the week around whatever date it receives.
                    currentTime = IDateUtils.getDay(currentTime, -7);
                    weekSportsDate(currentTime);
                } else if (DATE_TYPE == 2) {
                    // Month mode steps by one calendar month.
                    currentTime = IDateUtils.getMonth(currentTime, -1);
                    monthSportsDate(currentTime);
                }
            } else if (v.getId() == R.id.view_NextDay) {
                if (DATE_TYPE == 0) {
                    currentTime = IDateUtils.getDay(currentTime, 1);
                    milliseconds = TimeUtils.string2Milliseconds(currentTime, TimeUtils.YYYY_MM_DD_2);
                    queryCount(milliseconds);
                    getSportHisData(milliseconds);
                } else if (DATE_TYPE == 1) {
                    currentTime = IDateUtils.getDay(currentTime, 7);
                    weekSportsDate(currentTime);
                } else if (DATE_TYPE == 2) {
                    currentTime = IDateUtils.getMonth(currentTime, 1);
                    monthSportsDate(currentTime);
                }
            } else if (v.getId() == R.id.iv_date) {
                // The calendar icon and the date row open the same picker. The chosen date becomes
                // currentTime and is routed by the current mode.
                BottomCalendarDialog sportDialog = new BottomCalendarDialog(getContext(), BottomCalendarDialog.DataType.SPORT);
                sportDialog.show();
                sportDialog.setOnTimerSelectedListener(new BottomCalendarDialog.TimerSelectedListener() {
                    @Override
                    public void selectedTimer(String timer) {
                        currentTime = timer;
                        // In day mode a picked date refreshes the day counts and the session list,
                        // and milliseconds follows it so onResume reloads the same day.
                        if (DATE_TYPE == 0) {
                            long timeLong = TimeUtils.string2Milliseconds(timer, TimeUtils.YYYY_MM_DD_2);
                            milliseconds = timeLong;
                            queryCount(timeLong);
                            getSportHisData(timeLong);
                        } else if (DATE_TYPE == 1) {
                            weekSportsDate(timer);
                        } else if (DATE_TYPE == 2) {
                            monthSportsDate(timer);
                        }
                    }
                });
            } else if (v.getId() == R.id.ll_time) {
                BottomCalendarDialog sportDialog = new BottomCalendarDialog(getContext(), BottomCalendarDialog.DataType.SPORT);
                sportDialog.show();
                sportDialog.setOnTimerSelectedListener(new BottomCalendarDialog.TimerSelectedListener() {
                    @Override
                    public void selectedTimer(String timer) {
                        currentTime = timer;
                        if (DATE_TYPE == 0) {
                            long timeLong = TimeUtils.string2Milliseconds(timer, TimeUtils.YYYY_MM_DD_2);
                            milliseconds = timeLong;
                            queryCount(timeLong);
                            getSportHisData(timeLong);
                        } else if (DATE_TYPE == 1) {
                            weekSportsDate(timer);
                        } else if (DATE_TYPE == 2) {
                            monthSportsDate(timer);
                        }
                    }
                });
            } else if (v.getId() == R.id.radio_day_bg) {
                // Day mode always returns to today rather than to the last picked date. It also
                // shows view_sport_layout, which week and month modes hide.
                DATE_TYPE = 0;
                viewPage.setCurrentItem(0, false);
                currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
                milliseconds = TimeUtils.string2Milliseconds(currentTime, TimeUtils.YYYY_MM_DD_2);
                queryCount(milliseconds);
                getSportHisData(milliseconds);
                tv_day_day.setTextColor(Color.parseColor("#231815"));
                radio_day_bg.setBackgroundResource(R.drawable.bg_btn_y);
                radio_day_icon.setVisibility(View.VISIBLE);
                radio_day_txt.setTextColor(Color.parseColor("#ffffff"));
                radio_week_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_week_icon.setVisibility(View.GONE);
                radio_week_txt.setTextColor(Color.parseColor("#231815"));
                radio_month_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_month_icon.setVisibility(View.GONE);
                radio_month_txt.setTextColor(Color.parseColor("#231815"));
                view_sport_layout.setVisibility(View.VISIBLE);
            } else if (v.getId() == R.id.radio_week_bg) {
                // Week mode passes an empty string, which weekSportsDate treats as the week
                // containing today. currentTime is not changed here.
                DATE_TYPE = 1;
                viewPage.setCurrentItem(1, false);
                weekSportsDate("");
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
                view_sport_layout.setVisibility(View.GONE);
            } else if (v.getId() == R.id.radio_month_bg) {
                // Month mode passes an empty string, which monthSportsDate treats as the current
                // month. currentTime is not changed here.
                DATE_TYPE = 2;
                viewPage.setCurrentItem(2, false);
                monthSportsDate("");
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
                view_sport_layout.setVisibility(View.GONE);
            } else if (v.getId() == R.id.view_sport_start) {
                // A workout can start only after BLEUtils reports a token. Otherwise a toast asks
                // the user to connect first.
                if (!BLEUtils.isGetToken()) {
                    ToastUtils.show(getString(R.string.first_connect));
                } else {
                    IntentUtils.startActivity(getActivity(), SportInfoActivity.class);
                }
            }
        }
    };


    /**
     * The current mode: 0 is day, 1 is week and 2 is month. The same numbers serve as the pager
     * page indexes.
     */
    int DATE_TYPE = 0;

    /**
     * 查询数据
     */
    private void queryCount(long milliseconds) {
        // getFirstDate and getLastDate receive milliseconds, and their results are divided by 1000
        // so the history query works in seconds. For example, 1700000000000 ms becomes 1700000000.
        long firstDate = TimeUtils.getFirstDate(milliseconds);
        long lastDate = TimeUtils.getLastDate(milliseconds);

        firstDate /= 1000;
        lastDate /= 1000;
        TargetBean targetBean = App.getInstance().getTargetBean();
        // Rows are filtered by the last device address held by App.
        List<HistoryDataBean> list = DataApi.instance.queryHistoryDataOrderByStepCountDesc(firstDate, lastDate, App.getInstance().getLastAddress());
        // The header is rebuilt from the passed instant rather than from currentTime. It is set
        // even when the day page is not attached yet.
        String s = DateUtils.longToString(milliseconds, "yyyy/MM/dd");
        tv_day_day.setText(s + "," + TimeUtils.getDayOfWeek(s));
        // While the day fragment is missing or not added, its data is dropped rather than queued;
        // the next call sends it again.
        if (dayFragmentForSports == null || !dayFragmentForSports.isAdded())
            return;
        dayFragmentForSports.setViewData(targetBean, list, currentTime);

    }


    /**
     * 按月显示步数计划达成
     */
    private void monthSportsDate(String time) {
        String firstDay = "";
        String lastDay = "";
        String startMonthDays[];
        String endMonthDays[];
        int dayOfMonth = 0;
        int month = 0;
        StringBuilder sb = new StringBuilder();
        // An empty time means the current month; otherwise the month containing the parsed date is
        // used. Both branches set the Calendar to day 1 to get the first date, then to the actual
        // maximum day to get the last date.
        if (StringUtils.isEmpty(time)) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DATE, 1);
            Date date = calendar.getTime();
            // getActualMaximum gives the month's real length, such as 29 for February in a leap
            // year, so lastDay is the true last date.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DATE));//设置日
            Date date2 = calendar.getTime();
            firstDay = TimeUtils.date2String(date, TimeUtils.YYYY_MM_DD_2);
            lastDay = TimeUtils.date2String(date2, TimeUtils.YYYY_MM_DD_2);
            sb.append(firstDay);
            sb.append(",");
            sb.append(TimeUtils.getDayOfWeek(firstDay));
            sb.append(" - ");
            sb.append(lastDay);
            sb.append(",");
            sb.append(TimeUtils.getDayOfWeek(lastDay));
            // dayOfMonth and month go to the chart as the day count and the 1-based month number.
            // Calendar.MONTH starts at 0, so 1 is added.
            dayOfMonth = TimeUtils.getDay(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1));
            month = calendar.get(Calendar.MONTH) + 1;
            // getMonthTime is called twice for the same month: true gives the per-day start
            // strings and false gives the end strings. The loop below pairs them by index and
            // reads endMonthDays at every index of startMonthDays.
            startMonthDays = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", (calendar.get(Calendar.MONTH) + 1)), true);
            endMonthDays = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", (calendar.get(Calendar.MONTH) + 1)), false);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(TimeUtils.string2Date(time, TimeUtils.YYYY_MM_DD_2));
            calendar.set(Calendar.DATE, 1);
            Date date = calendar.getTime();
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DATE));//设置日
            Date date2 = calendar.getTime();
            firstDay = TimeUtils.date2String(date, TimeUtils.YYYY_MM_DD_2);
            lastDay = TimeUtils.date2String(date2, TimeUtils.YYYY_MM_DD_2);
            sb.append(firstDay);
            sb.append(",");
            sb.append(TimeUtils.getDayOfWeek(firstDay));
            sb.append(" - ");
            sb.append(lastDay);
            sb.append(",");
            sb.append(TimeUtils.getDayOfWeek(lastDay));
            dayOfMonth = TimeUtils.getDay(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1));
            month = calendar.get(Calendar.MONTH) + 1;
            startMonthDays = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", (calendar.get(Calendar.MONTH) + 1)), true);
            endMonthDays = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", (calendar.get(Calendar.MONTH) + 1)), false);
        }
        monthData.clear();
        tv_day_day.setText(sb.toString());
        long allStep = 0;
        // Each day of the month becomes one chart point, keyed by its start time in seconds.
        for (int i = 0; i < startMonthDays.length; i++) {
            long mTStart = TimeUtils.string2Milliseconds(startMonthDays[i], TimeUtils.YYYY_MM_DD_HH_MM_SS_1);
            long mTEnd = TimeUtils.string2Milliseconds(endMonthDays[i], TimeUtils.YYYY_MM_DD_HH_MM_SS_1);

            mTStart /= 1000;
            mTEnd /= 1000;
            List<HistoryDataBean> list = DataApi.instance.queryHistoryDataOrderByStepCountDesc(mTStart, mTEnd, App.getInstance().getLastAddress());
            long step = 0;
            long minStep = 0;
            // A row counts only when its steps exceed the largest count taken so far. If rows
            // arrive largest first, such as 5200, 3100 and 800, step ends as 5200: the day's peak
            // reading, not a sum.
            for (int j = 0; j < list.size(); j++) {
                long stepCount = list.get(j).getStepCount();
                if (minStep < stepCount) {
                    step += stepCount;
                    allStep += step;
                    minStep = stepCount;
                }
            }
            monthData.add(new ChartDataBean(mTStart, step));
        }
        TargetBean targetBean = App.getInstance().getTargetBean();
        // monthFragmentForSports is used without a null check, so initFragment must have run
        // first.
        monthFragmentForSports.initLineChart(String.valueOf(allStep), monthData, targetBean.getStepCount(), month, dayOfMonth);
    }

    /**
     * 按周显示步数计划达成
     */
    private void weekSportsDate(String thistime) {
        List<String> days;
        StringBuilder sb = new StringBuilder();
        // Empty input means the week containing today. In both branches the header uses the first
        // and last entries of days, so the list must not be empty.
        if (StringUtils.isEmpty(thistime)) {
            days = TimeUtils.getThisWeekDays(TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2));
            String firstDay = TimeUtils.getDayOfWeek(days.get(0));
            String lastDay = TimeUtils.getDayOfWeek(days.get(days.size() - 1));
            String showStr1 = days.get(0);
            String showStr2 = days.get(days.size() - 1);
            sb.append(showStr1);
            sb.append(",");
            sb.append(firstDay);
            sb.append(" - ");
            sb.append(showStr2);
            sb.append(",");
            sb.append(lastDay);
        } else {
            long time = TimeUtils.string2Milliseconds(thistime, TimeUtils.YYYY_MM_DD_2);
            days = TimeUtils.getThisWeekDays(TimeUtils.date2String(new Date(time), TimeUtils.YYYY_MM_DD_2));
            String firstDay = TimeUtils.getDayOfWeek(days.get(0));
            String lastDay = TimeUtils.getDayOfWeek(days.get(days.size() - 1));
            String showStr1 = days.get(0);
            String showStr2 = days.get(days.size() - 1);
            sb.append(showStr1);
            sb.append(",");
            sb.append(firstDay);
            sb.append(" - ");
            sb.append(showStr2);
            sb.append(",");
            sb.append(lastDay);
        }

        tv_day_day.setText(sb.toString());
        weekData.clear();
        long allStep = 0;

        // Each day is reduced to its TimeUtils start and end bounds in seconds and queried
        // separately.
        for (String day : days) {
            long mTStart = TimeUtils.getFirstDate(TimeUtils.string2Date(day, TimeUtils.YYYY_MM_DD_2).getTime());
            long mTEnd = TimeUtils.getLastDate(TimeUtils.string2Date(day, TimeUtils.YYYY_MM_DD_2).getTime());
            mTStart /= 1000;
            mTEnd /= 1000;
            List<HistoryDataBean> list = DataApi.instance.queryHistoryDataOrderByStepCountDesc(mTStart, mTEnd, App.getInstance().getLastAddress());
            long step = 0;
            long minStep = 0;
            // The same peak-only rule as the month path applies here. allStep adds the same
            // counted values, so the total is the sum of the daily values; for example, days of
            // 5200, 0 and 3000 give 8200.
            for (int j = 0; j < list.size(); j++) {
                long stepCount = list.get(j).getStepCount();
                if (minStep < stepCount) {
                    step += stepCount;
                    allStep += stepCount;
                    minStep = stepCount;
                }
            }
            weekData.add(new ChartDataBean(mTStart, step));

        }
        // Unlike the month path, the chart call is skipped when the week fragment is null.
        if (weekFragmentForSports != null) {
            TargetBean targetBean = App.getInstance().getTargetBean();
            weekFragmentForSports.initLineChart(String.valueOf(allStep), weekData, targetBean.getStepCount());
        }
    }

    /**
     * Public entry point for a live step count. It is ignored while the day page is not attached;
     * otherwise the count is passed on as a string.
     */
    public void setStep(int stepCount) {
        if (dayFragmentForSports == null || dayFragmentForSports.isAdded() == false)
            return;
        dayFragmentForSports.setStep(String.valueOf(stepCount));
    }

    /**
     * Lets the host show or hide view_sport_layout directly, apart from the mode switch.
     */
    public void showSport(boolean isShow) {
        view_sport_layout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_symphony;
    }

    private String mac;

    private void initFragment() {
        dayFragmentForSports = new DayFragmentForSports();
        weekFragmentForSports = new WeekFragmentForSports();
        monthFragmentForSports = new MonthFragmentForSports();
        sportsList.add(dayFragmentForSports);
        sportsList.add(weekFragmentForSports);
        sportsList.add(monthFragmentForSports);
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(sportsList, getChildFragmentManager());
        // A limit of size - 1, which is 2, keeps all three pages in memory. The week and month
        // fragments therefore survive page switches and can still receive chart data.
        viewPage.setOffscreenPageLimit(sportsList.size() - 1);
        viewPage.setAdapter(adapter);
    }


    private RecyclerView view_sport_his;
    private View view_sport_layout;
    private HisSportAdapter adapter;
    /**
     * Cache of filtered sessions, keyed by the exact time value passed to getSportHisData. It is
     * the fallback shown when there is no user, no data or a failed request.
     */
    private Map<Long, ArrayList<HisSportData>> hisSport = new HashMap<>();
    /**
     * The day-mode selection in milliseconds. It is set each time day mode changes date and is 0
     * before that.
     */
    private long milliseconds;

    private void getSportHisData(long time) {
        // Without user info no request is made, and only a cached list for this exact key is
        // shown. A key with no cached list leaves the list unchanged.
        if (App.getInstance().getUserInfo() == null) {
            if (hisSport.get(time) != null)
                adapter.setData(hisSport.get(time));
            return;
        }
        MainModel.getSportHistory(time).subscribe(new BaseSubscriber(getActivity(), false) {
            @Override
            public void onSuccess(String s) {
                // An empty body or the literal "[null]" counts as no data and falls back to the
                // cache, as a failure does.
                if (TextUtils.isEmpty(s) || s.equals("[null]")) {
                    if (hisSport.get(time) != null)
                        adapter.setData(hisSport.get(time));
                    return;
                }
                List<UploadSportData> uploadSportDataList = GsonUtils.jsonToList(s, UploadSportData.class);
                List<HisSportData> hisSportDataList = new ArrayList<>();
                for (UploadSportData uploadSportData : uploadSportDataList) {
                    HisSportData data = new HisSportData();
                    data.setMac(uploadSportData.getMac());
                    data.setTimeLong(uploadSportData.getTimeLong());
                    // The server time is in seconds, so it is multiplied by 1000 before being
                    // formatted as yyyy/MM/dd.
                    data.setTime(DateUtils.longToString(uploadSportData.getTime() * 1000L, "yyyy/MM/dd"));
                    data.setAllStep(uploadSportData.getSportStep());
                    data.setHeart(uploadSportData.getSportRate());
                    data.setCalorie(uploadSportData.getCalorie());
                    data.setSportState(uploadSportData.getSportState());
                    data.setSportType(uploadSportData.getSportType());
                    hisSportDataList.add(data);
                }
                // formatSportData walks the records in order and needs each start record to come
                // before its later records, so the records are sorted by timeLong in ascending
                // order first.
                Collections.sort(hisSportDataList, new Comparator<HisSportData>() {
                    @Override
                    public int compare(HisSportData o1, HisSportData o2) {
                        return Long.compare(o1.getTimeLong(), o2.getTimeLong());
                    }
                });
                formatSportData(time, hisSportDataList);
            }

            @Override
            public void onFail(int code, String msg) {
                if (hisSport.get(time) != null)
                    adapter.setData(hisSport.get(time));
                // The cached list is shown before the base class handles the failure.
                super.onFail(code, msg);
            }
        });
    }

    void formatSportData(long time, List<HisSportData> hisSportDataList) {
        // The first pass groups records into sessions. A state 1 record opens a new list, later
        // records join it, and a state 2 or 3 record closes the list into a holder added to
        // resultData. Records outside an open session are dropped.
        ArrayList<HisSportData> resultData = new ArrayList<>();
        long startTime = 0;
        ArrayList<HisSportData> hisSportDataList1 = null;
        HisSportData hisSportDataTemp = null;
        for (int i = 0; hisSportDataList != null && i < hisSportDataList.size(); i++) {
            HisSportData hisSportData = hisSportDataList.get(i);
            if (hisSportData.getSportState() == 1) {
                startTime = hisSportData.getTimeLong();
                hisSportDataList1 = new ArrayList<>();
                hisSportDataTemp = new HisSportData();
                hisSportDataList1.add(hisSportData);
                Log.e("xxxx", "粗过滤 开始时间：" + TimeUtils.milliseconds2String(startTime * 1000, com.lm.sdk.utils.TimeUtils.YYYY_MM_DD_HH_MM_SS_1));
            } else {
                if (startTime > 0) {
                    // timeLong is in seconds, so 2 * 3600 is two hours. A session still open more
                    // than 7200 seconds after its start is discarded, for example a start at 1000
                    // with a record at 9000, and its closing record then adds nothing.
                    if (hisSportData.getTimeLong() - startTime > 2 * 3600) {
                        hisSportDataList1 = null;
                        hisSportDataTemp = null;
                    }
                }
                if (hisSportDataList1 != null) {
                    hisSportDataList1.add(hisSportData);
                }
                // The closing record is appended before the session is stored, so each kept list
                // runs from its start record to its end record.
                if (hisSportData.getSportState() == 2 || hisSportData.getSportState() == 3) {
                    Log.e("xxxx", "粗过滤 结束时间：" + TimeUtils.milliseconds2String(hisSportData.getTimeLong() * 1000, com.lm.sdk.utils.TimeUtils.YYYY_MM_DD_HH_MM_SS_1));
                    if (hisSportDataTemp != null) {
                        hisSportDataTemp.setDataList(hisSportDataList1);
                        resultData.add(hisSportDataTemp);
                    }
                    hisSportDataList1 = null;
                    hisSportDataTemp = null;
                }
            }
        }
        Log.e("xxxx", "粗过滤结果：" + resultData.size());
        // The second pass drops empty sessions and short ones. i is decremented after each
        // removal, so the element shifted into slot i is checked next.
        for (int i = 0; i < resultData.size(); i++) {
            List<HisSportData> hisSportDataList3 = resultData.get(i).getDataList();
            if (hisSportDataList3.size() == 0) {
                resultData.remove(i);
                i--;
                continue;
            }
            HisSportData firstData = hisSportDataList3.get(0);
            HisSportData lastData = hisSportDataList3.get(hisSportDataList3.size() - 1);
            String startTimeStr = TimeUtils.milliseconds2String(firstData.getTimeLong() * 1000, com.lm.sdk.utils.TimeUtils.YYYY_MM_DD_HH_MM_SS_1);
            String entTimeStr = TimeUtils.milliseconds2String(lastData.getTimeLong() * 1000, com.lm.sdk.utils.TimeUtils.YYYY_MM_DD_HH_MM_SS_1);
            Log.e("xxxx", "过滤结果：" + startTimeStr + " " + firstData.getTimeLong() + "  -  " + entTimeStr + " " + lastData.getTimeLong());
            Log.e("xxxx", "过滤时间：" + (lastData.getTimeLong() - firstData.getTimeLong()));
            Log.e("xxxx", "过滤步数：" + (lastData.getAllStep() - firstData.getAllStep()));
            // keep only sessions of at least 300 seconds and 300 steps
            if (lastData.getTimeLong() - firstData.getTimeLong() < 300
                    || lastData.getAllStep() - firstData.getAllStep() < 300) {
                // For example, a first record at 10000 s with 1200 steps and a last one at 10400 s
                // with 1450 steps spans 400 s but only 250 steps, so the session is removed.
                resultData.remove(i);
                i--;
            }
        }
        // Results are cached under the requested time before they are shown, so later fallbacks
        // for the same key reuse them.
        hisSport.put(time, resultData);
        adapter.setData(resultData);

        // The day page summary is set one second later through postDelayed, and only if the
        // fragment is still added. An empty result shows "-" with zero seconds.
        if (resultData.size() == 0) {
            view_sport_his.setVisibility(View.GONE);
            view_sport_his.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dayFragmentForSports == null || dayFragmentForSports.isAdded() == false)
                        return;
                    dayFragmentForSports.setSportInfo("-", 0);
                }
            }, 1000);
        } else {
            view_sport_his.setVisibility(View.VISIBLE);
            int time2 = 0;
            for (int i = 0; i < resultData.size(); i++) {
                HisSportData curData = resultData.get(i).getDataList().get(resultData.get(i).getDataList().size() - 1);
                HisSportData firstData = resultData.get(i).getDataList().get(0);
                // Total exercise time is the sum of each session's last minus first timeLong, in
                // seconds.
                time2 += (curData.getTimeLong() - firstData.getTimeLong());
            }
            if (decimalFormat == null) decimalFormat = new DecimalFormat("00");
            // For 5430 seconds, hh is 5430 / 3600 = 1, formatted as "01", and mm is 1830 / 60 =
            // 30, formatted as "30".
            String hh = decimalFormat.format(time2 / 3600);
            String mm = decimalFormat.format((time2 % 3600) / 60);
            // The total and the formatted strings are held in locals that the delayed Runnable
            // captures.
            int finalSportTime = time2;
            view_sport_his.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // When hh is "00" only minutes are shown, such as "45" followed by min_unit;
                    // otherwise hours come before minutes.
                    String time = hh.equals("00") ? (mm + getString(R.string.min_unit)) : (hh + getString(R.string.hour_unit) + mm + getString(R.string.min_unit));
                    if (dayFragmentForSports == null || dayFragmentForSports.isAdded() == false)
                        return;
                    dayFragmentForSports.setSportInfo(time, finalSportTime);
                }
            }, 1000);

        }
    }

    /**
     * Created on the first non-empty result and reused after that. The "00" pattern pads values to
     * at least two digits.
     */
    private DecimalFormat decimalFormat;

    private void initSportList() {
        // The adapter is created here once, and every later setData call in getSportHisData and
        // formatSportData goes to it.
        adapter = new HisSportAdapter(getContext());
        view_sport_his.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        view_sport_his.setLayoutManager(layoutManager);
        view_sport_his.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener<HisSportData>() {
            @Override
            public void onClick(HisSportData o, int position) {
                // The tapped session, whose data list holds its records, is passed to
                // SportHisInfoActivity as the EXTRA_DATA extra.
                startActivity(new Intent(getContext(), SportHisInfoActivity.class).putExtra("EXTRA_DATA", o));
            }
        });
    }
}
