/*
 * String keys kept in one place: the Prefer group, and two EXTRA keys whose values equal their own
 * names.
 */
package com.smart.bing.config;

public class Constants {

    public class Prefer {
        public static final String DOWN_VERSION_FILE = "DOWN_VERSION_FILE";
        public static final String STRING_TYPE      = "STRING_TYPE";
        public static final String LAST_MAC         = "LAST_MAC";
    }

    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_DATA = "EXTRA_DATA";
}
