/*
 * Shows one day of heart readings as a line chart, with a header that holds a time and a value.
 * finishCreateView binds the views and a touch listener that copies the touched point into the
 * header; setDefault fills the header directly.
 */
package com.smart.bing.fragment.altered;

import android.os.Bundle;
import android.widget.TextView;

import com.lm.library.base.RxBaseLazyFragment;
import com.smart.bing.bean.ChartDataBean;
import com.smart.bing.bean.HeartCharBean;
import com.smart.bing.config.LastOrNextClickListener;
import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

import java.util.ArrayList;
import java.util.List;

public class DayHeartAlteredFragment extends RxBaseLazyFragment {
    TextView tv_day_bpm;
    TextView tv_day_time;
    EchartView lineChart;
    private LastOrNextClickListener lastOrNextClickListener;
    private List<HeartCharBean> heartEntries = new ArrayList<>();
    private List<ChartDataBean> dataBeans = new ArrayList<>();

    @Override
    public void finishCreateView(Bundle state) {
        // The other methods use these view fields, so they must run only after this lookup.
        tv_day_bpm = parentView.findViewById(R.id.tv_day_bpm);
        lineChart = parentView.findViewById(R.id.line_chat);
        tv_day_time = parentView.findViewById(R.id.tv_day_time);

        lineChart.setTouchDataListener(new EchartView.TouchDataListener() {
            @Override
            public void onTouchData(int index, String time, String data) {
                // post queues the text changes on the view's message queue, so they run on the UI
                // thread.
                tv_day_bpm.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only characters 11 to 15 of the time are shown. A time string shorter
                        // than 16 characters makes substring throw.
                        tv_day_time.setText(time.substring(11, 16));
                        tv_day_bpm.setText(data);
                    }
                });
            }
        });
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * An empty time shows "-". A value of 0 counts as no reading and also shows "-".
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
        // The chart gets the list even when it is null or empty, and only after that is the time
        // label blanked.
        lineChart.refreshHeartDayEcharts(beanList);
        if (beanList == null || beanList.size() == 0) {
            tv_day_time.setText("");
        }
    }


    public int getLayoutResId() {
        return R.layout.fragment_day_heart_ate;
    }
}
