/*
 * Sends family-space requests through FamilySpaceModel and turns each result into a screen action
 * for the FamilySpaceActivity view. search looks up a space by name and, on a non-empty reply,
 * opens FamilySpaceAddCommitActivity with the parsed FamilyInfoBean. familySpaceApply submits a
 * request with the signed-in user's id and toasts the caller's message on success. Both failure
 * paths run the base subscriber handling first and then showErr, which maps numeric server codes
 * to string resources.
 */
package com.smart.bing.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.lm.library.http.BaseSubscriber;
import com.lm.library.mvp.BasePresenter;
import com.lm.library.utils.ToastUtils;
import com.smart.bing.activity.FamilySpaceActivity;
import com.smart.bing.activity.FamilySpaceAddCommitActivity;
import com.smart.bing.application.App;
import com.smart.bing.bean.FamilyInfoBean;
import com.smart.bing.model.FamilySpaceModel;
import com.smart.bing.utils.GsonUtils;
import com.zenravan.ring.R;

public class FamilySpacePresenter extends BasePresenter<FamilySpaceActivity> {


    public void search(String name){
        FamilySpaceModel.search(name).subscribe(new BaseSubscriber(getView(),true){

            @Override
            public void onSuccess(String json) {
                // An empty reply means nothing was found, so a toast is shown instead of opening
                // the next screen.
                if(TextUtils.isEmpty(json)){
                    ToastUtils.show(getView().getString(R.string.find_info_err));
                }else{
                    FamilyInfoBean bean = GsonUtils.jsonToBean(json,FamilyInfoBean.class);
                    Intent intent = new Intent(getView(), FamilySpaceAddCommitActivity.class);
                    // The parsed bean travels under the key "EXTRA_DATA" for the next screen to
                    // read.
                    intent.putExtra("EXTRA_DATA",bean);
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(int code, String error) {
                super.onFail(code, error);
                showErr(getView(),code);
            }
        });
    }

    public void familySpaceApply(String spaceName,int spaceId,String msg){
        // The id comes from the user stored in App and is passed to the model as accessToken.
        long accessToken = App.getInstance().getUserInfo().getUser().getUserId();
        FamilySpaceModel.familySpaceApply(accessToken,spaceId).subscribe(new BaseSubscriber(getView(),true){

            @Override
            public void onSuccess(String json) {
                Log.e("xxxxxxxx","邀请提示");
                // The toast text is the msg argument, not anything from the server reply.
                ToastUtils.show(msg);
            }

            @Override
            public void onFail(int code, String error) {
                super.onFail(code, error);
                showErr(getView(),code);
            }
        });
    }

    /**
     * Static so it can be reused with any Context; codes 902 through 911 each show their own
     * net_err string, and any other code shows nothing.
     */
    public static void showErr(Context context, int code) {
        if ((code == 902)) {
            ToastUtils.show(context.getString(R.string.net_err_902));
        } else if (code == 903) {
            ToastUtils.show(context.getString(R.string.net_err_903));
        }  else if (code == 904) {
            ToastUtils.show(context.getString(R.string.net_err_904));
        }  else if (code == 905) {
            ToastUtils.show(context.getString(R.string.net_err_905));
        }   else if (code == 906) {
            ToastUtils.show(context.getString(R.string.net_err_906));
        }  else if (code == 907) {
            ToastUtils.show(context.getString(R.string.net_err_907));
        }   else if (code == 908) {
            ToastUtils.show(context.getString(R.string.net_err_908));
        }  else if (code == 909) {
            ToastUtils.show(context.getString(R.string.net_err_909));
        }   else if (code == 910) {
            ToastUtils.show(context.getString(R.string.net_err_910));
        }  else if (code == 911) {
            ToastUtils.show(context.getString(R.string.net_err_911));
        }
    }
}
