/*
 * Sets up the daily breathing screen from its layout. finishCreateView binds only the time label
 * and fills it with the current time in hours and minutes.
 */
package com.smart.bing.fragment.breathe;

import android.os.Bundle;
import android.widget.TextView;

import com.lm.library.base.RxBaseLazyFragment;
import com.lm.library.utils.TimeUtils;
import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

import java.util.Date;

public class DayBreatheFragment extends RxBaseLazyFragment {

    TextView tv_day_bpm;

    TextView tv_day_time;

    EchartView lineChart;

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        tv_day_time = (TextView) parentView.findViewById(R.id.tv_day_time);
        // TimeUtils.HH_MM formats the current Date as hours and minutes, unlike the weekly and
        // monthly screens, which show month and day.
        tv_day_time.setText( TimeUtils.date2String(new Date(),TimeUtils.HH_MM));
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_day_breathe;
    }
}
