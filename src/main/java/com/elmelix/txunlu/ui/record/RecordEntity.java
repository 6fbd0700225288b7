/*
 * Serializable model for one contact in a cloud backup, holding a name, a list of phone numbers
 * and a dizhi string.
 */
package com.elmelix.txunlu.ui.record;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 云端备份里的一个联系人 {name, tel, dizhi}
 */
public class RecordEntity implements Serializable {
    private String name;
    private List<String> tel;
    private String dizhi;

    public RecordEntity() {
    }

    public RecordEntity(String name, List<String> tel, String dizhi) {
        this.name = name;
        this.tel = tel;
        this.dizhi = dizhi;
    }

    public String getName() {
        return name;
    }

    public List<String> getTel() {
        // The field can be left null by the two-argument constructor or by deserialisation. The
        // new list is stored in the field, not just returned, so items added through this getter
        // are kept.
        if (tel == null) {
            tel = new ArrayList<>();
        }
        return tel;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }
}
