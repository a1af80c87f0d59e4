package com.torlavia.nowm.base.mvp;

/**
 * The backend's answer: a code (0 is success), a message and the data.
 */
public class BaseData<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseData{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
