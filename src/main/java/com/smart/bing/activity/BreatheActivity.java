/*
 * Hosts three breathing-data pages (day, week, month) in a NoScrollViewPager and keeps a header
 * label showing the date or date range for the chosen page. Tapping one of the three tab
 * backgrounds switches the pager page without animation and restyles all three tabs so only the
 * chosen one is highlighted. It then rewrites the header through dayHeartData, weekHeartData or
 * monthHeartData. Dates are passed around as strings in the TimeUtils.YYYY_MM_DD_2 pattern.
 */
package com.smart.bing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lm.library.base.BaseViewPagerAdapter;
import com.lm.library.utils.IntentUtils;
import com.lm.library.utils.StringUtils;
import com.lm.library.utils.TimeUtils;
import com.lm.library.widget.NoScrollViewPager;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.fragment.breathe.DayBreatheFragment;
import com.smart.bing.fragment.breathe.MonthBreatheFragment;
import com.smart.bing.fragment.breathe.WeekBreatheFragment;
import com.zenravan.ring.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BreatheActivity extends BaseActivity {
    NoScrollViewPager viewPage;
    View radio_day_bg, radio_day_icon, radio_week_bg, radio_week_icon, radio_month_bg, radio_month_icon;
    TextView radio_day_txt, radio_week_txt, radio_month_txt, tv_day_day, tv_day_time;
    LinearLayout ll_cur_breathe;
    /**
     * The day shown in day mode, as a YYYY_MM_DD_2 string; initViews, initFragment and the day tab
     * each set it to today.
     */
    String      currentTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_breathe;
    }

    /**
     * Pages in pager order: index 0 is day, 1 is week and 2 is month, matching the setCurrentItem
     * calls in listener, so reordering this list means changing those indexes too.
     */
    List<Fragment> breatheList = new ArrayList<>();
    private DayBreatheFragment dayBreatheFragment;
    private WeekBreatheFragment weekBreatheFragment;
    private MonthBreatheFragment monthBreatheFragment;

    @Override
    public void initViews(Bundle savedInstanceState) {
        viewPage = findViewById(R.id.view_page);
        radio_day_bg = findViewById(R.id.radio_day_bg);
        radio_day_icon = findViewById(R.id.radio_day_icon);
        radio_day_txt = findViewById(R.id.radio_day_txt);
        radio_week_bg = findViewById(R.id.radio_week_bg);
        radio_week_icon = findViewById(R.id.radio_week_icon);
        radio_week_txt = findViewById(R.id.radio_week_txt);
        radio_month_bg = findViewById(R.id.radio_month_bg);
        radio_month_icon = findViewById(R.id.radio_month_icon);
        radio_month_txt = findViewById(R.id.radio_month_txt);
        tv_day_day = findViewById(R.id.tv_day_day);
        ll_cur_breathe = findViewById(R.id.ll_cur_breathe);

        // The header starts in day form, "<date>,<weekday>", matching the day page that the pager
        // shows first at index 0.
        currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
        tv_day_day.setText(currentTime + "," + TimeUtils.getDayOfWeek(currentTime));

        // Must run after viewPage is found, because initFragment sets the adapter on it.
        initFragment();

        findViewById(R.id.view_LastDay).setOnClickListener(listener);
        findViewById(R.id.view_NextDay).setOnClickListener(listener);
        findViewById(R.id.iv_back).setOnClickListener(listener);
        findViewById(R.id.ll_time).setOnClickListener(listener);
        findViewById(R.id.radio_day_bg).setOnClickListener(listener);
        findViewById(R.id.radio_week_bg).setOnClickListener(listener);
        findViewById(R.id.radio_month_bg).setOnClickListener(listener);

        // This replaces the shared listener set on iv_back just above, so the back view closes the
        // screen through IntentUtils.finish.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.finish(BreatheActivity.this);
            }
        });

    }

    /**
     * Handles the three tab backgrounds. Each branch sets the pager index, the header visibility
     * and the header text. It then styles all three tabs so exactly one gets bg_btn_y, a visible
     * icon and white text, while the other two get bg_btn_n, a hidden icon and dark text. Adding a
     * tab means adding its styling to every branch.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.radio_day_bg) {
                // The day tab always jumps back to today rather than keeping an earlier day;
                // ll_cur_breathe is visible only in day mode.
                viewPage.setCurrentItem(0, false);
                currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);

                ll_cur_breathe.setVisibility(View.VISIBLE);
                dayHeartData(currentTime);
                // The header colour is the same in all three branches, so only the text changes
                // between modes.
                tv_day_day.setTextColor(Color.parseColor("#03ab8e"));
                radio_day_bg.setBackgroundResource(R.drawable.bg_btn_y);
                radio_day_icon.setVisibility(View.VISIBLE);
                radio_day_txt.setTextColor(Color.parseColor("#ffffff"));
                radio_week_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_week_icon.setVisibility(View.GONE);
                radio_week_txt.setTextColor(Color.parseColor("#231815"));
                radio_month_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_month_icon.setVisibility(View.GONE);
                radio_month_txt.setTextColor(Color.parseColor("#231815"));
            } else if (v.getId() == R.id.radio_week_bg) {
                // Passing an empty string makes weekHeartData use the week containing today.
                viewPage.setCurrentItem(1, false);
                ll_cur_breathe.setVisibility(View.GONE);
                weekHeartData("");
                tv_day_day.setTextColor(Color.parseColor("#03ab8e"));
                radio_day_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_day_icon.setVisibility(View.GONE);
                radio_day_txt.setTextColor(Color.parseColor("#231815"));
                radio_week_bg.setBackgroundResource(R.drawable.bg_btn_y);
                radio_week_icon.setVisibility(View.VISIBLE);
                radio_week_txt.setTextColor(Color.parseColor("#ffffff"));
                radio_month_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_month_icon.setVisibility(View.GONE);
                radio_month_txt.setTextColor(Color.parseColor("#231815"));
            } else if (v.getId() == R.id.radio_month_bg) {
                // Passing an empty string makes monthHeartData use the current calendar month.
                viewPage.setCurrentItem(2, false);
                ll_cur_breathe.setVisibility(View.GONE);
                monthHeartData("");
                tv_day_day.setTextColor(Color.parseColor("#03ab8e"));
                radio_day_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_day_icon.setVisibility(View.GONE);
                radio_day_txt.setTextColor(Color.parseColor("#231815"));
                radio_week_bg.setBackgroundResource(R.drawable.bg_btn_n);
                radio_week_icon.setVisibility(View.GONE);
                radio_week_txt.setTextColor(Color.parseColor("#231815"));
                radio_month_bg.setBackgroundResource(R.drawable.bg_btn_y);
                radio_month_icon.setVisibility(View.VISIBLE);
                radio_month_txt.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    };

    /**
     * Runs once from initViews; it appends to breatheList, so the pager gets exactly these three
     * pages in this order.
     */
    private void initFragment() {
        currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);

        dayBreatheFragment = new DayBreatheFragment();
        weekBreatheFragment = new WeekBreatheFragment();
        monthBreatheFragment = new MonthBreatheFragment();

        breatheList.add(dayBreatheFragment);
        breatheList.add(weekBreatheFragment);
        breatheList.add(monthBreatheFragment);
        BaseViewPagerAdapter mHomepageAdapter = new BaseViewPagerAdapter(breatheList, getSupportFragmentManager());
        // An offscreen limit equal to the page count (3) keeps all three fragments alive, so
        // switching tabs does not rebuild a page.
        viewPage.setOffscreenPageLimit(breatheList.size());
        viewPage.setAdapter(mHomepageAdapter);
    }

    int DATE_TYPE = 0;

    /**
     * 跳转 月视图
     */
    private void monthHeartData(final String mStartTime) {
        // Builds "<first>,<weekday> - <last>,<weekday>" for the month containing mStartTime, or
        // for the current month when mStartTime is empty. For any day in February 2024,
        // getActualMaximum gives 29, so the range runs from the 1st to the 29th.
        StringBuilder stringBuilder = new StringBuilder();
        String str_start_time_val = "", str_end_time_val = "";
        if (StringUtils.isEmpty(mStartTime)) {
            final Calendar calendar = Calendar.getInstance();
            // The day is set to 1 first, and the later jump to the last day uses that month's own
            // maximum, so the calendar never rolls into the next month.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Date start_date = calendar.getTime();
            int days = calendar.getActualMaximum(Calendar.DATE);
            calendar.set(Calendar.DAY_OF_MONTH, days);
            Date end_date = calendar.getTime();

            str_start_time_val = TimeUtils.date2String(start_date, TimeUtils.YYYY_MM_DD_2);
            str_end_time_val = TimeUtils.date2String(end_date, TimeUtils.YYYY_MM_DD_2);
            stringBuilder.append(str_start_time_val).append(",").append(TimeUtils.getDayOfWeek(str_start_time_val)).append(" - ").append(str_end_time_val).append(",").append(TimeUtils.getDayOfWeek(str_end_time_val));
            TimeUtils.getDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);

            int currentMouth = calendar.get(Calendar.MONTH);
            String[] monthStartTime = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", calendar.get(Calendar.MONTH) + 1), true);
            String[] monthEndTime = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", calendar.get(Calendar.MONTH) + 1), false);
        } else {
            final Calendar calendar = Calendar.getInstance();
            // mStartTime must use the YYYY_MM_DD_2 pattern, the same pattern this class writes, so
            // that parsing lands on the intended month.
            calendar.setTime(TimeUtils.string2Date(mStartTime, TimeUtils.YYYY_MM_DD_2));
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Date start_date = calendar.getTime();
            int days = calendar.getActualMaximum(Calendar.DATE);
            calendar.set(Calendar.DAY_OF_MONTH, days);
            Date end_date = calendar.getTime();

            str_start_time_val = TimeUtils.date2String(start_date, TimeUtils.YYYY_MM_DD_2);
            str_end_time_val = TimeUtils.date2String(end_date, TimeUtils.YYYY_MM_DD_2);
            stringBuilder.append(str_start_time_val).append(",").append(TimeUtils.getDayOfWeek(str_start_time_val)).append(" - ").append(str_end_time_val).append(",").append(TimeUtils.getDayOfWeek(str_end_time_val));
            TimeUtils.getDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);

            int currentMouth = calendar.get(Calendar.MONTH);
            String[] monthStartTime = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", calendar.get(Calendar.MONTH) + 1), true);
            String[] monthEndTime = TimeUtils.getMonthTime(String.valueOf(calendar.get(Calendar.YEAR)), String.format("%02d", calendar.get(Calendar.MONTH) + 1), false);
        }
        // Both branches fill the same builder, so the header is replaced whichever month was
        // chosen.
        tv_day_day.setText(stringBuilder.toString());

    }

    /**
     * 跳转周视图
     */
    private void weekHeartData(final String mStartTime) {

        // Builds "<first>,<weekday> - <last>,<weekday>" from the first and last entries that
        // TimeUtils.getThisWeekDays returns for the week holding mStartTime, or holding today when
        // mStartTime is empty; the listener here calls it only with "".
        StringBuilder stringBuilder = new StringBuilder();

        if (StringUtils.isEmpty(mStartTime)) {
            List<String> weekTime = TimeUtils.getThisWeekDays(TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2));
            // get(0) and get(size - 1) need getThisWeekDays to return at least one day, or they
            // throw IndexOutOfBoundsException.
            String fromTime = TimeUtils.getDayOfWeek(weekTime.get(0));
            String endTime = TimeUtils.getDayOfWeek(weekTime.get(weekTime.size() - 1));
            String start_time = weekTime.get(0);
            String end_time = weekTime.get(weekTime.size() - 1);

            stringBuilder.append(start_time).append(",").append(fromTime).append(" - ").append(end_time).append(",").append(endTime);
        } else {
            // The given date is parsed to milliseconds and formatted back, so it reaches the week
            // lookup in the same YYYY_MM_DD_2 form as the empty-input case.
            long time = TimeUtils.string2Milliseconds(mStartTime, TimeUtils.YYYY_MM_DD_2);
            List<String> weekTime = TimeUtils.getThisWeekDays(TimeUtils.date2String(new Date(time), TimeUtils.YYYY_MM_DD_2));
            String fromTime = TimeUtils.getDayOfWeek(weekTime.get(0));
            String endTime = TimeUtils.getDayOfWeek(weekTime.get(weekTime.size() - 1));
            String start_time = weekTime.get(0);
            String end_time = weekTime.get(weekTime.size() - 1);

            stringBuilder.append(start_time).append(",").append(fromTime).append(" - ").append(end_time).append(",").append(endTime);
        }
        tv_day_day.setText(stringBuilder.toString());
    }

    /**
     * 显示对应日的日期和星期
     */
    private void dayHeartData(final String mStartTime) {
        // The header is written only once the day fragment exists, which initFragment ensures
        // before any tab can be tapped.
        if (dayBreatheFragment != null) {
            tv_day_day.setText(mStartTime + "," + TimeUtils.getDayOfWeek(mStartTime));
        }
    }
}
