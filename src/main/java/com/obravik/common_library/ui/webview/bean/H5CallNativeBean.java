package com.obravik.common_library.ui.webview.bean;

import java.io.Serializable;

/**
 * The "data" of a page's H5CallNative call: type "contactsAndPhone" (with the contact's name, photo and phone) or "getLocation".
 */
public class H5CallNativeBean implements Serializable {
    private String type;
    private String realName;
    private String photoUrl;
    private String phone;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
