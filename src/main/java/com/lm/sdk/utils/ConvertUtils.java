package com.lm.sdk.utils;

/**
 * Byte conversions for command frames. The *Bytes methods are big-endian (high byte first);
 * LmAPI.SET_COLLECTION reverses the 4 bytes to send them low byte first.
 */
public class ConvertUtils {

    /**
     * "0A1b" gives {0x0A, 0x1B}; an odd trailing character is ignored.
     */
    public static byte[] hexString2Bytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static byte[] integerTo4Bytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static byte[] longTo8Bytes(long value) {
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            bytes[i] = (byte) (value >>> (8 * (7 - i)));
        }
        return bytes;
    }
}
