/*
 * Process-wide flags and key names; the http code reads both flags and passes TOKEN, USERID and
 * PUSH_CID to PreferencesUtils.
 */
package com.lm.library.constant;

public class Constant {

    /**
     * True while a network tips dialog is showing.
     */
    public static boolean isShowNetDialog = false;
    public static String TOKEN = "accessToken";
    public static String USERID = "userId";
    public static String LOGIN_USER = "login_user";
    public static String PUSH_CID = "push_cid";
    public static final String IS_FOLLOW_SYSTEM = "is_follow_system";
    public static final String CURRENT_LANGUAGE = "current_language";
    public static final String CURRENT_COUNTRY = "current_country";

    public static boolean isShowLog=false;

}
