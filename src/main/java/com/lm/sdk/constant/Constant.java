/*
 * Shared storage key names for the push id, tokens, user id and login user, plus a global switch
 * for log output.
 */
package com.lm.sdk.constant;

public class Constant {
    public static String PUSH_CID  = "push_cid";//推送ID
    public static String TOKEN = "accessToken";//user token
    public static String SDK_TOKEN = "accessTokenSDK";//sdk token
    public static String USERID = "userId";
    public static String LOGIN_USER = "login_user";
    /**
     * 是否打印log
     */
    public static boolean isShowLog=false;
}
