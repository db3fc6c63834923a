/*
 * Settings-style "more" page with three entries: the two agreement pages, opened in WebActivity
 * with the same type numbers and getUrl values as the login screen, and the About screen.
 */
package com.smart.bing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lm.library.utils.IntentUtils;
import com.smart.bing.base.BaseActivity;
import com.zenravan.ring.R;

public class MoreActivity extends BaseActivity{
    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        findViewById(R.id.tv_user).setOnClickListener(view -> {
            String url = RegisterActivity.getUrl(2);
            startActivity(new Intent(MoreActivity.this, WebActivity.class).putExtra("type", 2).putExtra("EXTRA_DATA", url));
        });
        findViewById(R.id.tv_privacy).setOnClickListener(view -> {
            String url = RegisterActivity.getUrl(3);
            startActivity(new Intent(MoreActivity.this, WebActivity.class).putExtra("type", 3).putExtra("EXTRA_DATA", url));
        });
        findViewById(R.id.tv_about).setOnClickListener(view -> IntentUtils.startActivity(this,AboutActivity.class));
        // The toolbar title is set from the "more" string, with the toolbar's boolean option
        // turned on.
        setToolBarInfo(getRsString(R.string.more),true);
    }
}
