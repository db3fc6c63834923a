/*
 * Shows a month of nightly sleep totals in a touchable chart with a date label and hour and minute
 * labels. initLineChart stores the list it draws, together with its maximum and average values.
 * Touching a point looks up that day in the stored list by position. It then copies the two
 * strings the chart passes into the hour and minute labels.
 */
package com.smart.bing.fragment.sleep;

import android.os.Bundle;
import android.widget.TextView;

import com.lm.library.base.RxBaseLazyFragment;
import com.smart.bing.bean.SleepBean;
import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

import java.util.List;

public class MonthSleepFragment extends RxBaseLazyFragment {

    TextView tv_sleep_hour, tv_sleep_min, tv_day_time;
    EchartView lineChart;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_month;
    }

    @Override
    public void finishCreateView(Bundle state) {
        tv_sleep_hour = parentView.findViewById(R.id.tv_sleep_hour);
        tv_sleep_min = parentView.findViewById(R.id.tv_sleep_min);
        tv_day_time = parentView.findViewById(R.id.tv_day_time);
        lineChart = parentView.findViewById(R.id.line_chat);
        lineChart.setTouchDataListener(new EchartView.TouchDataListener() {
            @Override
            public void onTouchData(int position, String time, String data) {
                tv_sleep_hour.post(new Runnable() {
                    @Override
                    public void run() {
                        // Before initLineChart runs, the date label is left unchanged. After that,
                        // position must be within the list, and the "00:00:00" part of the day
                        // string is removed.
                        if (MonthSleepFragment.this.data !=null){
                            String s = MonthSleepFragment.this.data.get(position).getDayString().replace("00:00:00","");
                            tv_day_time.setText(s);
                        }
                        tv_sleep_hour.setText(time);
                        tv_sleep_min.setText(data);
                    }
                });
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * Writes the two strings into the labels unchanged.
     */
    public void setTime(String hour, String min) {
        tv_sleep_hour.setText(hour);
        tv_sleep_min.setText(min);
    }

    private List<SleepBean> data;

    public void initLineChart(List<SleepBean> values, int maxSleepTime, int averageDaySleepTime) {
        this.data=values;
        lineChart.refreshSleepMonthEcharts(values, maxSleepTime, averageDaySleepTime);
    }

}
