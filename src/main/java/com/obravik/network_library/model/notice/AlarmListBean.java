/*
 * Describes one alarm entry in a list, extending AlarmListBaseBean with the alarm's timing, type,
 * handling status, position, vehicle, driver, project and maintenance fields. Each field is read
 * and written only through its own getter and setter, with no checks or conversions, so whatever
 * is stored is returned as is. Beside that data, the bean carries one checked-state flag, which
 * callers toggle with setCheck and read with isCheck. Some fields default to the empty string and
 * others to null, zero or false, which decides what a reader sees before any setter runs.
 */
package com.obravik.network_library.model.notice;

import com.obravik.network_library.model.AlarmListBaseBean;
import com.obravik.network_library.model.DriversBean;

import java.util.List;

public class AlarmListBean extends AlarmListBaseBean {

    /**
     * This is a boxed Long, so it reads as null until set, while createTime below is a primitive
     * long that reads as 0 instead. Callers unboxing getAlarmBeginTime into a long must handle
     * null first.
     */
    private Long alarmBeginTime;//开始时间
    private String alarmId = "";//ID
    private String alarmRemindModel;//告警类型
    private String alarmRemindModelName;//告警类型
    /**
     * The identifier and name fields in this block start as the empty string, so their getters
     * return "" rather than null before any setter runs.
     */
    private String alarmTypeId = "";
    private String alarmTypeName = "";//告警名称
    private String applyVehId = "";
    /**
     * This flag starts as false. Its accessors are isCheck and setCheck, so under JavaBean naming
     * the property is called check rather than isCheck.
     */
    private boolean isCheck;//是否勾选
    private long createTime;
    private String positionAddress = "";
    /**
     * Coordinates are kept as strings with an empty default, so parsing them, for example with
     * Double.parseDouble, throws NumberFormatException until real values are set.
     */
    private String positionLat = "";
    private String positionLon = "";
    private String productSerialNo=  "";
    private String manufacturingNo=  "";
    /**
     * This is a boxed Integer with no default, so getHandleStatus returns null until set, and
     * unboxing that into an int throws NullPointerException. The handleStatusName field is stored
     * separately and is not derived from this value.
     */
    private Integer handleStatus;
    private String handleStatusName = "";
    private String outCast;
    /**
     * This is null until setDrivers runs. The getter hands back the same list reference that was
     * stored, so changes a caller makes to it are seen by this bean too.
     */
    private List<DriversBean> drivers;//司機
    private String outValue;
    private String terminalId;//设备 ID
    private String vbiLicense = "";
    private String vbiId = "";
    private String vtiId = "";
    private String vtiVehTypeName = "";//车辆类型
    private String driverEmployeeId = "";
    private String empName = "";
    /**
     * Apart from workMaxSpeed, the fields from here down have no initializer and read as null
     * until set.
     */
    private String projectId;
    private String projectName;
    /**
     * Mileage and maintenance time are held as text, so any numeric or date handling is up to the
     * caller.
     */
    private String lastMileage;//最后一次保养里程
    private String lastMaintainTime;//最后一次保养时间
    private String vehType;//车型
    private String workMaxSpeed = "";
    private String warningTypeName;//告警描述
    private String sourceType;//来源
    private String noPhotoPeopleNum;//缺失未拍照人数
    private String month;
    /**
     * This override only calls the superclass version, so it returns exactly what
     * AlarmListBaseBean's getCustomHandleName returns and adds no behaviour of its own.
     */
    @Override
    public String getCustomHandleName() {
        return super.getCustomHandleName();
    }

    public void setHandleStatus(Integer handleStatus) {
        this.handleStatus = handleStatus;
    }

    public Integer getHandleStatus() {
        return handleStatus;
    }

    public String getHandleStatusName() {
        return handleStatusName;
    }

    public void setHandleStatusName(String handleStatusName) {
        this.handleStatusName = handleStatusName;
    }

    public String getAlarmRemindModel() {
        return alarmRemindModel;
    }

    public void setAlarmRemindModel(String alarmRemindModel) {
        this.alarmRemindModel = alarmRemindModel;
    }

    public String getAlarmRemindModelName() {
        return alarmRemindModelName;
    }

    public void setAlarmRemindModelName(String alarmRemindModelName) {
        this.alarmRemindModelName = alarmRemindModelName;
    }

    public String getProductSerialNo() {
        return productSerialNo;
    }

    public void setProductSerialNo(String productSerialNo) {
        this.productSerialNo = productSerialNo;
    }

    public String getManufacturingNo() {
        return manufacturingNo;
    }

    public void setManufacturingNo(String manufacturingNo) {
        this.manufacturingNo = manufacturingNo;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getVbiLicense() {
        return vbiLicense;
    }

    public void setVbiLicense(String vbiLicense) {
        this.vbiLicense = vbiLicense;
    }

    public String getVbiId() {
        return vbiId;
    }

    public void setVbiId(String vbiId) {
        this.vbiId = vbiId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getLastMileage() {
        return lastMileage;
    }

    public void setLastMileage(String lastMileage) {
        this.lastMileage = lastMileage;
    }

    public String getLastMaintainTime() {
        return lastMaintainTime;
    }

    public void setLastMaintainTime(String lastMaintainTime) {
        this.lastMaintainTime = lastMaintainTime;
    }

    public String getVehType() {
        return vehType;
    }

    public void setVehType(String vehType) {
        this.vehType = vehType;
    }

    public String getWorkMaxSpeed() {
        return workMaxSpeed;
    }

    public void setWorkMaxSpeed(String workMaxSpeed) {
        this.workMaxSpeed = workMaxSpeed;
    }

    public String getWarningTypeName() {
        return warningTypeName;
    }

    public void setWarningTypeName(String warningTypeName) {
        this.warningTypeName = warningTypeName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setVtiId(String vtiId) {
        this.vtiId = vtiId;
    }

    public String getVtiVehTypeName() {
        return vtiVehTypeName;
    }

    public void setVtiVehTypeName(String vtiVehTypeName) {
        this.vtiVehTypeName = vtiVehTypeName;
    }

    public String getVtiId() {
        return vtiId;
    }

    /**
     * This setter takes a primitive long, so it cannot clear the value to null the way
     * setAlarmBeginTime can with a Long.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Long getAlarmBeginTime() {
        return alarmBeginTime;
    }

    public void setAlarmBeginTime(Long alarmBeginTime) {
        this.alarmBeginTime = alarmBeginTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * This writes the isCheck field; the parameter name differs from the field, so no this
     * qualifier is needed.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }


    public String getDriverEmployeeId() {
        return driverEmployeeId;
    }

    public void setDriverEmployeeId(String driverEmployeeId) {
        this.driverEmployeeId = driverEmployeeId;
    }

    public String getPositionAddress() {
        return positionAddress;
    }

    public void setPositionAddress(String positionAddress) {
        this.positionAddress = positionAddress;
    }

    public String getPositionLon() {
        return positionLon;
    }

    public void setPositionLon(String positionLon) {
        this.positionLon = positionLon;
    }

    public String getPositionLat() {
        return positionLat;
    }

    public void setPositionLat(String positionLat) {
        this.positionLat = positionLat;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public String getAlarmTypeId() {
        return alarmTypeId;
    }

    public void setAlarmTypeId(String alarmTypeId) {
        this.alarmTypeId = alarmTypeId;
    }

    public String getAlarmTypeName() {
        return alarmTypeName;
    }

    public void setAlarmTypeName(String alarmTypeName) {
        this.alarmTypeName = alarmTypeName;
    }

    public String getApplyVehId() {
        return applyVehId;
    }

    public void setApplyVehId(String applyVehId) {
        this.applyVehId = applyVehId;
    }

    public String getOutCast() {
        return outCast;
    }

    public void setOutCast(String outCast) {
        this.outCast = outCast;
    }

    public List<DriversBean> getDrivers() {
        return drivers;
    }

    public void setDrivers(List<DriversBean> drivers) {
        this.drivers = drivers;
    }

    public String getOutValue() {
        return outValue;
    }

    public void setOutValue(String outValue) {
        this.outValue = outValue;
    }

    public String getNoPhotoPeopleNum() {
        return noPhotoPeopleNum;
    }

    public void setNoPhotoPeopleNum(String noPhotoPeopleNum) {
        this.noPhotoPeopleNum = noPhotoPeopleNum;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
