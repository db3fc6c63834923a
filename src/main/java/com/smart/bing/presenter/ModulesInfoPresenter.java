/*
 * Loads report and goods data for a module screen. getByModule passes its reply to rePort and
 * getGoods passes its reply to infoGoods; neither checks whether the activity is finishing.
 */
package com.smart.bing.presenter;

import com.lm.library.http.BaseSubscriber;
import com.lm.library.mvp.BasePresenter;
import com.smart.bing.activity.ModulesInfoActivity;
import com.smart.bing.model.ModulesInfoModel;

public class ModulesInfoPresenter extends BasePresenter<ModulesInfoActivity> {

    public void getByModule(String moduleCode) {
        ModulesInfoModel.getByModule(moduleCode).subscribe(new BaseSubscriber(getView(), true) {
            @Override
            public void onSuccess(String result) {
                getView().rePort(result);
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                super.onFail(error_code, error_msg);
            }
        });
    }

    public void getGoods(int id) {
        ModulesInfoModel.getGoods(id).subscribe(new BaseSubscriber(getView(), true) {
            @Override
            public void onSuccess(String result) {
                getView().infoGoods(result);
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                super.onFail(error_code, error_msg);
                // On failure the view still gets infoGoods, with an empty JSON array, so it always
                // receives a list to render.
                getView().infoGoods("[]");
            }
        });
    }
}
