/*
 * Holds the record of one alarm as mutable state: identity and type, time span, vehicle and
 * position, handling progress, nested appeal, feedback and transfer records, fuel and cost
 * figures, device and project data, and map marker lists. Each private field is reached through
 * accessors that only read or write that one field, with no validation, conversion or cross-field
 * logic. Calls can therefore come in any order, and setting one value never updates another. It
 * shares no inheritance with AlarmListBaseBean, though both declare customHandleName,
 * customHandleStatus and isRead.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class's fields and
 * non-private members; changing those changes the value, and instances serialized earlier then
 * fail to load with InvalidClassException. Writing an instance also throws
 * NotSerializableException if any non-null object held in the list or bean fields is not itself
 * Serializable.
 */
public class AlarmDetail implements Serializable {
    /**
     * Fields from here down to handlerEmpName start as empty strings, so their getters return
     * non-null text until a setter stores null. The later fields have no initializer and start as
     * null, 0 or false, except drivers, which starts as an empty list.
     */
    private String alarmBeginTime = "";
    private String alarmDuration = "";
    private String alarmEndTime = "";
    private String alarmId = "";
    /**
     * alarmTypeId and alarmTypeName are stored separately and neither setter touches the other, so
     * replacing the type means setting both. The pairs vehClass and vehClassName, vehSecondClass
     * and vehSecondClassName, and handleStatus and handleStatusName follow the same rule.
     */
    private String alarmTypeId = "";
    private String alarmTypeName = "";
    private String empName = "";
    private String manufacturingNo = "";
    private String positionAddress = "";
    /**
     * Coordinates are held as text; a caller that needs numbers must parse them and handle blank
     * or malformed content, since nothing here checks it.
     */
    private String positionLat = "";
    private String positionLon = "";
    private String productSerialNo = "";
    private String vbiId = "";
    private String vbiLicense = "";
    private String vehClass = "";
    private String vehClassName = "";
    private String vehSecondClass = "";
    private String vehSecondClassName = "";
    private String vtiId = "";
    private String vtiVehTypeName = "";
    /**
     * Speeds are text like the other measured values in this class, so comparing them means
     * parsing first: compared as strings, "9" sorts after "10" because '9' is greater than '1'.
     */
    private String workMaxSpeed = "";
    private String actualMaxSpeed = "";
    private String lastOnlineTime = "";
    private String applyVehId = "";
    private String handleStatus = "";
    private String handleStatusName = "";
    private String handleContent = "";
    private String handlerEmpName = "";
    private String regionName;
    /**
     * These int flags read 0 until set, and the setters accept any int without restricting it to a
     * fixed set of values.
     */
    private int appealFlag;
    private int confirmFlag;
    private int feedbackFlag;
    private String alarmValue;
    private String sourceType;
    // 驾驶员信息
    private List<DriversBean> drivers = new ArrayList<>();
    // 申诉信息
    private AlarmAppealInfoBean alarmAppealInfo;
    // 跟进记录信息
    private AlarmFeedbackInfoBean alarmFeedbackInfo;
    // 转派记录信息
    private AlarmTransferInfoBean alarmTransferInfo;
    /**
     * transferFlag and appealProcessFlag are independent of the nested alarmTransferInfo and
     * alarmAppealInfo beans. Storing or clearing one of those beans does not change these flags,
     * so the two can disagree unless the caller updates both.
     */
    private int transferFlag;
    private int appealProcessFlag;
    private String exceptionDesc;
    // 上次路程
    private String lastMileage;
    private String currentQtrip;
    private String alarmStrategyName;
    // 未补卡的人数
    private String noPhotoPeopleNum;
    // 绑定围栏标志
    private String bindRegionFlag;
    // 设备ID
    private String facilityId;
    // 设备类型
    private String facilityType;
    // 设备名称
    private String facilityName;
    // 项目ID
    private String projectId;
    // 项目名称
    private String projectName;
    /**
     * This is separate from handlerEmpName above: each has its own accessors, and one is never
     * filled from the other.
     */
    private String handleUserName;
    private String customHandleName;
    private int customHandleStatus;
    /**
     * The fuel, fee and cost values from here to outSpeed are text with no initializer, each null
     * until set. Every one of their getters returns the field as stored, so, for example,
     * totalOilCast is not summed from any other field.
     */
    private String monthFixedFuelFee;
    private String dayFixedFuelFee;
    private String avgMonthOilCast;
    private String totalOilCast;
    private String innerAvgOil;
    private String amongAvgOil;
    private String addOilCount;
    /**
     * day and month are plain text, not date types, and nothing checks that they agree with each
     * other or with the fee fields beside them.
     */
    private String day;
    private String month;
    private String ratedServiceFee;
    private String ratedDayServiceFee;
    private String maintainCost;
    private String outCast;
    private String outValue;
    private String outSpeed;
    // 里程
    private String mileage;
    // 速度
    private String speed;
    /**
     * standardOil and avgOil are stored side by side, but no method here compares them or derives
     * one from the other.
     */
    private String standardOil;
    private String avgOil;
    /**
     * Unlike the text time fields such as alarmBeginTime, this is a long that reads 0 when never
     * set; the class fixes no unit for it.
     */
    private long alarmHandleTime;
    // 上次加油时间
    private String lastAddOilTime;
    /**
     * These last-event times are text, null until set, and returned exactly as stored with no
     * parsing or formatting.
     */
    private String lastMaintainTime;
    private String lastActiveTime;
    private String lastGPSTime;
    /**
     * The identifiers here are text; none has a default, so each is null until its setter runs.
     */
    private String oilRecordId;
    private String terminalId;
    private String schedulingId;
    /**
     * Unlike drivers, the two marker lists have no initializer: they are null until set, so code
     * iterating them must check for null first. Their setters keep the caller's list by reference.
     */
    private List<MarkersBean> alarmMarkers;
    private List<MarkersBean> drivingMarkers;
    // 是否已读
    private boolean isRead;
    /**
     * videoUrl and photoUrl have no initializer, so their getters return null until set.
     */
    private String videoUrl;

    private String photoUrl;


    public String getCustomHandleName() {
        return customHandleName;
    }

    public int getCustomHandleStatus() {
        return customHandleStatus;
    }

    public String getAddOilCount() {
        return addOilCount;
    }

    public String getAmongAvgOil() {
        return amongAvgOil;
    }

    public String getAvgOil() {
        return avgOil;
    }

    public String getAvgMonthOilCast() {
        return avgMonthOilCast;
    }

    public String getDay() {
        return day;
    }

    public String getDayFixedFuelFee() {
        return dayFixedFuelFee;
    }

    public String getInnerAvgOil() {
        return innerAvgOil;
    }

    public String getMaintainCost() {
        return maintainCost;
    }

    public String getMonth() {
        return month;
    }

    public String getMonthFixedFuelFee() {
        return monthFixedFuelFee;
    }

    public String getRatedDayServiceFee() {
        return ratedDayServiceFee;
    }

    public String getRatedServiceFee() {
        return ratedServiceFee;
    }

    public String getStandardOil() {
        return standardOil;
    }

    public String getTotalOilCast() {
        return totalOilCast;
    }
    public String getOutCast() {
        return outCast;
    }

    public String getOutValue() {
        return outValue;
    }

    public String getOutSpeed() {
        return outSpeed;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing entries through the result
     * changes this object. A new instance holds an empty ArrayList, but after setDrivers(null)
     * this returns null.
     */
    public List<DriversBean> getDrivers() {
        return drivers;
    }

    /**
     * The three nested info beans (appeal, feedback, transfer) are null on a new instance and stay
     * null until their setters run, so callers must check before reading from them.
     */
    public AlarmAppealInfoBean getAlarmAppealInfo() {
        return alarmAppealInfo;
    }

    public AlarmFeedbackInfoBean getAlarmFeedbackInfo() {
        return alarmFeedbackInfo;
    }

    public AlarmTransferInfoBean getAlarmTransferInfo() {
        return alarmTransferInfo;
    }

    /**
     * Stores the reference it is given, so later changes to that bean's fields show through this
     * object.
     */
    public void setAlarmAppealInfo(AlarmAppealInfoBean alarmAppealInfo) {
        this.alarmAppealInfo = alarmAppealInfo;
    }

    public void setAlarmFeedbackInfo(AlarmFeedbackInfoBean alarmFeedbackInfo) {
        this.alarmFeedbackInfo = alarmFeedbackInfo;
    }

    public void setAlarmTransferInfo(AlarmTransferInfoBean alarmTransferInfo) {
        this.alarmTransferInfo = alarmTransferInfo;
    }

    public void setTransferFlag(int transferFlag) {
        this.transferFlag = transferFlag;
    }

    public void setAppealProcessFlag(int appealProcessFlag) {
        this.appealProcessFlag = appealProcessFlag;
    }

    public int getTransferFlag() {
        return transferFlag;
    }

    public int getAppealProcessFlag() {
        return appealProcessFlag;
    }

    public String getActualMaxSpeed() {
        return actualMaxSpeed;
    }

    public String getAlarmBeginTime() {
        return alarmBeginTime;
    }

    public String getAlarmEndTime() {
        return alarmEndTime;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public String getAlarmTypeId() {
        return alarmTypeId;
    }

    public String getAlarmTypeName() {
        return alarmTypeName;
    }

    public String getApplyVehId() {
        return applyVehId;
    }

    public int getAppealFlag() {
        return appealFlag;
    }

    public int getConfirmFlag() {
        return confirmFlag;
    }

    public int getFeedbackFlag() {
        return feedbackFlag;
    }

    public String getEmpName() {
        return empName;
    }

    public String getHandleContent() {
        return handleContent;
    }

    public String getHandlerEmpName() {
        return handlerEmpName;
    }

    public String getHandleStatus() {
        return handleStatus;
    }

    public String getHandleStatusName() {
        return handleStatusName;
    }

    public String getLastOnlineTime() {
        return lastOnlineTime;
    }

    public String getManufacturingNo() {
        return manufacturingNo;
    }

    public String getPositionAddress() {
        return positionAddress;
    }

    public String getPositionLat() {
        return positionLat;
    }

    public String getPositionLon() {
        return positionLon;
    }

    public String getProductSerialNo() {
        return productSerialNo;
    }

    public String getVbiId() {
        return vbiId;
    }

    public String getVbiLicense() {
        return vbiLicense;
    }

    public String getVehClass() {
        return vehClass;
    }

    public String getVehClassName() {
        return vehClassName;
    }

    public String getVehSecondClass() {
        return vehSecondClass;
    }

    public String getVehSecondClassName() {
        return vehSecondClassName;
    }

    public String getVtiId() {
        return vtiId;
    }

    public String getVtiVehTypeName() {
        return vtiVehTypeName;
    }

    public String getWorkMaxSpeed() {
        return workMaxSpeed;
    }

    public void setAlarmBeginTime(String alarmBeginTime) {
        this.alarmBeginTime = alarmBeginTime;
    }

    public void setAlarmEndTime(String alarmEndTime) {
        this.alarmEndTime = alarmEndTime;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmTypeId(String alarmTypeId) {
        this.alarmTypeId = alarmTypeId;
    }

    public void setAlarmTypeName(String alarmTypeName) {
        this.alarmTypeName = alarmTypeName;
    }

    public void setApplyVehId(String applyVehId) {
        this.applyVehId = applyVehId;
    }

    public void setAppealFlag(int appealFlag) {
        this.appealFlag = appealFlag;
    }

    public void setConfirmFlag(int confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public void setFeedbackFlag(int feedbackFlag) {
        this.feedbackFlag = feedbackFlag;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setHandleContent(String handleContent) {
        this.handleContent = handleContent;
    }

    public void setHandlerEmpName(String handlerEmpName) {
        this.handlerEmpName = handlerEmpName;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }

    public void setHandleStatusName(String handleStatusName) {
        this.handleStatusName = handleStatusName;
    }

    public void setLastOnlineTime(String lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
    }

    public void setManufacturingNo(String manufacturingNo) {
        this.manufacturingNo = manufacturingNo;
    }

    public void setPositionAddress(String positionAddress) {
        this.positionAddress = positionAddress;
    }

    public void setPositionLat(String positionLat) {
        this.positionLat = positionLat;
    }

    public void setPositionLon(String positionLon) {
        this.positionLon = positionLon;
    }

    public void setProductSerialNo(String productSerialNo) {
        this.productSerialNo = productSerialNo;
    }

    public void setVbiId(String vbiId) {
        this.vbiId = vbiId;
    }

    public void setVbiLicense(String vbiLicense) {
        this.vbiLicense = vbiLicense;
    }

    public void setVehClass(String vehClass) {
        this.vehClass = vehClass;
    }

    public void setVehClassName(String vehClassName) {
        this.vehClassName = vehClassName;
    }

    public void setVehSecondClass(String vehSecondClass) {
        this.vehSecondClass = vehSecondClass;
    }

    public void setVehSecondClassName(String vehSecondClassName) {
        this.vehSecondClassName = vehSecondClassName;
    }

    public void setVtiId(String vtiId) {
        this.vtiId = vtiId;
    }

    public void setVtiVehTypeName(String vtiVehTypeName) {
        this.vtiVehTypeName = vtiVehTypeName;
    }

    public void setWorkMaxSpeed(String workMaxSpeed) {
        this.workMaxSpeed = workMaxSpeed;
    }

    public void setActualMaxSpeed(String actualMaxSpeed) {
        this.actualMaxSpeed = actualMaxSpeed;
    }

    /**
     * This count is kept as text and is null until set, so callers wanting a number must parse it.
     */
    public String getNoPhotoPeopleNum() {
        return noPhotoPeopleNum;
    }

    public void setNoPhotoPeopleNum(String noPhotoPeopleNum) {
        this.noPhotoPeopleNum = noPhotoPeopleNum;
    }

    /**
     * Unlike the int flags, this flag is a String, so tests against it are string comparisons; it
     * is null until set.
     */
    public String getBindRegionFlag() {
        return bindRegionFlag;
    }

    public void setBindRegionFlag(String bindRegionFlag) {
        this.bindRegionFlag = bindRegionFlag;
    }

    public List<MarkersBean> getAlarmMarkers() {
        return alarmMarkers;
    }

    public void setAlarmMarkers(List<MarkersBean> alarmMarkers) {
        this.alarmMarkers = alarmMarkers;
    }

    public String getAlarmDuration() {
        return alarmDuration;
    }

    public void setAlarmDuration(String alarmDuration) {
        this.alarmDuration = alarmDuration;
    }

    /**
     * Replaces the list, including the initial empty one, with the caller's list by reference;
     * passing null makes getDrivers return null.
     */
    public void setDrivers(List<DriversBean> drivers) {
        this.drivers = drivers;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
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

    public String getFacilityType() {
        return facilityType;
    }

    public void setFacilityType(String facilityType) {
        this.facilityType = facilityType;
    }

    public String getHandleUserName() {
        return handleUserName;
    }

    public void setHandleUserName(String handleUserName) {
        this.handleUserName = handleUserName;
    }

    public void setCustomHandleName(String customHandleName) {
        this.customHandleName = customHandleName;
    }

    public void setCustomHandleStatus(int customHandleStatus) {
        this.customHandleStatus = customHandleStatus;
    }

    public void setMonthFixedFuelFee(String monthFixedFuelFee) {
        this.monthFixedFuelFee = monthFixedFuelFee;
    }

    public void setDayFixedFuelFee(String dayFixedFuelFee) {
        this.dayFixedFuelFee = dayFixedFuelFee;
    }

    public void setAvgMonthOilCast(String avgMonthOilCast) {
        this.avgMonthOilCast = avgMonthOilCast;
    }

    public void setTotalOilCast(String totalOilCast) {
        this.totalOilCast = totalOilCast;
    }

    public void setInnerAvgOil(String innerAvgOil) {
        this.innerAvgOil = innerAvgOil;
    }

    public void setAmongAvgOil(String amongAvgOil) {
        this.amongAvgOil = amongAvgOil;
    }

    public void setAddOilCount(String addOilCount) {
        this.addOilCount = addOilCount;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setRatedServiceFee(String ratedServiceFee) {
        this.ratedServiceFee = ratedServiceFee;
    }

    public void setRatedDayServiceFee(String ratedDayServiceFee) {
        this.ratedDayServiceFee = ratedDayServiceFee;
    }

    public void setMaintainCost(String maintainCost) {
        this.maintainCost = maintainCost;
    }

    public void setStandardOil(String standardOil) {
        this.standardOil = standardOil;
    }

    public void setAvgOil(String avgOil) {
        this.avgOil = avgOil;
    }

    public long getAlarmHandleTime() {
        return alarmHandleTime;
    }

    /**
     * Takes a long, so values past Integer.MAX_VALUE (2147483647) are kept without overflow.
     */
    public void setAlarmHandleTime(long alarmHandleTime) {
        this.alarmHandleTime = alarmHandleTime;
    }

    public void setOutCast(String outCast) {
        this.outCast = outCast;
    }

    public void setOutValue(String outValue) {
        this.outValue = outValue;
    }

    public void setOutSpeed(String outSpeed) {
        this.outSpeed = outSpeed;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getLastMaintainTime() {
        return lastMaintainTime;
    }

    public void setLastMaintainTime(String lastMaintainTime) {
        this.lastMaintainTime = lastMaintainTime;
    }

    public String getLastAddOilTime() {
        return lastAddOilTime;
    }

    public void setLastAddOilTime(String lastAddOilTime) {
        this.lastAddOilTime = lastAddOilTime;
    }

    public String getOilRecordId() {
        return oilRecordId;
    }

    public void setOilRecordId(String oilRecordId) {
        this.oilRecordId = oilRecordId;
    }

    public List<MarkersBean> getDrivingMarkers() {
        return drivingMarkers;
    }

    public void setDrivingMarkers(List<MarkersBean> drivingMarkers) {
        this.drivingMarkers = drivingMarkers;
    }

    /**
     * Following JavaBeans naming, the pair isRead and setRead describes a boolean property named
     * read, not isRead.
     */
    public boolean isRead() {
        return isRead;
    }

    /**
     * The parameter is named read, so the field isRead is not shadowed and needs no this. prefix.
     */
    public void setRead(boolean read) {
        isRead = read;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getLastActiveTime() {
        return lastActiveTime;
    }

    public void setLastActiveTime(String lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public String getSchedulingId() {
        return schedulingId;
    }

    public void setSchedulingId(String schedulingId) {
        this.schedulingId = schedulingId;
    }

    public void setLastGPSTime(String lastGPSTime) {
        this.lastGPSTime = lastGPSTime;
    }

    public String getLastGPSTime() {
        return lastGPSTime;
    }

    /**
     * vehType is declared further down the class; a field's position in the body does not restrict
     * which methods can use it.
     */
    public String getVehType() {
        return vehType;
    }

    public void setVehType(String vehType) {
        this.vehType = vehType;
    }

    public String getExceptionDesc() {
        return exceptionDesc;
    }

    public void setExceptionDesc(String exceptionDesc) {
        this.exceptionDesc = exceptionDesc;
    }

    /**
     * lastMileage and mileage are separate text fields; neither getter derives one from the other,
     * and no difference between them is computed here.
     */
    public String getLastMileage() {
        return lastMileage;
    }

    public void setLastMileage(String lastMileage) {
        this.lastMileage = lastMileage;
    }

    public String getCurrentQtrip() {
        return currentQtrip;
    }

    public void setCurrentQtrip(String currentQtrip) {
        this.currentQtrip = currentQtrip;
    }

    /**
     * Has no initializer, so it is null until setVehType runs.
     */
    private String vehType;

    public String getAlarmStrategyName() {
        return alarmStrategyName;
    }

    public void setAlarmStrategyName(String alarmStrategyName) {
        this.alarmStrategyName = alarmStrategyName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    /**
     * Returned as the stored text; a numeric reading must be parsed by the caller.
     */
    public String getAlarmValue() {
        return alarmValue;
    }

    public void setAlarmValue(String alarmValue) {
        this.alarmValue = alarmValue;
    }

    /**
     * Same arrangement as vehType: the backing field is declared below and holds null until
     * setVehGroupName runs.
     */
    public String getVehGroupName() {
        return vehGroupName;
    }

    public void setVehGroupName(String vehGroupName) {
        this.vehGroupName = vehGroupName;
    }

    private String vehGroupName;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }


    /**
     * This sourceType is independent of the sourceType in AlarmFeedbackInfoBean; setting the
     * nested bean neither copies nor changes this value.
     */
    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Like setVideoUrl, this stores the text as given with no URL validation, so an empty or
     * malformed value comes back unchanged from getPhotoUrl.
     */
    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

}
