/*
 * Shows one day of blood pressure as a line chart, with text fields for the lowest and highest
 * systolic and diastolic readings and a time label. finishCreateView looks up every view from
 * parentView and stamps the time label with today's month and day. setDefault and initLineChart
 * write to those fields, so they must be called only after finishCreateView has run, or they hit
 * null references. The host then sends the summary numbers through setDefault and the chart points
 * through initLineChart.
 */
package com.smart.bing.fragment.bloodpressure;

import android.os.Bundle;
import android.widget.TextView;

import com.lm.library.base.RxBaseLazyFragment;
import com.lm.library.utils.TimeUtils;
import com.smart.bing.bean.ChartDataBean;
import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

import java.util.Date;
import java.util.List;

public class DayBloodPressureFragment extends RxBaseLazyFragment {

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
        lineChart.setTouchDataListener(new EchartView.TouchDataListener() {
            @Override
            public void onTouchData(int position, String timeStr, String hrPwData) {

            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_day_bloodpressure;
    }

    /**
     * Each reading is written as its decimal text, so a 0 appears as "0" rather than a dash. An
     * empty time shows "-", and a null time throws from isEmpty.
     */
    public void setDefault(String time,int minSysPwData,int maxSysPwData,int minDiaPwData,int maxDiaPwData) {
        tv_day_time.setText(time.isEmpty() ? "-" : time);
        min_high_tv.setText(minSysPwData + "");
        max_high_tv.setText(maxSysPwData  + "");
        min_low_tv.setText(minDiaPwData + "");
        max_low_tv.setText(maxDiaPwData + "");
    }


    /**
     * The list goes to the chart first. When it is null or empty, the time label is then cleared,
     * so an empty day shows no date instead of the one stamped at creation.
     */
    public void initLineChart(List<ChartDataBean> chartDataBeanList) {
        lineChart.refreshBloodPressureDayEcharts(chartDataBeanList);
        if(chartDataBeanList == null || chartDataBeanList.size() == 0){
            tv_day_time.setText("");
        }
    }
}
