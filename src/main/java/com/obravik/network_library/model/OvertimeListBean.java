/*
 * Holds one overtime application record as plain mutable state. The record has a workflow and
 * approval part, an amount and pay part, and a detail part with date range, mode, totals, member
 * list and several image or photo lists. Nothing is computed or validated: each value goes in
 * through a setter and comes back unchanged from the matching getter. Most scalar fields start as
 * the empty string and hasLeave starts false, while settlementType and every field from
 * startOvertime down start as null, so readers must expect either empty or null depending on the
 * field. Lists are held by reference, not copied.
 */
package com.obravik.network_library.model;

import com.obravik.network_library.model.attendances.OvertimeGetEmpPhotoBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so Java serialization derives the
 * version from the class shape; adding, removing or retyping a field makes instances serialized
 * before the change fail to read back.
 */
public class OvertimeListBean implements Serializable {
    /**
     * The empty-string initializers in this block mean a freshly built bean reports "" rather than
     * null for these identifiers and names, though passing null to a setter still replaces the
     * default with null.
     */
    private String processId = "";//流程ID
    private String taskId = "";//任务ID
    private String processName = "";//流程名称
    private String projectId = "";//项目ID
    private String orgId = "";//组织ID
    private String orgName = "";//组织名称
    private String proposer = "";//申请人
    private String createUser = "";//创建人
    private String createTime = "";//创建时间
    private String handleEmpId = "";//处理人ID
    private String handleEmpName = "";//处理人名称
    private String handleTime = "";//处理时间
    /**
     * The code and its display name are two independent fields; nothing here keeps them in step,
     * so a caller that changes one must change the other itself.
     */
    private String showStatus = "";//显示状态
    private String showStatusName = "";//显示状态名称
    private String overWorkTimeId = "";//加班ID
    private String taskFlowKey = "";//流程环节标识
    private String taskFlowName = "";//流程环节名称
    /**
     * Like showStatus, this is a raw code paired with a separately stored label in
     * processStatusName, and the bean does not map one to the other.
     */
    private String processStatus = "";//流程状态
    private String processStatusName = "";//流程状态名称
    private String overtimeDate = "";//加班日期
    /**
     * Amounts and durations such as overtimeSalary and overtimes are strings, so any arithmetic
     * needs parsing by the caller, which must also cope with "" or non-numeric text.
     */
    private String overtimeSalary = "";//加班工资
    private String overtimes = "";//加班时长
    /**
     * Kept beside overtimeSalary as a separate string; nothing in the bean derives one from the
     * other.
     */
    private String confirmSalary = "";
    /**
     * 加班天数
     */
    private String overtimeCount = "";
    private String remark = "";//备注
    private String overtimeTypeCode = "";//加班类型code
    private String overtimeTypeName = "";//加班类型名称
    /**
     * A third type field alongside overtimeTypeCode and overtimeTypeName; the three are set
     * independently and may disagree.
     */
    private String overtimeType = "";
    /**
     * Unlike the fields around it, this one has no initializer, so getSettlementType returns null
     * until setSettlementType is called.
     */
    private String settlementType;
    //加班计算方式(01:时长；02：天;03：月)
    private String overtimeCalc = "";
    //加班天数(算薪)
    private String overtimeDays = "";
    /**
     * Stored as a string beside overtimeDays; the bean never consults overtimeCalc, so choosing
     * which of overtimes, overtimeDays or overtimeMonths applies is left entirely to callers.
     */
    private String overtimeMonths = "";
    //是否有假期，true/false
    private Boolean hasLeave = false;
    //加班异常处理标识
    private String handleFlag = "";
    //总共时长
    private String totalDuration = "";
    //弃审标识
    private String discardFlag = "";
    //是否为删除，1:删除, 0:未删除
    private String deleteFlag = "";
    /**
     * 提交方式-（0:本地;1:中间库）
     */
    private String uploadType = "";
    /***********************详情*****************************/
    private List<OvertimeDetailBean.OverTimeMemberListNewBean> overTimeMemberListNew;
    /**
     * From here down no field has an initializer, so every getter in this group returns null until
     * its setter runs, in contrast with the "" defaults above.
     */
    private String startOvertime;
    private String endOvertime;
    private String overtimeMode;
    private String counts;
    private String overtimeModeName;
    private String totalHours;
    private String totalSalary;
    private String businessKey;
    private String imgUrl;
    private String startHalfDayFlag;
    private String endHalfDayFlag;
    private String durationRate;
    /**
     * Several image holders coexist: imgUrl as one string, imgList and imgUrlList as string lists,
     * and photoList and photoLists as lists of photo items; the bean keeps none of them consistent
     * with the others.
     */
    private List<String> imgList;
    private List<String> employeeIdList;
    /**
     * Java serialization of this bean also needs each stored list instance and its elements to be
     * serializable, since the lists are written as part of the object.
     */
    private List<SubsitutePeopleListBean> postDetailList;
    private List<OvertimeGetEmpPhotoBean> empPhotoList;
    private List<OvertimeOrgPhotoItemBean> photoList;
    private List<OvertimeOrgPhotoItemBean> photoLists;
    private List<String> imgUrlList;
    /**
     * Separate from overtimeDate and endOvertime; nothing here relates or checks the three dates
     * against each other.
     */
    private String overtimeEndDate;

    /**
     * Leaves every field at its declared default; all real values arrive through setters
     * afterwards.
     */
    public OvertimeListBean() {
    }

    /**
     * Accessors are listed alphabetically by property, and each reads or writes its field with no
     * checks, so null, empty or malformed values pass straight through.
     */
    public String getBusinessKey() {
        return businessKey;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public String getConfirmSalary() {
        return confirmSalary;
    }

    public void setConfirmSalary(String confirmSalary) {
        this.confirmSalary = confirmSalary;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getDiscardFlag() {
        return discardFlag;
    }

    public void setDiscardFlag(String discardFlag) {
        this.discardFlag = discardFlag;
    }

    public String getDurationRate() {
        return durationRate;
    }

    public void setDurationRate(String durationRate) {
        this.durationRate = durationRate;
    }

    public List<OvertimeGetEmpPhotoBean> getEmpPhotoList() {
        return empPhotoList;
    }

    public void setEmpPhotoList(List<OvertimeGetEmpPhotoBean> empPhotoList) {
        this.empPhotoList = empPhotoList;
    }

    public List<String> getEmployeeIdList() {
        return employeeIdList;
    }

    public void setEmployeeIdList(List<String> employeeIdList) {
        this.employeeIdList = employeeIdList;
    }

    public String getEndHalfDayFlag() {
        return endHalfDayFlag;
    }

    public void setEndHalfDayFlag(String endHalfDayFlag) {
        this.endHalfDayFlag = endHalfDayFlag;
    }

    public String getEndOvertime() {
        return endOvertime;
    }

    public void setEndOvertime(String endOvertime) {
        this.endOvertime = endOvertime;
    }

    public String getHandleEmpId() {
        return handleEmpId;
    }

    public void setHandleEmpId(String handleEmpId) {
        this.handleEmpId = handleEmpId;
    }

    public String getHandleEmpName() {
        return handleEmpName;
    }

    public void setHandleEmpName(String handleEmpName) {
        this.handleEmpName = handleEmpName;
    }

    public String getHandleFlag() {
        return handleFlag;
    }

    public void setHandleFlag(String handleFlag) {
        this.handleFlag = handleFlag;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    /**
     * Returns a boxed Boolean; it starts false, but setHasLeave accepts null, so unboxing the
     * result into a boolean can throw NullPointerException.
     */
    public Boolean getHasLeave() {
        return hasLeave;
    }

    public void setHasLeave(Boolean hasLeave) {
        this.hasLeave = hasLeave;
    }

    public List<String> getImgList() {
        return imgList;
    }

    /**
     * Stores the caller's list reference as is, so later changes made through that list show up in
     * this bean, and getImgList hands out the same reference.
     */
    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * Returns null when no list was set, since the field has no initializer; callers iterating the
     * result need a null check.
     */
    public List<OvertimeDetailBean.OverTimeMemberListNewBean> getOverTimeMemberListNew() {
        return overTimeMemberListNew;
    }

    public void setOverTimeMemberListNew(List<OvertimeDetailBean.OverTimeMemberListNewBean> overTimeMemberListNew) {
        this.overTimeMemberListNew = overTimeMemberListNew;
    }

    public String getOverWorkTimeId() {
        return overWorkTimeId;
    }

    public void setOverWorkTimeId(String overWorkTimeId) {
        this.overWorkTimeId = overWorkTimeId;
    }

    /**
     * Returns the raw code string without checking it against the codes listed at the field, so an
     * unknown or empty code reaches callers unchanged.
     */
    public String getOvertimeCalc() {
        return overtimeCalc;
    }

    public void setOvertimeCalc(String overtimeCalc) {
        this.overtimeCalc = overtimeCalc;
    }

    public String getOvertimeCount() {
        return overtimeCount;
    }

    public void setOvertimeCount(String overtimeCount) {
        this.overtimeCount = overtimeCount;
    }

    public String getOvertimeDate() {
        return overtimeDate;
    }

    public void setOvertimeDate(String overtimeDate) {
        this.overtimeDate = overtimeDate;
    }

    public String getOvertimeDays() {
        return overtimeDays;
    }

    public void setOvertimeDays(String overtimeDays) {
        this.overtimeDays = overtimeDays;
    }

    public String getOvertimeEndDate() {
        return overtimeEndDate;
    }

    public void setOvertimeEndDate(String overtimeEndDate) {
        this.overtimeEndDate = overtimeEndDate;
    }

    public String getOvertimeMode() {
        return overtimeMode;
    }

    public void setOvertimeMode(String overtimeMode) {
        this.overtimeMode = overtimeMode;
    }

    public String getOvertimeModeName() {
        return overtimeModeName;
    }

    public void setOvertimeModeName(String overtimeModeName) {
        this.overtimeModeName = overtimeModeName;
    }

    public String getOvertimeMonths() {
        return overtimeMonths;
    }

    public void setOvertimeMonths(String overtimeMonths) {
        this.overtimeMonths = overtimeMonths;
    }

    public String getOvertimeSalary() {
        return overtimeSalary;
    }

    public void setOvertimeSalary(String overtimeSalary) {
        this.overtimeSalary = overtimeSalary;
    }

    public String getOvertimeType() {
        return overtimeType;
    }

    public void setOvertimeType(String overtimeType) {
        this.overtimeType = overtimeType;
    }

    public String getOvertimeTypeCode() {
        return overtimeTypeCode;
    }

    public void setOvertimeTypeCode(String overtimeTypeCode) {
        this.overtimeTypeCode = overtimeTypeCode;
    }

    public String getOvertimeTypeName() {
        return overtimeTypeName;
    }

    public void setOvertimeTypeName(String overtimeTypeName) {
        this.overtimeTypeName = overtimeTypeName;
    }

    public String getOvertimes() {
        return overtimes;
    }

    public void setOvertimes(String overtimes) {
        this.overtimes = overtimes;
    }

    /**
     * getPhotoList and getPhotoLists read two distinct fields of the same type; a value set
     * through one is not visible through the other.
     */
    public List<OvertimeOrgPhotoItemBean> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<OvertimeOrgPhotoItemBean> photoList) {
        this.photoList = photoList;
    }

    public List<OvertimeOrgPhotoItemBean> getPhotoLists() {
        return photoLists;
    }

    public void setPhotoLists(List<OvertimeOrgPhotoItemBean> photoLists) {
        this.photoLists = photoLists;
    }

    public List<SubsitutePeopleListBean> getPostDetailList() {
        return postDetailList;
    }

    public void setPostDetailList(List<SubsitutePeopleListBean> postDetailList) {
        this.postDetailList = postDetailList;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public String getProcessStatusName() {
        return processStatusName;
    }

    public void setProcessStatusName(String processStatusName) {
        this.processStatusName = processStatusName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProposer() {
        return proposer;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(String settlementType) {
        this.settlementType = settlementType;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public String getShowStatusName() {
        return showStatusName;
    }

    public void setShowStatusName(String showStatusName) {
        this.showStatusName = showStatusName;
    }

    public String getStartHalfDayFlag() {
        return startHalfDayFlag;
    }

    public void setStartHalfDayFlag(String startHalfDayFlag) {
        this.startHalfDayFlag = startHalfDayFlag;
    }

    public String getStartOvertime() {
        return startOvertime;
    }

    public void setStartOvertime(String startOvertime) {
        this.startOvertime = startOvertime;
    }

    public String getTaskFlowKey() {
        return taskFlowKey;
    }

    public void setTaskFlowKey(String taskFlowKey) {
        this.taskFlowKey = taskFlowKey;
    }

    public String getTaskFlowName() {
        return taskFlowName;
    }

    public void setTaskFlowName(String taskFlowName) {
        this.taskFlowName = taskFlowName;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }

    public String getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(String totalHours) {
        this.totalHours = totalHours;
    }

    public String getTotalSalary() {
        return totalSalary;
    }

    public void setTotalSalary(String totalSalary) {
        this.totalSalary = totalSalary;
    }

    /**
     * Returns "" until set, which matches neither code listed at the field, so a caller testing
     * for a specific code must handle the empty default separately.
     */
    public String getUploadType() {
        return uploadType;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }
}
