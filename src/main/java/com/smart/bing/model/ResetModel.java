/*
 * Builds the forgotten-password requests by email or phone, plus the two verification-code
 * requests, each returned as an Observable on the I/O and main-scheduler chain. The reset methods
 * send the account, the new password and the received code in a map. The code requests build the
 * same maps as RegisterModel.getCode and getCodeByEmail.
 */
package com.smart.bing.model;

import com.lm.library.http.JsonResult;
import com.lm.library.http.ServerAPIClient;
import com.lm.library.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ResetModel {
    /**
     * - 忘记密码(通过邮箱)
     *
     */
    public static Observable<JsonResult> resetByEmail(final String email, String password, String code) {
        // The email goes under "email" with the new password and the code, and is sent to
        // resetByEmail.
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        params.put("code", code);
        return ServerAPIClient.getApi()
                .resetByEmail(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * - 忘记密码(通过手机号)
     *
     */
    public static Observable<JsonResult> resetByPhone(final String phonenumber, String password, String code) {
        // Same three fields as the email reset, with the account under "phonenumber", sent to
        // resetByPhone.
        Map<String, Object> params = new HashMap<>();
        params.put("phonenumber", phonenumber);
        params.put("password", password);
        params.put("code", code);
        return ServerAPIClient.getApi()
                .resetByPhone(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * - 获取验证码
     *
     */
    public static Observable<JsonResult> getCode(final String phonenumber) {
        // This map matches RegisterModel.getCode key for key: codeType "2" and authCode equal to
        // Utils.hash(phone + "lomo").
        Map<String, Object> params = new HashMap<>();
        params.put("phonenumber", phonenumber);
        params.put("codeType", "2");
        params.put("authCode", Utils.hash(phonenumber + "lomo"));
        return ServerAPIClient.getApi()
                .getCode(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());

    }

    /**
     * - 获取验证码
     *
     */
    public static Observable<JsonResult> getCodeByEmail(final String account) {
        Map<String, Object> params = new HashMap<>();
        // The email account again travels under "phonenumber", with codeType "1" separating it
        // from the phone request.
        params.put("phonenumber", account);
        params.put("codeType", "1");
        params.put("authCode", Utils.hash(account + "lomo"));
        return ServerAPIClient.getApi()
                .getCode(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());

    }
}
