/*
 * Sends a fixed account-deletion request with no user input. During setup it zips a local folder
 * and uploads the archive. When upload is called back with the file name, it sends the
 * account_delete text with that name through FeedbackTempPresenter. feedback and feedbackFail both
 * simply close the screen.
 */
package com.smart.bing.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.lm.library.mvp.RequiresPresenter;
import com.lm.library.utils.FileUtil;
import com.lm.library.utils.Logger;
import com.lm.sdk.utils.ToastUtils;
import com.smart.bing.base.BaseTempActivity;
import com.smart.bing.presenter.FeedbackTempPresenter;
import com.zenravan.ring.R;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

@RequiresPresenter(FeedbackTempPresenter.class)
public class FeedbackTempActivity extends BaseTempActivity<FeedbackTempPresenter> {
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
        tv_content = findViewById(com.lxj.xpopupext.R.id.tv_content);
        // The message sent later from upload is the fixed account_delete string.
        content = getRsString(R.string.account_delete);
        // The parent folder of LM.zip is zipped into LM.zip and then uploaded. If zipping throws
        // IOException, the error is printed, no upload starts and the screen closes without the toast.
        String sdPath = FileUtil.getSDPath(this, "LM.zip");
        try {
            File file = new File(sdPath);
            FileUtil.zipFolder(file.getParentFile(), file);
            getPresenter().upload(file);
        } catch (IOException e) {
            e.printStackTrace();
            finish();
            return;
        }

        // A separate thread waits one second before showing the toast, so initViews is not held
        // up. The thread starts only when zipping succeeded, because the catch block returns.
        new Thread(() -> {
            try {
                Thread.sleep(1000);
                ToastUtils.show(R.string.contact_account_delete);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }).start();

    }

    public void upload(String result) {
        Logger.show(TAG, "上传文件=" + result);
        try {
            // Same parsing as in FeedbackActivity: a reply without a string fileName is rethrown
            // as an unchecked exception.
            fileName = new JSONObject(result).getString("fileName");
            getPresenter().feedback(content, fileName);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void feedback(String result) {
        finish();
    }

    /**
     * A failed send also closes the screen, with no message shown.
     */
    public void feedbackFail(String result) {
        finish();
    }
}
