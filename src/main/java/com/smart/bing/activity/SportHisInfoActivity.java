/*
 * Shows one stored sport record passed in the intent as a detail screen. It charts the samples
 * that have a positive heart rate, after a half-second delay, and fills text views with the
 * average, lowest and highest heart rate, the date of the first sample and a pace per kilometre.
 * Touching the chart replaces the average text with the touched point's value. The pace needs the
 * user's height and weight from the application's info bean; without that bean the method returns
 * early and the pace view keeps its layout text.
 */
package com.smart.bing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lm.library.utils.DateUtils;
import com.lm.library.utils.IntentUtils;
import com.lm.sdk.LogicalApi;
import com.lm.sdk.db.HisSportData;
import com.smart.bing.application.App;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.bean.InfoBean;
import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

import java.text.DecimalFormat;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class SportHisInfoActivity extends BaseActivity {
    boolean isInit = false;
    EchartView line_chat;
    private TextView tv_day_time, tv_low_heart, tv_high_heart, tv_day_bpm, sport_speed_value;
    private DecimalFormat decimalFormat;

    @Override
    public void initViews(Bundle savedInstanceState) {
        line_chat = (EchartView) findViewById(R.id.line_chat);
        tv_day_time = (TextView) findViewById(R.id.tv_day_time);
        tv_day_bpm = (TextView) findViewById(R.id.tv_day_bpm);
        tv_low_heart = (TextView) findViewById(R.id.tv_low_heart);
        tv_high_heart = (TextView) findViewById(R.id.tv_high_heart);
        sport_speed_value = (TextView) findViewById(R.id.sport_speed_value);
        // The record is read from the "EXTRA_DATA" extra, and the next line dereferences it
        // directly.
        HisSportData sportData = (HisSportData) getIntent().getSerializableExtra("EXTRA_DATA");
        final List<HisSportData> itemData = sportData.getDataList();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.finish(SportHisInfoActivity.this);
            }
        });
        line_chat.setTouchDataListener(new EchartView.TouchDataListener() {
            @Override
            public void onTouchData(int index, String valueName, final String value) {
                // Posting to the text view runs the update on the UI thread, whichever thread the
                // chart callback comes from.
                tv_day_bpm.post(new Runnable() {
                    @Override
                    public void run() {
                        tv_day_bpm.setText(value);
                    }
                });
            }
        });
        // This runs 500 ms later, after the statistics below have already been computed
        // synchronously on the same list. Those statistics therefore still see samples whose heart
        // rate is zero.
        line_chat.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < itemData.size(); i++) {
                    if (itemData.get(i).getHeart() <= 0) {
                        // Stepping i back re-checks the element that shifted into slot i. For
                        // example, heart rates [0, 0, 70] lose both zeros.
                        itemData.remove(i);
                        i--;
                    }
                }
                line_chat.refreshSportHis(itemData);
            }
        }, 500);
        // This keeps the largest cumulative step count (getAllStep) of any sample, and it is later
        // used as the step total for the distance.
        int max = 0;
        int avg_heart = 0;
        int highHeart = 0;
        int lowHeart = 0;
        int heartCount = 0;
        for (int i = 0; i < itemData.size(); i++) {
            if (itemData.get(i).getAllStep() > max) {
                max = itemData.get(i).getAllStep();
            }
            int heart = itemData.get(i).getHeart();
            if (heart > 0) {
                avg_heart += heart;
                heartCount++;
                // Zero can mean "not set yet" because only positive heart rates get here. For
                // example, 72, 65 and 90 give low 65, high 90 and an integer average of 227 / 3 =
                // 75.
                if (lowHeart == 0) {
                    lowHeart = heart;
                }
                if (highHeart == 0) {
                    highHeart = heart;
                }
                if (heart < lowHeart) {
                    lowHeart = heart;
                }
                if (heart > highHeart) {
                    highHeart = heart;
                }
            }
        }
        if (heartCount > 0) {
            // Entries without a positive heart rate are left out of the average too.
            avg_heart /= heartCount;
        }
        if (avg_heart == 0) {
            tv_day_bpm.setText("-");
        } else {
            tv_day_bpm.setText(String.valueOf(avg_heart));
        }
        if (highHeart != 0 && lowHeart != 0) {
            // Sample times are in seconds, so they are scaled to milliseconds. The date is set
            // only when some positive heart rate exists.
            String s = DateUtils.longToString(itemData.get(0).getTimeLong() * 1000L, "yyyy/MM/dd");
            tv_day_time.setText(s);
            tv_low_heart.setText(String.valueOf(lowHeart));
            tv_high_heart.setText(String.valueOf(highHeart));
        } else {
            tv_low_heart.setText("-");
            tv_high_heart.setText("-");
        }

        //运动时速
        //配速=（分钟）/公里=时间/距离
        InfoBean infoBean = App.getInstance().getInfoBean();
        if (infoBean == null) {
            return;
        }
        // Height and weight are stored as strings and parsed here; a non-numeric value throws
        // NumberFormatException.
        double bookDistance = LogicalApi.calculateDistance(max, Integer.parseInt(infoBean.getHeight()), Integer.parseInt(infoBean.getWeight())).getDistance();
        long sportTime = 0;
        if (itemData.size() > 0) {
            sportTime = itemData.get(itemData.size() - 1).getTimeLong()
                    - itemData.get(0).getTimeLong();
        }
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat("00");
        }
        // Pace in minutes per 1000 distance units is the elapsed seconds / 60 / distance * 1000.
        // For example, 1950 s over 5000 gives 32.5 / 5000 * 1000 = 6.5, which splits into 6
        // minutes and 30 seconds.
        double pintch = ((double) sportTime) / 60 / bookDistance * 1000;
        int pintchint = (int) pintch;
        double pintchf = (pintch - pintchint) * 60;
        if (sportTime > 0) {
            // This value only decides whether the pace is shown; it is not displayed itself. For
            // example, 5000 / 10 / 1800 ≈ 0.28 passes the 0.01 check.
            double speedPerHour = bookDistance / 10 / (double) sportTime;
            if (speedPerHour > 0.01) {
                Formatter fmt = new Formatter(Locale.US);
                String a = fmt.format("%.2f", speedPerHour).toString();
                String[] aa = a.split("\\.");
                // The speed is formatted with a '.' decimal point, so the split finds two parts.
                if (aa.length > 1) {
                    // The "00" pattern pads the minutes, and the seconds are padded by hand. For
                    // example, the output is 06′30″/ followed by the kilometre string.
                    sport_speed_value.setText(decimalFormat.format(pintchint) + "′" + ((int) pintchf < 10 ? ("0" + (int) pintchf) : ((int) pintchf)) + "″" + "/" + getString(R.string.km));
                } else {
                    sport_speed_value.setText("--" + getString(R.string.km));
                }
            } else {
                sport_speed_value.setText("--" + getString(R.string.km));
            }
        } else {
            sport_speed_value.setText("--" + getString(R.string.km));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sport_his_info;
    }
}
