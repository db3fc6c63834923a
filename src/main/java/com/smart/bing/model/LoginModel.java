/*
 * Builds the login requests (phone code, phone password, email password), the profile update and
 * the captcha check, each returned as an Observable on the shared I/O and main-scheduler chain.
 * The three login methods follow one pattern: two required credential fields go into a map, then
 * captureCode and uuid are added only when they are non-null. The class holds no state.
 */
package com.smart.bing.model;

import com.lm.library.http.JsonResult;
import com.lm.library.http.ServerAPIClient;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

public class LoginModel {

    /**
     * - 登录（手机号码）
     *
     */
   public static Observable<JsonResult> login(final String phonenumber, String code, String captureCode, String uuid) {
       Map<String, Object> params = new HashMap<>();
       params.put("phonenumber", phonenumber);
       params.put("code", code);
       // A null captureCode or uuid leaves its key out of the map rather than sending a null
       // value. For example, login(p, c, null, null) sends only "phonenumber" and "code".
       if (captureCode != null)
           params.put("captureCode", captureCode);
       if (uuid != null)
           params.put("uuid", uuid);
        return ServerAPIClient.getApi()
                .loginByPhone(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * - 登录（密码）
     *
     */
    public static Observable<JsonResult> loginPassword(final String phonenumber, String password, String captureCode, String uuid) {
        // Same optional-field rule as the phone-code login, with "password" in place of "code".
        Map<String, Object> params = new HashMap<>();
        params.put("phonenumber", phonenumber);
        params.put("password", password);
        if (captureCode != null)
            params.put("captureCode", captureCode);
        if (uuid != null)
            params.put("uuid", uuid);
        return ServerAPIClient.getApi()
                .loginByPassword(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * - 登录（邮箱）
     *
     */
    public static Observable<JsonResult> loginEmail(final String email, String password, String captureCode, String uuid) {
        // The email goes under "email" rather than "phonenumber", and it is sent to loginByEmail
        // instead of loginByPassword.
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        if (captureCode != null)
            params.put("captureCode", captureCode);
        if (uuid != null)
            params.put("uuid", uuid);
        return ServerAPIClient.getApi()
                .loginByEmail(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 修改用户信息
     *
     */
    public static Observable<JsonResult> updateInfo(final Map<String, Object> params) {
       // The caller's map is passed straight to updateUserInfo and is not copied by this method.
       // Its keys must already match what that endpoint expects.
       return ServerAPIClient.getApi()
                .updateUserInfo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /*
     * 是否是需要验证码
     */
    public static Observable<JsonResult> needCheckCaptcha(final String phonenumber) {
        // The phone number is the only argument, passed directly rather than inside a map.
        return ServerAPIClient.getApi()
                .needCheckCaptcha(phonenumber)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }
}
