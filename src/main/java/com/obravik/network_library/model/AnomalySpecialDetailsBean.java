/*
 * Holds the detail view of one anomaly alarm: its name, explanation, timing, creator and handler,
 * plus nested transfer and feedback records and a list of handling image references. The transfer
 * part is an AlarmTransferInfoBean. According to the field notes, feedbackFlag and transferFlag
 * say whether each nested record applies. The class itself only stores and returns values.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, Java serialization of an instance also needs
 * AlarmTransferInfoBean, AlarmFeedbackInfoBean and the image list to be serializable. No
 * serialVersionUID is declared, so the JVM derives one from the field layout.
 */
public class AnomalySpecialDetailsBean implements Serializable {


    /**
     * alarmExplain : 告警解释
     * alarmFeedbackInfo : {"feedbackUserName":"feedbackUserName"}
     * alarmName : 告警名字
     * alarmTransferInfo : {"actualHandleUserCode":"工号","actualHandleUserName":"实际处理人","handleStatus":"处理转移信息状态","handleUserCode":"被转移-工号","handleUserName":"被转移用户","sourceType":"转移来源"}
     * beginDate : 告警发生时间
     * createTime : 创建时间
     * createUser : 创建人
     * feedbackFlag : 反馈标识 【0 不需要 1 不是 2 是】
     * handleTime : 处理时间
     * handleUserName : 处理人
     * id :
     * sourceType : 告警来源
     * transferFlag : 是否转移【0 不需要 1 不是 2 是】
     */
    private AlarmTransferInfoBean alarmTransferInfo;
    // 反馈记录
    private AlarmFeedbackInfoBean alarmFeedbackInfo;
    /**
     * No list is created by default, so getHandleImgArr returns null until it is set. The list
     * reference is stored and returned without copying.
     */
    private List<String> handleImgArr;

    /**
     * customHandleStatus is an int code and customHandleName is its text; the bean does not keep
     * the two in step.
     */
    private int customHandleStatus;
    private String customHandleName;
    private String alarmExplain;
    private String alarmName;
    private String beginDate;
    private String createTime;
    private String createUser;
    /**
     * Unset int flags read as 0, which for feedbackFlag and transferFlag is the documented "not
     * needed" value, so an absent flag and an explicit 0 look the same.
     */
    private int feedbackFlag;
    /**
     * alarmStatus is a String, unlike the int flags and customHandleStatus, so it is compared as
     * text.
     */
    private String alarmStatus;
    private String handleTime;
    private String handleUserName;
    private String id;
    private String sourceType;
    private int transferFlag;

    //是否阅读
    private boolean isRead;
    //是否需确认
    private int confirmFlag;

    /**
     * The field is named isRead, but the accessors follow the boolean bean pattern isRead/setRead,
     * so bean introspection sees a property named read. A mapper that goes by field names sees
     * isRead instead. When unset, the value is false.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public int getConfirmFlag() {
        return confirmFlag;
    }

    public void setConfirmFlag(int confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public AlarmFeedbackInfoBean getAlarmFeedbackInfo() {
        return alarmFeedbackInfo;
    }

    public void setAlarmFeedbackInfo(AlarmFeedbackInfoBean alarmFeedbackInfo) {
        this.alarmFeedbackInfo = alarmFeedbackInfo;
    }

    public List<String> getHandleImgArr() {
        return handleImgArr;
    }

    public void setHandleImgArr(List<String> handleImgArr) {
        this.handleImgArr = handleImgArr;
    }

    public int getCustomHandleStatus() {
        return customHandleStatus;
    }

    public void setCustomHandleStatus(int customHandleStatus) {
        this.customHandleStatus = customHandleStatus;
    }

    public String getCustomHandleName() {
        return customHandleName;
    }

    public void setCustomHandleName(String customHandleName) {
        this.customHandleName = customHandleName;
    }

    public String getAlarmExplain() {
        return alarmExplain;
    }

    public void setAlarmExplain(String alarmExplain) {
        this.alarmExplain = alarmExplain;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public AlarmTransferInfoBean getAlarmTransferInfo() {
        return alarmTransferInfo;
    }

    public void setAlarmTransferInfo(AlarmTransferInfoBean alarmTransferInfo) {
        this.alarmTransferInfo = alarmTransferInfo;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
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

    public int getFeedbackFlag() {
        return feedbackFlag;
    }

    public void setFeedbackFlag(int feedbackFlag) {
        this.feedbackFlag = feedbackFlag;
    }

    public String getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(String alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public String getHandleUserName() {
        return handleUserName;
    }

    public void setHandleUserName(String handleUserName) {
        this.handleUserName = handleUserName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getTransferFlag() {
        return transferFlag;
    }

    public void setTransferFlag(int transferFlag) {
        this.transferFlag = transferFlag;
    }

}
