/*
 * Shows a week of nightly sleep totals in a touchable chart with date, hour and minute labels.
 * initWeekChart stores the list it draws. The touch handler uses the touched position to read that
 * day's string from the list, so the chart's order must match the list.
 */
package com.smart.bing.fragment.sleep;

import android.os.Bundle;
import android.widget.TextView;

import com.lm.library.base.RxBaseLazyFragment;
import com.smart.bing.bean.SleepBean;
import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

import java.util.List;

public class WeekSleepFragment extends RxBaseLazyFragment {

    TextView tv_sleep_hour, tv_sleep_min, tv_day_time;
    EchartView week_chat;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_week_sleep;
    }

    @Override
    public void finishCreateView(Bundle state) {

        tv_sleep_hour = parentView.findViewById(R.id.tv_sleep_hour);
        tv_sleep_min = parentView.findViewById(R.id.tv_sleep_min);
        tv_day_time = parentView.findViewById(R.id.tv_day_time);
        week_chat = parentView.findViewById(R.id.week_chat);
        week_chat.setTouchDataListener(new EchartView.TouchDataListener() {
            @Override
            public void onTouchData(int position, String hour, String min) {
                tv_sleep_hour.post(new Runnable() {
                    @Override
                    public void run() {
                        // Until initWeekChart runs, the date label keeps its text. The hour and
                        // minute labels are set either way from the strings the chart passes.
                        if (data !=null) {
                            String time = data.get(position).getDayString();
                            tv_day_time.setText(time);
                        }
                        tv_sleep_hour.setText(hour);
                        tv_sleep_min.setText(min);
                    }
                });
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    private List<SleepBean> data;
    public void initWeekChart(List<SleepBean> values) {
        this.data=values;
        week_chat.refreshSleepWeekEcharts(values);
    }
}
