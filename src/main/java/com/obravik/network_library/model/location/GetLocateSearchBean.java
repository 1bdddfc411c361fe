/*
 * Holds one flat record mixing vehicle, person, facility and position values, with one getter and
 * one setter per field and no other logic. Values enter only through the setters and leave only
 * through the getters. Nothing is computed, validated or cross-checked between fields. Many String
 * fields start as the empty string and the driver list starts empty, while the other fields start
 * null or zero. So what a fresh object returns depends on the field: getAddress() gives "" but
 * getRealName() gives null.
 */
package com.obravik.network_library.model.location;

import com.obravik.network_library.model.DriversBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every non-transient field, including the drivers list and each
 * DriversBean in it, so those elements must themselves be serializable or writing fails. No
 * serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing a
 * member therefore changes it and stops older serialized copies from being read back.
 */
public class GetLocateSearchBean implements Serializable {

    /**
     * Defaults to 0.0, so an unset value cannot be told apart from a real zero. By contrast
     * todayMileage is a String and starts null.
     */
    private double totalMileage;//总里程(车辆)
    /**
     * Given an empty-string initialiser like the other String fields marked = "", so a fresh
     * object returns "" here rather than null. Only an explicit setProjectId(null) makes it null.
     */
    private String projectId = "";//项目ID
    /**
     * Has no initialiser, so it reads null until setTbiId is called.
     */
    private String tbiId;
    private String projectInnerNo = "";//项目内码
    /**
     * Primitive double with no range check; it starts at 0.0.
     */
    private double vcpGpsSpeed;//GPS速度
    /**
     * Stored as a long exactly as given, with no unit or epoch conversion here. vcpGpsTime, by
     * contrast, keeps its time as a String.
     */
    private long recentAcconTime;//最近点火时间
    private String vcpGpsTime;//GPS时间
    private String empType;//人员类型
    /**
     * address starts empty while positionAddress starts null. Neither is filled from the other.
     */
    private String address = "";//地址
    private String vbiId = "";
    private String vehClass = "";//车辆类型
    /**
     * Plain int with no range check; it starts at 0.
     */
    private int tag;
    private String orgName;//所属机构
    private String supplierName;//供应商名称
    /**
     * Separate from isEnable further down; the two are set and read independently and nothing
     * keeps them consistent.
     */
    private String enableStatus = "";//终端状态
    private String onlineStatus;//在线状态
    private String supplierCode;//供应商code
    private String approvalStatus = "";//审批状态
    private String isBusinessStation = "";//是否商站
    /**
     * Starts at 0 and is stored as given.
     */
    private long createTime;
    private String isUserAttended = "";//人员是否关注
    private String productSerialNo = "";//产品序列号
    private String facilityCode = "";//设施code
    private String isVideo = "";//是否存在视频
    private String vehClassName = "";//车辆类型名称
    private String realName;//人员名称
    private String publicInProject = "";//是否为公共设施
    /**
     * Has no initialiser, so it is null until set.
     */
    private String searchType;//搜索类型
    private String id = "";
    /**
     * Kept as text and starting null, while the shifted coordinates vcpShiftLat and vcpShiftLon
     * are doubles. Any numeric use of this value needs parsing by the caller.
     */
    private String positionLat;
    private String isFocus = "";//是否关注
    private String isParking = "";//是否停车
    private String userContact;//联系方式
    private String projectName = "";//所属项目
    private String positionAddress;//经纬度查询地址
    private String positionLon;
    private String vehGroupName = "";//车辆组名称
    private String vehGroupId = "";//车辆组ID
    private String vtiName = "";//车辆型号
    private String vcpArea;//区域
    private String vtiId = "";
    /**
     * Pairs with vcpShiftLat. Both start at 0.0, so an unset pair reads as the point (0.0, 0.0)
     * instead of being absent.
     */
    private double vcpShiftLon;//偏转
    /**
     * driverEmployeeId starts null, while driverName and driverPhone start empty. These
     * single-driver values live apart from the drivers list, and nothing keeps them in step with
     * its entries.
     */
    private String driverEmployeeId; //司机ID
    private String driverName = ""; //司机名称
    private String vcpCity;//城市
    private String driverPhone = "";//司机电话
    private String voltageLevel;//电压等级
    /**
     * Has no initialiser and is text, like voltageLevel; the two are stored independently.
     */
    private String voltageNum;
    private String vcpProvince;//省份
    private double vcpShiftLat;//偏转
    /**
     * Set separately from onlineStatus; this class never derives one from the other.
     */
    private String onlineStatusName;//在线状态名称
    private String facilityName = "";//设施名称
    private String facilityType = "";//设施类型
    private String facilityTypeName = "";//设施类型名称
    private String iconUrl = "";//icon图标地址
    private String userRank;//用户级别
    private String userRankName;//用户级别名称
    private String photoUrl;//用户照片
    private String workNo;//工号
    private String workStatus = "";//工作状态
    private String employeeId;//员工id
    /**
     * Text that starts null, unlike totalMileage, which is a double starting at 0.0.
     */
    private String todayMileage;//当日里程
    /**
     * Starts as an empty ArrayList, so getDrivers() on a fresh object can be iterated without a
     * null check. setDrivers can still replace it with null or with a list the caller keeps using.
     */
    private List<DriversBean> drivers=new ArrayList<>();//该车辆所绑定的司机信息
    public String getAddress() {
        return address;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDriverEmployeeId() {
        return driverEmployeeId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through the result
     * changes this object's drivers.
     */
    public List<DriversBean> getDrivers() {
        return drivers;
    }

    public String getEmpType() {
        return empType;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEnableStatus() {
        return enableStatus;
    }

    public String getFacilityCode() {
        return facilityCode;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public String getFacilityType() {
        return facilityType;
    }

    public String getFacilityTypeName() {
        return facilityTypeName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getIsBusinessStation() {
        return isBusinessStation;
    }

    /**
     * Reads isEnable, which is declared further down beside vehLicense. Java lets a method use a
     * field declared later in the class, and that field is still initialised to "" when the object
     * is built.
     */
    public String getIsEnable() {
        return isEnable;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public String getIsParking() {
        return isParking;
    }

    public String getIsUserAttended() {
        return isUserAttended;
    }

    public String getIsVideo() {
        return isVideo;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public String getOnlineStatusName() {
        return onlineStatusName;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPhotoUrl() {
        return photoUrl;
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

    public String getProjectId() {
        return projectId;
    }

    public String getProjectInnerNo() {
        return projectInnerNo;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getPublicInProject() {
        return publicInProject;
    }

    public String getRealName() {
        return realName;
    }

    public long getRecentAcconTime() {
        return recentAcconTime;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public int getTag() {
        return tag;
    }

    public String getTbiId() {
        return tbiId;
    }

    public String getTodayMileage() {
        return todayMileage;
    }

    public double getTotalMileage() {
        return totalMileage;
    }

    public String getUserContact() {
        return userContact;
    }

    public String getUserRank() {
        return userRank;
    }

    public String getUserRankName() {
        return userRankName;
    }

    public String getVbiId() {
        return vbiId;
    }

    public String getVcpArea() {
        return vcpArea;
    }

    public String getVcpCity() {
        return vcpCity;
    }

    public double getVcpGpsSpeed() {
        return vcpGpsSpeed;
    }

    public String getVcpGpsTime() {
        return vcpGpsTime;
    }

    public String getVcpProvince() {
        return vcpProvince;
    }

    public double getVcpShiftLat() {
        return vcpShiftLat;
    }

    public double getVcpShiftLon() {
        return vcpShiftLon;
    }

    public String getVehClass() {
        return vehClass;
    }

    public String getVehClassName() {
        return vehClassName;
    }

    public String getVehGroupId() {
        return vehGroupId;
    }

    public String getVehGroupName() {
        return vehGroupName;
    }

    /**
     * Like getIsEnable, reads a field declared below the getters; a fresh object returns "".
     */
    public String getVehLicense() {
        return vehLicense;
    }

    public String getVoltageLevel() {
        return voltageLevel;
    }

    public String getVoltageNum() {
        return voltageNum;
    }

    public String getVtiId() {
        return vtiId;
    }

    public String getVtiName() {
        return vtiName;
    }

    public String getWorkNo() {
        return workNo;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    /**
     * Declared after the getters but initialised along with the earlier fields during
     * construction, so its position in the class has no effect on its value.
     */
    private String vehLicense = "";//车牌号
    private String isEnable = "";//可用标记

    /**
     * Each setter stores its argument as given, with no null or blank check. Passing null replaces
     * an empty-string default with null, and the matching getter then returns null.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDriverEmployeeId(String driverEmployeeId) {
        this.driverEmployeeId = driverEmployeeId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    /**
     * Keeps the caller's list reference rather than copying it. Later changes the caller makes to
     * that list show up here, and passing null removes the empty default list.
     */
    public void setDrivers(List<DriversBean> drivers) {
        this.drivers = drivers;
    }

    public void setEmpType(String empType) {
        this.empType = empType;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setFacilityCode(String facilityCode) {
        this.facilityCode = facilityCode;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public void setFacilityType(String facilityType) {
        this.facilityType = facilityType;
    }

    public void setFacilityTypeName(String facilityTypeName) {
        this.facilityTypeName = facilityTypeName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBusinessStation(String isBusinessStation) {
        this.isBusinessStation = isBusinessStation;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    public void setIsParking(String isParking) {
        this.isParking = isParking;
    }

    public void setIsUserAttended(String isUserAttended) {
        this.isUserAttended = isUserAttended;
    }

    public void setIsVideo(String isVideo) {
        this.isVideo = isVideo;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOnlineStatusName(String onlineStatusName) {
        this.onlineStatusName = onlineStatusName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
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

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectInnerNo(String projectInnerNo) {
        this.projectInnerNo = projectInnerNo;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setPublicInProject(String publicInProject) {
        this.publicInProject = publicInProject;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRecentAcconTime(long recentAcconTime) {
        this.recentAcconTime = recentAcconTime;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTbiId(String tbiId) {
        this.tbiId = tbiId;
    }

    public void setTodayMileage(String todayMileage) {
        this.todayMileage = todayMileage;
    }

    /**
     * Accepts any double, including negative values and NaN, because no range check is applied.
     */
    public void setTotalMileage(double totalMileage) {
        this.totalMileage = totalMileage;
    }

    public void setUserContact(String userContact) {
        this.userContact = userContact;
    }

    public void setUserRank(String userRank) {
        this.userRank = userRank;
    }

    public void setUserRankName(String userRankName) {
        this.userRankName = userRankName;
    }

    public void setVbiId(String vbiId) {
        this.vbiId = vbiId;
    }

    public void setVcpArea(String vcpArea) {
        this.vcpArea = vcpArea;
    }

    public void setVcpCity(String vcpCity) {
        this.vcpCity = vcpCity;
    }

    public void setVcpGpsSpeed(double vcpGpsSpeed) {
        this.vcpGpsSpeed = vcpGpsSpeed;
    }

    public void setVcpGpsTime(String vcpGpsTime) {
        this.vcpGpsTime = vcpGpsTime;
    }

    public void setVcpProvince(String vcpProvince) {
        this.vcpProvince = vcpProvince;
    }

    public void setVcpShiftLat(double vcpShiftLat) {
        this.vcpShiftLat = vcpShiftLat;
    }

    public void setVcpShiftLon(double vcpShiftLon) {
        this.vcpShiftLon = vcpShiftLon;
    }

    public void setVehClass(String vehClass) {
        this.vehClass = vehClass;
    }

    public void setVehClassName(String vehClassName) {
        this.vehClassName = vehClassName;
    }

    public void setVehGroupId(String vehGroupId) {
        this.vehGroupId = vehGroupId;
    }

    public void setVehGroupName(String vehGroupName) {
        this.vehGroupName = vehGroupName;
    }

    public void setVehLicense(String vehLicense) {
        this.vehLicense = vehLicense;
    }

    public void setVoltageLevel(String voltageLevel) {
        this.voltageLevel = voltageLevel;
    }

    public void setVoltageNum(String voltageNum) {
        this.voltageNum = voltageNum;
    }

    public void setVtiId(String vtiId) {
        this.vtiId = vtiId;
    }

    public void setVtiName(String vtiName) {
        this.vtiName = vtiName;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }
}
