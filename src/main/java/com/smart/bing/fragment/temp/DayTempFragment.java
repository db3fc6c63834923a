/*
 * Shows one day's body-temperature line chart and reports the point the user touches. The chart
 * calls back with a time string and a value string, and the handler posts to a view so the texts
 * change on that view's thread. Each touched value gets a range label and is printed with one
 * decimal. finishCreateView must run before setDefault or initLineChart, because both use the
 * views it looks up.
 */
package com.smart.bing.fragment.temp;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.lm.library.base.RxBaseLazyFragment;
import com.smart.bing.bean.ChartDataBean;
import com.smart.bing.utils.IDateUtils;
import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

import java.util.List;

public class DayTempFragment extends RxBaseLazyFragment {

    /**
     * These view fields are assigned only in finishCreateView and are null before it runs.
     */
    TextView tv_day_bpm;
    EchartView lineChart;
    TextView view_temp_state;
    TextView tv_day_time;

    public DayTempFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_day_temp;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void finishCreateView(Bundle state) {
        tv_day_bpm = (TextView) parentView.findViewById(R.id.tv_day_bpm);
        lineChart = (EchartView) parentView.findViewById(R.id.line_chat);
        view_temp_state = (TextView) parentView.findViewById(R.id.view_temp_state);
        tv_day_time = (TextView) parentView.findViewById(R.id.tv_day_time);
        lineChart.setTouchDataListener(new EchartView.TouchDataListener() {
            @Override
            public void onTouchData(int position, String time, String data) {
                tv_day_bpm.post(new Runnable() {
                    @Override
                    public void run() {
                        // An empty or "--" value means the touched point has no reading. The
                        // placeholder is copied into both the time and value texts, and the range
                        // label keeps its previous text.
                        if (TextUtils.isEmpty(data) || data.equals("--")) {
                            tv_day_time.setText(data);
                            tv_day_bpm.setText(data);
                        } else {
                            double bodyTemperatureValue = Double.parseDouble(data);
                            // Below 36 gives pian_di, 36 up to but not including 37 gives normal,
                            // and 37 or more gives pian_gao. For example, 36.54 is labelled normal
                            // and shown as 36.5.
                            if (bodyTemperatureValue < 36) {
                                view_temp_state.setText(getString(R.string.pian_di));
                            } else if (bodyTemperatureValue < 37) {
                                view_temp_state.setText(getString(R.string.normal));
                            } else {
                                view_temp_state.setText(getString(R.string.pian_gao));
                            }
                            // Unlike the week and month views, the hour text comes from the
                            // chart's own time string rather than a stored list.
                            tv_day_time.setText(IDateUtils.getHourDate(time, 0));
                            tv_day_bpm.setText(String.format("%.1f", bodyTemperatureValue));
                        }
                    }
                });
            }
        });
    }

    public void setDefault(String time, float bodyTemperatureValue) {
        tv_day_time.setText(time.isEmpty() ? "-" : time);
        // A value of exactly 0 counts as no reading and shows "-". Any other value goes through
        // String.valueOf without rounding, so 36.5f shows as 36.5.
        if (bodyTemperatureValue == 0) {
            tv_day_bpm.setText("-");
        } else {
            tv_day_bpm.setText(String.valueOf(bodyTemperatureValue));
        }
    }

    public void initLineChart(List<ChartDataBean> datas){
        lineChart.refreshTempDayEcharts(datas);
    }
}
