/*
 * Builds the registration and verification-code requests for the phone and email flows, each
 * returned as an Observable on the I/O and main-scheduler chain. The code requests send codeType
 * "2" for phone and "1" for email. They also send an authCode made by hashing the account with a
 * fixed suffix through Utils.hash.
 */
package com.smart.bing.model;

import com.lm.library.http.JsonResult;
import com.lm.library.http.ServerAPIClient;
import com.lm.library.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

public class RegisterModel {

    /**
     * - 注册
     *
     */
    public static Observable<JsonResult> register(final String nickName, final String phonenumber, String code, String password, String email) {
        Map<String, Object> params = new HashMap<>();
        params.put("nickName", nickName);
        params.put("phonenumber", phonenumber);
        params.put("code", code);
        params.put("password", password);
        // The email is added to the phone registration map as well. Whatever the caller passes,
        // including null, goes out under "email".
        params.put("email", email);
        return ServerAPIClient.getApi()
                .registerByPhone(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * - 获取验证码
     *
     */
    public static Observable<JsonResult> getCode(final String phonenumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("phonenumber", phonenumber);
        // codeType "2" marks the phone flow, matching the value ResetModel.getCode sends.
        params.put("codeType", "2");
        // authCode is derived from the request itself: the phone number plus the literal suffix
        // "lomo" is passed to Utils.hash. Changing the suffix or the input order changes every
        // authCode.
        params.put("authCode", Utils.hash(phonenumber + "lomo"));
        return ServerAPIClient.getApi()
                .getCode(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());

    }

    /**
     * - 注册（邮箱）
     *
     */
    public static Observable<JsonResult> registerByEmail(final String nickName, final String phonenumber, String code, String password, String email) {
        Map<String, Object> params = new HashMap<>();
        // The map holds nickName, code, password and email, and it goes to registerByEmail rather
        // than registerByPhone.
        params.put("nickName", nickName);
        params.put("code", code);
        params.put("password", password);
        params.put("email", email);
        return ServerAPIClient.getApi()
                .registerByEmail(params)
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
        // The email account is sent under the "phonenumber" key, and codeType "1" marks it as the
        // email flow. The authCode uses the same suffix rule as getCode.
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
