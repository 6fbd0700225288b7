/*
 * Gson model for a membership-level reply holding status, dengji and gid; it has only getters, so
 * its values come from deserialisation.
 */
package com.elmelix.txunlu.ui.ad.vip;

/**
 * 会员等级 {status, dengji, gid}
 */
public class VipInfoEntity {
    private int status;
    private int dengji;
    private String gid;

    public int getStatus() {
        return status;
    }

    public int getDengji() {
        return dengji;
    }

    public String getGid() {
        return gid;
    }
}
