package com.lm.sdk.utils;

/**
 * Reads the ring's integer fields. The ring sends them little-endian (low byte first), as its
 * waveform samples are, and 1-byte fields read unsigned.
 */
public class BitOperator {

    public int byteToInteger(byte[] value) {
        int result = 0;
        for (int i = 0; i < value.length && i < 4; i++) {
            result |= (value[i] & 0xFF) << (8 * i);
        }
        return result;
    }

    public long fourBytesToLong(byte[] value) {
        long result = 0;
        for (int i = 0; i < value.length && i < 4; i++) {
            result |= (long) (value[i] & 0xFF) << (8 * i);
        }
        return result;
    }
}
