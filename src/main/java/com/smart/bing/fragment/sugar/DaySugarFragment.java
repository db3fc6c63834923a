/*
 * Shows one day of sugar readings on a line chart, with a date label and minimum and maximum
 * values. finishCreateView binds the views and puts today's month-day in the date label.
 * setDefault then replaces the date and the extremes, and initLineChart draws the points. Touches
 * on the chart are ignored.
 */
package com.smart.bing.fragment.sugar;

import android.os.Bundle;
import android.widget.TextView;

import com.lm.library.base.RxBaseLazyFragment;
import com.lm.library.utils.TimeUtils;
import com.smart.bing.bean.ChartDataBean;
import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

import java.util.Date;
import java.util.List;

public class DaySugarFragment extends RxBaseLazyFragment {

    EchartView lineChart;
    TextView tv_day_time;
    TextView min_value_tv;
    TextView max_value_tv;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_day_sugar;
    }


    @Override
    public void finishCreateView(Bundle state) {
        tv_day_time = (TextView) parentView.findViewById(R.id.tv_day_time);
        min_value_tv = (TextView) parentView.findViewById(R.id.min_value_tv);
        max_value_tv = (TextView) parentView.findViewById(R.id.max_value_tv);
        // This placeholder date stays until setDefault or initLineChart overwrites it.
        tv_day_time.setText(TimeUtils.date2String(new Date(), TimeUtils.MM_DD));
        lineChart = (EchartView) parentView.findViewById(R.id.line_chat);
        // The listener is empty, so touching the chart changes nothing here.
        lineChart.setTouchDataListener(new EchartView.TouchDataListener() {
            @Override
            public void onTouchData(final int indexPage, final String sysValue, final String counDate) {
            }
        });
    }

    /**
     * Parameters come in min-then-max order, unlike the week and month sugar views. Values print
     * through String.valueOf, so 5 shows as "5.0". An empty date shows "-".
     */
    public void setDefault(String date, double min, double max) {
        tv_day_time.setText(date.isEmpty()?"-":date);
        min_value_tv.setText(String.valueOf(min));
        max_value_tv.setText(String.valueOf(max));
    }

    /**
     * The chart is redrawn first, even with a null list. An empty or null list then blanks the
     * date label.
     */
    public void initLineChart(List<ChartDataBean> mData) {
        lineChart.refreshSugarEchart(mData);
        if (mData == null || mData.size() == 0) {
            tv_day_time.setText("");
        }
    }

    @Override
    protected void lazyLoad() {

    }
}
