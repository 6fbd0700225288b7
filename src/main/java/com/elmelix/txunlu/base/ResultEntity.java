/*
 * Success flag and error text of a server reply, readable only through getters.
 */
package com.elmelix.txunlu.base;

/**
 * 通用返回结果 {success, error}
 */
public class ResultEntity {
    private boolean success;
    private String error;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }
}
