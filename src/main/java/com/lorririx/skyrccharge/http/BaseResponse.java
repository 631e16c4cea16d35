/*
 * Generic reply envelope holding a status code, a message and a typed data payload.
 */
package com.lorririx.skyrccharge.http;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    public int code;
    public String message;
    public T data;

}
