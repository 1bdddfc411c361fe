/*
 * Holds one employee's photo record for an overtime view: an id, a real name and user code, a
 * position, and two photo and upload-type pairs (workPhoto with uploadType, offWorkPhoto with
 * offUploadType). Every field starts null and is only stored and returned, so the object can be
 * filled through setters and read through getters in any order.
 */
package com.obravik.network_library.model.attendances;

import java.io.Serializable;

public class OvertimeGetEmpPhotoBean implements Serializable {

    private String empId;
    private String offUploadType;
    /**
     * A boxed Integer that stays null until set, so unboxing it into an int before setPosition is
     * called throws NullPointerException.
     */
    private Integer position;

    /**
     * Each of the four photo and type fields has its own setter, so updating a photo does not
     * change the type field paired with it.
     */
    private String offWorkPhoto;

    private String realName;
    private String uploadType;
    private String userCode;
    private String workPhoto;

    public String getEmpId() {
        return empId;
    }

    public String getOffUploadType() {
        return offUploadType;
    }

    public String getOffWorkPhoto() {
        return offWorkPhoto;
    }

    public Integer getPosition() {
        return position;
    }

    public String getRealName() {
        return realName;
    }

    public String getUploadType() {
        return uploadType;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getWorkPhoto() {
        return workPhoto;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setOffUploadType(String offUploadType) {
        this.offUploadType = offUploadType;
    }

    public void setOffWorkPhoto(String offWorkPhoto) {
        this.offWorkPhoto = offWorkPhoto;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setWorkPhoto(String workPhoto) {
        this.workPhoto = workPhoto;
    }
}
