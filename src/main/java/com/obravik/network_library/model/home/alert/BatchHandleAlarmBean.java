/*
 * Holds one batch of alarms to be handled together: a shared header of message content, source
 * type, alarm type name and the two vehicle identifiers, plus the list of individual alarm
 * entries. It carries no logic beyond toString. Each setter stores its argument as given and each
 * getter returns the stored reference, so a caller that edits the returned list edits this
 * object's list.
 */
package com.obravik.network_library.model.home.alert;

import java.io.Serializable;
import java.util.List;

/**
 * 批量处理
 */

public class BatchHandleAlarmBean implements Serializable {
    private String msgContent;
    private String sourceType;
    private String alarmTypeName;
    private String manufacturingNo;//铭牌号
    private String vbiLicense;//车牌号
    /**
     * Stays null until setList is called, and getList then returns null rather than an empty list,
     * so callers must check before iterating.
     */
    private List<BatchHandleAlarmListBean> list;

    public String getAlarmTypeName() {
        return alarmTypeName;
    }

    public List<BatchHandleAlarmListBean> getList() {
        return list;
    }

    public String getManufacturingNo() {
        return manufacturingNo;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getVbiLicense() {
        return vbiLicense;
    }

    public void setAlarmTypeName(String alarmTypeName) {
        this.alarmTypeName = alarmTypeName;
    }

    public void setList(List<BatchHandleAlarmListBean> list) {
        this.list = list;
    }

    public void setManufacturingNo(String manufacturingNo) {
        this.manufacturingNo = manufacturingNo;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setVbiLicense(String vbiLicense) {
        this.vbiLicense = vbiLicense;
    }

    @Override
    public String toString() {
        // Null fields print as the text null through string concatenation. List elements print
        // through their own toString, which BatchHandleAlarmListBean does not override, so they
        // show only a class name and hash rather than their fields.
        return "BatchHandleAlarmBean{" +
                "msgContent='" + msgContent + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", alarmTypeName='" + alarmTypeName + '\'' +
                ", manufacturingNo='" + manufacturingNo + '\'' +
                ", vbiLicense='" + vbiLicense + '\'' +
                ", list=" + list +
                '}';
    }
}
