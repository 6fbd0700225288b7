/*
 * Serializable model of one phone contact. It carries the contact and raw contact ids, the name,
 * phone numbers and address, two spelling strings, and a chose flag.
 */
package com.elmelix.txunlu.ui.sync;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地联系人。没有equals，列表按对象本身比较。
 */
public class AddressBookEntity implements Serializable {
    private String contactId;
    private String rawContactId;
    private String name;
    /**
     * 从不为null
     */
    private List<String> tel = new ArrayList<>();
    /**
     * Starts as an empty string, while name and both ids start as null until they are set.
     */
    private String address = "";
    private String firstSpell;
    private String fullSpell;
    private boolean chose;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getRawContactId() {
        return rawContactId;
    }

    public void setRawContactId(String rawContactId) {
        this.rawContactId = rawContactId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getTel() {
        // Repairs a null that reached the field without going through setTel, for example through
        // deserialisation. It stores the new list so that later additions are kept.
        if (tel == null) {
            tel = new ArrayList<>();
        }
        return tel;
    }

    public void setTel(List<String> tel) {
        // Null becomes an empty list. Any other list is stored as given, so the caller and this
        // entity share it.
        this.tel = tel == null ? new ArrayList<>() : tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFirstSpell() {
        return firstSpell;
    }

    public void setFirstSpell(String firstSpell) {
        this.firstSpell = firstSpell;
    }

    public String getFullSpell() {
        return fullSpell;
    }

    public void setFullSpell(String fullSpell) {
        this.fullSpell = fullSpell;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
