/*
 * Shows one family member's health summary for a chosen day: vitals, sleep span, exercise and
 * calories. Startup reads the member from the intent and asks the server for that member's enabled
 * module names, using the MAC when present and the user id otherwise. That response fills the
 * module map and starts the day queries. Each day change, from the previous/next arrows or the
 * calendar dialog, repeats the same three asynchronous requests: history for the calendar day,
 * movement for the day, and history for the sleep window. Days found with step data are collected
 * in dataValue, which is handed to the calendar dialog to mark them.
 */
package com.smart.bing.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.lm.library.http.BaseSubscriber;
import com.lm.library.utils.DateUtils;
import com.lm.library.utils.IntentUtils;
import com.lm.library.utils.TimeUtils;
import com.lm.sdk.model.HistoryDataBean;
import com.smart.bing.application.App;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.bean.FamilyInfoBean;
import com.smart.bing.bean.MovementBean;
import com.smart.bing.model.MainModel;
import com.smart.bing.model.SearchModel;
import com.smart.bing.utils.GsonUtils;
import com.smart.bing.utils.IDateUtils;
import com.smart.bing.view.BottomCalendarDialog;
import com.zenravan.ring.R;
import com.zenravan.ring.databinding.ActivityFamilySpaceMemberDataBinding;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FamilySpaceMemberDataActivity extends BaseActivity {
    private ActivityFamilySpaceMemberDataBinding bind;
    private FamilyInfoBean familyInfo;
    /**
     * Selected day as a date string. It starts at today, is shifted by the arrows, and is replaced
     * by the dialog's pick; every query window is derived from it.
     */
    private String currentTime;
    /**
     * Names of the modules the server reports for the member, each mapped to true. setViewData
     * treats any absent key as a disabled card, so an empty map hides every gated card.
     */
    HashMap<String, Boolean> module = new HashMap<>();
    /**
     * Days to mark in the calendar dialog, keyed by the Calendar's string form so the same day is
     * stored once. It grows across fetches and is never cleared.
     */
    HashMap<String, Calendar> dataValue = new HashMap<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The layout root is bound first because every later view update goes through bind.
        bind = ActivityFamilySpaceMemberDataBinding.bind(findViewById(R.id.root));
        findViewById(R.id.view_LastDay).setOnClickListener(listener);
        findViewById(R.id.view_NextDay).setOnClickListener(listener);
        findViewById(R.id.ll_time).setOnClickListener(listener);
        findViewById(R.id.iv_back).setOnClickListener(listener);

        // The member bean must be passed under "EXTRA_DATA"; its nickname, MAC and user id are
        // read right away, so a missing extra fails here.
        familyInfo = (FamilyInfoBean) getIntent().getSerializableExtra("EXTRA_DATA");
        currentTime = DateUtils.getCurrentDay();
        TextView viewName = findViewById(R.id.view_name);
        viewName.setText(familyInfo.getNickname());
        bind.timeLayout.tvDayDay.setText(currentTime);
        // With a MAC the module list is fetched by MAC, otherwise by user id; both paths end in
        // loadData or loadErrData.
        if (!TextUtils.isEmpty(familyInfo.getMac())) {
            moduleGroup(familyInfo.getMac());
        } else {
            moduleGroupById(familyInfo.getUserId());
        }
    }

    /**
     * Fetches the enabled module names for a device MAC. Success hands the JSON to loadData;
     * failure falls back to loadErrData, so the day's data is requested either way.
     */
    public void moduleGroup(String mac) {
        MainModel.moduleGroup(mac).subscribe(new BaseSubscriber(ctx, false) {

            @Override
            public void onSuccess(String data) {
                loadData(data);
            }
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                loadErrData();
            }
        });
    }
    /**
     * Same as moduleGroup but keyed by user id, used when the member has no MAC.
     */
    public void moduleGroupById(int id) {
        MainModel.moduleGroupByID(id).subscribe(new BaseSubscriber(ctx, false) {

            @Override
            public void onSuccess(String data) {
                loadData(data);
            }
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                loadErrData();
            }
        });
    }
    /**
     * Fallback after the module lookup fails. It requests only the day history and the sleep
     * window, not movement, and leaves module empty, so setViewData shows "-" for steps and hides
     * the gated cards.
     */
    void loadErrData() {
        getData(false, IDateUtils.getStart00Long2(currentTime), IDateUtils.getStart23Long(currentTime));
        // The sleep window is derived from the day's start in milliseconds; the int pair it
        // returns is passed on as the start and end of the sleep query.
        long starTime = TimeUtils.string2Milliseconds(currentTime, TimeUtils.YYYY_MM_DD_2);
        int[] daySleepBeginAndEndTime = TimeUtils.getDaySleepBeginAndEndTime(starTime);
        getData(true, daySleepBeginAndEndTime[0], daySleepBeginAndEndTime[1]);
    }
    /**
     * Parses the module list as JSON strings and records the enabled names, then runs the three
     * day queries for currentTime. The queries start only after module is filled, because
     * setViewData reads it when the day history returns.
     */
    void loadData(String data){
        List<String> list = GsonUtils.jsonToList(data, String.class);
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            // These names are recognised but deliberately left out of module; every other name,
            // such as "heartRate" or "oximetry", enables its card.
            if (s.equals("bloodSugar") ||
                    s.equals("youthRuler") ||
                    s.equals("healthRuler") ||
                    s.equals("heartHealth") ||
                    s.equals("parkinson") ||
                    s.equals("electrocardiogram") ||
                    s.equals("breathe") ||
                    s.equals("bloodPressure")) {

            } else {
                module.put(s, true);
            }

        }
        // Day history for the calendar day; sleep=false routes the result to setViewData.
        getData(false, IDateUtils.getStart00Long2(currentTime), IDateUtils.getStart23Long(currentTime));
        // The movement query takes formatted "yyyy-MM-dd HH:mm:ss" strings, so the second-based
        // day bounds are scaled by 1000 to milliseconds before formatting.
        String starTime = DateUtils.longToString(IDateUtils.getStart00Long(currentTime) * 1000L, "yyyy-MM-dd HH:mm:ss");
        String endTime = DateUtils.longToString(IDateUtils.getStart23Long(currentTime) * 1000L, "yyyy-MM-dd HH:mm:ss");
        getSport(starTime, endTime, familyInfo.getUserId());
        // Sleep history uses a separate window from getDaySleepBeginAndEndTime instead of the
        // calendar day; sleep=true routes it to setSleepData.
        long starTime0 = TimeUtils.string2Milliseconds(currentTime, TimeUtils.YYYY_MM_DD_2);
        int[] daySleepBeginAndEndTime0 = TimeUtils.getDaySleepBeginAndEndTime(starTime0);
        getData(true, daySleepBeginAndEndTime0[0], daySleepBeginAndEndTime0[1]);
    }

    /**
     * Handles the day arrows, the date row and back. Each day change updates the date text and
     * then repeats the three queries that loadData issues.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.view_LastDay) {
                // Moves the selected day back one; IDateUtils.getDay returns the shifted date
                // string.
                currentTime = IDateUtils.getDay(currentTime, -1);
                bind.timeLayout.tvDayDay.setText(currentTime);
                getData(false, IDateUtils.getStart00Long2(currentTime), IDateUtils.getStart23Long(currentTime));
                String starTime = DateUtils.longToString(IDateUtils.getStart00Long(currentTime) * 1000L, "yyyy-MM-dd HH:mm:ss");
                String endTime = DateUtils.longToString(IDateUtils.getStart23Long(currentTime) * 1000L, "yyyy-MM-dd HH:mm:ss");
                getSport(starTime, endTime, familyInfo.getUserId());
                long starTime0 = TimeUtils.string2Milliseconds(currentTime, TimeUtils.YYYY_MM_DD_2);
                int[] daySleepBeginAndEndTime = TimeUtils.getDaySleepBeginAndEndTime(starTime0);
                getData(true, daySleepBeginAndEndTime[0], daySleepBeginAndEndTime[1]);

            } else if (view.getId() == R.id.view_NextDay) {
                // Moves the selected day forward one, with the same three queries as the back
                // arrow.
                currentTime = IDateUtils.getDay(currentTime, 1);
                bind.timeLayout.tvDayDay.setText(currentTime);
                getData(false, IDateUtils.getStart00Long2(currentTime), IDateUtils.getStart23Long(currentTime));
                String starTime = DateUtils.longToString(IDateUtils.getStart00Long(currentTime) * 1000L, "yyyy-MM-dd HH:mm:ss");
                String endTime = DateUtils.longToString(IDateUtils.getStart23Long(currentTime) * 1000L, "yyyy-MM-dd HH:mm:ss");
                getSport(starTime, endTime, familyInfo.getUserId());
                long starTime0 = TimeUtils.string2Milliseconds(currentTime, TimeUtils.YYYY_MM_DD_2);
                int[] daySleepBeginAndEndTime0 = TimeUtils.getDaySleepBeginAndEndTime(starTime0);
                getData(true, daySleepBeginAndEndTime0[0], daySleepBeginAndEndTime0[1]);
            } else if (view.getId() == R.id.ll_time) {
                // Opens the calendar dialog with dataValue so days already found with steps can be
                // marked. The listener is set after show, and the picked date string replaces
                // currentTime.
                BottomCalendarDialog dialog = new BottomCalendarDialog(ctx, BottomCalendarDialog.DataType.NAN, dataValue);
                dialog.show();
                dialog.setOnTimerSelectedListener(new BottomCalendarDialog.TimerSelectedListener() {
                    @Override
                    public void selectedTimer(String time) {
                        currentTime = time;
                        bind.timeLayout.tvDayDay.setText(currentTime);
                        getData(false, IDateUtils.getStart00Long2(currentTime), IDateUtils.getStart23Long(currentTime));
                        String starTime = DateUtils.longToString(IDateUtils.getStart00Long(currentTime) * 1000L, "yyyy-MM-dd HH:mm:ss");
                        String endTime = DateUtils.longToString(IDateUtils.getStart23Long(currentTime) * 1000L, "yyyy-MM-dd HH:mm:ss");
                        getSport(starTime, endTime, familyInfo.getUserId());
                        long starTime0 = TimeUtils.string2Milliseconds(currentTime, TimeUtils.YYYY_MM_DD_2);
                        int[] daySleepBeginAndEndTime = TimeUtils.getDaySleepBeginAndEndTime(starTime0);
                        getData(true, daySleepBeginAndEndTime[0], daySleepBeginAndEndTime[1]);
                    }
                });
            } else if (view.getId() == R.id.iv_back) {
                IntentUtils.finish(ctx);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_space_member_data;
    }
    /**
     * Loads the day's exercise duration and calories. An empty body or a failure hides both cards.
     * The id argument is not used; the user id is read from familyInfo.
     */
    void  getSport(String s, String e, int id) {
        SearchModel.familySpaceMovement(s, e, familyInfo.getUserId()).subscribe(new BaseSubscriber(ctx, false) {
            @Override
            public void onSuccess(String data) {
                Log.e("", "xxxxxxxxxx");
                // A non-empty body is parsed as one MovementBean and both cards are shown.
                if (!TextUtils.isEmpty(data)) {
                    MovementBean movementBean = GsonUtils.jsonToBean(data, MovementBean.class);
                    double duration = movementBean.getDuration();
                    // times returns the double's default string, so a duration of 30.0 shows as
                    // "30.0".
                    bind.viewExerciseValue.setText(times(duration));
                    // This response and the no-step-module branch of setViewData both write these
                    // texts, so the text left on screen depends on which request finishes last.
                    bind.viewCalorieValue.setText(String.valueOf(movementBean.getCalories()));
                    bind.viewExerciseLayout.setVisibility(View.VISIBLE);
                    bind.viewCalorieLayout.setVisibility(View.VISIBLE);
                } else {
                    bind.viewExerciseLayout.setVisibility(View.GONE);
                    bind.viewCalorieLayout.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                Log.e("", "xxxxxxxxxx");
                bind.viewExerciseLayout.setVisibility(View.GONE);
                bind.viewCalorieLayout.setVisibility(View.GONE);
            }
        });
    }
    private DecimalFormat decimalFormat;
    /**
     * Converts the duration to text by string concatenation, e.g. 12.5 gives "12.5". The
     * DecimalFormat is created lazily on the first call.
     */
    private String times(double time) {
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat("00");
        }
        return time + "";
    }

    /**
     * Requests history records for the member between start and end, which are epoch seconds.
     * sleep selects whether the list feeds setSleepData or setViewData. An empty body or "[]"
     * shows the no-data state, or hides the sleep card in sleep mode.
     */
    void getData(boolean sleep, long start, long end) {
        SearchModel.historyForDeviceByF(familyInfo.getMac(), start, end, familyInfo.getUserId()).subscribe(new BaseSubscriber(ctx, false) {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data) && !data.equals("[]")) {
                    // A TypeToken is needed so Gson builds a List of HistoryDataBean rather than
                    // untyped maps.
                    Type listtype0 = new TypeToken<List<HistoryDataBean>>() {
                    }.getType();
                    List<HistoryDataBean> list = App.getInstance().getGson().fromJson(data, listtype0);
                    for (int i = 0; i < list.size(); i++) {
                        HistoryDataBean value = list.get(i);
                        // Records with zero or negative steps cannot mark the calendar, so they
                        // are skipped.
                        if (value.getStepCount() <= 0) {
                            continue;
                        }
                        Log.e("xxxxxxx", "xxxxxxxx  " + ("key:" + GsonUtils.beanToJson(value)));
                        java.util.Calendar calendar = java.util.Calendar.getInstance();
                        calendar.setTime(new Date(value.getTime() * 1000L));
                        int year = calendar.get(java.util.Calendar.YEAR);
                        // java.util.Calendar months are zero-based, so 1 is added; January 0
                        // becomes 1, to match the month the calendar view expects.
                        int month = 1 + calendar.get(java.util.Calendar.MONTH);


                        // Stores a marker for that record's day with the fixed scheme color and an
                        // empty text, keyed by its string form so a repeated day overwrites its
                        // entry.
                        dataValue.put(getSchemeCalendar(year, month, calendar.get(java.util.Calendar.DATE), 0xff40db25, "").toString()
                                , getSchemeCalendar(year, month, calendar.get(java.util.Calendar.DATE), 0xff40db25, ""));

                        // Only the first record with positive steps is marked; once a day is
                        // recorded the scan stops.
                        break;
                    }
                    // The whole list, including records with no steps, goes on to the summary or
                    // the sleep calculation.
                    if (!sleep) {
                        String starTime = DateUtils.longToString(start * 1000, "yyyy-MM-dd HH:mm:ss");
                        String endTime = DateUtils.longToString(end * 1000, "yyyy-MM-dd HH:mm:ss");
                        Log.e("xxxxxxx", "    setDefault: " + list.size() + "   " + starTime + "  " + endTime);
                        setViewData(list);
                        bind.viewHaveData.setVisibility(View.VISIBLE);
                        bind.viewNoData.setVisibility(View.GONE);
                    } else {
                        setSleepData(list);
                    }
                } else {
                    if (!sleep) {
                        bind.viewHaveData.setVisibility(View.GONE);
                        bind.viewNoData.setVisibility(View.VISIBLE);
                    } else {
                        bind.viewSleepLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                // On failure only the day view switches to its no-data state; the sleep card is
                // left as it was.
                if (!sleep) {
                    bind.viewHaveData.setVisibility(View.GONE);
                    bind.viewNoData.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Builds a calendar-view day entry with a scheme color and text for marking in the dialog.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Finds one night's sleep span in time-ordered records and shows its length with the
     * fall-asleep and wake times. sleepType 0 records are ignored, 1 counts as awake and values
     * above 1 as asleep. time holds the span start and Time the span end, both in epoch seconds.
     * liNew collects the records in the span.
     */
    private void setSleepData(List<HistoryDataBean> list) {
        List<HistoryDataBean> liNew = new ArrayList<>();
        // Set once trailing awake records close a morning span; every later record is then
        // ignored.
        boolean is24count = false;
        // True while a candidate span is open; it is set by a sleep record at night.
        boolean isAwake = false;
        long lastTime = 0;
        int preTime = 0;
        long time = 0;
        long Time = 0;
        // Becomes true once the span reaches 7200 s (two hours). Before that an awake record
        // discards the span; after it, awake records are counted instead.
        boolean has2h = false;
        // Counts awake records since the last sleep record, once the span has passed two hours.
        long count = 0;
        for (int i = 0; i < list.size(); i++) {
            HistoryDataBean bean = list.get(i);
            String time1 = DateUtils.longToString(bean.getTime() * 1000L, "yyyy-MM-dd HH:mm");
            int sleepType = bean.getSleepType();
            if (sleepType != 0 && !is24count) {
                if (!isAwake) {
                    if (sleepType > 1) {
                        LocalDateTime localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(bean.getTime() * 1000L), ZoneId.systemDefault());
                        // A sleep record can open a span only when its hour is 0–6 or 20–23.
                        if (localDateTime.getHour() > 6 && localDateTime.getHour() < 20) {
                            //非夜间，不开始计算
                        } else {
                            //夜间，以当前数据为起点开始计算
                            lastTime = bean.getTime();
                            // Start, end and lastTime all begin at this record, and liNew restarts
                            // with it.
                            isAwake = true;
                            time = bean.getTime();
                            Time = bean.getTime();
                            liNew.clear();
                            liNew.add(bean);
                        }
                    }
                } else {
                    //与上一条数据间隔13分钟以上
                    if (bean.getTime() - lastTime >= 13 * 60) {
                        // A gap of 780 s or more from the previous record either ends the span or
                        // discards it, depending on the hour of that previous record.
                        liNew.add(bean);
                        LocalDateTime last = LocalDateTime.ofInstant(Instant.ofEpochMilli(lastTime * 1000L), ZoneId.systemDefault());
                        // If the record before the gap falls between 04:00 and 11:59, the span is
                        // complete and the scan stops. Otherwise everything is reset.
                        boolean b = last.getHour() >= 4 && last.getHour() <= 11;
                        if (b) {
                            //上一条数据在早上4点到11点之间，以当前数据为终
                            break;
                        } else {
                            //清空，重新寻找起点
                            isAwake = false;
                            Time = 0;
                            time = 0;
                            has2h = false;
                            count = 0;
                            liNew.clear();
                        }
                    }
                    // lastTime follows each processed record so the next gap is measured from it.
                    lastTime = bean.getTime();
                    if (!has2h) {
                        // An awake record before the two-hour mark discards the span.
                        if (sleepType == 1) {

                            isAwake = false;
                            lastTime = 0;
                            has2h = false;
                            time = 0;
                            Time = 0;
                            count = 0;
                            liNew.clear();
                        } else {
                            // For example, a span opened at 23:00 passes two hours with the first
                            // sleep record at or after 01:00.
                            if ((bean.getTime() - time) >= 2 * 60 * 60) {
                                //距起点已满两小时
                                has2h = true;
                            }
                            liNew.add(bean);

                        }
                    } else {
                        if (sleepType == 1) {
                            //后面是否还有12点前或18点后的睡眠数据
                            boolean hasReset = false;
                            // Looks ahead for any later sleep record before 12:00 or after 18:00.
                            // If there is none, this awake record is added as the last one and the
                            // span ends here.
                            for (int j = i + 1; j < list.size(); j++) {
                                HistoryDataBean bean1 = list.get(j);
                                LocalDateTime now = LocalDateTime.ofInstant(Instant.ofEpochMilli(bean1.getTime() * 1000L), ZoneId.systemDefault());
                                if (bean1.getSleepType() > 1 && (12 > now.getHour() || now.getHour() > 18)) {
                                    hasReset = true;
                                }
                            }
                            if (!hasReset) {
                                liNew.add(bean);
                                break;
                            } else {
                                liNew.add(bean);
                                // Each awake record added here extends the run that can close or
                                // discard the span; a later sleep record resets the run.
                                count++;

                                // The run needs 24 records when the hour is 2–4 and 12 otherwise.
                                // The & evaluates both comparisons but gives the same result as
                                // &&.
                                LocalDateTime now = LocalDateTime.ofInstant(Instant.ofEpochMilli(bean.getTime() * 1000L), ZoneId.systemDefault());

                                //凌晨2点到4点需连续24条，其余时间12条
                                if (count >= ((now.getHour() >= 2 & now.getHour() <= 4) ? 24 : 12)) {
                                    // A long enough run during 04:00–11:59 ends the span. The last
                                    // 12 awake records are dropped from liNew and processing
                                    // freezes through is24count. A run at any other hour discards
                                    // the span.
                                    boolean b = now.getHour() >= 4 && now.getHour() <= 11;
                                    if (b) {
                                        //去掉最后12条数据，结束计算
                                        for (int j = 0; j < 12; j++) {
                                            // Time is not changed here, so the reported wake time
                                            // stays at the last sleep record.
                                            liNew.remove((liNew.size() - 1));
                                        }
                                        is24count = true;
                                    } else {
                                        // Discarding a span resets all state so a later night-time
                                        // sleep record can open a new one.
                                        isAwake = false;
                                        lastTime = 0;
                                        is24count = false;
                                        count = 0;
                                        has2h = false;
                                        time = 0;
                                        Time = 0;
                                        liNew.clear();
                                    }
                                }
                            }
                        } else {
                            //连续记录更新结束时间
                            Time = bean.getTime();
                            // A sleep record after two hours moves the end time forward and breaks
                            // the awake run.
                            liNew.add(bean);
                            count = 0;
                        }
                    }
                }
            }

        }

        // Logs the type and time of each collected record; the computed index is not used further.
        for (int i = 0; i < liNew.size(); i++) {
            HistoryDataBean bean1 = liNew.get(i);
            if (bean1.getSleepType() == 1 && (bean1.getSleepType() != preTime)) {
                int lastIndex = liNew.size() - 1;
            }
            preTime = bean1.getSleepType();
            Log.e("xxxx", "醒来1：" + bean1.getSleepType() + "   " + TimeUtils.milliseconds2String(bean1.getTime() * 1000L));
        }

        LocalDateTime startLocalTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(time * 1000L), ZoneId.systemDefault());
        LocalDateTime endLocalTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(Time * 1000L), ZoneId.systemDefault());
        // A span is rejected when it is shorter than 7200 s, when it starts between 04:00 and
        // 18:59, or when it ends after 12:59 or before 04:00. A rejected span sets time to 0,
        // which makes the reported length zero.
        if (Time - time < 2 * 60 * 60) {
            //少于2小时
            liNew.clear();
            time = 0;
        } else if ((startLocalTime.getHour() <= 18) & (startLocalTime.getHour() >= 4)) {
            //开始时间在4点到18点之间
            liNew.clear();
            time = 0;
        } else if ((endLocalTime.getHour() > 12) | (endLocalTime.getHour() < 4)) {
            liNew.clear();
            time = 0;
        }
        for (int i = 1; i < liNew.size(); i++) {
            HistoryDataBean bean1 = liNew.get(i);
            HistoryDataBean bean0 = liNew.get(i - 1);
            switch (bean1.getSleepType()) {
                case 1:
                case 2:
                case 3:
                case 4:
                    long interval = bean1.getTime() - bean0.getTime();
                    break;
            }
        }
        int hour = 0;
        int mines = 0;
        long sleepTime = 0;
        // A length is computed only when both ends are set; otherwise it stays 0 and the card is
        // hidden.
        if (time != 0 && Time != 0) {
            sleepTime = Time - time;
        }
        // For example, start 23:10 and end 06:40 gives 27000 s, which is 7 hours and 30 minutes.
        hour = (int) (sleepTime / (60 * 60));
        mines = (int) ((sleepTime % (60 * 60)) / 60);
        // A span under one minute also shows as zero and hides the card, with placeholder times in
        // the text.
        if (hour == 0 && mines == 0) {
            bind.viewSleepLayout.setVisibility(View.GONE);
            bind.sleepTime.setText(getString(R.string.ru_shui) + ":--" + getString(R.string.qing_xing) + ":-");
        } else {
            bind.viewSleepLayout.setVisibility(View.VISIBLE);
            bind.viewSleepHour.setText(hour + "");
            bind.viewSleepMin.setText(mines + "");
            bind.sleepTime.setText(getString(R.string.ru_shui) + ":" + DateUtils.longToString(time * 1000, "HH:mm") + "-"
                    + getString(R.string.qing_xing) + ":" + DateUtils.longToString(Time * 1000, "HH:mm"));
        }


    }

    /**
     * Reduces one day of history records to the summary cards. Steps take the largest value seen.
     * Blood oxygen, heart rate and HRV show min–max ranges. Temperature and stress show integer
     * averages. Only positive readings count, and each card is shown only when it has readings and
     * its module name is in module.
     */
    private void setViewData(List<HistoryDataBean> list) {
        int step = 0;
        int bloodOxygenTime = 0;
        int bloodOxygenMax = 0;
        int bloodOxygenMin = 0;


        int temSum = 0;
        int temTime = 0;

        int heartMax = 0;
        int heartTime = 0;
        int heartMin = 0;


        int pressureSum = 0;
        int pressureTime = 0;

        int heartHvrMax = 0;
        int heartHvrTime = 0;
        int heartHvrMin = 0;

        for (int i = 0; i < list.size(); i++) {
            HistoryDataBean bean = list.get(i);
            int stepCount = bean.getStepCount();
            // Steps are read as the largest count in the day rather than a sum.
            if (stepCount > step) {
                step = stepCount;
            }
            int bloodOxygen = bean.getBloodOxygen();
            if (bloodOxygen > 0) {
                if (bloodOxygen > bloodOxygenMax) {
                    bloodOxygenMax = bloodOxygen;
                }
                // The expression groups as (value != 0 && min == 0) || value < min. The first
                // positive reading sets the minimum, because min starts at 0. Readings 97, 95 and
                // 98 give "95-98".
                if (bloodOxygen != 0 && bloodOxygenMin == 0 || bloodOxygen < bloodOxygenMin) {
                    bloodOxygenMin = bloodOxygen;
                }
                bloodOxygenTime++;
            }
            int temperature = bean.getTemperature();
            if (temperature > 0) {
                // Readings below 100 are scaled by 100, so 36 becomes 3600 and matches readings
                // already in hundredths.
                if (temperature < 100) {
                    temperature = temperature * 100;
                }
                // Values strictly between 3500 and 3600 are raised by 100, so 3550 becomes 3650.
                if (temperature < 3600 && temperature > 3500) {
                    temperature += 100;
                }
                // For example, 3650 and 3650 sum to 7300 over 2 readings. That averages to 3650,
                // which displays as "36.5".
                temSum += temperature;
                temTime++;
            }
            int heartRate = bean.getHeartRate();
            if (heartRate > 0) {
                if (heartRate > heartMax) {
                    heartMax = heartRate;
                }
                if (heartRate != 0 && heartMin == 0 || heartRate < heartMin) {
                    heartMin = heartRate;
                }
                heartTime++;
            }
            int stressIndex = bean.getStressIndex();
            if (bean.getStressIndex() > 0) {
                pressureSum += stressIndex;
                pressureTime++;
            }
            int heartRateVariability = bean.getHeartRateVariability();
            if (bean.getHeartRateVariability() > 0) {
                if (heartRateVariability > heartHvrMax) {
                    heartHvrMax = heartRateVariability;
                }
                if (heartRateVariability != 0 && heartHvrMin == 0 || heartRateVariability < heartHvrMin) {
                    heartHvrMin = heartRateVariability;
                }
                heartHvrTime++;
            }
        }

        // Without the "stepCount" module, the step, calorie, exercise and activity texts are all
        // set to "-".
        if (module.get("stepCount") != null) {


            bind.viewStepValue.setText(String.valueOf(step));
        } else {
            bind.viewStepValue.setText("-");
            bind.viewCalorieValue.setText("-");
            bind.viewExerciseValue.setText("-");
            bind.viewActivityValue.setText("-");
        }
        if (bloodOxygenTime > 0 && module.get("oximetry") != null) {


            bind.viewOxygenLayout.setVisibility(View.VISIBLE);
            bind.viewOxygenValue.setText(bloodOxygenMin +
                    "-" + bloodOxygenMax);
        } else {
            bind.viewOxygenLayout.setVisibility(View.GONE);
        }
        if (temTime > 0 && module.get("fingerTemperature") != null) {


            // Integer division drops the remainder before scaling: 7301 / 2 gives 3650, shown as
            // "36.5".
            int ten = temSum / temTime;
            bind.viewTempLayout.setVisibility(View.VISIBLE);
            bind.viewTempValue.setText(String.valueOf(ten / 100.0));
        } else {
            bind.viewTempLayout.setVisibility(View.GONE);
        }
        if (heartTime > 0 && module.get("heartRate") != null) {


            bind.viewHeartLayout.setVisibility(View.VISIBLE);
            bind.viewHeartValue.setText(heartMin +
                    "-" + heartMax);
        } else {
            bind.viewHeartLayout.setVisibility(View.GONE);
        }
        if (pressureTime > 0 && module.get("pressure") != null) {

            Log.e("xxxxxxx", "    setDefault  压力总和：" + pressureSum + "  基数：" + pressureTime);
            //压力
            int ten = pressureSum / pressureTime;
            // The average stress is an integer division, so a sum of 95 over 2 readings shows
            // "47".
            bind.viewPressureLayout.setVisibility(View.VISIBLE);
            bind.viewPressureValue.setText(String.valueOf(ten));
        } else {
            bind.viewPressureLayout.setVisibility(View.GONE);
        }
        // HRV uses the same min–max rule as heart rate, shown as "min-max".
        if (heartHvrTime > 0 && module.get("heartRateVariability") != null) {


            bind.viewHeartHvrLayout.setVisibility(View.VISIBLE);
            bind.viewHeartHvrValue.setText(heartHvrMin +
                    "-" + heartHvrMax);
        } else {
            bind.viewHeartHvrLayout.setVisibility(View.GONE);
        }
    }


}
