/*
 * Shows one day of heart-rate readings in a touchable line chart, with a time label and a
 * beats-per-minute label above it. The host fills the chart through initLineChart and can seed the
 * labels through setDefault. Touching a point then overwrites both labels with that point's
 * values. Both calls need finishCreateView to have bound the views first.
 */
package com.smart.bing.fragment.parkinson;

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

public class DayHeartParkinsonFragment extends RxBaseLazyFragment {


    TextView tv_day_bpm, tv_day_time;
    EchartView lineChart;


    private List<HeartCharBean> heartEntries = new ArrayList<>();
    private List<ChartDataBean> dataBeans = new ArrayList<>();
    private LastOrNextClickListener lastOrNextClickListener;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_day_heart_ate;
    }

    @Override
    public void finishCreateView(Bundle state) {
        tv_day_bpm = parentView.findViewById(R.id.tv_day_bpm);
        lineChart = parentView.findViewById(R.id.line_chat);
        tv_day_time = parentView.findViewById(R.id.tv_day_time);
        lineChart.setTouchDataListener(new EchartView.TouchDataListener() {
            @Override
            public void onTouchData(int position, String time, String data1) {
                // post queues the label update on the UI thread, whichever thread the chart
                // reports the touch from. time must be at least 16 characters long, since
                // characters 11 to 15 are the ones shown.
                tv_day_bpm.post(new Runnable() {
                    @Override
                    public void run() {
                        tv_day_time.setText(time.substring(11, 16));
                        tv_day_bpm.setText(data1);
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
    public void setDefault(String time, int beat) {
        // An empty time or a zero beat shows "-" instead of a blank or 0.
        tv_day_time.setText(time.isEmpty() ? "-" : time);
        if (beat == 0) {
            tv_day_bpm.setText("-");
        } else {
            tv_day_bpm.setText(String.valueOf(beat));
        }
    }


    public void initLineChart(List<ChartDataBean> values) {
        lineChart.refreshHeartDayEcharts(values);
        if (values == null || values.size() == 0) {
            tv_day_time.setText("");
        }
    }


}
