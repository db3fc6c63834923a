/*
 * Shows a bottom-anchored month calendar that marks the days holding recorded health data of one
 * chosen kind, and hands the picked date text to a listener on confirm. At construction and on
 * every date selection, readData takes the "yyyy/MM" prefix of currentTime and looks up that month
 * in the per-kind caches kept on App. On a cache hit it shows that map; on a miss it calls
 * monthHeartData. monthHeartData queries DataApi one day at a time for the device at App's last
 * address, builds day-mark maps, stores them back into App's caches under the month key, and shows
 * the map for this dialog's kind. For sleep, sleepData decides from one day's records whether a
 * valid night's sleep segment exists.
 */
package com.smart.bing.view;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lm.library.utils.DateUtils;
import com.lm.library.utils.Logger;
import com.lm.library.utils.TimeUtils;
import com.lm.sdk.DataApi;
import com.lm.sdk.model.HistoryDataBean;
import com.smart.bing.application.App;
import com.zenravan.ring.R;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottomCalendarDialog extends Dialog {

    /**
     * Receives the view_year text when confirm is tapped; it must be set before then because the
     * click handler calls it without a null check.
     */
    TimerSelectedListener onTimerSelectedListener;
    private CalendarView mCalendarView;
    private HashMap<String, Calendar> value;
    /**
     * Date text for the selected day, or today at startup; its first seven characters form the
     * month key, e.g. "2024/05/09" gives "2024/05".
     */
    String currentTime;
    /**
     * Selects which App cache readData consults and which built map is shown; NAN matches no case
     * in either switch, so nothing gets marked.
     */
    private DataType type;

    public BottomCalendarDialog(Context context, DataType type) {
        super(context, R.style.style_loading_dialog);
        this.type = type;
        initView();
    }

    public BottomCalendarDialog(Context context, DataType type, HashMap<String, Calendar> value) {
        super(context, R.style.style_loading_dialog);
        this.type = type;
        this.value = value;
        initView();
    }

    /**
     * setContentView has to run before the findViewById calls. The window is then pinned to the
     * bottom at full width, the listeners are wired, and the marks for today's month are loaded.
     */
    void initView() {
        setContentView(R.layout.dialog_bottom_calendar_tips);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        mCalendarView = findViewById(R.id.calendarView);
        TextView view_year = findViewById(R.id.view_year);
        // This text is also what confirm returns, so if no day is picked the caller receives
        // DataUtils' current-day text unchanged.
        view_year.setText(DateUtils.getCurrentDay());
        mCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
            }
        });
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Pads month and day to two digits so the text matches the month key built in
                // monthHeartData, e.g. 2024, 5, 9 gives "2024/05/09" and key "2024/05".
                String month = calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth() + "";
                String day = calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay() + "";
                currentTime = calendar.getYear() + "/" + month + "/" + day;
                view_year.setText(currentTime);
                // Runs on every selection, but after the first build for a month it only reads the
                // cached map, so later picks in that month do not re-query.
                readData();
            }
        });
        // Closing dismisses the dialog without calling the listener.
        findViewById(R.id.dialog_close).setOnClickListener(view -> dismiss());
        findViewById(R.id.view_dialog_commit).setOnClickListener(view -> {
            // Sends the displayed text rather than currentTime; after any selection the two are
            // identical.
            onTimerSelectedListener.selectedTimer(view_year.getText().toString());
            dismiss();
        });
        // The initial date must be in the same year/month/day layout that onCalendarSelect builds,
        // because readData slices the key from it and monthHeartData parses it back with the same
        // format.
        currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
        readData();
    }

    /**
     * Any non-null cached map counts as a hit, even an empty one, so a month with no data is not
     * queried again while App keeps the entry. A miss for any non-sleep kind rebuilds the caches
     * for all nine non-sleep kinds at once.
     */
    private void readData() {
        // The month key is the first seven characters, e.g. "2024/05/09" becomes "2024/05", the
        // same shape monthHeartData stores.
        String getKey = currentTime.substring(0, 7);
        Log.e("DialogLog", "  Map  getKey: " + getKey);
        switch (this.type) {
            case SLEEP:
                Map<String, Calendar> dataSleep = App.getInstance().getDataSleep().get(getKey);
                if (dataSleep != null) {
                    mCalendarView.setSchemeDate(dataSleep);
                } else {
                    monthHeartData(currentTime);
                }
                break;
            case HEART:
                Map<String, Calendar> dataHeart = App.getInstance().getDataHeart().get(getKey);
                if (dataHeart != null) {
                    mCalendarView.setSchemeDate(dataHeart);
                } else {
                    monthHeartData(currentTime);
                }
                break;
            case HEART_ALTERED:
                Map<String, Calendar> dataHeartAltered = App.getInstance().getDataHeartAltered().get(getKey);
                if (dataHeartAltered != null) {
                    mCalendarView.setSchemeDate(dataHeartAltered);
                } else {
                    monthHeartData(currentTime);
                }
                break;
            case BLOOD:
                Map<String, Calendar> dataBlood = App.getInstance().getDataBlood().get(getKey);
                if (dataBlood != null) {
                    mCalendarView.setSchemeDate(dataBlood);
                } else {
                    monthHeartData(currentTime);
                }
                break;
            case STRESS:
                Map<String, Calendar> dataStress = App.getInstance().getDataStress().get(getKey);
                if (dataStress != null) {
                    mCalendarView.setSchemeDate(dataStress);
                } else {
                    monthHeartData(currentTime);
                }
                break;
            case TEMP:
                Map<String, Calendar> dataTemp = App.getInstance().getDataTemp().get(getKey);
                if (dataTemp != null) {
                    mCalendarView.setSchemeDate(dataTemp);
                } else {
                    monthHeartData(currentTime);
                }
                break;
            case BLOOD_PRESSURE:
                Map<String, Calendar> dataBloodPressure = App.getInstance().getDataBloodPressure().get(getKey);
                if (dataBloodPressure != null) {
                    mCalendarView.setSchemeDate(dataBloodPressure);
                } else {
                    monthHeartData(currentTime);
                }
                break;
            case BLOOD_SUGAR:
                Map<String, Calendar> dataBloodSugar = App.getInstance().getDataBloodSugar().get(getKey);
                if (dataBloodSugar != null) {
                    mCalendarView.setSchemeDate(dataBloodSugar);
                } else {
                    monthHeartData(currentTime);
                }
                break;
            case SPORT:
                Map<String, Calendar> dataSport = App.getInstance().getDataSport().get(getKey);
                if (dataSport != null) {
                    mCalendarView.setSchemeDate(dataSport);
                } else {
                    monthHeartData(currentTime);
                }
                break;
            case STEP:
                Map<String, Calendar> dataStep = App.getInstance().getDataStep().get(getKey);
                if (dataStep != null) {
                    mCalendarView.setSchemeDate(dataStep);
                } else {
                    monthHeartData(currentTime);
                }
                break;
        }
    }

    private void setMarket() {
        Map<String, Calendar> map = new HashMap<>();
        map.put(getSchemeCalendar(2024, 04, 2, 0xFF40db25, "").toString(), getSchemeCalendar(2024, 04, 5, 0xFF40db25, ""));
        map.put(getSchemeCalendar(2024, 04, 7, 0xFF40db25, "").toString(), getSchemeCalendar(2024, 04, 12, 0xFF40db25, ""));
        map.put(getSchemeCalendar(2024, 04, 25, 0xFF40db25, "").toString(), getSchemeCalendar(2024, 04, 30, 0xFF40db25, ""));
        map.put(getSchemeCalendar(2024, 04, 20, 0xFF40db25, "").toString(), getSchemeCalendar(2024, 04, 20, 0xFF40db25, ""));
        mCalendarView.setSchemeDate(map);
    }

    public void setOnTimerSelectedListener(TimerSelectedListener onTimerSelectedListener) {
        this.onTimerSelectedListener = onTimerSelectedListener;
    }

    /**
     * Builds a library calendar day carrying a mark color and text. Callers create one instance
     * only to take its toString as the map key and a second equal instance as the value, so a day
     * appears at most once per map.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * NAN is handled by neither switch and leaves the calendar unmarked.
     */
    public enum DataType {
        NAN, HEART, BLOOD, TEMP, STRESS, STEP, SPORT, SLEEP, HEART_ALTERED, BLOOD_PRESSURE, BLOOD_SUGAR
    }

    /**
     * Expects value in the same date format as currentTime and marks the whole month containing
     * it; the query work runs synchronously inside this call.
     */
    private void monthHeartData(String value) {
        java.util.Calendar instance = java.util.Calendar.getInstance();
        instance.setTime(TimeUtils.string2Date(value, TimeUtils.YYYY_MM_DD_2));
        // Moving to day 1 and then to getActualMaximum lands on the month's last day, e.g. 29 for
        // February 2024.
        instance.set(java.util.Calendar.DATE, 1);// 设置为1号,当前日期既为本月第一天
        Date firstDate = instance.getTime();
        instance.set(java.util.Calendar.DATE, instance.getActualMaximum(java.util.Calendar.DATE));
        Date lastDate = instance.getTime();

        String first = TimeUtils.date2String(firstDate, TimeUtils.YYYY_MM_DD_2);
        String last = TimeUtils.date2String(lastDate, TimeUtils.YYYY_MM_DD_2);
        TimeUtils.getDayOfWeek(first);
        TimeUtils.getDayOfWeek(last);
        // MONTH is zero-based in java.util.Calendar, hence the +1; the instance is still inside
        // value's month here, so year and month describe that month.
        int year = instance.get(java.util.Calendar.YEAR);
        int month = instance.get(java.util.Calendar.MONTH) + 1;
        // The loop treats index i as day i+1 and reads lastDayTime at that same index, so both
        // arrays must list the month's days in order and be of equal length.
        String[] firstDayTime = TimeUtils.getMonthTime(String.valueOf(instance.get(java.util.Calendar.YEAR)), String.format("%02d", (instance.get(java.util.Calendar.MONTH) + 1)), true);
        String[] lastDayTime = TimeUtils.getMonthTime(String.valueOf(instance.get(java.util.Calendar.YEAR)), String.format("%02d", (instance.get(java.util.Calendar.MONTH) + 1)), false);
        // One map per kind, keyed by the day's scheme-calendar string; a day is added at most once
        // per kind.
        Map<String, Calendar> stepDatas = new HashMap<>();
        Map<String, Calendar> sportDatas = new HashMap<>();
        Map<String, Calendar> sleepDatas = new HashMap<>();
        Map<String, Calendar> stressDatas = new HashMap<>();
        Map<String, Calendar> heartDatas = new HashMap<>();
        Map<String, Calendar> heartAlteredDatas = new HashMap<>();
        Map<String, Calendar> bloodDatas = new HashMap<>();
        Map<String, Calendar> tempDatas = new HashMap<>();
        Map<String, Calendar> bloodPressureDatas = new HashMap<>();
        Map<String, Calendar> bloodSugarDatas = new HashMap<>();
        for (int i = 0; i < firstDayTime.length; i++) {
            long dayBeginTime;
            long dayEndTime;
            // Sleep uses a window computed from the parsed day by getDaySleepBeginAndEndTime,
            // while other kinds take the listed begin and end times, convert them from
            // milliseconds to seconds, and use those as the bounds.
            if (this.type == DataType.SLEEP) {
                long string2Milliseconds = TimeUtils.string2Milliseconds(firstDayTime[i], TimeUtils.YYYY_MM_DD_2);
                dayBeginTime = TimeUtils.getDaySleepBeginAndEndTime(string2Milliseconds)[0];
                dayEndTime = TimeUtils.getDaySleepBeginAndEndTime(string2Milliseconds)[1];
            } else {
                dayBeginTime = TimeUtils.string2Milliseconds(firstDayTime[i], TimeUtils.YYYY_MM_DD_HH_MM_SS_1) / 1000;
                dayEndTime = TimeUtils.string2Milliseconds(lastDayTime[i], TimeUtils.YYYY_MM_DD_HH_MM_SS_1) / 1000;
            }
            Log.e("xxxxxxxx", "  dayBeginTime: " + DateUtils.longToString(dayBeginTime * 1000, "yyyy-MM-dd HH:mm:ss"));
            Log.e("xxxxxxxx", "  dayEndTime: " + DateUtils.longToString(dayEndTime * 1000, "yyyy-MM-dd HH:mm:ss"));
            Log.e("xxxxxxxx", "  ---------------------------------------------: ");

            // One query per day, against the device at App's last address; the result is used
            // directly with size(), so it must not be null.
            List<HistoryDataBean> historyDataBeanList = DataApi.instance.queryHistoryData(dayBeginTime, dayEndTime, App.getInstance().getLastAddress());
            Log.e("xxxxxxxx", "  data  Size: " + historyDataBeanList.size());
            Log.e("xxxxxxxx", "  year: " + year + "  month:" + month + "   day: " + (i + 1) + " historyDataBeanList:" + historyDataBeanList.size());
            // For non-sleep kinds one pass over the day's records sets each flag on the first
            // qualifying record, which marks the day at most once for that kind.
            if (this.type != DataType.SLEEP) {
                boolean hasHeart = false;
                boolean hasBlood = false;
                boolean hasTemp = false;
                boolean hasStress = false;
                boolean hasSport = false;
                boolean hasStep = false;
                boolean hasHeartAltered = false;
                boolean hasBloodPressure = false;
                boolean hasBloodSugar = false;
                for (int m = 0; m < historyDataBeanList.size(); m++) {
                    HistoryDataBean historyDataBean = historyDataBeanList.get(m);
                    if (!hasBlood && historyDataBean.getBloodOxygen() > 0) {
                        bloodDatas.put(getSchemeCalendar(year, month, (i + 1), 0xFF40db25, "").toString(),
                                getSchemeCalendar(year, month, (i + 1), 0xFF40db25, ""));
                        hasBlood = true;
                    }
                    if (!hasHeart && historyDataBean.getHeartRate() > 0) {
                        heartDatas.put(getSchemeCalendar(year, month, (i + 1), 0xFF40db25, "").toString(),
                                getSchemeCalendar(year, month, (i + 1), 0xFF40db25, ""));
                        hasHeart = true;
                    }
                    if (!hasHeartAltered && historyDataBean.getHeartRateVariability() > 0) {
                        heartAlteredDatas.put(getSchemeCalendar(year, month, (i + 1), 0xFF40db25, "").toString(),
                                getSchemeCalendar(year, month, (i + 1), 0xFF40db25, ""));
                        hasHeartAltered = true;
                    }
                    if (!hasStress && historyDataBean.getStressIndex() > 0) {
                        stressDatas.put(getSchemeCalendar(year, month, (i + 1), 0xFF40db25, "").toString(),
                                getSchemeCalendar(year, month, (i + 1), 0xFF40db25, ""));
                        hasStress = true;
                    }
                    if (!hasTemp && historyDataBean.getTemperature() > 0) {
                        tempDatas.put(getSchemeCalendar(year, month, (i + 1), 0xFF40db25, "").toString(),
                                getSchemeCalendar(year, month, (i + 1), 0xFF40db25, ""));
                        hasTemp = true;
                    }
                    // Steps need a count above 1, not above 0. Sport is tested on the same step
                    // count, so STEP and SPORT marks always match.
                    if (!hasStep && historyDataBean.getStepCount() > 1) {
                        stepDatas.put(getSchemeCalendar(year, month, (i + 1), 0xFF40db25, "").toString(),
                                getSchemeCalendar(year, month, (i + 1), 0xFF40db25, ""));
                        hasStep = true;
                    }
                    if (!hasSport && historyDataBean.getStepCount() > 1) {
                        sportDatas.put(getSchemeCalendar(year, month, (i + 1), 0xFF40db25, "").toString(),
                                getSchemeCalendar(year, month, (i + 1), 0xFF40db25, ""));
                        hasSport = true;
                    }
                    if (!hasBloodPressure && historyDataBean.getSystolicPressure() > 0) {
                        bloodPressureDatas.put(getSchemeCalendar(year, month, (i + 1), 0xFF40db25, "").toString(),
                                getSchemeCalendar(year, month, (i + 1), 0xFF40db25, ""));
                        hasBloodPressure = true;
                    }
                    if (!hasBloodSugar && historyDataBean.getBloodSuger() > 0.0) {
                        bloodSugarDatas.put(getSchemeCalendar(year, month, (i + 1), 0xFF40db25, "").toString(),
                                getSchemeCalendar(year, month, (i + 1), 0xFF40db25, ""));
                        hasBloodSugar = true;
                    }
                    // hasSport is not checked because it is always set together with hasStep; once
                    // every kind is found, the rest of the day's records are skipped.
                    if (hasBlood && hasHeart && hasStress && hasHeartAltered && hasTemp && hasStep && hasBloodPressure && hasBloodSugar) {
                        break;
                    }
                }
            } else {
                // Sleep marks the day only when sleepData accepts the whole day's record list.
                boolean result = sleepData(historyDataBeanList);
                if(result){
                    sleepDatas.put(getSchemeCalendar(year, month, (i + 1), 0xFF40db25, "").toString(),
                            getSchemeCalendar(year, month, (i + 1), 0xFF40db25, ""));
                }
            }

        }

        // Pads the month so the key matches readData's, e.g. 2024 and 5 give "2024/05".
        String msg;
        if (month < 10) {
            msg = "0" + month;
        } else {
            msg = month + "";
        }
        Log.e("DialogLog", "  Map  key: " + (year + msg));
        // A sleep build stores only the sleep cache. A non-sleep build overwrites the month's
        // entry in all nine non-sleep caches, replacing any maps already there.
        if (this.type == DataType.SLEEP) {
            App.getInstance().getDataSleep().put(year + "/" + msg, sleepDatas);
        } else {
            App.getInstance().getDataStep().put(year + "/" + msg, stepDatas);
            App.getInstance().getDataSport().put(year + "/" + msg, sportDatas);
            App.getInstance().getDataStress().put(year + "/" + msg, stressDatas);
            App.getInstance().getDataBlood().put(year + "/" + msg, bloodDatas);
            App.getInstance().getDataHeart().put(year + "/" + msg, heartDatas);
            App.getInstance().getDataHeartAltered().put(year + "/" + msg, heartAlteredDatas);
            App.getInstance().getDataTemp().put(year + "/" + msg, tempDatas);
            App.getInstance().getDataBloodPressure().put(year + "/" + msg, bloodPressureDatas);
            App.getInstance().getDataBloodSugar().put(year + "/" + msg, bloodSugarDatas);
        }

        // Only the map for this dialog's kind is shown; the others just fill the caches for later
        // dialogs.
        switch (this.type) {
            case SLEEP:
                mCalendarView.setSchemeDate(sleepDatas);
                break;
            case HEART:
                mCalendarView.setSchemeDate(heartDatas);
                break;
            case HEART_ALTERED:
                mCalendarView.setSchemeDate(heartAlteredDatas);
                break;
            case BLOOD:
                mCalendarView.setSchemeDate(bloodDatas);
                break;
            case STRESS:
                mCalendarView.setSchemeDate(stressDatas);
                break;
            case TEMP:
                mCalendarView.setSchemeDate(tempDatas);
                break;
            case BLOOD_PRESSURE:
                mCalendarView.setSchemeDate(bloodPressureDatas);
                break;
            case BLOOD_SUGAR:
                mCalendarView.setSchemeDate(bloodSugarDatas);
                break;
            case SPORT:
                mCalendarView.setSchemeDate(sportDatas);
                break;
            case STEP:
                mCalendarView.setSchemeDate(stepDatas);
                break;
        }


    }

    /**
     * Walks the records in list order, with times in epoch seconds and sleepType 0 ignored, 1
     * treated as awake and above 1 as asleep. It collects one candidate segment into queryAllData,
     * checks its span and its start and end hours, and returns true only if an asleep record
     * survives those checks.
     */
    private boolean sleepData(List<HistoryDataBean> historyDataBeanList) {
        List<HistoryDataBean> queryAllData = new ArrayList<>();
        boolean isSleepEnd = false; //已确认有效醒来，后面的数据不再处理
        int isSleep = 0; //是否已进入睡眠
        long lastTime = 0; //上一条睡眠数据的时间
        long startTime = 0; //入睡时间
        long sleepSecond = 0; //睡眠中连续清醒的次数
        int isGapEnough = 0; //是否已连续睡眠60分钟
        long endTime = 0; //最后一条非清醒睡眠数据的时间
        // 13 * 60 = 780 seconds; a larger step between consecutive records counts as lost data.
        long limtime = 13 * 60;//数据间隔超过该值视为丢失数据

        for (int i = 0; i < historyDataBeanList.size(); i++) {
            HistoryDataBean bean = historyDataBeanList.get(i);
            long time = bean.getTime();

            String s = DateUtils.longToString(time * 1000, "yyyy/MM/dd HH:mm");
            int sleepType = bean.getSleepType();

            // Once isSleepEnd is set, every later record is ignored.
            if (sleepType != 0 && !isSleepEnd) {
                Logger.show("SleepCheck", "type=" + sleepType + ";" + "time=" + time + ";" + s);
                if (isSleep == 0) {
                    // A segment can only begin on an asleep record. Starts in hours 7 through 19
                    // are rejected, so accepted start hours are 20 to 23 and 0 to 6.
                    if (sleepType > 1) {
                        LocalDateTime sleepStart = LocalDateTime.ofInstant(Instant.ofEpochMilli(time * 1000), ZoneId.systemDefault());
                        if (sleepStart.getHour() > 6 && sleepStart.getHour() < 20) {
                            Logger.show("SleepCheck", "入睡时间不在往日的20点和今天的6点之间，无效");
                        } else {
                            lastTime = time;
                            endTime = time;
                            queryAllData.clear();
                            queryAllData.add(bean);
                            Logger.show("SleepCheck", "入睡时间在往日的18点和今天的6点之间，有效");
                            startTime = lastTime;
                            isSleepEnd = false;
                            isSleep = 1;
                            sleepSecond = 0;
                            isGapEnough = 0;
                        }
                    }
                } else {
                    // On a gap of 780 seconds or more, the record is appended. If the record
                    // before the gap fell in hours 4 through 11, scanning stops and the segment is
                    // kept; otherwise the segment is discarded and all state is reset.
                    if (time - lastTime >= limtime) {
                        queryAllData.add(bean);
                        Logger.show("this is a bug", "丢失数据");
                        LocalDateTime lastDataTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(lastTime * 1000), ZoneId.systemDefault());
                        if (lastDataTime.getHour() >= 4 && lastDataTime.getHour() <= 11) {
                            break;
                        }
                        queryAllData.clear();
                        isSleepEnd = false;
                        isSleep = 0;
                        isGapEnough = 0;
                        endTime = 0;
                        startTime = 0;
                        sleepSecond = 0;
                    }
                    lastTime = time;
                    // Until one hour of sleep is confirmed, any awake record throws the segment
                    // away. Otherwise the record is kept, and a record 3600 seconds or more after
                    // startTime confirms sleep, e.g. a start at 23:10 is confirmed by a record at
                    // 00:10.
                    if (isGapEnough == 0) {
                        if (sleepType == 1) {
                            Logger.show("SleepCheck", "未连续睡眠60分钟，重新计算");
                            queryAllData.clear();
                            isSleepEnd = false;
                            isSleep = 0;
                            lastTime = 0;
                            startTime = 0;
                            sleepSecond = 0;
                            isGapEnough = 0;
                            endTime = 0;
                        } else {
                            if (time - startTime >= 60 * 60) {
                                Logger.show("SleepCheck", "确认睡眠");
                                isGapEnough = 1;
                            }
                            queryAllData.add(bean);//睡醒数据列表增加该数据
                        }
                    }
                    //确定进入睡眠状态，判断有没睡醒
                    else if (sleepType == 1) {
                        // Looks ahead for any later asleep record with an hour below 12 or above
                        // 18. If none exists, this awake record ends the night and scanning stops.
                        boolean value = false;
                        for (int j = i + 1; j < historyDataBeanList.size(); j++) {
                            LocalDateTime validTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(historyDataBeanList.get(j).getTime() * 1000), ZoneId.systemDefault());
                            Logger.show("this is a bug", "validTime：" + validTime);
                            if (historyDataBeanList.get(j).getSleepType() > 1 && (12 > validTime.getHour() || validTime.getHour() > 18)) {
                                value = true;
                            }
                        }
                        if (!value) {
                            queryAllData.add(bean);
                            Logger.show("this is a bug", "what：" + time);
                            break;
                        }
                        //清醒
                        Logger.show("SleepCheck", "睡眠中的清醒");
                        queryAllData.add(bean);
                        sleepSecond++;
                        LocalDateTime validTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(time * 1000), ZoneId.systemDefault());
                        // Counts consecutive awake records. The threshold is 12, or 24 when the
                        // record's hour is 2 to 4.
                        long checktime = (validTime.getHour() >= 2 && validTime.getHour() <= 4) ? 12 * 2 : 12;
                        if (sleepSecond >= checktime) {
                            // At the threshold, a wake in hours 4 through 11 is accepted and the
                            // trailing awake records are dropped; an earlier or later wake
                            // discards the whole segment. For example, a twelfth awake record in a
                            // row at 06:30 ends the night, while one at 03:00 needs 24.
                            if (validTime.getHour() >= 4 && validTime.getHour() <= 11) {
                                //去掉最后12条清醒数据
                                for (int k = 0; k < 12; k++) {
                                    queryAllData.remove(queryAllData.size() - 1);
                                }
                                Logger.show("SleepCheck", "有效清醒");
                                isSleepEnd = true;
                            } else {
                                queryAllData.clear();
                                Logger.show("SleepCheck", "无效清醒");
                                isSleepEnd = false;
                                isSleep = 0;
                                lastTime = 0;
                                isGapEnough = 0;
                                endTime = 0;
                                startTime = 0;
                                sleepSecond = 0;
                            }
                        }
                    } else {
                        // An asleep record after confirmation moves endTime forward and clears the
                        // awake run, so brief wakes between sleep records do not add up.
                        endTime = time;
                        queryAllData.add(bean);//睡醒数据列表增加该数据
                        sleepSecond = 0;//清醒次数复位
                    }
                }
            }
        }

        // Counts awake runs, meaning awake records whose predecessor is not awake, excluding the
        // final record; types 2,1,1,2,1 give 1. The count only feeds the log.
        int preSleepType = 0;
        int currentSleepCount = 0;

        for (int i = 0; i < queryAllData.size(); i++) {
            HistoryDataBean bean = queryAllData.get(i);
            if (bean.getSleepType() == 1 && (preSleepType != 1 && i < queryAllData.size() - 1)) {
                currentSleepCount++;
            }
            preSleepType = bean.getSleepType();

            Log.e("xxxx", "醒来1：" + bean.getSleepType() + "   " + TimeUtils.milliseconds2String(bean.getTime() * 1000));
        }
        // endTime only advances on asleep records, so trailing awake time is excluded. For an
        // unconfirmed segment endTime still equals startTime, which makes the span 0 and gets it
        // rejected below.
        long sleepTotalTime = endTime - startTime;

        LocalDateTime start = LocalDateTime.ofInstant(Instant.ofEpochMilli(startTime * 1000), ZoneId.systemDefault());
        LocalDateTime over = LocalDateTime.ofInstant(Instant.ofEpochMilli(endTime * 1000), ZoneId.systemDefault());
        // Rejects spans under 7200 seconds, start hours 4 to 18, and end hours above 12 or below
        // 4. For example, 23:30 to 07:10 passes all three. The non-short-circuit & and | on
        // booleans still give the ordinary and/or result.
        if (sleepTotalTime < 60 * 60 * 2) {
            queryAllData.clear();
            Logger.show("SleepCheck", "无效睡眠不显示，时长：" + sleepTotalTime);
        } else if (start.getHour() <= 18 & start.getHour() >= 4) {
            queryAllData.clear();
            Logger.show("SleepCheck", "无效睡眠不显示，入睡时间：" + start);
        } else if (over.getHour() > 12 | over.getHour() < 4) {
            queryAllData.clear();
            Logger.show("SleepCheck", "无效睡眠不显示，醒来时间：" + endTime);
        } else if (isGapEnough != 0) {
            Logger.show("SleepCheck", "有效睡眠正常显示，中间醒来次数：" + currentSleepCount);
        }
        // The result is true only when the kept list still holds an asleep record; a list cleared
        // above yields false.
        boolean value = false;
        for (int i = 0; i < queryAllData.size(); i++) {
            if (queryAllData.get(i).getSleepType() > 1) {
                value = true;
            }
        }
        return value;
    }

    /**
     * Callback for the confirm button, given the date text currently shown in the dialog.
     */
    public interface TimerSelectedListener {
        void selectedTimer(String string);
    }

}
