/*
 * Shows a month of heart rate as a chart with a range readout and a date label. initLineChart
 * stores the list in data and draws it. Later chart touches use that same list to look up the
 * touched point's date, and they turn the two touched values into a range. setDefault writes the
 * starting readout, and every method needs finishCreateView to have bound the views first.
 */
package com.smart.bing.fragment.heart;

import android.os.Bundle;
import android.widget.TextView;

import com.lm.library.base.RxBaseLazyFragment;
import com.smart.bing.bean.WeekHeartChartBean;
import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

import java.util.List;

public class MonthHeartFragment extends RxBaseLazyFragment {

    TextView tv_day_bpm;

    EchartView lineChart;


    TextView tv_day_time;
    /**
     * Set only by initLineChart. While it is null, touches update the range but leave the date
     * label as it was.
     */
    private List<WeekHeartChartBean> data;

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        tv_day_bpm = (TextView) parentView.findViewById(R.id.tv_day_bpm);
        lineChart = (EchartView) parentView.findViewById(R.id.line_chat);
        tv_day_time = (TextView) parentView.findViewById(R.id.tv_day_time);
        lineChart.setTouchDataListener(new EchartView.TouchDataListener() {
            @Override
            public void onTouchData(int index, String min, String max) {
                tv_day_bpm.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != data){
                            String time = data.get(index).getTime();
                            // Drops the first five characters of the stored time and deletes any
                            // "00:00:00" text. index must lie within data, or get throws.
                            tv_day_time .setText(time.substring(5).replace("00:00:00",""));
                        }
                        // A "--" value counts as 0. Any other non-numeric text makes parseInt
                        // throw.
                        int m = min.equals("--") ? 0 : Integer.parseInt(min);
                        int x = max.equals("--") ? 0 : Integer.parseInt(max);
                        // The readout shows the first value and the sum of both. For example, min
                        // "60" and max "20" display "60-80". If either value is 0, it shows "-".
                        if (m == 0 || x == 0){
                            tv_day_bpm.setText("-");
                        }else {
                            tv_day_bpm.setText(m+"-"+(m+x));

                        }
                    }
                });

            }
        });

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_month_heart;
    }

    public void setDefault(String time, int avg,int dev) {
        tv_day_time.setText(time.isEmpty() ? "-" : time);
        // If either argument is 0, the readout shows two dashes. Otherwise the values appear
        // exactly as given, so avg 70 and dev 10 show "70-10", with no summing as on touch.
        if (avg==0 || dev==0){
            tv_day_bpm.setText("--");
        }else {
            tv_day_bpm.setText(avg+"-"+dev);
        }
    }


    public void initLineChart(List<WeekHeartChartBean> weekHeartChartBean, int avg, int dev) {
        // The list is stored before drawing so that touch indexes match the points the chart
        // received. Unlike the day screen, an empty list leaves the date label unchanged.
        data = weekHeartChartBean;
        lineChart.refreshHeartMonthEcharts(weekHeartChartBean,avg,dev,false);

    }
}
