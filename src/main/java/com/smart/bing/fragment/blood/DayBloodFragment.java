/*
 * Shows one day of blood readings as a line chart, with a header that holds a time and a value.
 * The touch listener writes the touched point into the header, and setDefault writes given values
 * there.
 */
package com.smart.bing.fragment.blood;

import android.os.Bundle;
import android.widget.TextView;

import com.lm.library.base.RxBaseLazyFragment;
import com.smart.bing.bean.ChartDataBean;
import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

import java.util.List;

public class DayBloodFragment extends RxBaseLazyFragment {
    TextView tv_day_bpm;
    TextView tv_day_time;
    EchartView lineChart;

    @Override
    public void finishCreateView(Bundle state) {

        tv_day_bpm = parentView.findViewById(R.id.tv_day_bpm);
        lineChart = parentView.findViewById(R.id.line_chat);
        tv_day_time = parentView.findViewById(R.id.tv_day_time);
        lineChart.setTouchDataListener(new EchartView.TouchDataListener() {
            @Override
            public void onTouchData(int index, String time, String data) {
                // post runs the label updates on the UI thread through the view's queue.
                tv_day_bpm.post(new Runnable() {
                    @Override
                    public void run() {
                        // For a "--" point the time label keeps its previous text, while the value
                        // label always takes the touched value. Otherwise characters 11 to 15 of
                        // time are shown, which needs at least 16 characters.
                        if (!data.equals("--")) {
                            tv_day_time.setText(time.substring(11, 16));
                        }
                        tv_day_bpm.setText(data);
                    }
                });
            }
        });
    }

    /**
     * An empty time shows "-", and a value of 0 shows "-" as no reading.
     */
    public void setDefault(String time, int data) {
        tv_day_time.setText(time.isEmpty() ? "-" : time);
        if (data == 0) {
            tv_day_bpm.setText("-");
        } else {
            tv_day_bpm.setText(String.valueOf(data));
        }
    }

    public void initLineChart(List<ChartDataBean> beanList) {
        lineChart.refreshBloodDayEcharts(beanList);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_day_blood;
    }


}
