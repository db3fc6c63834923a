package com.lm.library.utils;

import java.math.BigDecimal;

public class ArithUtil {

    /**
     * v1 / v2 rounded half up to scale decimal places.
     */
    public static double div(long v1, float v2, int scale) {
        return new BigDecimal(v1).divide(new BigDecimal(Float.toString(v2)), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
