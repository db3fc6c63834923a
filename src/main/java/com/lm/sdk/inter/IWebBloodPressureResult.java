/*
 * Receives blood pressure or blood sugar results as strings, or an error message.
 */
package com.lm.sdk.inter;

public interface IWebBloodPressureResult {
    void serviceError(String s);

    void bloodPressureResult(String high, String low);

    void bloodSugarResult(String bloodSugar);
}
