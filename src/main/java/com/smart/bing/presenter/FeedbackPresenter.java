/*
 * Relays feedback submissions and file uploads from FeedbackActivity to FeedbackModel, and passes
 * each successful server reply back to the same view.
 */
package com.smart.bing.presenter;

import com.lm.library.http.BaseSubscriber;
import com.lm.library.mvp.BasePresenter;
import com.smart.bing.activity.FeedbackActivity;
import com.smart.bing.model.FeedbackModel;

import java.io.File;

public class FeedbackPresenter extends BasePresenter<FeedbackActivity> {

    public void feedback(String info,String address){
        FeedbackModel.feedback(info,address).subscribe(new BaseSubscriber(getView(),true){

            @Override
            public void onSuccess(String data) {
                getView().feedback(data);
            }

            // Failures get only the base subscriber handling; the view's methods are not called,
            // so the view gets no failure callback from this presenter.
            @Override
            public void onFail(int code, String error) {
                super.onFail(code, error);
            }
        });
    }

    public void upload(File file){
        FeedbackModel.upload(file).subscribe(new BaseSubscriber(getView(),true){

            @Override
            public void onSuccess(String data) {
                // The raw reply string is handed over unparsed.
                getView().upload(data);
            }

            @Override
            public void onFail(int code, String error) {
                super.onFail(code, error);
            }
        });
    }
}
