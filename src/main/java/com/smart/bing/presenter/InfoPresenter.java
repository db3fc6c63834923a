/*
 * Saves profile changes for InfoActivity: the given field map goes to LoginModel.updateInfo, and
 * the returned user is passed to App.setUserInfo.
 */
package com.smart.bing.presenter;

import com.lm.library.http.BaseSubscriber;
import com.lm.library.mvp.BasePresenter;
import com.smart.bing.activity.InfoActivity;
import com.smart.bing.application.App;
import com.smart.bing.bean.UserInfo;
import com.smart.bing.model.LoginModel;
import com.smart.bing.utils.GsonUtils;

import java.util.Map;

public class InfoPresenter extends BasePresenter<InfoActivity> {

    public void updateUserInfo(Map<String,Object> obj){
        LoginModel.updateInfo(obj).subscribe(new BaseSubscriber(getView(),false){

            @Override
            public void onSuccess(String json) {
                UserInfo bean = GsonUtils.jsonToBean(json, UserInfo.class);
                // Stored before updateInfo runs, so anything reading App during that call already
                // sees the updated user.
                App.getInstance().setUserInfo(bean);
                getView().updateInfo();
            }
            @Override
            public void onFail(int code, String error) {
                super.onFail(code, error);
            }
        });

    }
}
