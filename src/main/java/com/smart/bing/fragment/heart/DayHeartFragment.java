/*
 * Shows one day of heart rate as a line chart with a bpm readout and a time label.
 * finishCreateView binds the views and registers a chart touch listener. Tapping a point replaces
 * both labels with that point's time and value. The host sets a starting readout through
 * setDefault and supplies points through initLineChart, and both need finishCreateView to have run
 * first.
 */
package com.smart.bing.fragment.heart;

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

public class DayHeartFragment extends RxBaseLazyFragment {

    TextView tv_day_bpm;

    EchartView lineChart;


    TextView tv_day_time;

    private LastOrNextClickListener lastOrNextClickListener;
    private List<HeartCharBean> heartEntries = new ArrayList<>();
    private List<ChartDataBean> dataBeans = new ArrayList<>();


    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        tv_day_bpm = (TextView) parentView.findViewById(R.id.tv_day_bpm);
        lineChart = (EchartView) parentView.findViewById(R.id.line_chat);
        tv_day_time = (TextView) parentView.findViewById(R.id.tv_day_time);
        lineChart.setTouchDataListener(new EchartView.TouchDataListener() {
            @Override
            public void onTouchData(int position, String timeStr, String hrPwData) {
                //日期：+点击的横坐标数据点
                //心率：+点击的纵坐标数据点
                tv_day_bpm.post(new Runnable() {
                    @Override
                    public void run() {
                        // Keeps the five characters at indexes 11 through 15 of the touched time
                        // text. Any text shorter than 16 characters makes substring throw.
                        tv_day_time .setText(timeStr.substring(11,16));
                        tv_day_bpm.setText(hrPwData);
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
        return R.layout.fragment_day_heart;
    }

    public void setDefault(String time,int heart) {
        tv_day_time.setText(time.isEmpty() ? "-" : time);
        // A heart value of 0 counts as no reading and shows "-". Any other value, including a
        // negative one, is shown as its number.
        if (heart==0){
            tv_day_bpm.setText("-");
        } else {
            tv_day_bpm.setText(String.valueOf(heart));
        }
    }

    public void initLineChart(List<ChartDataBean> chartDataBeanList) {
        lineChart.refreshHeartDayEcharts(chartDataBeanList);
        // After the chart redraws, a null or empty list blanks the time label.
        if(chartDataBeanList == null || chartDataBeanList.size() == 0){
            tv_day_time.setText("");
        }
    }
}
