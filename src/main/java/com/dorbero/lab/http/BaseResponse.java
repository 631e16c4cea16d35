package com.dorbero.lab.http;

import java.io.Serializable;

/**
 * The race server's reply envelope: code, message and a payload typed by T. The server answers
 * code 200 on success; any other code carries its reason in message.
 */
public class BaseResponse<T> implements Serializable {

    private static final int SUCCESS_CODE = 200;

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
