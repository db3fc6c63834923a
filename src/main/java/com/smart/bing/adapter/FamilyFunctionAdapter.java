/*
 * Turns function key strings into rows with a label and an icon, on the BaseRevAdapter base.
 * bindData compares the key against a fixed set of fourteen names and, for the one that matches,
 * sets both the name text and the icon.
 */
package com.smart.bing.adapter;

import android.content.Context;

import com.smart.bing.adapter.holder.BaseRevAdapter;
import com.zenravan.ring.R;

import java.util.ArrayList;

/**
 * 家庭空间 功能选择 adapter
 */
public class FamilyFunctionAdapter extends BaseRevAdapter<String> {

    /**
     * The base receives a new empty list, so rows appear only after keys are added to that list.
     */
    public FamilyFunctionAdapter(Context context) {
        super(context, new ArrayList<String>());
        this.context = context;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_family_function;
    }

    @Override
    public void bindData(com.smart.bing.adapter.holder.BaseViewHolder holder, String function, int position) {
        // Matching is exact and case-sensitive, and the key must be non-null because equals is
        // called on it. A key that matches no branch sets nothing, so the row shows whatever its
        // views already hold.
        if (function.equals("oximetry")) {
            // Each label is a string resource id, so the shown text follows the app's resource
            // locale.
            holder.setText(R.id.name, R.string.xue_yang);
            holder.setImageResource(butterknife.R.id.icon, R.mipmap.icon_q2);
        } else if (function.equals("fingerTemperature")) {
            holder.setText(R.id.name, R.string.temp);
            holder.setImageResource(butterknife.R.id.icon, R.mipmap.icon_temp);
        } else if (function.equals("heartRate")) {
            holder.setText(R.id.name, R.string.heart_rate);
            holder.setImageResource(butterknife.R.id.icon, R.mipmap.icon_heath);
        } else if (function.equals("heartRateVariability")) {
            // heartRateVariability is checked separately from heartRate; because matching uses
            // equals and not a prefix test, the two never collide.
            holder.setText(R.id.name, R.string.hearth_bian);
            holder.setImageResource(butterknife.R.id.icon, R.mipmap.icon_heath_jump);
        } else if (function.equals("sleep")) {
            holder.setText(R.id.name, R.string.sleep);
            holder.setImageResource(butterknife.R.id.icon, R.mipmap.icon_home_sleep);
        } else if (function.equals("pressure")) {
            holder.setText(R.id.name, R.string.ya_li);
            holder.setImageResource(butterknife.R.id.icon, R.mipmap.icon_ya_li);
        } else if (function.equals("stepCount")) {
            holder.setText(R.id.name, R.string.step_count);
            holder.setImageResource(butterknife.R.id.icon, R.mipmap.icon_step);
        } else if (function.equals("bloodSugar")) {
            holder.setText(R.id.name, R.string.blood_sugar);
            holder.setImageResource(butterknife.R.id.icon, R.mipmap.icon_blood_sugar);
        } else if (function.equals("bloodPressure")) {
            holder.setText(R.id.name, R.string.blood_pressure);
            holder.setImageResource(butterknife.R.id.icon, R.mipmap.icon_blood_pressure);
        } else if (function.equals("breathe")) {
            holder.setText(R.id.name, R.string.breathe);
            holder.setImageResource(butterknife.R.id.icon, R.mipmap.icon_breathe);
        } else if (function.equals("electrocardiogram")) {
            holder.setText(R.id.name, R.string.item_electrocardiogram);
            holder.setImageResource(butterknife.R.id.icon, R.mipmap.icon_electrocardiogram);
        } else if (function.equals("parkinson")) {
            holder.setText(R.id.name, R.string.parkinson);
            holder.setImageResource(butterknife.R.id.icon, R.mipmap.icon_parkinson);
        } else if (function.equals("familySpace")) {
            holder.setText(R.id.name, R.string.family_space);
            holder.setImageResource(butterknife.R.id.icon, R.mipmap.icon_family_space);
        }else if (function.equals("motion")) {
            holder.setText(R.id.name, R.string.sport_his);
            holder.setImageResource(butterknife.R.id.icon, R.mipmap.pic_home_sport);
        }
    }

}
