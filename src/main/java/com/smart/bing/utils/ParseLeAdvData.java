package com.smart.bing.utils;

import java.util.Arrays;

/**
 * Reads advertising data: a raw scan record is a run of AD structures [length, type, data...],
 * where length counts the type and data bytes; a zero length ends the record.
 */
public class ParseLeAdvData {

    /**
     * The data (after length and type) of the first AD structure of the given type, e.g. 0xFF for
     * manufacturer data; null when there is none.
     */
    public static byte[] adv_report_parse(short type, byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        int i = 0;
        while (i < scanRecord.length) {
            int len = scanRecord[i] & 0xFF;
            if (len == 0 || i + len >= scanRecord.length) {
                break;
            }
            if ((scanRecord[i + 1] & 0xFF) == (type & 0xFF)) {
                return Arrays.copyOfRange(scanRecord, i + 2, i + len + 1);
            }
            i += len + 1;
        }
        return null;
    }
}
