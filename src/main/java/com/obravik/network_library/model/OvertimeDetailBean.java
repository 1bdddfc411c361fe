/*
 * Holds one overtime application as plain serializable data: workflow identifiers, organisation
 * and applicant, the overtime period and half-day flags, salary figures, current- and next-month
 * budget figures, approval history, attached photos and related employees. Every method is a
 * getter or setter that reads or writes exactly one field, with no validation, conversion or
 * copying, so a caller shares any list it passes in or gets back. Some String fields start as an
 * empty string and others as null, while all four Boolean wrapper fields start as false. The
 * nested HisListBean and OverTimeMemberListNewBean hold one approval step and one related employee
 * in the same way, and overtimeList nests further instances of this class.
 */
package com.obravik.network_library.model;

import com.obravik.network_library.model.attendances.OvertimeGetEmpPhotoBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * 加班
 */
public class OvertimeDetailBean implements Serializable {
    /**
     * The three workflow identifiers start as empty strings rather than null, so reading them
     * before any setter runs gives "" and String methods can be called on them. A setter can still
     * store null over that default.
     */
    private String processId="";
    private String processInstanceId="";
    private String taskId ="";

    private String orgId="";//加班组织ID
    private String orgName = "";//加班组织Name
    private String handleFlag="";//审批状态：0保存,1审批,2已驳回,3已提交,4已完成
    private String handleStatus="";
    /**
     * Both dates are plain text in whatever format the caller supplies. Nothing here parses them
     * or checks that the start comes before the end, so any such check belongs to the caller.
     */
    private String overtimeDate = "";//加班开始时间
    private String overtimeEndDate = "";//加班结束时间
    /**
     * Unlike most neighbouring fields these two have no initializer, so they read null until set
     * and callers must null-check before using them.
     */
    private String overtimeMode;//加班等著類型
    private String overtimeModeName;//加班等著類型名稱
    private String proposer="";//申請人
    private String createUser ="";//计划创建人EMPE_ID
    private String handleEmpId="";//申请人id
    private String handleEmpName="";//申请人名称
    /**
     * Days, months, salary and the calculation value are strings. Any arithmetic needs parsing by
     * the caller, and the empty default is not a number: Double.parseDouble("") throws
     * NumberFormatException.
     */
    private String overtimeCalc="";
    private String overtimeDays="";
    private String overtimeMonths="";
    private String overtimeTypeCode="";
    private String overtimeTypeName="";
    private String overtimeSalary="";
    private String remark = "";
    private String confirmSalary = "";
    private String showStatus = "";
    private String showStatusName = "";
    /**
     * A primitive, so unlike the Boolean wrappers in this class it can never hold null and reads
     * false until setRepeatFlag is called.
     */
    private boolean repeatFlag = false;//提交加班申请时，数据库已存在此员工在这段时间内的加班计划
    /**
     * Duration, rate, start and end overtime values and both half-day flags have no initializer,
     * so each reads null, not "", until set.
     */
    private String totalDuration;
    private String durationRate;
    private String startOvertime;
    private String endOvertime;
    private String startHalfDayFlag;
    private String endHalfDayFlag;
    /**
     * Starts null and is never created here, so callers must null-check before iterating.
     * setHisList stores the caller's list itself, so later changes to that list show through
     * getHisList.
     */
    private List<HisListBean> hisList;
    /**
     * A Boolean wrapper: the default is false, but setHasLeave(null) stores null, and unboxing
     * that value in a condition throws NullPointerException.
     */
    private Boolean hasLeave=false;//是否有请假
    private String uploadType="";//加班图片上传类型
    private List<SubsitutePeopleListBean> postDetailList;

    /**
     * photoList and photoLists are two independent fields with the same element type. Neither
     * setter touches the other field, so filling one leaves the other as it was, possibly null.
     */
    private List<OvertimeOrgPhotoItemBean> photoList;//图片上传信息
    private List<OvertimeOrgPhotoItemBean> photoLists;//图片上传信息

    /**
     * The default is false. getProjectApprove returns the wrapper unchanged, so a null stored
     * through setProjectApprove reaches the caller as null.
     */
    private Boolean projectApprove=false;//是否需要 项目经理审批 0-无需审批；1-需要审批
    private String projectId; //项目编号
    /**
     * Current-month budget figures are strings with mixed defaults: budgetMonth,
     * budgetSurplusHours, budgetOvertimeHours and budgetCurrentHours start null, while the money
     * fields and budgetConfiguredHours start "". Code that compares or parses them must handle
     * both cases.
     */
    private String budgetConfiguredHours="";//加班月：本月剩余可用加班时长
    private String budgetMonth; //本月预算月份（如：2022-10）
    private String budgetSurplusHours;//本月剩余可用加班时长
    private String budgetSurplusMoney="";//本月剩余可用加班费用
    private String budgetOvertimeHours;//本月已使用加班时长
    private String budgetOvertimeMoney="";//本月已使用加班费用
    private String budgetCurrentHours;//本月二次申请时使用，除表头单之外的其他已审批、审批中单据对应预算（本操作完成后，剩余预算）
    private String budgetCurrentMoney="";//本月二次申请时使用，除表头单之外的其他已审批、审批中单据对应预算（本操作完成后，剩余预算）
    /**
     * Because the default is false, an instance whose value was never set reads as the over-budget
     * case under the meaning given beside the field.
     */
    private Boolean overBudget=false; //是否超过预算可审批通过 true-未超过，false-超过
    private String budgetMsg;//预算超限提示语  预算月的余额为负，显示剩余时长（无负号）       余额为正，显示 可用余额：0小时
    /**
     * Next-month figures are set and read on their own. Nothing here derives them from, or keeps
     * them in step with, the current-month fields.
     */
    private String nextBudgetMonth;//下月预算月份（如：2022-11）
    private String nextBudgetConfiguredHours="";//下月剩余可用加班时长
    private String nextBudgetSurplusHours;//下月剩余可用加班时长
    private String nextBudgetOvertimeHours;//下月已使用加班时长
    private String nextBudgetCurrentHours;//下月二次申请时使用，除表头单之外的其他已审批、审批中单据对应预算（本操作完成后，剩余预算）
    private Boolean nextOverBudget=false;//下月是否超过预算可审批通过 true-未超过，false-超过
    /**
     * A primitive, so it defaults to false. It is toggled only through setClickShow and read
     * through isClickShow.
     */
    private boolean clickShow=false;//自己添加属性（界面控制点击显示排班信息）
    private String deleteFlag="";//是否需要清空模块中间数据
    private String deleteWeekendFlag;//是否需要清空模块中间数据（周末）
    private String taskFlowKey;
    private String taskFlowName;
    /**
     * Both are single strings. Any splitting into separate handlers is left to the caller.
     */
    private String nextHandlerId;//下一流程处理人id（多人使用“，”分割） 全部的人
    private String nextHandlerName;//下一流程处理人名称  全部的人
    /**
     * No initializer, so it reads null until set.
     */
    private String settlementType;//结算类别：0,现金1,调休2,自定义
    private String configType="";//配置化类型：1-机关，2-其他
    private String budgetConfiguredMoney="";//金额预算（保留两位小数）
    private String totalHours;//累计加班时长（用于提示预算超限，加累计加班时长）
    private String totalSalary;//累计加班金额（用于提示预算超限，加累计加班金额）
    /**
     * The field is named isAllowWithdraw, but its accessors are isAllowWithdraw() and
     * setAllowWithdraw. Field-based mapping therefore sees the name isAllowWithdraw, while
     * bean-style accessor mapping sees the property allowWithdraw.
     */
    private boolean isAllowWithdraw;//当前节点能够撤回 true-可以撤回  false-不可撤回
    private String roleCode;
    private String overWorkTimeId;//详情传值申请单id，流程打开页面调用详情接口用到
    private List<String> employeeIdList;//申请人的员工信息
    /**
     * Holds instances of this same class, so the structure is recursive. Java serialization of one
     * detail writes every nested detail and its lists as well.
     */
    private List<OvertimeDetailBean> overtimeList;//员工的加班员工列表
    /**
     * A List<String>. No splitting of comma-joined text happens in this class.
     */
    private List<String> imgList;//图片信息（多张，使用“，”分割）
    private List<OvertimeGetEmpPhotoBean> empPhotoList;
    /**
     * Same naming pattern as isAllowWithdraw: the accessors are isHistoryHandler() and
     * setHistoryHandler, so bean-style mapping sees the property historyHandler.
     */
    private boolean isHistoryHandler;
    private List<OverTimeMemberListNewBean> overTimeMemberListNew;

    /**
     * Each getter returns the stored field directly. For list fields this is the same list object,
     * not a copy, so edits made through it change this instance.
     */
    public String getBudgetConfiguredHours() {
        return budgetConfiguredHours;
    }

    public String getBudgetConfiguredMoney() {
        return budgetConfiguredMoney;
    }

    public String getBudgetCurrentHours() {
        return budgetCurrentHours;
    }

    public String getBudgetCurrentMoney() {
        return budgetCurrentMoney;
    }

    public String getBudgetMonth() {
        return budgetMonth;
    }

    public String getBudgetMsg() {
        return budgetMsg;
    }

    public String getBudgetOvertimeHours() {
        return budgetOvertimeHours;
    }

    public String getBudgetOvertimeMoney() {
        return budgetOvertimeMoney;
    }

    public String getBudgetSurplusHours() {
        return budgetSurplusHours;
    }

    public String getBudgetSurplusMoney() {
        return budgetSurplusMoney;
    }

    public String getConfigType() {
        return configType;
    }

    public String getConfirmSalary() {
        return confirmSalary;
    }

    /**
     * Reads a field declared near the end of the class. Java field declaration order does not
     * affect access, and the field is initialised to "" when the object is constructed.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public String getDeleteWeekendFlag() {
        return deleteWeekendFlag;
    }

    public String getDurationRate() {
        return durationRate;
    }

    public List<OvertimeGetEmpPhotoBean> getEmpPhotoList() {
        return empPhotoList;
    }

    public List<String> getEmployeeIdList() {
        return employeeIdList;
    }

    public String getEndHalfDayFlag() {
        return endHalfDayFlag;
    }

    public String getEndOvertime() {
        return endOvertime;
    }

    public String getHandleEmpId() {
        return handleEmpId;
    }

    public String getHandleEmpName() {
        return handleEmpName;
    }

    public String getHandleFlag() {
        return handleFlag;
    }

    public String getHandleStatus() {
        return handleStatus;
    }

    /**
     * Returns the wrapper without unboxing, so the result is null if null was stored.
     */
    public Boolean getHasLeave() {
        return hasLeave;
    }

    public List<HisListBean> getHisList() {
        return hisList;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getNextBudgetConfiguredHours() {
        return nextBudgetConfiguredHours;
    }

    public String getNextBudgetCurrentHours() {
        return nextBudgetCurrentHours;
    }

    public String getNextBudgetMonth() {
        return nextBudgetMonth;
    }

    public String getNextBudgetOvertimeHours() {
        return nextBudgetOvertimeHours;
    }

    public String getNextBudgetSurplusHours() {
        return nextBudgetSurplusHours;
    }

    public String getNextHandlerId() {
        return nextHandlerId;
    }

    public String getNextHandlerName() {
        return nextHandlerName;
    }

    public Boolean getNextOverBudget() {
        return nextOverBudget;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public Boolean getOverBudget() {
        return overBudget;
    }

    public List<OverTimeMemberListNewBean> getOverTimeMemberListNew() {
        return overTimeMemberListNew;
    }

    public String getOverWorkTimeId() {
        return overWorkTimeId;
    }

    public String getOvertimeCalc() {
        return overtimeCalc;
    }

    public String getOvertimeDate() {
        return overtimeDate;
    }

    public String getOvertimeDays() {
        return overtimeDays;
    }

    public String getOvertimeEndDate() {
        return overtimeEndDate;
    }

    /**
     * Returns the nested list itself, or null if it was never set.
     */
    public List<OvertimeDetailBean> getOvertimeList() {
        return overtimeList;
    }

    public String getOvertimeMode() {
        return overtimeMode;
    }

    public String getOvertimeModeName() {
        return overtimeModeName;
    }

    public String getOvertimeMonths() {
        return overtimeMonths;
    }

    public String getOvertimeSalary() {
        return overtimeSalary;
    }

    public String getOvertimeTypeCode() {
        return overtimeTypeCode;
    }

    public String getOvertimeTypeName() {
        return overtimeTypeName;
    }

    public List<OvertimeOrgPhotoItemBean> getPhotoList() {
        return photoList;
    }

    public List<OvertimeOrgPhotoItemBean> getPhotoLists() {
        return photoLists;
    }

    public List<SubsitutePeopleListBean> getPostDetailList() {
        return postDetailList;
    }

    public String getProcessId() {
        return processId;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    /**
     * Returns null until set, unlike handleStatus, which starts as "".
     */
    public String getProcessStatus() {
        return processStatus;
    }

    public String getProcessStatusName() {
        return processStatusName;
    }

    public Boolean getProjectApprove() {
        return projectApprove;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProposer() {
        return proposer;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Uses the get prefix even though the type is a primitive boolean. It always returns true or
     * false.
     */
    public boolean getRepeatFlag() {
        return repeatFlag;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public String getSettlementType() {
        return settlementType;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public String getShowStatusName() {
        return showStatusName;
    }

    public String getStartHalfDayFlag() {
        return startHalfDayFlag;
    }

    public String getStartOvertime() {
        return startOvertime;
    }

    public String getTaskFlowKey() {
        return taskFlowKey;
    }

    public String getTaskFlowName() {
        return taskFlowName;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public String getTotalHours() {
        return totalHours;
    }

    public String getTotalSalary() {
        return totalSalary;
    }

    public String getUploadType() {
        return uploadType;
    }

    /**
     * Reads the field isAllowWithdraw. The method name matches the field name here, but the setter
     * drops the is prefix.
     */
    public boolean isAllowWithdraw() {
        return isAllowWithdraw;
    }

    public boolean isClickShow() {
        return clickShow;
    }

    public boolean isHistoryHandler() {
        return isHistoryHandler;
    }

    /**
     * No this. qualifier is needed, because the parameter name allowWithdraw differs from the
     * field name isAllowWithdraw.
     */
    public void setAllowWithdraw(boolean allowWithdraw) {
        isAllowWithdraw = allowWithdraw;
    }

    /**
     * Setters store the argument without checks. Passing null replaces an empty-string default
     * with null.
     */
    public void setBudgetConfiguredHours(String budgetConfiguredHours) {
        this.budgetConfiguredHours = budgetConfiguredHours;
    }

    public void setBudgetConfiguredMoney(String budgetConfiguredMoney) {
        this.budgetConfiguredMoney = budgetConfiguredMoney;
    }

    public void setBudgetCurrentHours(String budgetCurrentHours) {
        this.budgetCurrentHours = budgetCurrentHours;
    }

    public void setBudgetCurrentMoney(String budgetCurrentMoney) {
        this.budgetCurrentMoney = budgetCurrentMoney;
    }

    public void setBudgetMonth(String budgetMonth) {
        this.budgetMonth = budgetMonth;
    }

    public void setBudgetMsg(String budgetMsg) {
        this.budgetMsg = budgetMsg;
    }

    public void setBudgetOvertimeHours(String budgetOvertimeHours) {
        this.budgetOvertimeHours = budgetOvertimeHours;
    }

    public void setBudgetOvertimeMoney(String budgetOvertimeMoney) {
        this.budgetOvertimeMoney = budgetOvertimeMoney;
    }

    public void setBudgetSurplusHours(String budgetSurplusHours) {
        this.budgetSurplusHours = budgetSurplusHours;
    }

    public void setBudgetSurplusMoney(String budgetSurplusMoney) {
        this.budgetSurplusMoney = budgetSurplusMoney;
    }

    public void setClickShow(boolean clickShow) {
        this.clickShow = clickShow;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public void setConfirmSalary(String confirmSalary) {
        this.confirmSalary = confirmSalary;
    }

    /**
     * Writes the late-declared createTime field. Null is accepted and replaces the "" default.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setDeleteWeekendFlag(String deleteWeekendFlag) {
        this.deleteWeekendFlag = deleteWeekendFlag;
    }

    public void setDurationRate(String durationRate) {
        this.durationRate = durationRate;
    }

    public void setEmpPhotoList(List<OvertimeGetEmpPhotoBean> empPhotoList) {
        this.empPhotoList = empPhotoList;
    }

    public void setEmployeeIdList(List<String> employeeIdList) {
        this.employeeIdList = employeeIdList;
    }

    public void setEndHalfDayFlag(String endHalfDayFlag) {
        this.endHalfDayFlag = endHalfDayFlag;
    }

    public void setEndOvertime(String endOvertime) {
        this.endOvertime = endOvertime;
    }

    public void setHandleEmpId(String handleEmpId) {
        this.handleEmpId = handleEmpId;
    }

    public void setHandleEmpName(String handleEmpName) {
        this.handleEmpName = handleEmpName;
    }

    public void setHandleFlag(String handleFlag) {
        this.handleFlag = handleFlag;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }

    /**
     * Accepts null, which getHasLeave then returns as is.
     */
    public void setHasLeave(Boolean hasLeave) {
        this.hasLeave = hasLeave;
    }

    public void setHisList(List<HisListBean> hisList) {
        this.hisList = hisList;
    }

    /**
     * Writes isHistoryHandler. The parameter name differs from the field name, so no this. is
     * needed.
     */
    public void setHistoryHandler(boolean historyHandler) {
        isHistoryHandler = historyHandler;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setNextBudgetConfiguredHours(String nextBudgetConfiguredHours) {
        this.nextBudgetConfiguredHours = nextBudgetConfiguredHours;
    }

    public void setNextBudgetCurrentHours(String nextBudgetCurrentHours) {
        this.nextBudgetCurrentHours = nextBudgetCurrentHours;
    }

    public void setNextBudgetMonth(String nextBudgetMonth) {
        this.nextBudgetMonth = nextBudgetMonth;
    }

    public void setNextBudgetOvertimeHours(String nextBudgetOvertimeHours) {
        this.nextBudgetOvertimeHours = nextBudgetOvertimeHours;
    }

    public void setNextBudgetSurplusHours(String nextBudgetSurplusHours) {
        this.nextBudgetSurplusHours = nextBudgetSurplusHours;
    }

    public void setNextHandlerId(String nextHandlerId) {
        this.nextHandlerId = nextHandlerId;
    }

    public void setNextHandlerName(String nextHandlerName) {
        this.nextHandlerName = nextHandlerName;
    }

    public void setNextOverBudget(Boolean nextOverBudget) {
        this.nextOverBudget = nextOverBudget;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOverBudget(Boolean overBudget) {
        this.overBudget = overBudget;
    }

    public void setOverTimeMemberListNew(List<OverTimeMemberListNewBean> overTimeMemberListNew) {
        this.overTimeMemberListNew = overTimeMemberListNew;
    }

    public void setOverWorkTimeId(String overWorkTimeId) {
        this.overWorkTimeId = overWorkTimeId;
    }

    public void setOvertimeCalc(String overtimeCalc) {
        this.overtimeCalc = overtimeCalc;
    }

    public void setOvertimeDate(String overtimeDate) {
        this.overtimeDate = overtimeDate;
    }

    public void setOvertimeDays(String overtimeDays) {
        this.overtimeDays = overtimeDays;
    }

    public void setOvertimeEndDate(String overtimeEndDate) {
        this.overtimeEndDate = overtimeEndDate;
    }

    /**
     * Stores the caller's list reference, so items the caller adds later also appear through
     * getOvertimeList.
     */
    public void setOvertimeList(List<OvertimeDetailBean> overtimeList) {
        this.overtimeList = overtimeList;
    }

    public void setOvertimeMode(String overtimeMode) {
        this.overtimeMode = overtimeMode;
    }

    public void setOvertimeModeName(String overtimeModeName) {
        this.overtimeModeName = overtimeModeName;
    }

    public void setOvertimeMonths(String overtimeMonths) {
        this.overtimeMonths = overtimeMonths;
    }

    public void setOvertimeSalary(String overtimeSalary) {
        this.overtimeSalary = overtimeSalary;
    }

    public void setOvertimeTypeCode(String overtimeTypeCode) {
        this.overtimeTypeCode = overtimeTypeCode;
    }

    public void setOvertimeTypeName(String overtimeTypeName) {
        this.overtimeTypeName = overtimeTypeName;
    }

    public void setPhotoList(List<OvertimeOrgPhotoItemBean> photoList) {
        this.photoList = photoList;
    }

    public void setPhotoLists(List<OvertimeOrgPhotoItemBean> photoLists) {
        this.photoLists = photoLists;
    }

    public void setPostDetailList(List<SubsitutePeopleListBean> postDetailList) {
        this.postDetailList = postDetailList;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    /**
     * Writes a field that starts null. Null and "" are both stored as given.
     */
    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public void setProcessStatusName(String processStatusName) {
        this.processStatusName = processStatusName;
    }

    public void setProjectApprove(Boolean projectApprove) {
        this.projectApprove = projectApprove;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Takes a primitive, so null cannot be passed here.
     */
    public void setRepeatFlag(boolean repeatFlag) {
        this.repeatFlag = repeatFlag;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public void setSettlementType(String settlementType) {
        this.settlementType = settlementType;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public void setShowStatusName(String showStatusName) {
        this.showStatusName = showStatusName;
    }

    public void setStartHalfDayFlag(String startHalfDayFlag) {
        this.startHalfDayFlag = startHalfDayFlag;
    }

    public void setStartOvertime(String startOvertime) {
        this.startOvertime = startOvertime;
    }

    public void setTaskFlowKey(String taskFlowKey) {
        this.taskFlowKey = taskFlowKey;
    }

    public void setTaskFlowName(String taskFlowName) {
        this.taskFlowName = taskFlowName;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setTotalHours(String totalHours) {
        this.totalHours = totalHours;
    }

    public void setTotalSalary(String totalSalary) {
        this.totalSalary = totalSalary;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }
    /**
     * These three are ordinary instance fields even though they are declared after the methods.
     * processStatus and processStatusName read null until set, while createTime reads "".
     */
    private String processStatus;
    private String processStatusName;
    private String createTime = "";


    /**
     * One approval-history entry. It is static, so it can be created on its own without an outer
     * instance, and every field starts as "", so an entry never filled from data reads "" rather
     * than null.
     */
    public static class HisListBean implements Serializable {
        private String handlerEmpId="";//"handlerEmpId": "handlerEmpId",审批人ID
        private String handlerEmpName="";//"handlerEmpName": "handlerEmpName", 审批人NAME
        /**
         * Held as a String, so code checking the type must compare text such as "1", not an int.
         */
        private String handleTypeCode = "";//"handleTypeCode": 1,  审批类型 1同意；2驳回；3撤回；4转办；5加签；6催办
        private String handleTypeName = "";//"handleTypeName": "renewal"  审批类型名称
        private String handleSuggestion= "";//"handleSuggestion": "renewal",  备注
        private String handleTime= "";// "handleTime": "2022-07-08 14:48:08",  审批时间
        private String empRankCode= "";//"empRankCode": "1",  员工级别代码
        private String empRankName= "";//"empRankName": "1",  员工级别名称
        private String taskKey= "";//"taskKey": "3",  当前流程节点编号
        private String taskName= "";//"taskName": "3",   当前流程节点名称
        /**
         * Starts as "" like the other fields in this class. It is text, so summing durations needs
         * parsing by the caller.
         */
        private String duration="";//审批停留节点耗费时间

        /**
         * Each getter returns its string directly, including "" when nothing was set.
         */
        public String getDuration() {
            return duration;
        }

        public String getEmpRankCode() {
            return empRankCode;
        }

        public String getEmpRankName() {
            return empRankName;
        }

        public String getHandleSuggestion() {
            return handleSuggestion;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public String getHandleTypeCode() {
            return handleTypeCode;
        }

        public String getHandleTypeName() {
            return handleTypeName;
        }

        public String getHandlerEmpId() {
            return handlerEmpId;
        }

        public String getHandlerEmpName() {
            return handlerEmpName;
        }

        public String getTaskKey() {
            return taskKey;
        }

        public String getTaskName() {
            return taskName;
        }

        /**
         * Each setter stores the argument as given, so null can replace the "" default.
         */
        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setEmpRankCode(String empRankCode) {
            this.empRankCode = empRankCode;
        }

        public void setEmpRankName(String empRankName) {
            this.empRankName = empRankName;
        }

        public void setHandleSuggestion(String handleSuggestion) {
            this.handleSuggestion = handleSuggestion;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public void setHandleTypeCode(String handleTypeCode) {
            this.handleTypeCode = handleTypeCode;
        }

        public void setHandleTypeName(String handleTypeName) {
            this.handleTypeName = handleTypeName;
        }

        public void setHandlerEmpId(String handlerEmpId) {
            this.handlerEmpId = handlerEmpId;
        }

        public void setHandlerEmpName(String handlerEmpName) {
            this.handlerEmpName = handlerEmpName;
        }

        public void setTaskKey(String taskKey) {
            this.taskKey = taskKey;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }
    }
    /**
     * 关联员工新接口实体类对象
     */
    public static class OverTimeMemberListNewBean implements Serializable {

        /**
         * In this class every String field has no initializer, unlike HisListBean, so each getter
         * here returns null until its setter runs. The accessors come before the fields, which
         * Java allows.
         */
        public String getAvgOvertimeHours() {
            return avgOvertimeHours;
        }

        public String getDayConfCost() {
            return dayConfCost;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getHourConfCost() {
            return hourConfCost;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        /**
         * Reads more, which is explicitly initialised to false.
         */
        public boolean isMore() {
            return more;
        }

        /**
         * Reads the field isRed. Together with setRed, bean-style mapping sees the property red,
         * while field-based mapping sees isRed.
         */
        public boolean isRed() {
            return isRed;
        }

        public void setAvgOvertimeHours(String avgOvertimeHours) {
            this.avgOvertimeHours = avgOvertimeHours;
        }

        public void setDayConfCost(String dayConfCost) {
            this.dayConfCost = dayConfCost;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public void setHourConfCost(String hourConfCost) {
            this.hourConfCost = hourConfCost;
        }

        public void setMore(boolean more) {
            this.more = more;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        /**
         * Writes the field isRed. The parameter name red differs from the field name, so no this.
         * is needed.
         */
        public void setRed(boolean red) {
            isRed = red;
        }

        /**
         * Cost and average-hours values are text. A caller doing arithmetic must parse them and
         * handle the null that each holds before it is set.
         */
        private String avgOvertimeHours;
        private String dayConfCost;
        private String employeeId;
        private String employeeName;
        private String hourConfCost;
        private String photoUrl;
        private boolean more=false;
        /**
         * Has no initializer, but a primitive boolean field defaults to false, so it starts the
         * same as more.
         */
        private boolean isRed;
    }

}
