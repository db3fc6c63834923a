/*
 * Both field sets exist at once. Whichever pair the JSON lacks keeps its default: 0 for the ints,
 * null for the strings and payloads. Callers must therefore know which shape an endpoint sends.
 */
package com.lm.sdk.http;

/**
 * Reply envelope of the SDK backend: either {code, msg, data} or {status, message, result}.
 */
public class JsonResult {
    private int code;
    private String msg;
    /**
     * Typed as Object, so a nested JSON value arrives as a generic parsed structure that callers
     * convert themselves.
     */
    private Object data;
    private int status;
    private String message;
    private Object result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
