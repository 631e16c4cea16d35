package com.lorririx.skyrccharge.bean;

/**
 * Reply envelope of the device-info and upgrade servers; data is null when the server has nothing
 * for the request.
 */
public class BaseReposition<T> {

    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
