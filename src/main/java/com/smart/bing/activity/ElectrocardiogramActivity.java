/*
 * Shows the activity_electrocardiogram layout with the base activity's setup; initViews binds no
 * views or listeners.
 */
package com.smart.bing.activity;

import android.os.Bundle;

import com.smart.bing.base.BaseActivity;
import com.zenravan.ring.R;

public class ElectrocardiogramActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_electrocardiogram;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }
}
