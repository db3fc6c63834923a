/*
 * Shows a month of per-day heart-rate ranges in a touchable chart, with a date label and a range
 * label. initLineChart keeps the list it draws. The touch handler indexes that same list by the
 * touched position to find the date, so the chart's positions must match the list order.
 * setDefault seeds the labels before any touch.
 */
package com.smart.bing.fragment.parkinson;

import android.os.Bundle;
import android.widget.TextView;

import com.lm.library.base.RxBaseLazyFragment;
import com.smart.bing.bean.WeekHeartChartBean;
import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

import java.util.List;

public class MonthHeartParkinsonFragment extends RxBaseLazyFragment {


    TextView tv_day_bpm, tv_day_time;
    EchartView lineChart;

    private List<WeekHeartChartBean> data;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_month_heart_ate;
    }

    @Override
    public void finishCreateView(Bundle state) {
        tv_day_bpm = parentView.findViewById(R.id.tv_day_bpm);
        lineChart = parentView.findViewById(R.id.line_chat);
        tv_day_time = parentView.findViewById(R.id.tv_day_time);
        lineChart.setTouchDataListener(new EchartView.TouchDataListener() {
            @Override
            public void onTouchData(int position, String min, String max) {
                tv_day_bpm.post(new Runnable() {
                    @Override
                    public void run() {
                        // Before initLineChart has stored a list, the date label is left as it
                        // was. The first five characters of the time are dropped and any
                        // "00:00:00" text is removed.
                        if (data != null) {
                            String time = data.get(position).getTime();
                            tv_day_time.setText(time.substring(5).replace("00:00:00",""));
                        }
                        int minValue = 0;
                        int maxValue = 0;
                        // "--" marks a missing value and counts as zero. Any other text that is
                        // not a whole number makes parseInt throw.
                        if (!min.equals("--")) {
                            minValue = Integer.parseInt(min);
                        }

                        if (!max.equals("--")) {
                            maxValue = Integer.parseInt(max);
                        }
                        if (minValue == 0 || maxValue == 0) {
                            tv_day_bpm.setText("-");
                        } else {
                            // The label reads min followed by the sum of both values, so 60 and 40
                            // show "60-100".
                            tv_day_bpm.setText(minValue + "-" + (maxValue + minValue));
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 设置默认值
     */
    public void setDefault(String time, int min, int max) {
        tv_day_time.setText(time.isEmpty() ? "-" : time);
        if (min == 0 || max == 0) {
            tv_day_bpm.setText("--");
        } else {
            tv_day_bpm.setText(min + "-" + max);
        }
    }


    public void initLineChart(List<WeekHeartChartBean> values, int max, int min, boolean type) {
        data=values;
        lineChart.refreshHeartMonthEcharts(values, max, min, type);
    }

}
