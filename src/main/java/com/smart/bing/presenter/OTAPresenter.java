/*
 * Sends the current software version through MainModel.checkSoftVersion and passes the raw reply
 * to OtherActivity.checkSoftVersion; failures get only the base handling.
 */
package com.smart.bing.presenter;

import com.lm.library.http.BaseSubscriber;
import com.lm.library.mvp.BasePresenter;
import com.smart.bing.activity.OtherActivity;
import com.smart.bing.model.MainModel;

public class OTAPresenter extends BasePresenter<OtherActivity> {

    public void checkSoftVersion(String old_version) {
        MainModel.checkSoftVersion(old_version).subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String model) {
                // There is no finishing check before the reply reaches the view.
                getView().checkSoftVersion(model);
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                super.onFail(error_code, error_msg);
            }
        });
    }
}
