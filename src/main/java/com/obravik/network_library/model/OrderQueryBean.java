/*
 * Holds query criteria: a task status, a start and end creation time, page and limit, a keyword, a
 * role type, user and employee identifiers, and a list of manufacturer codes. Every value is a
 * String or a list of Strings, and none is parsed or validated here. Checks such as the start time
 * preceding the end time, or page being numeric, are up to the caller.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class OrderQueryBean implements Serializable {

    /**
     * manufactorList : ["SC","BJ"]
     * taskStatus : 30
     * orderCreateTime : 2021-07-01
     * orderCreateEndTime : 2021-07-27
     * page : 1
     * limit : 2147483640
     * keyWord : 1
     * roleType : 1
     */

    private String taskStatus;
    private String orderCreateTime;
    private String orderCreateEndTime;
    private String page;
    /**
     * limit is text. Converting it with Integer.parseInt throws NumberFormatException for empty or
     * non-numeric text and for values beyond the int range.
     */
    private String limit;
    private String keyWord;
    private String roleType;
    private String userCode;
    private String employeeId;
    /**
     * Null until set. The setter stores the caller's list, so later edits to that list change what
     * this query holds.
     */
    private List<String> manufactorList;

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOrderCreateEndTime() {
        return orderCreateEndTime;
    }

    public void setOrderCreateEndTime(String orderCreateEndTime) {
        this.orderCreateEndTime = orderCreateEndTime;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public List<String> getManufactorList() {
        return manufactorList;
    }

    public void setManufactorList(List<String> manufactorList) {
        this.manufactorList = manufactorList;
    }
}
