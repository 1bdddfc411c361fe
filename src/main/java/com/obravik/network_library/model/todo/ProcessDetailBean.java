/*
 * Carries the details of one process record as twelve string fields, each with a plain getter and
 * setter and no checks or conversion. Every field starts null, and since toString is not
 * overridden, printing an instance shows only the class name and hash code.
 */
package com.obravik.network_library.model.todo;

import java.io.Serializable;

public class ProcessDetailBean implements Serializable {

    private String busId;
    private String businessStatus;
    /**
     * Held as text, not a boolean, so whatever the sender writes is stored unchanged; its setter
     * and getter sit far apart in the class but touch only this field.
     */
    private String readOnly;
    private String dealFlag;
    private String attendanceType;
    private String executionId;
    private String materialType;
    private String empType;
    private String selfCheckId;
    private String personName;
    private String jobName;

    /**
     * Stored as given; nothing here checks that it is a well-formed URL, so a caller loading it
     * must handle null or malformed text.
     */
    private String h5Url;

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getBusId() {
        return busId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }


    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }

    public String getDealFlag() {
        return dealFlag;
    }

    public void setDealFlag(String dealFlag) {
        this.dealFlag = dealFlag;
    }

    public String getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(String attendanceType) {
        this.attendanceType = attendanceType;
    }

    public String getExecutionId() {
        return executionId;
    }

    public void setExecutionId(String executionId) {
        this.executionId = executionId;
    }


    /**
     * Like readOnly, its getter sits at the end of the class; the pair reads and writes only
     * materialType.
     */
    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public String getEmpType() {
        return empType;
    }

    public void setEmpType(String empType) {
        this.empType = empType;
    }

    public String getSelfCheckId() {
        return selfCheckId;
    }

    public void setSelfCheckId(String selfCheckId) {
        this.selfCheckId = selfCheckId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }


    public String getReadOnly() {
        return readOnly;
    }

    public String getMaterialType() {
        return materialType;
    }
}
