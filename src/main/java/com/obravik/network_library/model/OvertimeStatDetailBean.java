/*
 * Describes one employee's overtime statistics within an organisation as plain mutable fields:
 * identity, work post, mode, type, calculation code, hours, salary amounts, process id, status and
 * a list of photos. The nested PhotoListBean holds each photo's file URLs, ids, uploader codes and
 * upload time. Neither class computes or checks anything, and each accessor reads or writes its
 * field directly. processId and overtimeStatus start as the empty string, while every other field
 * in both classes starts as null.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this bean also writes photoList, so the stored list and each PhotoListBean
 * in it must be serializable too. No serialVersionUID is declared, so field changes alter the
 * derived version.
 */
public class OvertimeStatDetailBean implements Serializable {
    private String employeeId;//员工ID
    private String orgId;//组织ID
    private String orgName;
    private String workNo;
    private String employeeName;//员工姓名
    private String empWork;
    private String empWorkName;
    private String overtimeMode;
    private String overtimeModeName;
    /**
     * Hours and salary totals are strings, so any sums or comparisons need parsing by the caller,
     * which must also cope with null because these fields have no default.
     */
    private String totalHours;
    private String totalSalary;
    private String overtimeDays;//加班天数算薪
    private String overtimeSalary;
    private String overtimeCalc;
    /**
     * Defaults to the empty string, so getProcessId does not return null on a fresh bean, though
     * setProcessId(null) still stores null.
     */
    private String processId = "";
    private String overtimeTypeCode;
    private String overtimeTypeName;
    /**
     * The empty default is none of the codes listed beside it, so a caller switching on the status
     * needs a case for an unset value.
     */
    private String overtimeStatus = "";//1:维护，2：流转,3.终审
    /**
     * Held by reference: getPhotoList hands back the same list the setter received, or null when
     * none was set.
     */
    private List<PhotoListBean> photoList;

    /**
     * Getters come first and setters second, each run alphabetical; every one passes values
     * through untouched.
     */
    public String getEmpWork() {
        return empWork;
    }

    public String getEmpWorkName() {
        return empWorkName;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOvertimeCalc() {
        return overtimeCalc;
    }

    public String getOvertimeDays() {
        return overtimeDays;
    }

    public String getOvertimeMode() {
        return overtimeMode;
    }

    public String getOvertimeModeName() {
        return overtimeModeName;
    }

    public String getOvertimeSalary() {
        return overtimeSalary;
    }

    public String getOvertimeStatus() {
        return overtimeStatus;
    }

    public String getOvertimeTypeCode() {
        return overtimeTypeCode;
    }

    public String getOvertimeTypeName() {
        return overtimeTypeName;
    }

    public List<PhotoListBean> getPhotoList() {
        return photoList;
    }

    public String getProcessId() {
        return processId;
    }

    public String getTotalHours() {
        return totalHours;
    }

    public String getTotalSalary() {
        return totalSalary;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setEmpWork(String empWork) {
        this.empWork = empWork;
    }

    public void setEmpWorkName(String empWorkName) {
        this.empWorkName = empWorkName;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOvertimeCalc(String overtimeCalc) {
        this.overtimeCalc = overtimeCalc;
    }

    public void setOvertimeDays(String overtimeDays) {
        this.overtimeDays = overtimeDays;
    }

    public void setOvertimeMode(String overtimeMode) {
        this.overtimeMode = overtimeMode;
    }

    public void setOvertimeModeName(String overtimeModeName) {
        this.overtimeModeName = overtimeModeName;
    }

    public void setOvertimeSalary(String overtimeSalary) {
        this.overtimeSalary = overtimeSalary;
    }

    public void setOvertimeStatus(String overtimeStatus) {
        this.overtimeStatus = overtimeStatus;
    }

    public void setOvertimeTypeCode(String overtimeTypeCode) {
        this.overtimeTypeCode = overtimeTypeCode;
    }

    public void setOvertimeTypeName(String overtimeTypeName) {
        this.overtimeTypeName = overtimeTypeName;
    }

    public void setPhotoList(List<PhotoListBean> photoList) {
        this.photoList = photoList;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setTotalHours(String totalHours) {
        this.totalHours = totalHours;
    }

    public void setTotalSalary(String totalSalary) {
        this.totalSalary = totalSalary;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    /**
     * Being a static nested class, its instances exist without an outer OvertimeStatDetailBean,
     * and it must implement Serializable for the outer bean's photoList to serialize.
     */
    public static class PhotoListBean implements Serializable {
        /**
         * fileMinUrl and fileUrl are separate strings; nothing here derives one from the other or
         * checks that either is present.
         */
        private String fileMinUrl;
        private String fileUrl;
        private String id;
        private String overtimeId;
        /**
         * The submitter, upload organisation and uploader codes are stored side by side as plain
         * strings, and the bean does not tie submitUserCode to uploadUserCode.
         */
        private String submitUserCode;
        private String uploadOrgId;
        /**
         * Kept as a string with no parsing, so its format is whatever the setter received.
         */
        private String uploadTime;
        private String uploadUserCode;

        public String getFileMinUrl() {
            return fileMinUrl;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getId() {
            return id;
        }

        public String getOvertimeId() {
            return overtimeId;
        }

        public String getSubmitUserCode() {
            return submitUserCode;
        }

        public String getUploadOrgId() {
            return uploadOrgId;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public String getUploadUserCode() {
            return uploadUserCode;
        }

        public void setFileMinUrl(String fileMinUrl) {
            this.fileMinUrl = fileMinUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOvertimeId(String overtimeId) {
            this.overtimeId = overtimeId;
        }

        public void setSubmitUserCode(String submitUserCode) {
            this.submitUserCode = submitUserCode;
        }

        public void setUploadOrgId(String uploadOrgId) {
            this.uploadOrgId = uploadOrgId;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }

        public void setUploadUserCode(String uploadUserCode) {
            this.uploadUserCode = uploadUserCode;
        }
    }
}
