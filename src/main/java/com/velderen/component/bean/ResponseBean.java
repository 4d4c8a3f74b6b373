/*
 * Holds one server reply as plain fields; data is a raw HashMap, so its keys are unchecked and
 * each value read from it needs a cast.
 */
package com.velderen.component.bean;

import java.util.HashMap;

/**
 * The server's envelope: status (200 for success), msg and the data object.
 */
public class ResponseBean {
    private int status;
    private String msg;
    private HashMap data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public HashMap getData() {
        return data;
    }

    public void setData(HashMap data) {
        this.data = data;
    }
}
