/*
 * Runs the same feedback and upload flow for FeedbackTempActivity, but also calls that view's
 * feedbackFail hook when a feedback submission fails.
 */
package com.smart.bing.presenter;

import com.lm.library.http.BaseSubscriber;
import com.lm.library.mvp.BasePresenter;
import com.smart.bing.activity.FeedbackTempActivity;
import com.smart.bing.model.FeedbackModel;

import java.io.File;

public class FeedbackTempPresenter extends BasePresenter<FeedbackTempActivity> {

    public void feedback(String info,String address){
        FeedbackModel.feedback(info,address).subscribe(new BaseSubscriber(getView(),true){

            @Override
            public void onSuccess(String data) {
                getView().feedback(data);
            }

            @Override
            public void onFail(int code, String error) {
                super.onFail(code, error);
                // Runs after the base handling and passes the server's error text, so the view can
                // react to a failed submission.
                getView().feedbackFail(error);
            }
        });
    }

    public void upload(File file){
        FeedbackModel.upload(file).subscribe(new BaseSubscriber(getView(),true){

            @Override
            public void onSuccess(String data) {
                getView().upload(data);
            }

            // Upload failures, unlike feedback ones, get only the base handling and do not reach
            // the view.
            @Override
            public void onFail(int code, String error) {
                super.onFail(code, error);
            }
        });
    }
}
