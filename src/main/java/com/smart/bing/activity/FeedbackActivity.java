/*
 * Collects feedback text and sends it through FeedbackPresenter; when feedback is called back, it
 * shows a success toast and closes. Submitting sends the text directly with a fixed file name,
 * while upload offers a second route in which the file name is read from an upload reply.
 */
package com.smart.bing.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.lm.library.mvp.RequiresPresenter;
import com.lm.library.utils.Logger;
import com.lm.library.utils.StringUtils;
import com.lm.library.utils.ToastUtils;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.presenter.FeedbackPresenter;
import com.zenravan.ring.R;

import org.json.JSONException;
import org.json.JSONObject;

@RequiresPresenter(FeedbackPresenter.class)
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> {
    private TextView tv_content;
    private String content;
    private String fileName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setToolBarInfo(getRsString(R.string.tv_feedback), true);
        // The content field id comes from the xpopupext library's R class, so the layout must hold
        // a view with that id.
        tv_content = findViewById(com.lxj.xpopupext.R.id.tv_content);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            content = tv_content.getText().toString().trim();
            // The text is trimmed before this check, so blank or whitespace-only input is rejected
            // with a toast.
            if (StringUtils.isEmpty(content)) {
                ToastUtils.show(getString(R.string.feedback_content));
                return;
            }
            getPresenter().feedback(content, "test");
        });
    }

    public void upload(String result) {
        Logger.show(TAG, "上传文件=" + result);
        try {
            // The reply must be a JSON object with a string fileName; otherwise the JSONException
            // is rethrown unchecked.
            fileName = new JSONObject(result).getString("fileName");
            getPresenter().feedback(content, fileName);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void feedback(String result) {
        ToastUtils.show(getString(R.string.feedback_successfully));
        finish();
    }
}
