/*
 * Shows a week of blood pressure as a line chart, with labels for the lowest and highest systolic
 * and diastolic values and a date. finishCreateView binds each view and writes today's month and
 * day into the date label. setDefault and initLineChart rely on those bindings, so they must
 * follow it. The host feeds the summary through setDefault and the chart series through
 * initLineChart.
 */
package com.smart.bing.fragment.bloodpressure;

import android.os.Bundle;
import android.widget.TextView;

import com.lm.library.base.RxBaseLazyFragment;
import com.lm.library.utils.TimeUtils;
import com.smart.bing.bean.WeekBloodPressureChartBean;
import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

import java.util.Date;
import java.util.List;

public class WeekBloodPressureFragment extends RxBaseLazyFragment {

    TextView tv_day_time;

    EchartView lineChart;

    TextView min_high_tv;

    TextView max_high_tv;

    TextView min_low_tv;

    TextView max_low_tv;


    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        tv_day_time = (TextView) parentView.findViewById(R.id.tv_day_time);
        tv_day_time.setText( TimeUtils.date2String(new Date(),TimeUtils.MM_DD));
        lineChart = (EchartView) parentView.findViewById(R.id.line_chat);
        min_high_tv = (TextView) parentView.findViewById(R.id.min_high_tv);
        max_high_tv = (TextView) parentView.findViewById(R.id.max_high_tv);
        min_low_tv = (TextView) parentView.findViewById(R.id.min_low_tv);
        max_low_tv = (TextView) parentView.findViewById(R.id.max_low_tv);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_week_bloodpressure;
    }

    /**
     * Values are printed as their decimal text, so 0 is shown as "0". An empty time string
     * displays "-", while a null one throws.
     */
    public void setDefault(String time, int minSysPwData, int maxSysPwData, int minDiaPwData, int maxDiaPwData) {
        tv_day_time.setText(time.isEmpty() ? "-" : time);
        min_high_tv.setText(minSysPwData + "");
        max_high_tv.setText(maxSysPwData  + "");
        min_low_tv.setText(minDiaPwData + "");
        max_low_tv.setText(maxDiaPwData + "");
    }


    /**
     * The chart is refreshed before the label is checked. For a null or empty list the date label
     * is set to empty text, which replaces the date written at creation.
     */
    public void initLineChart(List<WeekBloodPressureChartBean> hrPwChartBeanList) {
        lineChart.refreshBloodPressureWeekEcharts(hrPwChartBeanList);
        if(hrPwChartBeanList == null || hrPwChartBeanList.size() == 0){
            tv_day_time.setText("");
        }
    }
}
