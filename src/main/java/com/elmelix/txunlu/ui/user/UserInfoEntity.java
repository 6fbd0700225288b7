/*
 * Gson model for the user info reply. When status is 0, UserInfoActivity reads uid, name and
 * userpic; otherwise it shows msg. gid is not read there.
 */
package com.elmelix.txunlu.ui.user;

/**
 * 用户信息 {status, msg, uid, name, userpic, gid}，status为0表示成功
 */
public class UserInfoEntity {
    private int status;
    private String msg;
    private String uid;
    private String name;
    private String userpic;
    private String gid;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getUserpic() {
        return userpic;
    }

    public String getGid() {
        return gid;
    }
}
