package com.lm.sdk.utils;

/**
 * Command frame helpers.
 */
public class CMDUtils {

    /**
     * Upper-case hex without separators, e.g. {0x00, 0x1A} gives "001A"; null gives "".
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
