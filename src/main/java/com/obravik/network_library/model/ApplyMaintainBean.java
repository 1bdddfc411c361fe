/*
 * Holds a maintenance application for a vehicle: the content and comment, the applicant's name,
 * code and phone, equipment and manufacturer ids, plus keyWord, userCode, taskStatus and roleType.
 * It also carries a list of attached images, each an ApplyImgListBean nested inside, so one
 * instance holds the application together with its pictures. Values are only stored and returned.
 */
package com.obravik.network_library.model;

import java.util.List;

/**
 * Unlike the other model beans, it does not implement Serializable, so neither an instance nor a
 * bean that holds one can be written with Java serialization. The nested ApplyImgListBean does not
 * implement it either.
 */
public class ApplyMaintainBean {

    /**
     * Every field, flags included, is a String with no default. Getters therefore return null
     * until set, and flag values such as isForceCommit are compared as text.
     */
    private String id;
    private String vehicleId;
    private String maintainContent;
    private List<ApplyImgListBean> applyImgList;
    private String comment;
    private String applyUserName;
    private String applyUserCode;
    private String applyUserPhone;
    private String employeeId;
    private String manufactorId;
    private String equipmentType;
    private String enterTime;
    private String isForceCommit;
    private String keyWord;
    private String userCode;
    private String taskStatus;
    private String roleType;

    /**
     * Returns the stored image list itself, which is null until setApplyImgList is called; the
     * setter keeps the caller's reference without copying.
     */
    public List<ApplyImgListBean> getApplyImgList() {
        return applyImgList;
    }

    public String getApplyUserCode() {
        return applyUserCode;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public String getApplyUserPhone() {
        return applyUserPhone;
    }

    public String getComment() {
        return comment;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEnterTime() {
        return enterTime;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public String getId() {
        return id;
    }

    public String getIsForceCommit() {
        return isForceCommit;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getMaintainContent() {
        return maintainContent;
    }

    public String getManufactorId() {
        return manufactorId;
    }

    public String getRoleType() {
        return roleType;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setApplyImgList(List<ApplyImgListBean> applyImgList) {
        this.applyImgList = applyImgList;
    }

    public void setApplyUserCode(String applyUserCode) {
        this.applyUserCode = applyUserCode;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public void setApplyUserPhone(String applyUserPhone) {
        this.applyUserPhone = applyUserPhone;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsForceCommit(String isForceCommit) {
        this.isForceCommit = isForceCommit;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setMaintainContent(String maintainContent) {
        this.maintainContent = maintainContent;
    }

    public void setManufactorId(String manufactorId) {
        this.manufactorId = manufactorId;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Describes one attached image: its name and url, a sort value, image and process type codes,
     * the maintenance log it belongs to, a delete flag and audit dates. The sort value is only
     * stored; nothing here orders the list by it.
     */
    public static class ApplyImgListBean {

        private String createDate;
        /**
         * delFlag is an Integer, so it stays null when unset and can be told apart from 0.
         * imgSort, imgType and processType are primitives that read as 0 when unset.
         */
        private Integer delFlag;
        private String id;
        private String imgName;
        private int imgSort;
        private int imgType;
        private String imgUrl;
        /**
         * maintainLogId names another record only by its String id; the bean holds no reference to
         * that record itself.
         */
        private String maintainLogId;
        private int processType;
        private String updateBy;
        private String updateDate;

        public String getCreateDate() {
            return createDate;
        }

        /**
         * May return null, and unboxing it into an int without a check throws
         * NullPointerException.
         */
        public Integer getDelFlag() {
            return delFlag;
        }

        public String getId() {
            return id;
        }

        public String getImgName() {
            return imgName;
        }

        /**
         * imgSort is a plain int, so several images left at 0 have no relative order fixed by this
         * value.
         */
        public int getImgSort() {
            return imgSort;
        }

        public int getImgType() {
            return imgType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getMaintainLogId() {
            return maintainLogId;
        }

        public int getProcessType() {
            return processType;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDelFlag(Integer delFlag) {
            this.delFlag = delFlag;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgName(String imgName) {
            this.imgName = imgName;
        }

        public void setImgSort(int imgSort) {
            this.imgSort = imgSort;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setMaintainLogId(String maintainLogId) {
            this.maintainLogId = maintainLogId;
        }

        public void setProcessType(int processType) {
            this.processType = processType;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }
    }
}
