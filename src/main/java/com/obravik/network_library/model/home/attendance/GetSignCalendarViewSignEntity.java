/*
 * Carries one sign record: its id, the person's real name and employee id, a list of image
 * strings, a status and a time, all kept as plain values with no validation. Every field stays
 * null until it is set.
 */
package com.obravik.network_library.model.home.attendance;

import java.io.Serializable;
import java.util.List;

public class GetSignCalendarViewSignEntity implements Serializable {
    private String id;
    private String realName;
    private String signEmpId;
    /**
     * The getter returns this stored reference, so callers share it and can modify it; it is null
     * rather than empty if it was never set.
     */
    private List<String> signImgList;
    private String signStatus;
    private String signTime;

    public String getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public String getSignEmpId() {
        return signEmpId;
    }

    public List<String> getSignImgList() {
        return signImgList;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSignEmpId(String signEmpId) {
        this.signEmpId = signEmpId;
    }

    public void setSignImgList(List<String> signImgList) {
        this.signImgList = signImgList;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }
}
