package com.example.net.bean;

/**
 * Every server reply: status 0 is success, msg the message, data the payload.
 */
public class BaseModel<T> {

    private int status;
    private String msg;
    private T data;

    /**
     * Only status 0 counts as success. data may still be null on success.
     */
    public boolean isSuccess() {
        return status == 0;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
