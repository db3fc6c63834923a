/*
 * Shows a month of body-temperature points on a line chart and fills in the date, value and range
 * label of the point the user touches. initLineChart keeps the list it is given, and the touch
 * handler later reads the touched point's timestamp from that list by position. So the chart must
 * be filled through initLineChart before any touch, and the chart's point positions must match the
 * list's indexes. Text updates are posted to a view so they run on that view's thread.
 */
package com.smart.bing.fragment.temp;

import android.os.Bundle;
import android.widget.TextView;

import com.lm.library.base.RxBaseLazyFragment;
import com.lm.library.utils.TimeUtils;
import com.smart.bing.bean.ChartDataBean;
import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

import java.util.List;

public class MonthTempFragment extends RxBaseLazyFragment {

    TextView tv_day_bpm;
    EchartView lineChart;
    /**
     * Set by initLineChart to the same list the chart was drawn from, so the chart's touch
     * position indexes it directly.
     */
    private List<ChartDataBean> datas;
    TextView tv_day_time;
    TextView view_temp_state;

    public MonthTempFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_month_temp;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void finishCreateView(Bundle state) {
        tv_day_bpm = (TextView) parentView.findViewById(R.id.tv_day_bpm);
        lineChart = (EchartView) parentView.findViewById(R.id.line_chat);
        tv_day_time = (TextView) parentView.findViewById(R.id.tv_day_time);
        view_temp_state = (TextView) parentView.findViewById(R.id.view_temp_state);
        lineChart.setTouchDataListener(new EchartView.TouchDataListener() {
            @Override
            public void onTouchData(int position, String time, String data) {
                tv_day_bpm.post(new Runnable() {
                    @Override
                    public void run() {
                        // "--" marks a point without a reading; both texts show it and the range
                        // label is left as it was.
                        if (data.equals("--")) {
                            tv_day_time.setText(data);
                            tv_day_bpm.setText(data);
                        }else {
                            double bodyTemperatureValue = Double.parseDouble(data);
                            // Same ranges as the other periods: under 36, from 36 to under 37, and
                            // 37 or more.
                            if (bodyTemperatureValue < 36) {
                                view_temp_state.setText(getString(R.string.pian_di));
                            } else if (bodyTemperatureValue < 37) {
                                view_temp_state.setText(getString(R.string.normal));
                            } else {
                                view_temp_state.setText(getString(R.string.pian_gao));
                            }
                            // The chart's time string is not used here. The stored timestamp is in
                            // seconds, so it is multiplied by 1000 to give the milliseconds the
                            // formatter expects.
                            long time = datas.get(position).getTime();
                            // A timestamp of 0 or less leaves the previous date text in place.
                            if (time > 0) {
                                tv_day_time.setText(TimeUtils.milliseconds2String(time * 1000, TimeUtils.YYYY_MM_DD_2));
                            }
                            tv_day_bpm.setText(String.format("%.1f", bodyTemperatureValue));
                        }
                    }
                });
            }
        });
    }

    public void setDefault(String time, float bodyTemperatureValue) {
        tv_day_time.setText(time.isEmpty()?"-":time);
        // Zero means no reading and shows "-"; other values are shown unrounded.
        if (bodyTemperatureValue == 0) {
            tv_day_bpm.setText("-");
        } else {
            tv_day_bpm.setText(String.valueOf(bodyTemperatureValue));
        }
    }

    /**
     * year and month are only passed on to the chart; only the list is kept here for touch
     * lookups.
     */
    public void initLineChart(List<ChartDataBean> datas, int year, int month) {
        this.datas = datas;
        lineChart.refreshTempMonthEcharts(datas, year, month);
    }
}
