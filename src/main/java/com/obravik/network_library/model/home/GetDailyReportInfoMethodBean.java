/*
 * Holds the header data of one daily report: creation date and time, handle status, message
 * content, report id and business type, plus a flag and a list of model codes. It is a plain
 * property holder, and every value is stored and returned as given without conversion.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;
import java.util.List;

public class GetDailyReportInfoMethodBean implements Serializable {

    private String createDate;
    private String createTime;
    private String handleStatus;
    /**
     * A primitive boolean, so it reads false until the setter runs, and an unset value cannot be
     * told apart from an explicit false. The getter follows the is-prefix convention, which gives
     * the property name "hasDailyReportDeatil".
     */
    private boolean hasDailyReportDeatil;
    /**
     * Null until set. getModelCodeList returns this same list, not a copy.
     */
    private List<String> modelCodeList;
    private String msgContent;
    private String projectBusinessType;
    private String reportId;

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHandleStatus() {
        return handleStatus;
    }

    public List<String> getModelCodeList() {
        return modelCodeList;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getProjectBusinessType() {
        return projectBusinessType;
    }

    public String getReportId() {
        return reportId;
    }

    public boolean isHasDailyReportDeatil() {
        return hasDailyReportDeatil;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }

    public void setHasDailyReportDeatil(boolean hasDailyReportDeatil) {
        this.hasDailyReportDeatil = hasDailyReportDeatil;
    }

    public void setModelCodeList(List<String> modelCodeList) {
        this.modelCodeList = modelCodeList;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setProjectBusinessType(String projectBusinessType) {
        this.projectBusinessType = projectBusinessType;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
}
