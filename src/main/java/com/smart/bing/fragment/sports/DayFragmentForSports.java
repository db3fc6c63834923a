/*
 * Shows one day's sports results against the user's goals: step, calorie and exercise-time arcs,
 * plus an overall percentage that is the mean of the three. finishCreateView binds the views, and
 * it must run before any setter. setViewData fills the goal labels and works out step and calorie
 * progress from the first history record, using height and weight from the app's InfoBean. setStep
 * keeps a live step count that replaces the recorded one for today. setSportInfo sets time
 * progress and refreshes the overall figure, so the three progress fields are shared, and the
 * percentage shown depends on which setter ran last.
 */
package com.smart.bing.fragment.sports;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lm.library.base.RxBaseLazyFragment;
import com.lm.library.utils.TimeUtils;
import com.lm.sdk.model.HistoryDataBean;
import com.smart.bing.application.App;
import com.smart.bing.bean.InfoBean;
import com.smart.bing.bean.TargetBean;
import com.smart.bing.view.ArcSeekBar2;
import com.zenravan.ring.R;

import java.util.Date;
import java.util.List;

/**
 * 运动记录单日统计
 */
public class DayFragmentForSports extends RxBaseLazyFragment {

    ArcSeekBar2 time_progress;
    ArcSeekBar2 calories_progress;
    ArcSeekBar2 step_progress;
    TextView tv_kll_value;
    TextView tv_all_kll;
    TextView tv_total_kll;
    TextView tv_goal_hour;
    TextView tv_goal_min;
    TextView tv_run_time;
    TextView view_goals_state;
    TextView tvStepCount;
    TextView tvAllCount;

    private View tv_goal_hour_unit;

    private String stepCount;//步数

    /** Progress against the step, calorie and time goals; the overall figure is their mean. */
    private int step_progressData, calories_progressData, time_progressData;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_day_for_sports;
    }

    @Override
    public void finishCreateView(Bundle state) {
        time_progress = parentView.findViewById(R.id.time_progress);
        calories_progress = parentView.findViewById(R.id.calories_progress);
        step_progress = parentView.findViewById(R.id.step_progress);
        tvStepCount = parentView.findViewById(R.id.tv_step_count);
        tvAllCount = parentView.findViewById(R.id.tv_all_count);
        tv_kll_value = parentView.findViewById(R.id.tv_kll_value);
        tv_all_kll = parentView.findViewById(R.id.tv_all_kll);
        tv_total_kll = parentView.findViewById(R.id.tv_total_kll);
        tv_goal_hour = parentView.findViewById(R.id.tv_goal_hour);
        tv_goal_hour_unit = parentView.findViewById(R.id.tv_goal_hour_unit);
        tv_goal_min = parentView.findViewById(R.id.tv_goal_min);
        tv_run_time = parentView.findViewById(R.id.tv_run_time);
        view_goals_state = parentView.findViewById(R.id.view_goals_state);
    }

    public void setViewData(TargetBean targetData, List<HistoryDataBean> historyDayData, String dayDate) {
        // The hour goal is shown as minutes, so 1 hour reads "/60". A zero-hour goal shows a bare
        // "/" and hides its unit label instead.
        tv_goal_hour.setText("/" + String.valueOf(targetData.getHour() * 60));
        if (targetData.getHour() * 60 == 0) {
            tv_goal_hour.setText("/");
            tv_goal_hour_unit.setVisibility(View.GONE);
        } else {
            tv_goal_hour_unit.setVisibility(View.VISIBLE);
            tv_goal_hour.setText("/" + String.valueOf(targetData.getHour() * 60));
        }
        tv_goal_min.setText(String.valueOf(targetData.getMinute()));
        tv_all_kll.setText("/" + String.valueOf(targetData.getKllValue()) + getString(R.string.kilocalories));
        tvAllCount.setText("/" + targetData.getStepCount() + getRsString(R.string.step));
        // With no record, both arcs drop to 0 and the overall label gets "-". The time arc is left
        // alone, and setSportInfo will not turn the "-" back into a percentage.
        if (historyDayData.size() == 0) {
            tvStepCount.setText("-");
            step_progress.setProgress(0);
            calories_progress.setProgress(0);
            tv_kll_value.setText("-");
            view_goals_state.setText("-");
        } else {
            // Only the first record in the list is used.
            HistoryDataBean dayData = historyDayData.get(0);
            InfoBean infoBean = App.getInstance().getInfoBean();
            // Without an InfoBean the method returns before any step, calorie or overall view
            // changes, so they keep their previous day's values.
            if (infoBean == null) return;
            // The step-times-height division is integer math and is truncated before the 0.37
            // factor. For example, 5000 steps at height "170" gives 8500, times 0.37, which is
            // 3145.0. Integer.parseInt throws NumberFormatException if the height or weight is not
            // an integer string.
            double distance = (double) (dayData.getStepCount() * Integer.parseInt(infoBean.getHeight()) / 100) * 0.37;
            // Continuing the example at weight "60": 3145 × 60 × 0.87 / 1000 = 164.169 kcal,
            // displayed as 164.17.
            double kllValue = (distance * (double) Integer.parseInt(infoBean.getWeight()) * 0.87) / 1000;
            String today = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
            // For today's date, the live count from setStep wins over the recorded count, unless
            // it is empty or the literal text "null".
            if (today.equals(dayDate) && !TextUtils.isEmpty(stepCount) && !stepCount.equals("null")) {
                tvStepCount.setText(stepCount);
            } else {
                if (dayData.getStepCount() > 0) {
                    tvStepCount.setText(String.valueOf(dayData.getStepCount()));
                } else {
                    tvStepCount.setText("-");
                }
            }
            // Float division, then truncation, so 5000 steps against an 8000 goal gives 62. A zero
            // goal makes the quotient Infinity (or NaN for 0/0), which the int cast turns into
            // Integer.MAX_VALUE (or 0).
            step_progressData = (int) (((float) dayData.getStepCount() / (float) targetData.getStepCount()) * 100);
            step_progress.setProgress(step_progressData);
            // 164.169 kcal against a 300 kcal goal gives 54.
            calories_progressData = (int) ((kllValue / targetData.getKllValue()) * 100);
            calories_progress.setProgress(calories_progressData);

            // Integer division, so progress values of 31, 80 and 0 give 111 / 3 = 37%. The time
            // progress is the one setSportInfo last set.
            view_goals_state.setText((step_progressData + calories_progressData + time_progressData) / 3 + "%");
            if (kllValue > 0) {
                // Formatted with the default locale, so the decimal separator follows the device
                // settings.
                tv_kll_value.setText(String.format("%.2f", kllValue));
            } else {
                tv_kll_value.setText("-");
            }
        }
    }

    /**
     * Stores the count for later setViewData calls on today's date, and shows it straight away
     * only if it is usable. tvStepCount must already be bound.
     */
    public void setStep(String stepCount) {
        this.stepCount = stepCount;
        if (!TextUtils.isEmpty(stepCount) && !stepCount.equals("null")) {
            tvStepCount.setText(stepCount);
        }
    }

    public void setSportInfo(String time, int runTime) {
        // Before the views are bound, the call does nothing at all, and time_progressData also
        // keeps its old value.
        if (tv_run_time != null && time_progress != null) {
            tv_run_time.setText(time.isEmpty() ? "" : time);
            TargetBean targetData = App.getInstance().getTargetBean();
            // runTime is compared in seconds against the goal's hours and minutes. For example,
            // 1800 s against 1 h 0 min gives 50. A zero goal divides by zero in double, giving
            // Infinity or NaN before the cast.
            time_progressData = (int) ((double) runTime / (
                    targetData.getHour() * 3600 + targetData.getMinute() * 60) * 100);
            time_progress.setProgress(time_progressData);
            // A day with figures shows the overall progress again, with this time in it.
            if (view_goals_state.getText().toString().endsWith("%")) {
                view_goals_state.setText((step_progressData + calories_progressData + time_progressData) / 3 + "%");
            }
        }
    }

    /**
     * Empty, so the fragment shows data only through its public setters.
     */
    @Override
    protected void lazyLoad() {

    }
}
