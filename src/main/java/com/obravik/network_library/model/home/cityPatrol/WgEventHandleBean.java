/*
 * Holds one handling option: a key, a name, contacts, a type, a work number and a selection flag,
 * each read and written through plain accessors.
 */
package com.obravik.network_library.model.home.cityPatrol;

public class WgEventHandleBean {
    /**
     * These strings start as empty text rather than null, so getters return "" until a setter
     * stores something else; passing null to a setter still stores null.
     */
    private String keyCode="";//处置部门key
    private String keyName="";//处置部门名称
    /**
     * The contacts stay one unparsed string, so any code that needs single entries must split it
     * on commas itself.
     */
    private String userContact="";//多人用逗号隔开
    private String type="";
    private String workNo="";
    /**
     * isSelect defaults to false and changes only through setSelect. The accessor naming makes the
     * bean property select.
     */
    private boolean isSelect;

    public String getKeyCode() {
        return keyCode;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getType() {
        return type;
    }

    public String getUserContact() {
        return userContact;
    }

    public String getWorkNo() {
        return workNo;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserContact(String userContact) {
        this.userContact = userContact;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }
}
