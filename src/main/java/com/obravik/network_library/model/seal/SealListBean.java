/*
 * Represents one row of a seal task list as a serializable object of paired getters and setters
 * with no logic. Each row mixes task and contract text fields with int counters and an empty
 * QueryConditionBean, and the class never checks the counters against each other. Text fields
 * start null and ints start at 0. No accessor depends on another having been called first.
 */
package com.obravik.network_library.model.seal;

import java.io.Serializable;

public class SealListBean implements Serializable {
    /**
     * startDateTime,start time
     * requestDate,request time
     * taskStatus,task status
     * status,status
     * id,主键id
     * taskName,task title
     * processInstanceId流程实例编号
     * contractSubject,title
     * requestUserName,request name
     * taskId,task id
     * contractQiyuesuoId,contract id
     * businessNo,business number
     * totalDuration,total time
     * durationRate,usage rate
     * businessStatus,business status
     */

    private String businessNo;
    /**
     * Held as an int here, unlike ContractInfoBean, where businessStatus is a String; an unset
     * status reads as 0.
     */
    private int businessStatus;
    private String contractQiyuesuoId;
    private String contractSubject;
    /**
     * current, page, rowCount, start and total are independent ints. Nothing keeps, for example,
     * start consistent with page and rowCount, so callers that change one must set the others
     * themselves.
     */
    private int current;
    /**
     * Kept as text, not a number, so any rate arithmetic requires parsing; the class neither
     * parses nor formats it.
     */
    private String durationRate;
    private String id;
    private int page;
    private String processInstanceId;
    /**
     * The declared type is this class's own nested QueryConditionBean, which is a different type
     * from the same-named class nested in ContractSealBean.UseImagesBean, so an instance of one
     * cannot be assigned to the other.
     */
    private QueryConditionBean queryCondition;
    /**
     * Kept as raw text, like startDateTime; no date parsing or format check happens here.
     */
    private String requestDate;
    private String requestUserName;
    private int rowCount;
    private int start;
    private String startDateTime;
    private String status;
    private String taskId;
    private String taskName;
    private String taskStatus;
    /**
     * Defaults to 0 and is never derived from other fields; a caller that changes rows must update
     * it separately.
     */
    private int total;
    /**
     * Text, unlike the int total above, so callers that treat it as a duration must parse it
     * themselves.
     */
    private String totalDuration;

    public String getBusinessNo() {
        return businessNo;
    }

    public int getBusinessStatus() {
        return businessStatus;
    }

    public String getContractQiyuesuoId() {
        return contractQiyuesuoId;
    }

    public String getContractSubject() {
        return contractSubject;
    }

    public int getCurrent() {
        return current;
    }

    public String getDurationRate() {
        return durationRate;
    }

    public String getId() {
        return id;
    }

    public int getPage() {
        return page;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public QueryConditionBean getQueryCondition() {
        return queryCondition;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getRequestUserName() {
        return requestUserName;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getStart() {
        return start;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public int getTotal() {
        return total;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }

    public void setContractQiyuesuoId(String contractQiyuesuoId) {
        this.contractQiyuesuoId = contractQiyuesuoId;
    }

    public void setContractSubject(String contractSubject) {
        this.contractSubject = contractSubject;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setDurationRate(String durationRate) {
        this.durationRate = durationRate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setQueryCondition(QueryConditionBean queryCondition) {
        this.queryCondition = queryCondition;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public void setRequestUserName(String requestUserName) {
        this.requestUserName = requestUserName;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }

    /**
     * Has no members, so an instance carries no data, and a null reference and an empty instance
     * differ only in whether the reference exists.
     */
    public static class QueryConditionBean {
    }
}
