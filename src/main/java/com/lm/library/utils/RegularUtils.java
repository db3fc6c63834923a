package com.lm.library.utils;

import java.util.regex.Pattern;

/**
 * Account field checks of the login, register and reset screens.
 */
public class RegularUtils {
    /** Mainland China mobile number: 11 digits starting 13x..19x. */
    public static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    public static final String REGEX_EMAIL = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$";
    /** Only letters and digits, at least one of each; the 8-15 length is checked by the callers. */
    public static final String REGEX_CONTAIN_ALL = "^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]+$";

    public static boolean isMobileExact(String input) {
        return input != null && Pattern.matches(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isEmail(String input) {
        return input != null && Pattern.matches(REGEX_EMAIL, input);
    }

    public static boolean isContainAll(String input) {
        return input != null && Pattern.matches(REGEX_CONTAIN_ALL, input);
    }
}
