/*
 * Gathers data from a work-entry form: personal details, licence and ID details, and two lists of
 * LocalMedia photo items, all through plain getters and setters. Every field is null until set,
 * and nothing is parsed or checked, so age, dates and phone stay raw text. No import names
 * LocalMedia, so it resolves from this same package. Java serialization of the bean needs
 * LocalMedia and the list implementations to be serializable as well.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class EntryWorkBean implements Serializable {
    // 人员信息
    private String name;
    private String sex;
    /**
     * Age is text with no link to any birth date, so arithmetic on it needs a parse that may fail.
     */
    private String age;
    private String post;
    // 证件信息
    private String driveLevel;
    private String idNum;
    private String driveNum;
    private String carNum;
    /**
     * The licence date and entryDate are independent strings, with no format or order enforced.
     */
    private String driveDate;
    private String postDesc;
    private String entryDate;
    private String organization;
    private String phone;
    // 附加信息
    private List<LocalMedia> photoPeople;
    private List<LocalMedia> photoDrive;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getDriveDate() {
        return driveDate;
    }

    public void setDriveDate(String driveDate) {
        this.driveDate = driveDate;
    }

    public String getDriveLevel() {
        return driveLevel;
    }

    public void setDriveLevel(String driveLevel) {
        this.driveLevel = driveLevel;
    }

    public String getDriveNum() {
        return driveNum;
    }

    public void setDriveNum(String driveNum) {
        this.driveNum = driveNum;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getPostDesc() {
        return postDesc;
    }

    public void setPostDesc(String postDesc) {
        this.postDesc = postDesc;
    }

    /**
     * Returns the stored list itself or null, so callers must null-check it, and any edits they
     * make change this bean.
     */
    public List<LocalMedia> getPhotoDrive() {
        return photoDrive;
    }

    public void setPhotoDrive(List<LocalMedia> photoDrive) {
        this.photoDrive = photoDrive;
    }

    public List<LocalMedia> getPhotoPeople() {
        return photoPeople;
    }

    public void setPhotoPeople(List<LocalMedia> photoPeople) {
        this.photoPeople = photoPeople;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

}
