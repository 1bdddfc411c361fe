/*
 * Holds five text values for one person record: id, photo URL, real name, age and work number. All
 * are null until set and none are checked.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class FilePerfectReminderBean implements Serializable {

    private String id;
    /**
     * photoUrl is stored as given and is not validated or parsed as a URL.
     */
    private String photoUrl;
    private String realName;
    /**
     * userAge is text. A numeric check such as comparing it with 18 needs Integer.parseInt first,
     * which throws NumberFormatException on non-digit text.
     */
    private String userAge;
    private String workNo;

    public String getId() {
        return id;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserAge() {
        return userAge;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }
}
