package com.lm.sdk.utils;

/**
 * Parses integer fields out of a reply frame (at most 4 bytes each, see BitOperator).
 */
public class ByteKit {
    private static final ByteKit mInstance = new ByteKit();

    private BitOperator bitOperator = new BitOperator();

    public static ByteKit getInstance() {
        return mInstance;
    }

    private ByteKit() {
    }

    /**
     * @return the value, 0 when the range lies outside the array
     */
    public int parseIntFromBytes(byte[] bytes, int start, int len) {
        if (len > 4) {
            len = 4;
        }
        try {
            byte[] bytes2 = new byte[len];
            System.arraycopy(bytes, start, bytes2, 0, len);
            return bitOperator.byteToInteger(bytes2);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Unsigned value of up to 4 bytes; 0 when the range lies outside the array.
     */
    public Long parseLongFromBytes(byte[] bytes, int start, int len) {
        if (len > 4) {
            len = 4;
        }
        long result = 0;
        try {
            byte[] bytes2 = new byte[len];
            System.arraycopy(bytes, start, bytes2, 0, len);
            result = bitOperator.fourBytesToLong(bytes2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
