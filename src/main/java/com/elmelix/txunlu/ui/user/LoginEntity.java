/*
 * Gson model for a login or register reply; when status is 0, RegisterActivity stores uid as the
 * login token.
 */
package com.elmelix.txunlu.ui.user;

/**
 * 登录/注册结果 {status, msg, uid}，status为0表示成功
 */
public class LoginEntity {
    private int status;
    private String msg;
    private String uid;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getUid() {
        return uid;
    }
}
