/*
 * Shows a week of sports data as a line chart with a total figure. It works like the month view,
 * except that the chart takes only the points and a y-axis maximum. One label shows the total from
 * initLineChart, and a touched chart point overwrites it with that point's date.
 */
package com.smart.bing.fragment.sports;

import android.os.Bundle;
import android.widget.TextView;

import com.lm.library.base.RxBaseLazyFragment;
import com.smart.bing.bean.ChartDataBean;
import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

import java.util.List;

/**
 * 运动记录周统计
 */
public class WeekFragmentForSports extends RxBaseLazyFragment {
    TextView tv_count_day;
    EchartView lineChart;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_week_for_sports;
    }

    @Override
    public void finishCreateView(Bundle state) {
        tv_count_day = parentView.findViewById(R.id.tv_count_day);
        lineChart = (EchartView) parentView.findViewById(R.id.line_chat);
        lineChart.setTouchDataListener(new EchartView.TouchDataListener() {
            @Override
            public void onTouchData(final int value, final String countValue, final String counDate) {
                // Posted so the label changes on the UI thread, even if the chart calls back from
                // another thread.
                tv_count_day.post(new Runnable() {
                    @Override
                    public void run() {
                        tv_count_day.setText(counDate);
                    }
                });
            }
        });
    }

    /**
     * The views bound in finishCreateView must exist, because there are no null checks.
     */
    public void initLineChart(String totalCalorie, List<ChartDataBean> mDatas, int maxY) {
        tv_count_day.setText(totalCalorie);
        lineChart.refreshSportWeekEcharts(mDatas, maxY);
    }

    @Override
    protected void lazyLoad() {

    }

}
