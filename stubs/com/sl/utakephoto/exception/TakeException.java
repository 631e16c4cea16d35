// Stands in for uTakePhoto (com.sl.utakephoto), which no registry here serves: why taking a photo failed.
package com.sl.utakephoto.exception;

public class TakeException extends Exception {
    public static final int TAKE_PHOTO_ERROR = 1;
    public static final int CROP_ERROR = 2;
    public static final int COMPRESS_ERROR = 3;

    private final int code;

    public TakeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public TakeException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
