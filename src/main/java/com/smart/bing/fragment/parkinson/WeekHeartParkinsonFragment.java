/*
 * Shows a week of per-day heart-rate ranges in a touchable chart with date and range labels.
 * initLineChart stores the list it draws, always in the true mode of refreshHeartWeekEcharts. The
 * touch handler reads the touched day's time from that list by position. setDefault seeds the
 * labels, and both methods rely on finishCreateView having bound the views.
 */
package com.smart.bing.fragment.parkinson;

import android.os.Bundle;
import android.widget.TextView;

import com.lm.library.base.RxBaseLazyFragment;
import com.smart.bing.bean.WeekHeartChartBean;
import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

import java.util.List;

public class WeekHeartParkinsonFragment extends RxBaseLazyFragment {


    TextView tv_day_bpm, tv_day_time;
    EchartView lineChart;
    private List<WeekHeartChartBean> data;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_week_heart_ate;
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
                        if (data != null) {
                            // position indexes the stored list, so it must be below the list's
                            // size. substring(5) drops the first five characters of the time.
                            String time = data.get(position).getTime();
                            tv_day_time.setText(time.substring(5));
                        }
                        int minValue = 0;
                        int maxValue = 0;
                        if (!min.equals("--")) {
                            minValue = Integer.parseInt(min);
                        }

                        if (!max.equals("--")) {
                            maxValue = Integer.parseInt(max);
                        }
                        // If either value is missing or zero, the range shows "-". Otherwise it
                        // shows min and then min plus max, so 58 and 30 give "58-88".
                        if (minValue == 0 || maxValue == 0) {
                            tv_day_bpm.setText("-");
                        } else {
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
        // Here a zero shows "--", while the touch handler uses "-". A non-zero pair is shown as
        // given, so 58 and 88 give "58-88".
        if (min == 0 || max == 0) {
            tv_day_bpm.setText("--");
        } else {
            tv_day_bpm.setText(min + "-" + max);
        }
    }


    public void initLineChart(List<WeekHeartChartBean> values) {
        data=values;
        lineChart.refreshHeartWeekEcharts(values, true);
    }


}
