/*
 * Backs a RecyclerView dashboard in which each ModuleBean becomes one card. Its type code selects
 * both the inflated layout and the binding branch, so getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on the ItemTypeDef constants. The latest readings live in adapter
 * fields. Each public setter stores its values and uses the name-to-position map built by
 * initPosition to redraw only the card whose module name matches, so initPosition must run again
 * whenever the list changes. Chart cards pass raw touch events through isMove, whose shared
 * coordinate and time fields tell a short tap from a scroll. The electrocardiogram card plays
 * random waveform batches through one static scheduled executor.
 */
package com.smart.bing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.library.utils.IntentUtils;
import com.lm.library.utils.TimeUtils;
import com.smart.bing.activity.BloodOxygenActivity;
import com.smart.bing.activity.BloodPressureActivity;
import com.smart.bing.activity.BloodSugarActivity;
import com.smart.bing.activity.BreatheActivity;
import com.smart.bing.activity.ElectrocardiogramActivity;
import com.smart.bing.activity.HeartAlteredHistoryActivity;
import com.smart.bing.activity.HeartHistoryActivity;
import com.smart.bing.activity.MainActivity;
import com.smart.bing.activity.ModulesInfoActivity;
import com.smart.bing.activity.ParkinsonHistoryActivity;
import com.smart.bing.activity.SearchActivity;
import com.smart.bing.activity.SleepHisActivity;
import com.smart.bing.activity.SportHisActivity;
import com.smart.bing.activity.StressInfoActivity;
import com.smart.bing.activity.TemperatureActivity;
import com.smart.bing.bean.ChartDataBean;
import com.smart.bing.bean.ModuleBean;
import com.smart.bing.bean.SleepChartBean;
import com.smart.bing.bean.VitroModulesBean;
import com.smart.bing.config.ItemTypeDef;
import com.smart.bing.utils.GlideUtils;
import com.smart.bing.view.ArcSeekBar;
import com.smart.bing.view.EchartView;
import com.smart.bing.view.MyData;
import com.zenravan.ring.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Expects the hosting Activity as context. Several click branches cast it to MainActivity, so
 * those buttons need MainActivity as the host.
 */
public class MultipleItemQuickAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * DownX and DownY hold the last touch position seen by isMove. Every chart card shares them,
     * so only one gesture is tracked at a time.
     */
    private float DownX;
    private float DownY = 0;
    /**
     * Total distance moved on each axis since the last ACTION_DOWN, summed from the per-event
     * deltas in isMove.
     */
    private float moveX;
    private float moveY = 0;
    private long moveTime = 0;
    private Activity mContext;
    private List<ModuleBean> itemType; //这是作为类型的判断
    /**
     * Module name to adapter position, filled by initPosition and read by every data setter.
     */
    private Map<String, Integer> map = new HashMap<>();


    /**
     * The list is kept by reference, not copied. initPosition runs at once so the setters can find
     * positions before the first bind.
     */
    public MultipleItemQuickAdapter(Activity context, List<ModuleBean> type) {
        mContext = context;
        itemType = type;
        initPosition();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the ModuleBean's own type code, which onCreateViewHolder switches on.
        return itemType.get(position).getType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each case inflates a different layout but wraps it in the same BaseViewHolder. Views are
        // looked up by id later in onBindViewHolder, so every id used in a bind branch must exist
        // in that type's layout.
        switch (i) {
            case ItemTypeDef.ITEM_TYPE_OXYGEN:
                View view_oxygen = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_oxygen, viewGroup, false);
                return new BaseViewHolder(view_oxygen);
            case ItemTypeDef.ITEM_TYPE_TEMP:
                View view_temp = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_temp, viewGroup, false);
                return new BaseViewHolder(view_temp);
            case ItemTypeDef.ITEM_TYPE_HEART:
                View view_heart = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_heart, viewGroup, false);
                return new BaseViewHolder(view_heart);
            case ItemTypeDef.ITEM_TYPE_HEART_VARY:
                View view_heart_vary = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_heart_vary, viewGroup, false);
                return new BaseViewHolder(view_heart_vary);
            case ItemTypeDef.ITEM_TYPE_SLEEP:
                View view_sleep = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_sleep, viewGroup, false);
                return new BaseViewHolder(view_sleep);
            case ItemTypeDef.ITEM_TYPE_PRESS:
                View view_stress = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_press, viewGroup, false);
                return new BaseViewHolder(view_stress);
            case ItemTypeDef.ITEM_TYPE_STEP:
                View view_step = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_step, viewGroup, false);
                return new BaseViewHolder(view_step);
            case ItemTypeDef.ITEM_TYPE_BLOOD_SUGAR:
                View view_sugar = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_blood_sugar, viewGroup, false);
                return new BaseViewHolder(view_sugar);
            case ItemTypeDef.ITEM_TYPE_BLOOD_PRESS:
                View view_press = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_blood_pressure, viewGroup, false);
                return new BaseViewHolder(view_press);
            case ItemTypeDef.ITEM_TYPE_BREATH:
                View view_breathe = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_breathe, viewGroup, false);
                return new BaseViewHolder(view_breathe);
            case ItemTypeDef.ITEM_TYPE_ELECTROCARDIOGRAM:
                View view_electrocardiogram = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_electrocardiogram, viewGroup, false);
                return new BaseViewHolder(view_electrocardiogram);
            case ItemTypeDef.ITEM_TYPE_PARKINSON:
                View view_parkinson = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_parkinson, viewGroup, false);
                return new BaseViewHolder(view_parkinson);
            case ItemTypeDef.ITEM_TYPE_MODULE:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_modules_layout, viewGroup, false);
                return new BaseViewHolder(view);
            default:
                break;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return itemType.size();
    }


    public List<ModuleBean> getData(){
        return itemType;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Each branch reads its readings from adapter fields rather than from the ModuleBean, so a
        // card always shows the last value given to its setter. Only the module card uses the
        // bean's own data.
        int type = itemType.get(position).getType();
        switch (type) {
            case ItemTypeDef.ITEM_TYPE_OXYGEN:
                // The card row and the icon share the one listener, which tells them apart by view
                // id. The row opens the oxygen history, and the icon asks MainActivity for a new
                // reading.
                holder.getView(R.id.line_q2).setOnClickListener(listener);
                holder.getView(R.id.iv_q2).setOnClickListener(listener);
                ArcSeekBar seekBar = holder.getView(R.id.arcSeekBar);
                seekBar.setProgress(bloodOxygen);

                holder.setText(R.id.tv_bloodOxygen, String.valueOf(bloodOxygen));
                // A reading of exactly 90, and the default 0 before any data arrives, both get the
                // low-oxygen label; 96 shows normal.
                if (bloodOxygen > 90) {
                    holder.setText(R.id.tv_bloodOxygen_state, R.string.normal);
                } else {
                    holder.setText(R.id.tv_bloodOxygen_state, R.string.oxygen_low);
                }
                break;
            case ItemTypeDef.ITEM_TYPE_TEMP:
                holder.getView(R.id.line_temp).setOnClickListener(listener);
                holder.getView(R.id.iv_temp).setOnClickListener(listener);
                holder.setText(R.id.tv_temp, String.valueOf(temp));
                // Exactly one of the three indicators is made visible. All three are set on every
                // bind because the holder may be reused from an earlier bind. For example, 37.4
                // shows high, 35.8 shows low, 36.5 shows normal, and the initial 0 shows low.
                if (temp > 37) {
                    holder.getView(R.id.main_temp_high).setVisibility(View.VISIBLE);
                    holder.getView(R.id.main_temp_normal).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.main_temp_low).setVisibility(View.INVISIBLE);
                } else if (temp < 36) {
                    holder.getView(R.id.main_temp_high).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.main_temp_normal).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.main_temp_low).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.main_temp_high).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.main_temp_normal).setVisibility(View.VISIBLE);
                    holder.getView(R.id.main_temp_low).setVisibility(View.INVISIBLE);
                }

                break;
            case ItemTypeDef.ITEM_TYPE_HEART:
                holder.getView(R.id.line_heart).setOnClickListener(listener);
                holder.getView(R.id.tv_get_heart).setOnClickListener(listener);
                EchartView heart_line_chart = holder.getView(R.id.line_chat);
                heart_line_chart.refreshEchart(heartData);
                // The listener returns false so the chart still receives the events for its own
                // handling. Navigation happens only when isMove judges an ACTION_UP to be a short,
                // still tap. A new listener is attached on every bind and replaces the old one.
                heart_line_chart.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (!isMove(event)) {
                            IntentUtils.startActivity(mContext, HeartHistoryActivity.class);
                        }
                        return false;
                    }
                });
                // Zero or a negative rate counts as no reading and shows a dash instead of a
                // number.
                if (heartRate > 0) {
                    holder.setText(R.id.tv_heart_value, String.valueOf(heartRate));
                } else {
                    holder.setText(R.id.tv_heart_value, "-");
                }
                break;
            case ItemTypeDef.ITEM_TYPE_HEART_VARY:
                holder.getView(R.id.iv_heart_rota).setOnClickListener(listener);
                holder.getView(R.id.altered_heart_layout).setOnClickListener(listener);
                EchartView heart_altered = holder.getView(R.id.heart_altered);
                heart_altered.refreshEchart(heartVaryData);
                heart_altered.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (!isMove(event)) {
                            IntentUtils.startActivity(mContext, HeartAlteredHistoryActivity.class);
                        }
                        return false;
                    }
                });
                if (heartVary > 0) {
                    holder.setText(R.id.tv_heartRateVariability, String.valueOf(heartVary));
                } else {
                    holder.setText(R.id.tv_heartRateVariability, "-");
                }
                break;
            case ItemTypeDef.ITEM_TYPE_SLEEP:
                EchartView sleep_view = holder.getView(R.id.sleepChatView);
                // Both times are in seconds and are multiplied by 1000 for Date, so a startTime of
                // 3600 becomes Date(3600000). If either time is 0, both labels show "--".
                if (startTime != 0 && endTime != 0) {
                    holder.setText(R.id.start_sleep_time, TimeUtils.date2String((new Date(startTime * 1000)), TimeUtils.HH_MM));
                    holder.setText(R.id.end_sleep_time, TimeUtils.date2String((new Date(endTime * 1000)), TimeUtils.HH_MM));
                } else {
                    holder.setText(R.id.start_sleep_time, "--");
                    holder.setText(R.id.end_sleep_time, "--");
                }
                // A null or empty chart list hides the scale and shows the no-sleep text without
                // refreshing the chart, so the chart keeps whatever it drew last.
                if (sleepData != null && sleepData.size() > 0) {
                    sleep_view.refreshSleepDayEcharts(sleepData);
                    holder.getView(R.id.tv_sleep_not).setVisibility(View.GONE);
                    holder.getView(R.id.main_scale).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_sleep_not).setVisibility(View.VISIBLE);
                    holder.getView(R.id.main_scale).setVisibility(View.INVISIBLE);
                }
                // The duration counts as missing only when both parts are zero; 0 hours and 45
                // minutes still prints "0" and "45".
                if (hours == 0 && minutes == 0) {
                    holder.setText(R.id.tv_sleep_hour, "-");
                    holder.setText(R.id.tv_sleep_min, "-");
                } else {
                    holder.setText(R.id.tv_sleep_hour, hours + "");
                    holder.setText(R.id.tv_sleep_min, minutes + "");
                }
                sleep_view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (!isMove(event)) {
                            IntentUtils.startActivity(mContext, SleepHisActivity.class);
                        }
                        return false;
                    }
                });
                holder.getView(R.id.view_sleep_layout).setOnClickListener(listener);


                break;
            case ItemTypeDef.ITEM_TYPE_PRESS:
                holder.setText(R.id.tv_stress_index, String.valueOf(stress));
                // Bands are checked from the bottom up, so each test needs only an upper bound.
                // For example, 25 falls in the first band, 45 in the normal band, 70 in the third,
                // and 80 or above in the last.
                if (stress < 30) {
                    holder.setText(R.id.view_state, R.string.fang_song);
                } else if (stress < 60) {
                    holder.setText(R.id.view_state, R.string.normal);
                } else if (stress < 80) {
                    holder.setText(R.id.view_state, R.string.zhong_deng);
                } else {
                    holder.setText(R.id.view_state, R.string.pian_gao);
                }

                EchartView press_line_chart = holder.getView(R.id.stress_chat);
                // The chart is refreshed even when stressData is null or empty; only the end-time
                // label depends on having data.
                press_line_chart.refreshStressEcharts(stressData);
                if (stressData != null && stressData.size() > 0) {
                    // The last point's time is in seconds and is scaled to milliseconds. The label
                    // takes characters 10 through 15 of the formatted text, so the format must
                    // produce at least 16 characters. With an empty list, the label keeps its
                    // previous text.
                    long timesStamp = stressData.get(stressData.size() - 1).getTime() * 1000;
                    holder.setText(R.id.stress_end, TimeUtils.date2String(new Date(timesStamp), TimeUtils.YYYY_MM_DD_3).substring(10, 16));
                }
                press_line_chart.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (!isMove(event)) {
                            IntentUtils.startActivity(mContext, StressInfoActivity.class);
                        }
                        return false;
                    }
                });
                holder.getView(R.id.line_stress).setOnClickListener(listener);

                break;
            case ItemTypeDef.ITEM_TYPE_STEP:
                // allStep is a String shown exactly as passed in. It is empty until setStepData is
                // called.
                holder.setText(R.id.view_all_step, allStep);
                EchartView step_line_chart = holder.getView(R.id.step_chat);
                step_line_chart.refreshStepEcharts(stepData);
                step_line_chart.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (!isMove(event)) {
                            // Unlike the other charts, this one builds its own Intent so it can
                            // pass the current step total as a String extra, matching the
                            // view_step_layout click branch.
                            Intent mIntent = new Intent(mContext, SportHisActivity.class);
                            mIntent.putExtra("EXTRA_DATA", "" + allStep);
                            mContext.startActivity(mIntent);
                        }
                        return false;
                    }
                });
                holder.getView(R.id.view_step_layout).setOnClickListener(listener);
                holder.getView(R.id.iv_step).setOnClickListener(listener);
                break;
            case ItemTypeDef.ITEM_TYPE_BLOOD_SUGAR:
                holder.getView(R.id.line_sugar).setOnClickListener(listener);
                holder.getView(R.id.btn_measure_sugar).setOnClickListener(listener);
                // All four band rows are hidden first so that only the band chosen below is
                // visible on a reused holder.
                holder.getView(R.id.ll_high_type_4).setVisibility(View.INVISIBLE);
                holder.getView(R.id.ll_high_type_3).setVisibility(View.INVISIBLE);
                holder.getView(R.id.ll_high_type_2).setVisibility(View.INVISIBLE);
                holder.getView(R.id.ll_high_type_1).setVisibility(View.INVISIBLE);
                // Bands run from high to low with strict greater-than tests: 16.2 shows band 4,
                // 9.0 band 3, 5.6 band 2 and 2.1 band 1. A value of 0.0 or below, including the
                // initial 0.0, shows no band, though the main label still prints it.
                if (sugar > 15.0) {
                    holder.getView(R.id.ll_high_type_4).setVisibility(View.VISIBLE);
                    holder.setText(R.id.ll_high_type_4_value, sugar + "");
                } else if (sugar > 7.8) {
                    holder.getView(R.id.ll_high_type_3).setVisibility(View.VISIBLE);
                    holder.setText(R.id.ll_high_type_3_value, sugar + "");
                } else if (sugar > 3.9) {
                    holder.getView(R.id.ll_high_type_2).setVisibility(View.VISIBLE);
                    holder.setText(R.id.ll_high_type_2_value, sugar + "");
                } else if (sugar > 0.0) {
                    holder.getView(R.id.ll_high_type_1).setVisibility(View.VISIBLE);
                    holder.setText(R.id.ll_high_type_1_value, sugar + "");
                }

                holder.setText(R.id.tv_blood_sugar, sugar + "");
                break;
            case ItemTypeDef.ITEM_TYPE_BLOOD_PRESS:
                holder.getView(R.id.line_blood_pressure).setOnClickListener(listener);
                holder.getView(R.id.btn_measure).setOnClickListener(listener);
                // There are ten band rows, five for each pressure value. All are hidden before one
                // from each group is shown again below.
                holder.getView(R.id.ll_high_type_5).setVisibility(View.INVISIBLE);
                holder.getView(R.id.ll_high_type_4).setVisibility(View.INVISIBLE);
                holder.getView(R.id.ll_high_type_3).setVisibility(View.INVISIBLE);
                holder.getView(R.id.ll_high_type_2).setVisibility(View.INVISIBLE);
                holder.getView(R.id.ll_high_type_1).setVisibility(View.INVISIBLE);
                holder.getView(R.id.ll_low_type_5).setVisibility(View.INVISIBLE);
                holder.getView(R.id.ll_low_type_4).setVisibility(View.INVISIBLE);
                holder.getView(R.id.ll_low_type_3).setVisibility(View.INVISIBLE);
                holder.getView(R.id.ll_low_type_2).setVisibility(View.INVISIBLE);
                holder.getView(R.id.ll_low_type_1).setVisibility(View.INVISIBLE);
                // The two longs are printed together, for example "128/84". For 128/84 the checks
                // below pick high band 3 (above 120, not above 130) and low band 3 (above 80, not
                // above 85). Each chain ends with a test that catches every remaining value, so
                // exactly one band of each group is visible, even for the initial 0/0.
                holder.setText(R.id.tv_blood_pressure, high + "/" + low);

                //高压

                if (high > 140) {
                    holder.getView(R.id.ll_high_type_5).setVisibility(View.VISIBLE);
                    holder.setText(R.id.ll_high_type_5_value, high + "");
                } else if (high > 130) {
                    holder.getView(R.id.ll_high_type_4).setVisibility(View.VISIBLE);
                    holder.setText(R.id.ll_high_type_4_value, high + "");
                } else if (high > 120) {
                    holder.getView(R.id.ll_high_type_3).setVisibility(View.VISIBLE);
                    holder.setText(R.id.ll_high_type_3_value, high + "");
                } else if (high > 90) {
                    holder.getView(R.id.ll_high_type_2).setVisibility(View.VISIBLE);
                    holder.setText(R.id.ll_high_type_2_value, high + "");
                } else if (high <= 90) {
                    holder.getView(R.id.ll_high_type_1).setVisibility(View.VISIBLE);
                    holder.setText(R.id.ll_high_type_1_value, high + "");
                }
                //低压
                if (low > 90) {
                    holder.getView(R.id.ll_low_type_5).setVisibility(View.VISIBLE);
                    holder.setText(R.id.ll_low_type_5_value, low + "");
                } else if (low > 85) {
                    holder.getView(R.id.ll_low_type_4).setVisibility(View.VISIBLE);
                    holder.setText(R.id.ll_low_type_4_value, low + "");
                } else if (low > 80) {
                    holder.getView(R.id.ll_low_type_3).setVisibility(View.VISIBLE);
                    holder.setText(R.id.ll_low_type_3_value, low + "");
                } else if (low > 60) {
                    holder.getView(R.id.ll_low_type_2).setVisibility(View.VISIBLE);
                    holder.setText(R.id.ll_low_type_2_value, low + "");
                } else if (low <= 60) {
                    holder.getView(R.id.ll_low_type_1).setVisibility(View.VISIBLE);
                    holder.setText(R.id.ll_low_type_1_value, low + "");
                }
                break;
            case ItemTypeDef.ITEM_TYPE_BREATH:
                // This card has no click row; only a tap on the chart, as judged by isMove, opens
                // the breathing screen.
                EchartView chart_breathe = holder.getView(R.id.chart_breathe);
                chart_breathe.refreshEchart(breatheData);
                chart_breathe.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (!isMove(event)) {
                            IntentUtils.startActivity(mContext, BreatheActivity.class);
                        }
                        return false;
                    }
                });
                break;
            case ItemTypeDef.ITEM_TYPE_ELECTROCARDIOGRAM:
                MyData chart_fishing = holder.getView(R.id.electrocardiogram_chat);
                // Each bind starts a new round of waveform batches on this view; changeData
                // controls how many rounds run.
                changeData(chart_fishing);
                holder.getView(R.id.line_electrocardiogram).setOnClickListener(listener);
                break;
            case ItemTypeDef.ITEM_TYPE_PARKINSON:
                holder.getView(R.id.line_parkinson).setOnClickListener(listener);
                break;
            case ItemTypeDef.ITEM_TYPE_MODULE:
                // The report icon depends only on the device's default language: "zh" picks one
                // asset and every other language picks the other.
                if (Locale.getDefault().getLanguage().equals("zh")) {
                    holder.setImageResource(R.id.item_report, R.mipmap.icon_inport_cn);
                } else {
                    holder.setImageResource(R.id.item_report, R.mipmap.icon_inport_en);
                }
                // The bean captured here is passed whole to ModulesInfoActivity as an Intent
                // extra, so VitroModulesBean must be a type an Intent can carry.
                VitroModulesBean info = itemType.get(position).getModelInfo();
                holder.getView(R.id.line_modules).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, ModulesInfoActivity.class).putExtra("EXTRA_DATA", info));
                    }
                });
                TextView item_name = holder.getView(R.id.item_name);
                ImageView item_logo = holder.getView(R.id.item_logo);
                // Module names are matched exactly and case-sensitively. A name that matches none
                // of these leaves item_name and item_logo as the reused holder last set them.
                // heartHealth and healthManagement share the same report icon.
                if (info.getModule().equals("quantiDNA")) {
                    item_name.setText(R.string.modules_type_DNA);
                    item_logo.setImageResource(R.mipmap.icon_dna);
                } else if (info.getModule().equals("gutHealth")) {
                    item_name.setText(R.string.modules_type_GUT);
                    item_logo.setImageResource(R.mipmap.icon_gut);
                } else if (info.getModule().equals("heartHealth")) {
                    item_name.setText(R.string.heartHealth);
                    item_logo.setImageResource(R.mipmap.icon_report);
                } else if (info.getModule().equals("healthRuler")) {
                    item_name.setText(R.string.healthRuler);
                    item_logo.setImageResource(R.mipmap.icon_health_ruler);
                } else if (info.getModule().equals("youthRuler")) {
                    item_name.setText(R.string.youthRuler);
                    item_logo.setImageResource(R.mipmap.icon_youth_ruler);
                } else if (info.getModule().equals("healthManagement")) {
                    item_name.setText(R.string.report_tip_heath);
                    item_logo.setImageResource(R.mipmap.icon_report);
                }

                ImageView item_img = holder.getView(R.id.item_img);
                GlideUtils.getInstance().showRoundedPic(mContext, info.getSmallImg(), item_img, 20);
                break;
            default:
                break;
        }
    }

    /**
     * Must see every event of a gesture in order, since ACTION_DOWN resets the shared state that
     * ACTION_MOVE and ACTION_UP rely on. Returns false only on an ACTION_UP that comes within 200
     * ms of the down, with less than 20 pixels travelled on each axis. DOWN, MOVE, CANCEL and
     * every other event return true. Example: a down, two horizontal moves of 6 and 5 pixels, then
     * an up after 150 ms give moveX 11, so the gesture counts as a tap.
     */
    boolean isMove(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                DownX = event.getX();
                DownY = event.getY();
                moveX = 0;
                moveY = 0;
                currentMS = System.currentTimeMillis();//记录系统时间
                break;
            case MotionEvent.ACTION_MOVE:
                // Summing absolute deltas measures path length, not net displacement, so a finger
                // that wobbles back to its start still counts as moved.
                moveX += Math.abs(event.getX() - DownX);
                moveY += Math.abs(event.getY() - DownY);
                DownX = event.getX();
                DownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (System.currentTimeMillis() - currentMS < 200) { //当手指离开的时候，系统时间-当手指按下的时候，系统时间<200就视为点击
                    if (moveX < 20 && moveY < 20) { //坐标没有明显改变
                        return false;
                    }
                }
        }
        return true;
    }

    /**
     * Replaces the list reference, rebuilds positions and redraws every card. Afterwards the
     * adapter works on the caller's list object itself.
     */
    public void setDataList(List<ModuleBean> list) {
        itemType = list;
        initPosition();
        notifyDataSetChanged();
    }

    public void addDataList(List<ModuleBean> list) {
        // Appends to the current list object, which is the one the caller last passed in.
        // Positions are then rebuilt so the setters can find names from the new items.
        itemType.addAll(list);
        initPosition();
        notifyDataSetChanged();
    }


    /**
     * One listener serves the clickable rows and buttons of every card and dispatches on view id.
     * A view id not listed here does nothing.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Branches that cast mContext, such as the step, heart, oxygen and temperature icons
            // and the two measure buttons, ask MainActivity to take a reading. Row views only open
            // history screens. The add-device branch opens the search screen and then calls
            // READ_TEMP.
            if (v.getId() == R.id.iv_step) {
                ((MainActivity) mContext).getStepHis();
            } else if (v.getId() == R.id.view_step_layout) {
                Intent mIntent = new Intent(mContext, SportHisActivity.class);
                mIntent.putExtra("EXTRA_DATA", "" + allStep);
                mContext.startActivity(mIntent);
            } else if (v.getId() == R.id.view_sleep_layout) {
                IntentUtils.startActivity(mContext, SleepHisActivity.class);
            } else if (v.getId() == R.id.iv_heart_rota || v.getId() == R.id.tv_get_heart) {
                ((MainActivity) mContext).getHeartRota();

            } else if (v.getId() == R.id.iv_q2) {
                ((MainActivity) mContext).getQ2();

            } else if (v.getId() == R.id.bt_add_device || v.getId() == R.id.btn_main_bind) {
                IntentUtils.startActivity(mContext, SearchActivity.class);
                ((MainActivity) mContext).READ_TEMP();
            } else if (v.getId() == R.id.line_heart) {
                IntentUtils.startActivity(mContext, HeartHistoryActivity.class);
            } else if (v.getId() == R.id.line_q2) {
                IntentUtils.startActivity(mContext, BloodOxygenActivity.class);
            } else if (v.getId() == R.id.line_temp) {
                IntentUtils.startActivity(mContext, TemperatureActivity.class);
            } else if (v.getId() == R.id.iv_temp) {
                ((MainActivity) mContext).READ_TEMP();
            } else if (v.getId() == R.id.line_stress) {
                IntentUtils.startActivity(mContext, StressInfoActivity.class);
            } else if (v.getId() == R.id.altered_heart_layout) {
                IntentUtils.startActivity(mContext, HeartAlteredHistoryActivity.class);
            } else if (v.getId() == R.id.line_blood_pressure) {
                IntentUtils.startActivity(mContext, BloodPressureActivity.class);
            } else if (v.getId() == R.id.line_parkinson) {
                IntentUtils.startActivity(mContext, ParkinsonHistoryActivity.class);
            } else if (v.getId() == R.id.line_electrocardiogram) {
                IntentUtils.startActivity(mContext, ElectrocardiogramActivity.class);
            } else if (v.getId() == R.id.line_sugar) {
                IntentUtils.startActivity(mContext, BloodSugarActivity.class);
            } else if (v.getId() == R.id.btn_measure) {
                ((MainActivity) mContext).measureBloodPressure();
            } else if (v.getId() == R.id.btn_measure_sugar) {
                ((MainActivity) mContext).measureBloodSugar();
            }
        }
    };

    /**
     * Time in milliseconds of the latest ACTION_DOWN seen by isMove.
     */
    private long currentMS;

    /**
     * Static, so every adapter instance and every electrocardiogram card shares one executor. Each
     * call to times stops whatever batch was still playing on it.
     */
    private static ScheduledExecutorService scheduledExecutorService;
    /**
     * Budget of waveform rounds for changeData. Every delayed run decrements it and nothing resets
     * it, so the budget spans all binds of this adapter.
     */
    int count = 5;

    /**
     * Plays allDatas onto the view one value per tick. After 200 ms a task runs every 8 ms and
     * each run takes the next index. With 14 values, indices 0 to 13 go out at 200 to 304 ms, and
     * the tick at about 312 ms finds index 14 past the end and shuts the executor down.
     */
    private void times(final MyData view, final List<Float> allDatas) {
        // Starts at -1 so that the first incrementAndGet yields index 0.
        final AtomicInteger atomicInteger = new AtomicInteger(-1);
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdownNow();
        }
        // The pool allows 10 core threads, but only one periodic task is scheduled on it.
        scheduledExecutorService = new ScheduledThreadPoolExecutor(10);
        scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                try {
                    // The index is taken on an executor thread, but addData is posted to the
                    // view's UI thread because Android views may only be changed there.
                    final int mark = atomicInteger.incrementAndGet();
                    if (mark >= allDatas.size()) {
                        scheduledExecutorService.shutdownNow();
                        return;
                    }
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            view.addData(allDatas.get(mark));
                        }
                    });
                } catch (Exception e) {

                }
            }
        }, 200, 8, TimeUnit.MILLISECONDS);
    }

    /**
     * Builds one batch of 14 random values in a fixed shape. It has five small values from 0 to 9,
     * a peak of 120 to 149, a trough of -149 to -120, a peak of 80 to 109, a trough of -109 to
     * -80, and five values from -9 to 0. After one second it starts the next batch and plays this
     * one.
     */
    private void changeData(final MyData view) {
        final List<Float> allDatas = new ArrayList<>();
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            // nextInt(10) gives whole numbers 0 to 9, stored as floats.
            allDatas.add(random.nextInt(10) * 1.f);
        }
        allDatas.add(120 + random.nextInt(30) * 1.f);
        allDatas.add(-120 - random.nextInt(30) * 1.f);

        allDatas.add(80 + random.nextInt(30) * 1.f);
        allDatas.add(-80 - random.nextInt(30) * 1.f);

        for (int i = 0; i < 5; i++) {
            allDatas.add(-random.nextInt(10) * 1.f);
        }


        // With count starting at 5, the runs that see 5, 4, 3, 2, 1 and 0 each build the next
        // batch and play the batch that scheduled them, so six batches play. The seventh run sees
        // -1 and ends the chain. Because count is shared and never reset, binds during a chain
        // share the remaining budget, and a bind after it is spent plays nothing.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (count >= 0) {
                    changeData(view);
                    times(view, allDatas);
                }
                count--;
            }
        }, 1000);
    }

    /**
     * Temperature in whatever units the caller supplies. It stays 0 until setTempData is called,
     * and the bind shows 0 as low.
     */
    float temp = 0;

    /**
     * Stores the value even when no card named fingerTemperature is in the list, so the value
     * appears if such a card is later added and bound.
     */
    public void setTempData(float data) {
        temp = data;
        Integer position = map.get("fingerTemperature");
        if (position != null) {
            notifyItemChanged(position);
            return;
        }
    }

    int bloodOxygen = 0;

    public void setBloodOxygenData(int data) {
        bloodOxygen = data;
        Integer position = map.get("oximetry");
        if (position != null) {
            notifyItemChanged(position);
            return;
        }
    }

    int heartRate = 0;
    /**
     * Passed straight to EchartView.refreshEchart on bind; null until setHeartData runs.
     */
    List<ChartDataBean> heartData;

    /**
     * Replaces the number and the chart together and redraws only the card named heartRate.
     */
    public void setHeartData(int data, List<ChartDataBean> chart) {
        heartRate = data;
        heartData = chart;
        Integer position = map.get("heartRate");
        if (position != null) {
            notifyItemChanged(position);
            return;
        }
    }

    int heartVary = 0;
    List<ChartDataBean> heartVaryData;

    /**
     * Updates the number and the chart of the card named heartRateVariability in one redraw.
     */
    public void setHeartVaryData(int data, List<ChartDataBean> chart) {
        heartVary = data;
        heartVaryData = chart;
        Integer position = map.get("heartRateVariability");
        if (position != null) {
            notifyItemChanged(position);
            return;
        }
    }

    private List<ChartDataBean> breatheData;

    /**
     * Only a chart is stored; the breathing card shows no single value.
     */
    public void setBreatheData(List<ChartDataBean> chart) {
        breatheData = chart;
        Integer position = map.get("breathe");
        if (position != null) {
            notifyItemChanged(position);
            return;
        }
    }


    int stress = 0;
    List<ChartDataBean> stressData;

    /**
     * The index and the chart are replaced together. A null chart still redraws the index but
     * leaves the end-time label as it was.
     */
    public void setStressData(int data, List<ChartDataBean> chart) {
        stress = data;
        stressData = chart;
        Integer position = map.get("pressure");
        if (position != null) {
            notifyItemChanged(position);
            return;
        }
    }

    String allStep = "";
    List<ChartDataBean> stepData;

    /**
     * The text is stored exactly as given, so any formatting of the total is up to the caller.
     */
    public void setStepData(String data, List<ChartDataBean> chart) {
        allStep = data;
        stepData = chart;
        Integer position = map.get("stepCount");
        if (position != null) {
            notifyItemChanged(position);
            return;
        }
    }

    /**
     * Start and end are in seconds; hours and minutes are the duration shown in the two labels.
     */
    long startTime, endTime;
    int hours, minutes;
    List<SleepChartBean> sleepData;

    /**
     * All five sleep values are replaced before the single card named sleep is redrawn.
     */
    public void setSleepData(long startTime, long endTime, int hours, int minutes, List<SleepChartBean> chart) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.hours = hours;
        this.minutes = minutes;
        sleepData = chart;
        Integer position = map.get("sleep");
        if (position != null) {
            notifyItemChanged(position);
            return;
        }
    }

    //高血压值
    private long high = 0;
    //低血压值
    private long low = 0;
    //血糖
    private double sugar = 0.0;

    /**
     * 血压
     */
    public void setBloodPressureData(long data1, long data2) {
        // data1 becomes high and data2 becomes low, and the bind checks each against its own band
        // table, so the argument order matters.
        high = data1;
        low = data2;
        Integer position = map.get("bloodPressure");
        if (position != null) {
            notifyItemChanged(position);
            return;
        }
    }

    /**
     * Printed with Java's default double-to-String conversion, so 5.6 shows as "5.6" and 6.0 as
     * "6.0".
     */
    public void setBloodSugarData(double data) {
        sugar = data;
        Integer position = map.get("bloodSugar");
        if (position != null) {
            notifyItemChanged(position);
            return;
        }
    }

    /**
     * Maps each module name to its adapter position so the setters can refresh one card. If a name
     * appears twice, the later position wins. The map is cleared and rebuilt on each call. Call
     * this after every change to itemType.
     */
    public void initPosition() {
        map.clear();
        // Example: names [heartRate, sleep, heartRate] give heartRate→2 and sleep→1, so
        // setHeartData redraws only position 2.
        for (int i = 0; i < itemType.size(); i++) {
            map.put(itemType.get(i).getName(), i);
        }
    }
}
