/*
 * Model for one titled section of a contact list, pairing a code label with the contacts listed
 * under it.
 */
package com.elmelix.txunlu.ui.book;

import com.elmelix.txunlu.ui.sync.AddressBookEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组联系人：code为分组名（首字母或"新增本地联系人（N）"等）
 */
public class AddressBookCodeEntity {
    private String code;
    /**
     * 从不为null
     */
    private List<AddressBookEntity> data = new ArrayList<>();

    public AddressBookCodeEntity() {
    }

    /**
     * A null list is replaced with an empty one, which keeps getData non-null. A non-null list is
     * stored as given, so the caller and this group share it.
     */
    public AddressBookCodeEntity(String code, List<AddressBookEntity> data) {
        this.code = code;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<AddressBookEntity> getData() {
        return data;
    }
}
