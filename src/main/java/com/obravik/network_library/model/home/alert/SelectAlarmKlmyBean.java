/*
 * Holds one alarm record: identifiers, handling status, a read flag, three optional detail objects
 * and three lists of key/value pairs. Every accessor passes values straight through, so the lists
 * and detail objects a getter returns are the same instances that were set. Serializing an
 * instance also writes the nested detail objects and list elements, so each of those must be
 * serializable at run time or Java serialization fails with NotSerializableException.
 */
package com.obravik.network_library.model.home.alert;

import com.obravik.network_library.model.CarKeepBean;
import com.obravik.network_library.model.InsuranceListBean;
import com.obravik.network_library.model.YearCheckBean;

import java.io.Serializable;
import java.util.List;

public class SelectAlarmKlmyBean implements Serializable {
    private String deviceId;
    private String sourceType;
    private String alarmId;
    /**
     * handleStatus and handleStatusName are stored separately, so nothing keeps the name in step
     * when the status changes.
     */
    private String handleStatus;
    private String title;
    private String projectId;
    private String handleStatusName;
    /**
     * The field is named isRead while the accessor pair isRead and setRead names the property
     * read, so anything that maps by field name sees a different name than anything that maps by
     * accessors. Unset, it reads false.
     */
    private boolean isRead;
    private String alarmTypeId;
    /**
     * The three detail fields are independent; nothing here enforces that only one is filled, and
     * any of them may be null.
     */
    private InsuranceListBean insuranceDetail;
    private CarKeepBean maintainDetail;
    private YearCheckBean inspectionDetail;
    /**
     * The bottom, middle and right lists are set and read separately, and each stays null until
     * assigned.
     */
    private List<KeyAndValueBean> bottomProps;
    private List<KeyAndValueBean> middleProps;
    private List<KeyAndValueBean> rightProps;

    public String getAlarmId() {
        return alarmId;
    }

    public String getAlarmTypeId() {
        return alarmTypeId;
    }

    public List<KeyAndValueBean> getBottomProps() {
        return bottomProps;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getHandleStatus() {
        return handleStatus;
    }

    public String getHandleStatusName() {
        return handleStatusName;
    }

    public YearCheckBean getInspectionDetail() {
        return inspectionDetail;
    }

    public InsuranceListBean getInsuranceDetail() {
        return insuranceDetail;
    }

    public CarKeepBean getMaintainDetail() {
        return maintainDetail;
    }

    public List<KeyAndValueBean> getMiddleProps() {
        return middleProps;
    }

    public String getProjectId() {
        return projectId;
    }

    public List<KeyAndValueBean> getRightProps() {
        return rightProps;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmTypeId(String alarmTypeId) {
        this.alarmTypeId = alarmTypeId;
    }

    public void setBottomProps(List<KeyAndValueBean> bottomProps) {
        this.bottomProps = bottomProps;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }

    public void setHandleStatusName(String handleStatusName) {
        this.handleStatusName = handleStatusName;
    }

    public void setInspectionDetail(YearCheckBean inspectionDetail) {
        this.inspectionDetail = inspectionDetail;
    }

    public void setInsuranceDetail(InsuranceListBean insuranceDetail) {
        this.insuranceDetail = insuranceDetail;
    }

    public void setMaintainDetail(CarKeepBean maintainDetail) {
        this.maintainDetail = maintainDetail;
    }

    public void setMiddleProps(List<KeyAndValueBean> middleProps) {
        this.middleProps = middleProps;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setRightProps(List<KeyAndValueBean> rightProps) {
        this.rightProps = rightProps;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
