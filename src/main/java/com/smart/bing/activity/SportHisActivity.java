/*
 * Shows a wearable's step and workout history by day, week or month. A three-page pager holds day,
 * week and month fragments, and a shared click listener switches between them with DATE_TYPE (0, 1
 * or 2, matching the page index) while moving currentTime back and forward. Day mode reads the
 * day's step history from the local DataApi store through queryCount, and loads workout sessions
 * from the server through getSportHisData and formatSportData, caching each result by timestamp in
 * hisSport. Week and month modes fill the weekData and monthData chart lists from per-day store
 * queries. Live step counts from the ring also reach the day fragment through stepCount.
 */
package com.smart.bing.activity;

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
import com.lm.library.http.BaseSubscriber;
import com.lm.library.utils.DateUtils;
import com.lm.library.utils.IntentUtils;
import com.lm.library.utils.StringUtils;
import com.lm.library.utils.TimeUtils;
import com.lm.library.utils.ToastUtils;
import com.lm.library.widget.NoScrollViewPager;
import com.lm.sdk.DataApi;
import com.lm.sdk.LmAPI;
import com.lm.sdk.db.HisSportData;
import com.lm.sdk.db.UploadSportData;
import com.lm.sdk.model.HistoryDataBean;
import com.lm.sdk.utils.BLEUtils;
import com.lm.sdk.utils.BitOperator;
import com.smart.bing.adapter.BaseViewHolder;
import com.smart.bing.adapter.HisSportAdapter;
import com.smart.bing.application.App;
import com.smart.bing.base.BaseActivity;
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

public class SportHisActivity extends BaseActivity {

    LinearLayout ivDate;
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
    TextView tv_day_day;
    ImageView iv_back;
    LinearLayout ll_time;
    /**
     * Page order here is the order the pager shows, so index 0 is day, 1 is week and 2 is month,
     * the same values DATE_TYPE takes.
     */
    List<Fragment> sportsList = new ArrayList<Fragment>();
    /**
     * Selected date as a YYYY_MM_DD_2 string; every navigation step in the listener derives the
     * next date from it and overwrites it.
     */
    String currentTime;
    private DayFragmentForSports dayFragmentForSports;
    private WeekFragmentForSports weekFragmentForSports;
    private MonthFragmentForSports monthFragmentForSports;

    private RecyclerView view_sport_his;
    private View view_sport_layout;

    private HisSportAdapter adapter;
    private TextView view_sport_start;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_symphony2;
    }

    /**
     * Chart points for the week and month views; each refresh clears them and refills them in
     * place before they go to the fragment.
     */
    List<ChartDataBean> weekData = new ArrayList<>();
    List<ChartDataBean> monthData = new ArrayList<>();
    /**
     * Set on the first global layout so the initial day query runs once, though that callback
     * fires on every layout pass.
     */
    boolean isInit = false;

    @Override
    public void initViews(Bundle savedInstanceState) {
        ivDate = findViewById(R.id.ll_time);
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
        // Day mode is the default, so the date label starts in the same dark color the day radio
        // branch sets.
        tv_day_day.setTextColor(Color.parseColor("#231815"));
        iv_back = findViewById(R.id.iv_back);
        ll_time = findViewById(R.id.ll_time);

        view_sport_start = findViewById(R.id.view_sport_start);
        view_sport_layout = findViewById(R.id.view_sport_layout);
        view_sport_his = findViewById(R.id.view_sport_his);

        // Starts on today; the listener later moves this string by days, weeks or months.
        currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
        // Fragments must be created before the list and listeners, since the layout callback and
        // the listener both reach into dayFragmentForSports.
        initFragment();
        initSportList();
        iv_back.setVisibility(View.VISIBLE);
        findViewById(R.id.view_LastDay).setOnClickListener(listener);
        findViewById(R.id.view_NextDay).setOnClickListener(listener);
        findViewById(R.id.iv_back).setOnClickListener(listener);
        findViewById(R.id.ll_time).setOnClickListener(listener);
        findViewById(R.id.radio_day_bg).setOnClickListener(listener);
        findViewById(R.id.radio_week_bg).setOnClickListener(listener);
        findViewById(R.id.radio_month_bg).setOnClickListener(listener);
        findViewById(R.id.ll_time).setOnClickListener(listener);
        findViewById(R.id.view_sport_stop).setOnClickListener(listener);
        findViewById(R.id.view_sport_start).setOnClickListener(listener);
    }

    private void initSportList() {
        adapter = new HisSportAdapter(this);
        view_sport_his.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        view_sport_his.setLayoutManager(layoutManager);
        view_sport_his.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener<HisSportData>() {
            @Override
            public void onClick(HisSportData data, int position) {
                // Opens the detail screen for the tapped session; the session item, whose data
                // list holds its raw records, is passed under the EXTRA_DATA key.
                startActivity(new Intent(SportHisActivity.this, SportHisInfoActivity.class).putExtra("EXTRA_DATA", data));
            }
        });
    }

    private void initFragment() {
        dayFragmentForSports = new DayFragmentForSports();
        weekFragmentForSports = new WeekFragmentForSports();
        monthFragmentForSports = new MonthFragmentForSports();
        sportsList.add(dayFragmentForSports);
        sportsList.add(weekFragmentForSports);
        sportsList.add(monthFragmentForSports);
        BaseViewPagerAdapter mAdapter = new BaseViewPagerAdapter(sportsList, getSupportFragmentManager());
        // With three pages the limit is 2, so every fragment stays alive off screen and keeps its
        // views while the user switches tabs.
        viewPage.setOffscreenPageLimit(sportsList.size() - 1);
        viewPage.setAdapter(mAdapter);

        viewPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires again on each relayout; without this guard the day query and
                // step reset would repeat.
                if (isInit) {
                    return;
                }
                isInit = true;
                // The first day query is delayed until layout, when the pager has attached its
                // fragments, so the isAdded checks inside can pass.
                queryCount(System.currentTimeMillis());
                if (dayFragmentForSports != null && dayFragmentForSports.isAdded()) {
                    // Seeds the day fragment's step display with the string passed in by the
                    // launching screen under EXTRA_DATA.
                    dayFragmentForSports.setStep(getIntent().getStringExtra("EXTRA_DATA"));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // milliseconds stays 0 until a day is picked or stepped to, so on return the list reloads
        // for the last chosen day, or for now if none was picked; choosing the day tab resets it
        // to 0.
        getSportHisData(milliseconds <= 0 ? System.currentTimeMillis() : milliseconds);
        if (BLEUtils.isGetToken()) {
            // The live step request goes to the ring only when a token exists; the reply comes
            // back through stepCount.
            LmAPI.STEP_COUNTING();
        }
    }

    @Override
    public void stepCount(byte[] data) {
        super.stepCount(data);
        BitOperator bitOperator = new BitOperator();

        int mStep = bitOperator.byteToInteger(data);
        // The pager may not have attached the day fragment yet, so updates go only to an added
        // fragment; this check recurs in every fragment call here.
        if (dayFragmentForSports != null && dayFragmentForSports.isAdded()) {
            dayFragmentForSports.setStep(String.valueOf(mStep));
        }

    }
    /**
     * Epoch milliseconds of the day the user last chose in day mode, or 0 for today; week and
     * month navigation leave it unchanged.
     */
    private long milliseconds;

    /**
     * Filtered sessions keyed by the exact timestamp that was asked for, so a later request for
     * the same value can show them again if the user is absent, the server sends nothing, or the
     * call fails.
     */
    private Map<Long, ArrayList<HisSportData>> hisSport = new HashMap<>();

    /**
     * Fetches the raw sport records for the given time and hands them, sorted by timestamp and
     * converted to HisSportData, to formatSportData; with no logged-in user only the cache is
     * shown.
     */
    private void getSportHisData(long time) {
        if (App.getInstance().getUserInfo() == null) {
            if (hisSport.get(time) != null) {
                adapter.setData(hisSport.get(time));
            }
            return;
        }
        MainModel.getSportHistory(time).subscribe(new BaseSubscriber(ctx, false) {
            @Override
            public void onSuccess(String data) {
                // An empty body or the literal "[null]" counts as no data; the cached list, if
                // any, is shown and the adapter is otherwise left as it was.
                if (TextUtils.isEmpty(data) || data.equals("[null]")) {
                    if (hisSport.get(time) != null) {
                        adapter.setData(hisSport.get(time));
                    }
                    return;
                }
                List<UploadSportData> arrayList = GsonUtils.jsonToList(data, UploadSportData.class);
                if (arrayList.size() > 0) {
                    Log.e("xxxx", "粗过滤 原始结束时间：" + TimeUtils.milliseconds2String(arrayList.get(arrayList.size() - 1).getTimeLong() * 1000, com.lm.sdk.utils.TimeUtils.YYYY_MM_DD_HH_MM_SS_1));
                }
                // formatSportData pairs start and end records in sequence, so the records must be
                // in ascending timeLong order first.
                Collections.sort(arrayList, new Comparator<UploadSportData>() {  //sort()指定按什么顺序排序
                    @Override
                    public int compare(UploadSportData o1, UploadSportData o2) {
                        // Ties keep their relative order, since Collections.sort is stable.
                        return Long.compare(o1.getTimeLong(), o2.getTimeLong());
                    }
                });
                ArrayList<HisSportData> dataList = new ArrayList<>();
                for (UploadSportData sportbean : arrayList) {
                    HisSportData bean = new HisSportData();
                    bean.setMac(sportbean.getMac());
                    bean.setTimeLong(sportbean.getTimeLong());
                    // The record time is in seconds, so it is scaled to milliseconds before being
                    // formatted as a yyyy/MM/dd date.
                    bean.setTime(DateUtils.longToString(sportbean.getTime() * 1000L, "yyyy/MM/dd"));
                    bean.setAllStep(sportbean.getSportStep());
                    bean.setHeart(sportbean.getSportRate());
                    bean.setCalorie(sportbean.getCalorie());
                    bean.setSportState(sportbean.getSportState());
                    bean.setSportType(sportbean.getSportType());
                    dataList.add(bean);
                }
                formatSportData(time, dataList);
            }

            @Override
            public void onFail(int code, String msg) {
                if (hisSport.get(time) != null) {
                    adapter.setData(hisSport.get(time));
                }
                super.onFail(code, msg);
            }
        });
    }

    /**
     * Groups the time-ordered records into workout sessions, drops short or low-step sessions,
     * caches and shows the result, then sends the total duration to the day fragment. timeLong
     * values are in seconds, which is why they are multiplied by 1000 wherever they are formatted.
     */
    void formatSportData(long time, List<HisSportData> dataList) {
        ArrayList<HisSportData> _dataList = new ArrayList<>();
        ArrayList<HisSportData> sportList = null;
        long startTime = 0;
        HisSportData bean = null;

        // A null list skips grouping, so an empty list is cached and shown for that time.
        for (int i = 0; dataList != null && i < dataList.size(); i++) {
            HisSportData sportbean = dataList.get(i);

            // state 1 opens a session, state 2 or 3 closes it
            if (sportbean.getSportState() == 1) {
                // A new state 1 record throws away any session still open, so only the last start
                // before an end is kept.
                startTime = sportbean.getTimeLong();
                sportList = new ArrayList<>();
                bean = new HisSportData();
                sportList.add(sportbean);
                Log.e("xxxx", "粗过滤 开始时间：" + TimeUtils.milliseconds2String(startTime * 1000, com.lm.sdk.utils.TimeUtils.YYYY_MM_DD_HH_MM_SS_1));
            } else {
                // A record more than 7200 seconds (2 hours) after the last start drops the open
                // session; startTime is not reset, so later records before the next start are also
                // dropped. Example: start at 1000 and a record at 8300 gives 7300, over 7200, so
                // the session is gone.
                if (startTime > 0 && sportbean.getTimeLong() - startTime > 2 * 3600) {
                    sportList = null;
                    bean = null;
                }
                if (sportList != null) {
                    // Records with no open session, such as those before any start or after a
                    // timeout, are silently ignored.
                    sportList.add(sportbean);
                }
                if (sportbean.getSportState() == 2 || sportbean.getSportState() == 3) {
                    Log.e("xxxx", "粗过滤 结束时间：" + TimeUtils.milliseconds2String(sportbean.getTimeLong() * 1000, com.lm.sdk.utils.TimeUtils.YYYY_MM_DD_HH_MM_SS_1));
                    // The end record is appended before this check, so every kept session runs
                    // from its start record to its closing state 2 or 3 record.
                    if (bean != null) {
                        bean.setDataList(sportList);
                        _dataList.add(bean);
                    }
                    sportList = null;
                    bean = null;
                }
            }
        }
        Log.e("xxxx", "粗过滤结果：" + _dataList.size());
        // i-- after each remove makes the next pass look at the item that moved into the removed
        // slot.
        for (int i = 0; i < _dataList.size(); i++) {
            List<HisSportData> sportList2 = _dataList.get(i).getDataList();
            if (sportList2.size() == 0) {
                _dataList.remove(i--);
                continue;
            }
            HisSportData startSport = sportList2.get(0);
            HisSportData endSport = sportList2.get(sportList2.size() - 1);
            String s1 = TimeUtils.milliseconds2String(startSport.getTimeLong() * 1000, com.lm.sdk.utils.TimeUtils.YYYY_MM_DD_HH_MM_SS_1);
            String s2 = TimeUtils.milliseconds2String(endSport.getTimeLong() * 1000, com.lm.sdk.utils.TimeUtils.YYYY_MM_DD_HH_MM_SS_1);
            Log.e("xxxx", "过滤结果：" + s1 + " " + startSport.getTimeLong() + "  -  " + s2 + " " + endSport.getTimeLong());
            Log.e("xxxx", "过滤时间：" + (endSport.getTimeLong() - startSport.getTimeLong()));
            Log.e("xxxx", "过滤步数：" + (endSport.getAllStep() - startSport.getAllStep()));
            // A session survives only if it lasts at least 300 seconds and its cumulative step
            // count grows by at least 300. Example: start at 1000 with 0 steps, end at 1600 with
            // 800 steps gives 600 seconds and 800 steps, so it is kept; ending at 1250 would drop
            // it.
            if (endSport.getTimeLong() - startSport.getTimeLong() < 300 || endSport.getAllStep() - startSport.getAllStep() < 300) {
                _dataList.remove(i--);
            }

        }

        // The filtered list, even when empty, replaces the cache entry for this time.
        hisSport.put(time, (ArrayList<HisSportData>) _dataList);
        adapter.setData(_dataList);

        // With no sessions the list hides, and after one second the day fragment gets "-" and a
        // duration of 0.
        if (_dataList.size() == 0) {
            view_sport_his.setVisibility(View.GONE);
            // The delayed update checks again that the fragment is added, because it runs after
            // this method returns.
            view_sport_his.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dayFragmentForSports != null && dayFragmentForSports.isAdded()) {
                        dayFragmentForSports.setSportInfo("-", 0);
                    }
                }
            }, 1000);
        } else {
            view_sport_his.setVisibility(View.VISIBLE);
            int sportTime = 0;
            for (int i = 0; i < _dataList.size(); i++) {
                sportList = _dataList.get(i).getDataList();
                long startTime2 = sportList.get(0).getTimeLong();
                long endTime2 = sportList.get(sportList.size() - 1).getTimeLong();
                // The total duration adds each kept session's last timeLong minus its first, in
                // seconds.
                sportTime += endTime2 - startTime2;
            }
            if (decimalFormat == null) {
                decimalFormat = new DecimalFormat("00");
            }
            // Seconds are split into two-digit hours and minutes. Example: sessions of 600 and
            // 4000 seconds give 4600, so hh is 4600/3600 = 1 giving "01", and mm is (4600 %
            // 3600)/60 = 16 giving "16".
            String hh = decimalFormat.format(sportTime / 3600);
            String mm = decimalFormat.format((sportTime % 3600) / 60);
            int finalSportTime = sportTime;
            view_sport_his.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // With under an hour only minutes are shown, for example "16" plus the minute
                    // unit; otherwise the text is hours, hour unit, minutes and minute unit.
                    String msg = hh.equals("00") ? mm + getString(R.string.min_unit) : hh + getString(R.string.hour_unit) + mm + getString(R.string.min_unit);
                    if (dayFragmentForSports != null && dayFragmentForSports.isAdded()) {
                        dayFragmentForSports.setSportInfo(msg, finalSportTime);
                    }
                }
            }, 1000);

        }
    }

    /**
     * Created the first time a duration is formatted; the "00" pattern pads to two digits, so 5
     * becomes "05".
     */
    private DecimalFormat decimalFormat;

    /**
     * Refreshes day mode: finds the stored step history of the last connected device between the
     * first and last instant of the given day (in seconds), sets the date label, and passes the
     * user's target and history to the day fragment.
     */
    private void queryCount(long milliseconds) {
        long startSecond = TimeUtils.getFirstDate(milliseconds) / 1000L;
        long endSecond = TimeUtils.getLastDate(milliseconds) / 1000L;
        TargetBean target = App.getInstance().getTargetBean();
        List<HistoryDataBean> historyDataBeanList = DataApi.instance.queryHistoryDataOrderByStepCountDesc(
                startSecond, endSecond, App.getInstance().getLastAddress());
        // The label uses currentTime for the date but takes the weekday from the milliseconds
        // argument; the listener sets both from the same picked date before calling.
        tv_day_day.setText(currentTime + " " + TimeUtils.getDayOfWeek(TimeUtils.milliseconds2String(milliseconds, TimeUtils.YYYY_MM_DD_2)));

        if (dayFragmentForSports != null && dayFragmentForSports.isAdded()) {
            dayFragmentForSports.setViewData(target, historyDataBeanList, currentTime);
        }
    }

    /**
     * 显示指定日期所在月份的步数图表
     *
     * @param wikdayTime 日期，为空时取当前月
     */
    private void monthSportsDate(String wikdayTime) {
        // Builds the range label in one of two formats: for the current month it includes weekday
        // names in YYYY_MM_DD_2 form, for a given date it has only the two dates in YYYY_MM_DD_4
        // form.
        StringBuilder stringBuilder = new StringBuilder();
        final int monthDays;
        final int month;
        String[] morningMonthData;
        String[] afternoonMonthData;
        if (StringUtils.isEmpty(wikdayTime)) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DATE, 1);
            Date firstDayOfMonth = calendar.getTime();
            // Moving to the month's last day leaves the calendar in the same year and month, so
            // the year and month read below still belong to the target month.
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            Date lastDayOfMonth = calendar.getTime();

            String beginMonth = TimeUtils.date2String(firstDayOfMonth, TimeUtils.YYYY_MM_DD_2);
            String endMonth = TimeUtils.date2String(lastDayOfMonth, TimeUtils.YYYY_MM_DD_2);

            stringBuilder.append(beginMonth);
            stringBuilder.append(",");
            stringBuilder.append(TimeUtils.getDayOfWeek(beginMonth));
            stringBuilder.append(" - ");
            stringBuilder.append(endMonth);
            stringBuilder.append(",");
            stringBuilder.append(TimeUtils.getDayOfWeek(endMonth));
            monthDays = TimeUtils.getDay(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1));
            month = calendar.get(Calendar.MONTH) + 1;
            // The two arrays pair by index; entry i of the first and entry i of the second are
            // read below as the start and end bounds for one day.
            morningMonthData = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", calendar.get(Calendar.MONTH) + 1), true);
            afternoonMonthData = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", calendar.get(Calendar.MONTH) + 1), false);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(TimeUtils.string2Date(wikdayTime, TimeUtils.YYYY_MM_DD_2));
            calendar.set(Calendar.DATE, 1);
            Date firstDayOfMonth = calendar.getTime();
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            Date lastDayOfMonth = calendar.getTime();

            String beginMonth = TimeUtils.date2String(firstDayOfMonth, TimeUtils.YYYY_MM_DD_4);
            String endMonth = TimeUtils.date2String(lastDayOfMonth, TimeUtils.YYYY_MM_DD_4);

            stringBuilder.append(beginMonth);
            stringBuilder.append(" - ");
            stringBuilder.append(endMonth);

            monthDays = TimeUtils.getDay(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1));
            month = calendar.get(Calendar.MONTH) + 1;
            morningMonthData = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", calendar.get(Calendar.MONTH) + 1), true);
            afternoonMonthData = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", calendar.get(Calendar.MONTH) + 1), false);
        }
        // The shared field is emptied before the new month's points are added, so the chart gets
        // only this month's days.
        monthData.clear();
        tv_day_day.setText(stringBuilder.toString());


        long steps = 0;
        for (int i = 0; i < morningMonthData.length; i++) {

            long mStartTime = TimeUtils.string2Milliseconds(morningMonthData[i], TimeUtils.YYYY_MM_DD_HH_MM_SS_1) / 1000;
            long mEndTime = TimeUtils.string2Milliseconds(afternoonMonthData[i], TimeUtils.YYYY_MM_DD_HH_MM_SS_1) / 1000;
            List<HistoryDataBean> historyDataBeanList = DataApi.instance.queryHistoryDataOrderByStepCountDesc(
                    mStartTime, mEndTime, App.getInstance().getLastAddress());
            long val = 0;
            long pre = 0;//前一个数据的步数
            // val keeps a record's count only when it is above the last kept one. If the list
            // arrives largest first, as the query name suggests, only the first positive entry
            // passes; for counts 500, 300 and 100, val ends as 500, the day's highest count.
            for (int j = 0; j < historyDataBeanList.size(); j++) {
                long stepCount = historyDataBeanList.get(j).getStepCount();
                if (pre < stepCount) {
                    val += stepCount;
                    //步数= 已有步数+当前步数
                    steps += val;
                    pre = stepCount;
                }
            }
            // Each chart point is keyed by the day's start time in seconds with that day's step
            // value; days with no data still get a point with 0.
            ChartDataBean chartDataBean = new ChartDataBean(mStartTime, val);
            monthData.add(chartDataBean);
        }

        TargetBean target = App.getInstance().getTargetBean();
        // The month chart gets the month number and day count so it can lay out every day, plus
        // the user's step target as a reference.
        monthFragmentForSports.initLineChart(String.valueOf(steps), monthData, target.getStepCount(), month, monthDays);
    }

    /**
     * 显示指定日期所在周的步数图表
     *
     * @param weekTime 日期，为空时取当前周
     */
    private void weekSportsDate(String weekTime) {
        // The local weekData list holds the week's date strings and hides the field of the same
        // name, which is reached as this.weekData below.
        StringBuilder stringBuilder = new StringBuilder();
        List<String> weekData;

        // An empty argument means the week that contains today; otherwise the given date is
        // converted to YYYY_MM_DD_4 form before the week's days are looked up.
        if (StringUtils.isEmpty(weekTime)) {
            String currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
            weekData = TimeUtils.getThisWeekDays(currentTime);

            // The first and last entries of the week list mark the label's range, each followed by
            // its weekday name.
            String beginDay = TimeUtils.getDayOfWeek(weekData.get(0));
            String endDay = TimeUtils.getDayOfWeek(weekData.get(weekData.size() - 1));
            String beginWeek = weekData.get(0);
            String endWeek = weekData.get(weekData.size() - 1);
            stringBuilder.append(beginWeek);
            stringBuilder.append(",");
            stringBuilder.append(beginDay);
            stringBuilder.append(" - ");

            stringBuilder.append(endWeek);
            stringBuilder.append(",");
            stringBuilder.append(endDay);
        } else {
            long milliseconds = TimeUtils.string2Milliseconds(weekTime, TimeUtils.YYYY_MM_DD_2);
            weekData = TimeUtils.getThisWeekDays(TimeUtils.date2String(new Date(milliseconds), TimeUtils.YYYY_MM_DD_4));

            String beginDay = TimeUtils.getDayOfWeek(weekData.get(0));
            String endDay = TimeUtils.getDayOfWeek(weekData.get(weekData.size() - 1));
            String beginWeek = weekData.get(0);
            String endWeek = weekData.get(weekData.size() - 1);
            stringBuilder.append(beginWeek);
            stringBuilder.append(",");
            stringBuilder.append(beginDay);
            stringBuilder.append(" - ");
            stringBuilder.append(endWeek);
            stringBuilder.append(",");
            stringBuilder.append(endDay);
        }

        tv_day_day.setText(stringBuilder.toString());

        // Cleared before the loop so the chart holds exactly one point for each day in the week
        // list.
        this.weekData.clear();

        long steps = 0;
        for (String time : weekData) {
            // Each day string is parsed back to a date so its first and last instant, converted to
            // seconds, bound the store query.
            long mStartTime = TimeUtils.getFirstDate(TimeUtils.string2Date(time, TimeUtils.YYYY_MM_DD_2).getTime()) / 1000;
            long mEndTime = TimeUtils.getLastDate(TimeUtils.string2Date(time, TimeUtils.YYYY_MM_DD_2).getTime()) / 1000;
            List<HistoryDataBean> historyDataBeanList = DataApi.instance.queryHistoryDataOrderByStepCountDesc(
                    mStartTime, mEndTime, App.getInstance().getLastAddress());
            long val = 0;
            long pre = 0;//前一个数据的步数
            // Same per-day rule as the month chart: with counts largest first, val becomes the
            // highest count of that day.
            for (int j = 0; j < historyDataBeanList.size(); j++) {
                long stepCount = historyDataBeanList.get(j).getStepCount();
                if (pre < stepCount) {
                    val += stepCount;
                    //步数= 已有步数+当前步数
                    steps += val;
                    pre = stepCount;
                }
            }
            ChartDataBean chartDataBean = new ChartDataBean(mStartTime, val);
            this.weekData.add(chartDataBean);
        }

        if (weekFragmentForSports != null) {
            TargetBean target = App.getInstance().getTargetBean();
            // The week chart gets the step total text, one point per day and the user's daily step
            // target.
            weekFragmentForSports.initLineChart(String.valueOf(steps), this.weekData, target.getStepCount());
        }
    }

    /**
     * Current view mode: 0 day, 1 week, 2 month; only the radio branches set it.
     */
    int DATE_TYPE = 0;
    /**
     * One handler for every clickable view, chosen by view id; the arrow buttons and the calendar
     * dialog act by DATE_TYPE so they always move within the current mode.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (v.getId() == R.id.view_LastDay) {
                if (DATE_TYPE == 0) {
                    // Day mode steps one day and keeps milliseconds in step with the new date, so
                    // the store query, the session list and a later onResume all use it.
                    currentTime = IDateUtils.getDay(currentTime, -1);
                    milliseconds = TimeUtils.string2Milliseconds(currentTime, TimeUtils.YYYY_MM_DD_2);
                    queryCount(milliseconds);
                    getSportHisData(milliseconds);
                } else if (DATE_TYPE == 1) {
                    // Week mode moves seven days; any date inside the target week is enough, since
                    // weekSportsDate works out the whole week from it.
                    currentTime = IDateUtils.getDay(currentTime, -7);
                    weekSportsDate(currentTime);
                } else if (DATE_TYPE == 2) {
                    // Month mode moves one calendar month from currentTime, and monthSportsDate
                    // then covers the month that date falls in.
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
            } else if (v.getId() == R.id.iv_back) {
                IntentUtils.finish(SportHisActivity.this);
            } else if (v.getId() == R.id.ll_time) {
                // The dialog is set up for sport data; the chosen date string comes back through
                // the listener set just after show.
                BottomCalendarDialog bottomCalendarDialog = new BottomCalendarDialog(SportHisActivity.this, BottomCalendarDialog.DataType.SPORT);
                bottomCalendarDialog.show();
                bottomCalendarDialog.setOnTimerSelectedListener(new BottomCalendarDialog.TimerSelectedListener() {
                    @Override
                    public void selectedTimer(String startTimer) {
                        // The picked date becomes currentTime in every mode; only day mode also
                        // updates milliseconds and reloads sessions, while week and month redraw
                        // the range holding that date.
                        currentTime = startTimer;
                        long time;
                        if (DATE_TYPE == 0) {
                            time = TimeUtils.string2Milliseconds(startTimer, TimeUtils.YYYY_MM_DD_2);
                            milliseconds = time;
                            queryCount(time);
                            getSportHisData(time);
                        } else if (DATE_TYPE == 1) {
                            weekSportsDate(currentTime);
                        } else if (DATE_TYPE == 2) {
                            monthSportsDate(currentTime);
                        }
                    }
                });
            } else if (v.getId() == R.id.ll_time) {
                BottomCalendarDialog bottomCalendarDialog = new BottomCalendarDialog(SportHisActivity.this, BottomCalendarDialog.DataType.SPORT);
                bottomCalendarDialog.show();
                bottomCalendarDialog.setOnTimerSelectedListener(new BottomCalendarDialog.TimerSelectedListener() {
                    @Override
                    public void selectedTimer(String startTimer) {
                        currentTime = startTimer;
                        long time;
                        if (DATE_TYPE == 0) {
                            time = TimeUtils.string2Milliseconds(startTimer, TimeUtils.YYYY_MM_DD);
                            queryCount(time);
                        } else if (DATE_TYPE == 1) {
                            weekSportsDate(currentTime);
                        } else if (DATE_TYPE == 2) {
                            monthSportsDate(currentTime);
                        }
                    }
                });
            } else if (v.getId() == R.id.radio_day_bg) {
                // Choosing the day tab jumps to today and resets milliseconds to 0, so onResume
                // also falls back to the current time.
                DATE_TYPE = 0;
                viewPage.setCurrentItem(0, false);
                currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
                milliseconds = 0;
                queryCount(System.currentTimeMillis());
                getSportHisData(System.currentTimeMillis());
                // The colors and backgrounds below highlight the chosen tab and dim the other two;
                // each tab branch writes all three, so no earlier state carries over.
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
                // The session list area is shown only in day mode; the week and month branches
                // hide it.
                view_sport_layout.setVisibility(View.VISIBLE);
            } else if (v.getId() == R.id.radio_week_bg) {
                DATE_TYPE = 1;
                viewPage.setCurrentItem(1, false);
                // An empty string selects the current week, just as the month branch passes "" for
                // the current month.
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
                // Starting a workout needs a token; without one the user gets a toast asking them
                // to connect first and nothing opens.
                if (!BLEUtils.isGetToken()) {
                    ToastUtils.show(getString(R.string.first_connect));
                    return;
                }
                IntentUtils.startActivity(SportHisActivity.this, SportInfoActivity.class);
            }
        }
    };

}
