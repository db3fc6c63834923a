package com.lm.library.http;

/**
 * Envelope of every backend reply. The backend uses two shapes: {code, data, msg} and
 * {status, result, message}; code, data and result may hold any JSON value.
 */
public class JsonResult {
    public Object code;
    public Object data;
    public Object result;
    public int status;
    public String msg;
    public String message;
    public String img;
    public String uuid;

    public Object getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public Object getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public String getImg() {
        return img;
    }

    public String getUuid() {
        return uuid;
    }
}
