/*
 * Shows a week of heart readings as a min/max chart, with a header that holds a date and a range.
 * initLineChart stores the list and hands it to the chart with the flag set to true. The touch
 * listener resolves the touched index against that stored list and writes the date and range into
 * the header. setDefault sets the header without touching the chart.
 */
package com.smart.bing.fragment.altered;

import android.os.Bundle;
import android.widget.TextView;

import com.lm.library.base.RxBaseLazyFragment;
import com.smart.bing.bean.WeekHeartChartBean;
import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

import java.util.List;

public class WeekHeartAlteredFragment extends RxBaseLazyFragment {
    TextView tv_day_bpm;
    TextView tv_day_time;
    EchartView lineChart;
    private List<WeekHeartChartBean> data;

    @Override
    public void finishCreateView(Bundle state) {

        tv_day_bpm = parentView.findViewById(R.id.tv_day_bpm);
        lineChart = parentView.findViewById(R.id.line_chat);
        tv_day_time = parentView.findViewById(R.id.tv_day_time);
        lineChart.setTouchDataListener(new EchartView.TouchDataListener() {
            @Override
            public void onTouchData(int index, String min, String max) {
                tv_day_bpm.post(new Runnable() {
                    @Override
                    public void run() {
                        // Until initLineChart runs, data is null and the date is left as is. index
                        // must lie inside the stored list, and the time needs at least five
                        // characters.
                        if (data != null) {
                            String time = data.get(index).getTime();
                            tv_day_time.setText(time.substring(5));
                        }
                        // "--" means no value and leaves the bound at 0; any other text must parse
                        // as an integer.
                        int imin = 0;
                        int imax = 0;
                        if (!min.equals("--")) {
                            imin = Integer.parseInt(min);
                        }
                        if (!max.equals("--")) {
                            imax = Integer.parseInt(max);
                        }
                        // The second number is imin plus imax, so "55" and "30" show "55-85". A
                        // zero on either side shows "-".
                        if (imin != 0 && imax != 0) {
                            tv_day_bpm.setText(imin + "-" + (imin + imax));
                        } else {
                            tv_day_bpm.setText("-");
                        }
                    }
                });
            }
        });
    }

    public void setDefault(String time, int min, int max) {
        tv_day_time.setText(time.isEmpty() ? "-" : time);
        // A zero min or max shows "--" in place of a range.
        if (min == 0 || max == 0) {
            tv_day_bpm.setText("--");
        } else {
            tv_day_bpm.setText(min + "-" + max);
        }
    }

    /**
     * The chart's touch indexes are resolved against the list stored here.
     */
    public void initLineChart(List<WeekHeartChartBean> list) {
        this.data = list;
        lineChart.refreshHeartWeekEcharts(list, true);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_week_heart_ate;
    }
}
