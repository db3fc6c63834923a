/*
 * Turns each JsonResult from an RxJava stream into one of two subclass callbacks: onSuccess with
 * the payload as a string, or onFail with a code and message. A status of 200 reads result,
 * otherwise a code of 200 reads data, and stream errors become onFail with code -1.
 */
package com.lm.sdk.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lm.sdk.utils.StringUtils;

import rx.Subscriber;

public abstract class BaseSubscriber extends Subscriber<JsonResult> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Falls back to toString when the message is null, so this path never passes a null
        // message.
        onFail(-1, e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void onNext(JsonResult jsonResult) {
        if (jsonResult.getStatus() == 200) {
            // Strings pass through unchanged, empty or null payloads become "", and any other
            // object is serialized with fastjson, e.g. a map {a=1} gives {"a":1}.
            if (jsonResult.getResult() instanceof String && TextUtils.isEmpty((String) jsonResult.getResult())) {
                onSuccess("");
            } else if (jsonResult.getResult() instanceof String) {
                onSuccess(jsonResult.getResult().toString());
            } else if (jsonResult.getResult() == null) {
                onSuccess("");
            } else {
                onSuccess(JSON.toJSONString(jsonResult.getResult()));
            }
        } else if (jsonResult.getCode() == 200) {
            if (jsonResult.getData() instanceof String && TextUtils.isEmpty((String) jsonResult.getData())) {
                onSuccess("");
            } else if (jsonResult.getData() instanceof String) {
                onSuccess(jsonResult.getData().toString());
            } else if (jsonResult.getData() == null) {
                onSuccess("");
            } else {
                onSuccess(JSON.toJSONString(jsonResult.getData()));
            }
        } else {
            // An empty message picks code and msg, otherwise status and message; e.g. status 500,
            // code 0 and message "busy" give onFail(500, "busy").
            onFail(StringUtils.isEmpty(jsonResult.getMessage()) ? jsonResult.getCode() : jsonResult.getStatus(),
                    StringUtils.isEmpty(jsonResult.getMessage()) ? jsonResult.getMsg() : jsonResult.getMessage());
        }
    }

    public abstract void onSuccess(String resultData);

    public abstract void onFail(int errCode, String errMessage);

    @Override
    public void onStart() {
        super.onStart();
    }

}
