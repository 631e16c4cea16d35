package com.lorririx.skyrccharge.bean;

/**
 * Reply envelope of the feedback API (http.Api): code 200 means success, data carries the payload.
 */
public class Responese<T> {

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
}
