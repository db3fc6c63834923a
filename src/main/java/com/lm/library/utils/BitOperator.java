package com.lm.library.utils;

/**
 * Little-endian, unsigned reading of up to 4 bytes, the ring's byte order (lowest byte first).
 */
public class BitOperator {

    public int byteToInteger(byte[] bytes) {
        return (int) fourBytesToLong(bytes);
    }

    public long fourBytesToLong(byte[] bytes) {
        long value = 0;
        for (int i = Math.min(bytes.length, 4) - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /**
     * IEEE 754 float from 4 little-endian bytes.
     */
    public float byte2Float(byte[] bytes) {
        return Float.intBitsToFloat(byteToInteger(bytes));
    }
}
