/*
 * Converts bytes to a hex string and dp values to pixels.
 */
package com.lm.library.utils;

import android.content.Context;

public class ConvertUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Upper-case hex without separators: {0x0a, (byte) 0xff} gives "0AFF".
     */
    public static String bytes2HexString(byte[] bytes) {
        if (bytes == null) return null;
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Shifting a negative byte with >> fills in sign bits, so the mask keeps only the high
            // nibble: (byte) 0xff >> 4 is -1, and -1 & 0x0F is 15, giving 'F'.
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(out);
    }

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 is 27.5, which becomes 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
