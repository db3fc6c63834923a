package com.lm.library.utils;

public class BCD8421Operater {

    /**
     * Each byte gives two digits, high nibble first: {0x01, 0x23} gives "0123".
     */
    public String bcd2String(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append((b & 0xF0) >>> 4).append(b & 0x0F);
        }
        return sb.toString();
    }
}
