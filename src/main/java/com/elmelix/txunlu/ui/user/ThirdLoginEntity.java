/*
 * Fixed pair of a login type and an openId from an external login; toString prints both fields,
 * openId included.
 */
package com.elmelix.txunlu.ui.user;

/**
 * 第三方登录结果，经EventBus发给LoginActivity。type 1 为微信
 */
public class ThirdLoginEntity {
    private int type;
    private String openId;

    public ThirdLoginEntity(int type, String openId) {
        this.type = type;
        this.openId = openId;
    }

    public int getType() {
        return type;
    }

    public String getOpenId() {
        return openId;
    }

    @Override
    public String toString() {
        return "ThirdLoginEntity{type=" + type + ", openId='" + openId + "'}";
    }
}
