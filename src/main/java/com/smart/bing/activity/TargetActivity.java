/*
 * Shows the user's daily goals (steps, kilocalories, duration in hours and minutes, distance) and
 * lets each one be changed from a bottom-sheet list. On start it reads the shared goal object from
 * the App singleton and fills five text views from it. One click listener sends a tap on each view
 * to that goal's picker method. Each picker builds its fixed option strings and shows them in an
 * XPopup bottom list capped at 400 dp tall. On selection it updates the view, writes the parsed
 * number into the same goal object and hands that object back to App; the back icon closes the
 * screen.
 */
package com.smart.bing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lm.library.utils.ConvertUtils;
import com.lm.library.utils.IntentUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.smart.bing.application.App;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.bean.TargetBean;
import com.zenravan.ring.R;

public class TargetActivity extends BaseActivity {

    TextView tv_step_count;
    TextView tv_kll_value;
    TextView tv_h_value;
    TextView tv_m_value;
    TextView tv_distance_value;
    ImageView iv_back;
    /**
     * Goal object taken from App in initViews; every picker changes this same instance and stores
     * it again, so it must be set before any click can arrive.
     */
    private TargetBean targetBean;

    @Override
    public void initViews(Bundle savedInstanceState) {
        tv_step_count = findViewById(R.id.tv_step_count);
        tv_kll_value = findViewById(R.id.tv_kll_value);
        tv_h_value = findViewById(R.id.tv_h_value);
        tv_m_value = findViewById(R.id.tv_m_value);
        tv_distance_value = findViewById(R.id.tv_distance_value);
        iv_back = findViewById(R.id.iv_back);
        setToolBarInfo("",true);
        // The bean is used directly by the setText calls below, so App must return a non-null goal
        // object here.
        targetBean = App.getInstance().getTargetBean();

        tv_step_count.setText(String.valueOf(targetBean.getStepCount()));
        tv_kll_value.setText(String.valueOf(targetBean.getKllValue()));
        tv_h_value.setText(String.valueOf(targetBean.getHour()));
        tv_m_value.setText(String.valueOf(targetBean.getMinute()));
        tv_distance_value.setText(String.valueOf(targetBean.getKm()));

        // Listeners are attached to views looked up again by id; these are the same views held in
        // the fields above, plus the back icon.
        findViewById(R.id.tv_step_count).setOnClickListener(listener);
        findViewById(R.id.tv_kll_value).setOnClickListener(listener);
        findViewById(R.id.tv_h_value).setOnClickListener(listener);
        findViewById(R.id.tv_m_value).setOnClickListener(listener);
        findViewById(R.id.tv_distance_value).setOnClickListener(listener);
        findViewById(R.id.iv_back).setOnClickListener(listener);
    }

    /**
     * Dispatches on the clicked view's id; an id that matches none of the branches does nothing.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //点击设置目标步数
            if (v.getId() == R.id.tv_step_count) {
                setStepCount();
            }
            //点击设置目标千卡路里
            else if(v.getId() == R.id.tv_kll_value){
                setKllValue();
            }
            //点击设置目标达标时长（h）
            else if(v.getId() == R.id.tv_h_value){
                setHourValue();
            }
            //点击设置目标达标时长（m）
            else if(v.getId() == R.id.tv_m_value){
                setMinuteValue();
            }
            //点击设置目标距离（km）
            else if(v.getId() == R.id.tv_distance_value){
                setDistanceValue();
            }
            else if(v.getId() == R.id.iv_back){
                IntentUtils.finish(TargetActivity.this);
            }
        }
    };



    /**
     * Options are "0" through "59", so a list position equals its minute value, e.g. position 30
     * gives minute 30.
     */
    private void setMinuteValue() {
        String[] counts = new String[60];
        for (int i = 0; i < counts.length; i++) {
            counts[i] = String.valueOf(i);
        }
        new XPopup.Builder(this).isCenterHorizontal(true).maxHeight(ConvertUtils.dp2px(this, 400))
                .asBottomList(getString(R.string.set_target_min), counts, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Reads counts[position] rather than the text argument, so the stored
                        // value always comes from the array built above.
                        tv_m_value.setText(counts[position]);
                        targetBean.setMinute(Integer.parseInt(counts[position]));
                        App.getInstance().setTargetBean(targetBean);
                    }
                }).show();
    }

    private void setHourValue() {
        // Eleven options, hours 0 through 10, again with position equal to value.
        String[] counts = new String[11];
        for (int i = 0; i < counts.length; i++) {
            counts[i] = String.valueOf(i);
        }
        new XPopup.Builder(this).isCenterHorizontal(true).maxHeight(ConvertUtils.dp2px(this, 400))
                .asBottomList(getString(R.string.set_target_hour), counts, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        tv_h_value.setText(counts[position]);
                        targetBean.setHour(Integer.parseInt(counts[position]));
                        App.getInstance().setTargetBean(targetBean);
                    }
                }).show();
    }

    private void setKllValue() {
        String[] counts = new String[30];
        for (int i = 0; i < counts.length; i++) {
            // Thirty options in steps of 100: i = 0 gives 100 and i = 29 gives 29 * 100 + 100 =
            // 3000.
            counts[i] = String.valueOf(i * 100 + 100);
        }
        new XPopup.Builder(this).isCenterHorizontal(true).maxHeight(ConvertUtils.dp2px(this, 400))
                .asBottomList(getString(R.string.set_target_kll), counts, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        tv_kll_value.setText(counts[position]);
                        targetBean.setKllValue(Integer.parseInt(counts[position]));
                        // Storing the bean again keeps App's copy in step with the value just
                        // shown on screen.
                        App.getInstance().setTargetBean(targetBean);
                    }
                }).show();
    }

    private void setDistanceValue() {
        String[] counts = new String[20];
        for (int i = 0; i < counts.length; i++) {
            // Options run from 1 to 20 km with no zero, so position 0 means 1 km.
            counts[i] = String.valueOf(i + 1);
        }
        new XPopup.Builder(this).isCenterHorizontal(true).maxHeight(ConvertUtils.dp2px(this, 400))
                .asBottomList(getString(R.string.set_target_kll), counts, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        tv_distance_value.setText(counts[position]);
                        // The parsed value is a whole number, so distance goals move in whole
                        // kilometres.
                        targetBean.setKm(Integer.parseInt(counts[position]));
                        App.getInstance().setTargetBean(targetBean);
                    }
                }).show();

    }

    private void setStepCount() {
        String[] counts = new String[32];
        for (int i = 0; i < counts.length; i++) {
            // Thirty-two options from 4000 upward in steps of 1000: i = 0 gives 4000 and i = 31
            // gives 31 * 1000 + 4000 = 35000.
            counts[i] = String.valueOf(i * 1000 + 4000);
        }
        new XPopup.Builder(this).isCenterHorizontal(true).maxHeight(ConvertUtils.dp2px(this, 400))
                .asBottomList(getString(R.string.set_target_step), counts, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The view, the bean and App are updated in the same callback, so all
                        // three hold the chosen step goal once it returns.
                        tv_step_count.setText(counts[position]);
                        targetBean.setStepCount(Integer.parseInt(counts[position]));
                        App.getInstance().setTargetBean(targetBean);
                    }
                }).show();
    }

    @Override
    public int getLayoutId() {
        // Layout that must contain every view id initViews looks up.
        return R.layout.activity_target;
    }
}
