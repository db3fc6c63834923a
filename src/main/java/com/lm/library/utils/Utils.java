/*
 * Two static helpers: the app's version code, read through AppUtils with the library's context,
 * and an MD5 hex digest of a string.
 */
package com.lm.library.utils;

import com.lm.library.LmLibrary;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {

    /**
     * The app's version code.
     */
    public static int getApplicationVersionNumber() {
        return AppUtils.getAppInfo(LmLibrary.getContext()).getVersionCode();
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF turns a negative byte into 0–255 before formatting. For
                // example, byte -1 becomes 255 and prints as "ff", so the 16-byte digest always
                // yields 32 characters.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
