package com.melrodor.fm.mvvmtest;

/**
 * The answer of the API: code 200 on success, with its message and data.
 */
public class Result<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
