/*
 * Holds one vehicle's overview record as a plain serializable data holder: identity and grouping,
 * live engine readings, status and address, daily and weekly usage, three parallel sets of
 * reference and maximum values, and fuel and cost figures. No method computes or validates
 * anything. Each getter returns its field unchanged and each setter overwrites only its own field,
 * so no order of calls is needed and no field depends on another. Most fields are Strings that
 * start empty, while todayMileage, workMileage and totalMileage are doubles and isOilwearCollect
 * is a boolean.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * Every field is a String, double or boolean, all of which are serializable, so Java serialization
 * can write an instance whole. The fields are private, and each is reached only through its own
 * getter and setter.
 */
public class DriverVehicleOverviewBean implements Serializable {
//            "vehGroupId":"",//车辆集团id
//            "vehGroupName":"",//集团名称
//            "projectInnerNo":"",//车辆所在项目内部编号
//            "vbiLicense":"",//车牌号
//            "vtiId":"",//主机型号
//            "vtiName":"",//主机型号名称
//            "vehClass":"",//大类产品
//            "vehClassName":"",//大类产品名称
//            "vbiId":"",//车辆id
//            "engineColantTemp":"",//发动机冷却液温度
//            "inputVoltage":"",//输入电压
//            "engineSpeed":"",//发动机转速
//            "recentAcconTime":"",//最近点火时间
//            "onlineStatus":"",//在线离线状态 1离线 0在线
//            "workStatus":"",//作业/行驶状态
//            "address":"",//详细地址
//            "todayWorkMileage":"",//当日工作里程
//            "todayTime":"",//当日时间
//            "workTime":"",//工作时间
//            "attendance":"",//出勤率
//            "weekMileage":"",//最近一周累计里程
//            "weekTime":"",//最近一周累计时长
//            "todayTrips":"",//当日进出场次数
//            "avgTrips":"",//7天平均进出场次数
//            "systemCode":"",//所属系统代码
//            "systemCodeName":"",//所属系统代码名称
//            "weekAvgMileage":"",//最近一周平均里程
//            "weekAvgTime":"",//最近一周平均时间
//            "bjReferenceMileage":"",//北京基准里程
//            "bjReferenceTime":"",//北京基准时间
//            "bjMaxMileage":"",//北京最大里程
//            "bjMaxTime":"",//北京最大时间
//            "qyReferenceMileage":"",//全国基准里程
//            "qyReferenceTime":"",//全国基准时间
//            "qyMaxMileage":"",//全国最大里程
//            "qyMaxTime":"",//全国最大时间
//            "todayOilwear":"",//当日油耗
//            "fuelForHundred":"",//百公里综合油耗
//            "todayMileage"	当日里程
//            "fuelForHundredNew"	百公里综合油耗
//            "avgOilwear"	7日平均油耗
//            "avgCollectNumber"	7日平均采集个数
//            "costForMileage":"",//百公里综合燃油成本
//            "oilRank":"",//成本排名
//            "collectNumber" 当日采集个数
//            "enableStatus" 使用状态
    // oilwearCollect：无采集：false，有采集：true
    private String vehGroupId = "";
    /**
     * The identity and grouping values up to vbiId, including the id fields, are text. They are
     * matched with equals rather than numerically, and any leading zeros are kept.
     */
    private String vehGroupName = "";
    private String projectInnerNo = "";
    private String vbiLicense = "";
    private String vtiId = "";
    private String vtiName = "";
    private String vehClass = "";
    private String vehClassName = "";
    private String vbiId = "";
    /**
     * Live readings such as coolant temperature, input voltage and engine speed are stored as
     * text. A numeric check must parse them first, and the empty-string default makes
     * Double.parseDouble throw NumberFormatException.
     */
    private String engineColantTemp = "";
    private String inputVoltage = "";
    private String engineSpeed = "";
    private String recentAcconTime = "";
    /**
     * A status code held as a String. Test it with equals called on a constant string, which
     * returns false instead of throwing when the field was set to null.
     */
    private String onlineStatus = "";
    private String workStatus = "";
    private String address = "";
    /**
     * Daily and weekly usage values from here to avgTrips are text, unlike the double mileage
     * fields further down. Code that shows mileage from both groups must handle two types.
     */
    private String todayWorkMileage = "";
    private String todayTime = "";
    private String workTime = "";
    private String attendance = "";
    private String weekMileage = "";
    private String weekTime = "";
    private String todayTrips = "";
    private String avgTrips = "";
    /**
     * The code and its display name are separate fields set independently, and nothing here keeps
     * systemCodeName in step with systemCode.
     */
    private String systemCode = "";
    private String systemCodeName = "";
    private String weekAvgMileage = "";
    private String weekAvgTime = "";
    /**
     * Reference and maximum values come in three parallel sets with the prefixes bj, qy and qt.
     * Each set has reference mileage, reference time, max mileage and max time, so a further set
     * would need four fields and eight accessors to match.
     */
    private String bjReferenceMileage = "";
    private String qyReferenceMileage = "";
    private String qtReferenceMileage = "";
    private String bjReferenceTime = "";
    private String qyReferenceTime = "";
    private String qtReferenceTime = "";
    private String bjMaxMileage = "";
    private String qyMaxMileage = "";
    private String qtMaxMileage = "";
    private String bjMaxTime = "";
    private String qyMaxTime = "";
    private String qtMaxTime = "";
    /**
     * Fuel figures are text like most fields here, so averaging several records means parsing each
     * value and skipping empty ones first.
     */
    private String todayOilwear = "";
    private String fuelForHundred = "";
    /**
     * A primitive double, so it starts at 0.0 and can never be null. A fresh instance returns 0.0
     * from getTodayMileage, the same as a record with zero mileage, so the two cases cannot be
     * told apart.
     */
    private double todayMileage;
    /**
     * workMileage and totalMileage follow the same rule: they read 0.0 until set, and there is no
     * check that workMileage stays at or below totalMileage.
     */
    private double workMileage;
    private double totalMileage;
    private String avgOilwear = "";
    private String collectNumber = "";
    private String avgCollectNumber = "";
    private String enableStatus = "";
    private String fuelForHundredNew = "";
    /**
     * Cost and rank are text. Sorting records by oilRank as strings puts "10" before "9", so parse
     * the value before ordering numerically.
     */
    private String costForMileage = "";
    private String oilRank = "";
    private String typeVehCount = "";
    /**
     * A primitive boolean that reads false until set, so an unset record looks the same as one
     * reported false.
     */
    private boolean isOilwearCollect;

    /**
     * Returns the stored double as is, with no rounding or unit conversion, so 12.3456 comes back
     * as 12.3456 and any formatting is done by the reader.
     */
    public double getWorkMileage() {
        return workMileage;
    }

    public void setWorkMileage(double workMileage) {
        this.workMileage = workMileage;
    }

    public double getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(double totalMileage) {
        this.totalMileage = totalMileage;
    }

    /**
     * With this is/set pair, bean introspection names the property oilwearCollect, while the field
     * itself is named isOilwearCollect. A mapper that matches on field names would look for the
     * longer name.
     */
    public boolean isOilwearCollect() {
        return isOilwearCollect;
    }

    public void setOilwearCollect(boolean oilwearCollect) {
        isOilwearCollect = oilwearCollect;
    }

    public String getTypeVehCount() {
        return typeVehCount;
    }

    public void setTypeVehCount(String typeVehCount) {
        this.typeVehCount = typeVehCount;
    }

    public String getOilRank() {
        return oilRank;
    }

    public void setOilRank(String oilRank) {
        this.oilRank = oilRank;
    }

    public String getCostForMileage() {
        return costForMileage;
    }

    public void setCostForMileage(String costForMileage) {
        this.costForMileage = costForMileage;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getFuelForHundredNew() {
        return fuelForHundredNew;
    }

    public void setFuelForHundredNew(String fuelForHundredNew) {
        this.fuelForHundredNew = fuelForHundredNew;
    }

    public String getEnableStatus() {
        return enableStatus;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    public String getCollectNumber() {
        return collectNumber;
    }

    public void setCollectNumber(String collectNumber) {
        this.collectNumber = collectNumber;
    }

    public String getAvgCollectNumber() {
        return avgCollectNumber;
    }

    public void setAvgCollectNumber(String avgCollectNumber) {
        this.avgCollectNumber = avgCollectNumber;
    }

    public String getAvgOilwear() {
        return avgOilwear;
    }

    public void setAvgOilwear(String avgOilwear) {
        this.avgOilwear = avgOilwear;
    }

    /**
     * Returns 0.0 for an unset record, so a display that should show a blank for missing data
     * cannot rely on this value alone.
     */
    public double getTodayMileage() {
        return todayMileage;
    }

    public void setTodayMileage(double todayMileage) {
        this.todayMileage = todayMileage;
    }

    /**
     * Like every String setter here, it stores the argument as given, including null, which
     * replaces the empty-string default. After setVbiId(null), getVbiId returns null.
     */
    public String getVbiId() {
        return vbiId;
    }

    public void setVbiId(String vbiId) {
        this.vbiId = vbiId;
    }

    public String getTodayWorkMileage() {
        return todayWorkMileage;
    }

    public void setTodayWorkMileage(String todayWorkMileage) {
        this.todayWorkMileage = todayWorkMileage;
    }

    public String getTodayOilwear() {
        return todayOilwear;
    }

    public void setTodayOilwear(String todayOilwear) {
        this.todayOilwear = todayOilwear;
    }

    public String getFuelForHundred() {
        return fuelForHundred;
    }

    public void setFuelForHundred(String fuelForHundred) {
        this.fuelForHundred = fuelForHundred;
    }

    /**
     * The accessors for the three prefixed sets are symmetric and independent. Setting
     * bjReferenceMileage leaves the qy and qt values untouched.
     */
    public String getBjReferenceMileage() {
        return bjReferenceMileage;
    }

    public void setBjReferenceMileage(String bjReferenceMileage) {
        this.bjReferenceMileage = bjReferenceMileage;
    }

    public String getQyReferenceMileage() {
        return qyReferenceMileage;
    }

    public void setQyReferenceMileage(String qyReferenceMileage) {
        this.qyReferenceMileage = qyReferenceMileage;
    }

    public String getQtReferenceMileage() {
        return qtReferenceMileage;
    }

    public void setQtReferenceMileage(String qtReferenceMileage) {
        this.qtReferenceMileage = qtReferenceMileage;
    }

    public String getBjReferenceTime() {
        return bjReferenceTime;
    }

    public void setBjReferenceTime(String bjReferenceTime) {
        this.bjReferenceTime = bjReferenceTime;
    }

    public String getQyReferenceTime() {
        return qyReferenceTime;
    }

    public void setQyReferenceTime(String qyReferenceTime) {
        this.qyReferenceTime = qyReferenceTime;
    }

    public String getQtReferenceTime() {
        return qtReferenceTime;
    }

    public void setQtReferenceTime(String qtReferenceTime) {
        this.qtReferenceTime = qtReferenceTime;
    }

    public String getBjMaxMileage() {
        return bjMaxMileage;
    }

    public void setBjMaxMileage(String bjMaxMileage) {
        this.bjMaxMileage = bjMaxMileage;
    }

    public String getQyMaxMileage() {
        return qyMaxMileage;
    }

    public void setQyMaxMileage(String qyMaxMileage) {
        this.qyMaxMileage = qyMaxMileage;
    }

    public String getQtMaxMileage() {
        return qtMaxMileage;
    }

    public void setQtMaxMileage(String qtMaxMileage) {
        this.qtMaxMileage = qtMaxMileage;
    }

    public String getBjMaxTime() {
        return bjMaxTime;
    }

    public void setBjMaxTime(String bjMaxTime) {
        this.bjMaxTime = bjMaxTime;
    }

    public String getQyMaxTime() {
        return qyMaxTime;
    }

    public void setQyMaxTime(String qyMaxTime) {
        this.qyMaxTime = qyMaxTime;
    }

    public String getQtMaxTime() {
        return qtMaxTime;
    }

    public void setQtMaxTime(String qtMaxTime) {
        this.qtMaxTime = qtMaxTime;
    }

    public String getWeekAvgMileage() {
        return weekAvgMileage;
    }

    public void setWeekAvgMileage(String weekAvgMileage) {
        this.weekAvgMileage = weekAvgMileage;
    }

    public String getWeekAvgTime() {
        return weekAvgTime;
    }

    public void setWeekAvgTime(String weekAvgTime) {
        this.weekAvgTime = weekAvgTime;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public String getSystemCodeName() {
        return systemCodeName;
    }

    public void setSystemCodeName(String systemCodeName) {
        this.systemCodeName = systemCodeName;
    }

    public String getWeekMileage() {
        return weekMileage;
    }

    public void setWeekMileage(String weekMileage) {
        this.weekMileage = weekMileage;
    }

    public String getWeekTime() {
        return weekTime;
    }

    public void setWeekTime(String weekTime) {
        this.weekTime = weekTime;
    }

    public String getTodayTrips() {
        return todayTrips;
    }

    public void setTodayTrips(String todayTrips) {
        this.todayTrips = todayTrips;
    }

    public String getAvgTrips() {
        return avgTrips;
    }

    public void setAvgTrips(String avgTrips) {
        this.avgTrips = avgTrips;
    }

    public String getVehClassName() {
        return vehClassName;
    }

    public void setVehClassName(String vehClassName) {
        this.vehClassName = vehClassName;
    }

    public String getVtiId() {
        return vtiId;
    }

    public void setVtiId(String vtiId) {
        this.vtiId = vtiId;
    }

    public String getVtiName() {
        return vtiName;
    }

    public void setVtiName(String vtiName) {
        this.vtiName = vtiName;
    }

    public String getVehClass() {
        return vehClass;
    }

    public void setVehClass(String vehClass) {
        this.vehClass = vehClass;
    }

    public String getAttendance() {
        return attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public String getTodayTime() {
        return todayTime;
    }

    public void setTodayTime(String todayTime) {
        this.todayTime = todayTime;
    }

    public String getRecentAcconTime() {
        return recentAcconTime;
    }

    public void setRecentAcconTime(String recentAcconTime) {
        this.recentAcconTime = recentAcconTime;
    }

    public String getVehGroupId() {
        return vehGroupId;
    }

    public void setVehGroupId(String vehGroupId) {
        this.vehGroupId = vehGroupId;
    }

    public String getVehGroupName() {
        return vehGroupName;
    }

    public void setVehGroupName(String vehGroupName) {
        this.vehGroupName = vehGroupName;
    }

    public String getProjectInnerNo() {
        return projectInnerNo;
    }

    public void setProjectInnerNo(String projectInnerNo) {
        this.projectInnerNo = projectInnerNo;
    }

    public String getVbiLicense() {
        return vbiLicense;
    }

    public void setVbiLicense(String vbiLicense) {
        this.vbiLicense = vbiLicense;
    }

    public String getEngineColantTemp() {
        return engineColantTemp;
    }

    public void setEngineColantTemp(String engineColantTemp) {
        this.engineColantTemp = engineColantTemp;
    }

    public String getInputVoltage() {
        return inputVoltage;
    }

    public void setInputVoltage(String inputVoltage) {
        this.inputVoltage = inputVoltage;
    }

    public String getEngineSpeed() {
        return engineSpeed;
    }

    public void setEngineSpeed(String engineSpeed) {
        this.engineSpeed = engineSpeed;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    /**
     * Overwrites the previous status with no check of its value, so any string is accepted,
     * including one outside the codes the reader expects.
     */
    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Stores the address text unchanged; it is neither split into parts nor trimmed.
     */
    public void setAddress(String address) {
        this.address = address;
    }
}
