/*
 * Shows a week of sugar readings on a line chart under a date label. The label starts at today's
 * month-day. setDefault puts in a given date, or "-" if it is empty. initLineChart hands the
 * points to the chart and clears the label when the list is null or empty.
 */
package com.smart.bing.fragment.sugar;

import android.os.Bundle;
import android.widget.TextView;

import com.lm.library.base.RxBaseLazyFragment;
import com.lm.library.utils.TimeUtils;
import com.smart.bing.bean.WeekBloodPressureChartBean;
import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

import java.util.Date;
import java.util.List;

public class WeekSugarFragment extends RxBaseLazyFragment {

    EchartView lineChart;
    TextView tv_day_time;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_week_sugar;
    }


    @Override
    public void finishCreateView(Bundle state) {
        tv_day_time = (TextView) parentView.findViewById(R.id.tv_day_time);
        tv_day_time.setText(TimeUtils.date2String(new Date(), TimeUtils.MM_DD));
        lineChart = (EchartView) parentView.findViewById(R.id.line_chat);
    }

    /**
     * Only the date argument changes this view.
     */
    public void setDefault(String date, double max, double min) {
        tv_day_time.setText(date.isEmpty()?"-":date);
    }

    /**
     * The chart is refreshed before the check, so it also receives null or empty lists.
     */
    public void initLineChart(List<WeekBloodPressureChartBean> mData) {
        lineChart.refreshSugarWeekEcharts(mData);
        if (mData == null || mData.size() == 0) {
            tv_day_time.setText("");
        }
    }

    @Override
    protected void lazyLoad() {

    }
}
