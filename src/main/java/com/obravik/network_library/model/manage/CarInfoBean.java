/*
 * Carries one record as a mutable, serializable bean of text, numeric, flag and list fields, with
 * no logic beyond storing and returning values. Each private field has a plain getter and setter
 * that read or write it directly, with no validation, trimming, copying or conversion, so a later
 * read sees exactly what the last write stored. Many text fields start as empty strings while
 * others start as null, and that starting value decides whether callers need a null check. The
 * nested FlowListBean describes the elements held in flowList, and both classes build a readable
 * field dump in toString.
 */
package com.obravik.network_library.model.manage;

import com.obravik.network_library.model.DriversBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Because the class implements Serializable, Java object serialization writes every non-transient
 * field, including the drivers and flowList lists and their elements, so each element type must
 * also be serializable or writeObject fails with NotSerializableException.
 */
public class CarInfoBean implements Serializable {

    /**
     * Text fields given a "" initializer return an empty string on a freshly built bean, so
     * callers can use them without a null check until a setter stores null.
     */
    private String address = "";
    private String approvalStatus = "";
    private String id = "";
    private String onlineStatus = "";
    private String workStatus = "";
    private String productSerialNo = "";
    private String projectId = "";
    private String projectInnerNo = "";
    private String projectName = "";
    /**
     * Stays 0 until set, so from this class alone a zero cannot be told apart from a value that
     * was never written.
     */
    private long recentAcconTime;
    /**
     * Stored as entered with no rounding; toString prints it through Double's string form, so 12.5
     * shows as 12.5 but 10000000.0 shows as 1.0E7.
     */
    private double todayMileage;
    private double totalMileage;
    private String vbiId = "";
    private String vcpArea = "";
    private String vcpCity = "";
    private String vcpProvince = "";
    /**
     * Held as doubles defaulting to 0.0, unlike positionLat and positionLon, which are kept as
     * text; no code here converts between the two pairs or keeps them in step.
     */
    private double vcpShiftLat;
    private double vcpShiftLon;
    private String vehClass = "";
    private String vehClassName = "";
    private String vehSecondClassName = "";
    private String vehGroupId = "";
    private String vehGroupName = "";
    private String vehLicense = "";
    private String vtiId = "";
    private String vtiName = "";
    private String driverEmployeeId = "";
    private String driverName = "";
    private String driverPhone = "";
    private String photoUrl = "";
    private String vtiPicture = "";
    private String isUserAttended = "";
    private String drivingLicenseUrl = "";
    private String handoverListUrl = "";
    private String nameplateUrl = "";
    private String approvalExplaintion = "";
    /**
     * An int that defaults to 0 and is printed bare by toString.
     */
    private int powStatus;
    private String enableStatus = "";
    /**
     * Starts as an empty ArrayList so getDrivers returns a usable list on a new bean; setDrivers
     * can later replace it with any list, null included.
     */
    private List<DriversBean> drivers = new ArrayList<>();
    /**
     * Has no initializer, so getFlowList returns null until setFlowList is called, and callers
     * must null-check before iterating.
     */
    private List<FlowListBean> flowList;
    /**
     * The fields from alarmId through vtiVehTypeName have no initializer and start as null, unlike
     * the text fields above, and none of them appears in toString.
     */
    private String alarmId;
    private String remindType;
    private String positionLat;
    private String positionLon;
    private String manufacturingNo;
    private long alarmBeginTime;
    private String alarmTypeId;
    private String alarmTypeName;
    private String vbiLicense;
    private String vtiVehTypeName;
    /**
     * Defaults to false and is reached through isSelect() and setSelect(boolean); it is left out
     * of toString.
     */
    private boolean isSelect;
    /**
     * Text that defaults to "" like the earlier text fields, but toString does not print it.
     */
    private String vehAge = "";

    public String getAddress() {
        return address;
    }

    public long getAlarmBeginTime() {
        return alarmBeginTime;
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

    public String getApprovalExplaintion() {
        return approvalExplaintion;
    }

    public String getApprovalStatus() {
        return approvalStatus;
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
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean.
     */
    public List<DriversBean> getDrivers() {
        return drivers;
    }

    public String getDrivingLicenseUrl() {
        return drivingLicenseUrl;
    }

    public String getEnableStatus() {
        return enableStatus;
    }

    /**
     * Returns the very reference last passed to setFlowList, or null if none was set.
     */
    public List<FlowListBean> getFlowList() {
        return flowList;
    }

    public String getHandoverListUrl() {
        return handoverListUrl;
    }

    public String getId() {
        return id;
    }

    public String getIsUserAttended() {
        return isUserAttended;
    }

    public String getManufacturingNo() {
        return manufacturingNo;
    }

    public String getNameplateUrl() {
        return nameplateUrl;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Returned as stored text and null until set; turning it into a number is left to the caller,
     * who must handle null and unparsable text.
     */
    public String getPositionLat() {
        return positionLat;
    }

    public String getPositionLon() {
        return positionLon;
    }

    public int getPowStatus() {
        return powStatus;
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

    public long getRecentAcconTime() {
        return recentAcconTime;
    }

    public String getRemindType() {
        return remindType;
    }

    public double getTodayMileage() {
        return todayMileage;
    }

    public double getTotalMileage() {
        return totalMileage;
    }

    public String getVbiId() {
        return vbiId;
    }

    public String getVbiLicense() {
        return vbiLicense;
    }

    public String getVcpArea() {
        return vcpArea;
    }

    public String getVcpCity() {
        return vcpCity;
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

    public String getVehAge() {
        return vehAge;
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

    public String getVehLicense() {
        return vehLicense;
    }

    public String getVehSecondClassName() {
        return vehSecondClassName;
    }

    public String getVtiId() {
        return vtiId;
    }

    public String getVtiName() {
        return vtiName;
    }

    public String getVtiPicture() {
        return vtiPicture;
    }

    public String getVtiVehTypeName() {
        return vtiVehTypeName;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    /**
     * Boolean accessor using the is prefix on a field that is itself named isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Setters like this one accept null; storing null replaces the "" default, and the matching
     * getter then returns null.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlarmBeginTime(long alarmBeginTime) {
        this.alarmBeginTime = alarmBeginTime;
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

    public void setApprovalExplaintion(String approvalExplaintion) {
        this.approvalExplaintion = approvalExplaintion;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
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
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getDrivers, and passing null makes getDrivers return null.
     */
    public void setDrivers(List<DriversBean> drivers) {
        this.drivers = drivers;
    }

    public void setDrivingLicenseUrl(String drivingLicenseUrl) {
        this.drivingLicenseUrl = drivingLicenseUrl;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    /**
     * Keeps the given reference as is; the list is neither copied nor checked for null elements.
     */
    public void setFlowList(List<FlowListBean> flowList) {
        this.flowList = flowList;
    }

    public void setHandoverListUrl(String handoverListUrl) {
        this.handoverListUrl = handoverListUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsUserAttended(String isUserAttended) {
        this.isUserAttended = isUserAttended;
    }

    public void setManufacturingNo(String manufacturingNo) {
        this.manufacturingNo = manufacturingNo;
    }

    public void setNameplateUrl(String nameplateUrl) {
        this.nameplateUrl = nameplateUrl;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPositionLat(String positionLat) {
        this.positionLat = positionLat;
    }

    public void setPositionLon(String positionLon) {
        this.positionLon = positionLon;
    }

    public void setPowStatus(int powStatus) {
        this.powStatus = powStatus;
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

    public void setRecentAcconTime(long recentAcconTime) {
        this.recentAcconTime = recentAcconTime;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    /**
     * The parameter is named select rather than isSelect, so the assignment needs no this
     * qualifier to reach the field.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTodayMileage(double todayMileage) {
        this.todayMileage = todayMileage;
    }

    public void setTotalMileage(double totalMileage) {
        this.totalMileage = totalMileage;
    }

    public void setVbiId(String vbiId) {
        this.vbiId = vbiId;
    }

    public void setVbiLicense(String vbiLicense) {
        this.vbiLicense = vbiLicense;
    }

    public void setVcpArea(String vcpArea) {
        this.vcpArea = vcpArea;
    }

    public void setVcpCity(String vcpCity) {
        this.vcpCity = vcpCity;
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

    public void setVehAge(String vehAge) {
        this.vehAge = vehAge;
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

    public void setVehSecondClassName(String vehSecondClassName) {
        this.vehSecondClassName = vehSecondClassName;
    }

    public void setVtiId(String vtiId) {
        this.vtiId = vtiId;
    }

    public void setVtiName(String vtiName) {
        this.vtiName = vtiName;
    }

    public void setVtiPicture(String vtiPicture) {
        this.vtiPicture = vtiPicture;
    }

    public void setVtiVehTypeName(String vtiVehTypeName) {
        this.vtiVehTypeName = vtiVehTypeName;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    @Override
    public String toString() {
        // Joins fields by string concatenation, quoting text values and printing numbers bare; a
        // null text field prints as 'null' inside quotes, indistinguishable from the text null.
        // The lists print through their own toString, so a new bean ends with drivers=[],
        // flowList=null and shows recentAcconTime=0, todayMileage=0.0. Fields outside this list,
        // such as vehSecondClassName, vtiPicture, vehAge, isSelect and the alarm fields, do not
        // appear.
        return "CarInfoBean{" +
                "address='" + address + '\'' +
                ", approvalStatus='" + approvalStatus + '\'' +
                ", id='" + id + '\'' +
                ", onlineStatus='" + onlineStatus + '\'' +
                ", workStatus='" + workStatus + '\'' +
                ", productSerialNo='" + productSerialNo + '\'' +
                ", projectId='" + projectId + '\'' +
                ", projectInnerNo='" + projectInnerNo + '\'' +
                ", projectName='" + projectName + '\'' +
                ", recentAcconTime=" + recentAcconTime +
                ", todayMileage=" + todayMileage +
                ", totalMileage=" + totalMileage +
                ", vbiId='" + vbiId + '\'' +
                ", vcpArea='" + vcpArea + '\'' +
                ", vcpCity='" + vcpCity + '\'' +
                ", vcpProvince='" + vcpProvince + '\'' +
                ", vcpShiftLat=" + vcpShiftLat +
                ", vcpShiftLon=" + vcpShiftLon +
                ", vehClass='" + vehClass + '\'' +
                ", vehClassName='" + vehClassName + '\'' +
                ", vehGroupId='" + vehGroupId + '\'' +
                ", vehGroupName='" + vehGroupName + '\'' +
                ", vehLicense='" + vehLicense + '\'' +
                ", vtiId='" + vtiId + '\'' +
                ", vtiName='" + vtiName + '\'' +
                ", driverEmployeeId='" + driverEmployeeId + '\'' +
                ", driverName='" + driverName + '\'' +
                ", driverPhone='" + driverPhone + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", isUserAttended='" + isUserAttended + '\'' +
                ", drivingLicenseUrl='" + drivingLicenseUrl + '\'' +
                ", handoverListUrl='" + handoverListUrl + '\'' +
                ", nameplateUrl='" + nameplateUrl + '\'' +
                ", approvalExplaintion='" + approvalExplaintion + '\'' +
                ", powStatus=" + powStatus +
                ", enableStatus='" + enableStatus + '\'' +
                ", drivers=" + drivers +
                ", flowList=" + flowList +
                '}';
    }

    /**
     * Declared static, so it holds no reference to an enclosing CarInfoBean and can be created on
     * its own; it is Serializable, so it can sit in flowList when the outer bean is serialized.
     */
    public static class FlowListBean implements Serializable {
        /**
         * The only reference-typed field, null until set; every other field is a primitive that
         * starts at 0.
         */
        private String auditExplaintion;
        private int auditStatus;
        /**
         * Both times are longs, while the ids and types below are ints, so a caller holding a
         * larger id must narrow it before calling the setter.
         */
        private long createTime;
        private int createUserId;
        private int flowApplyId;
        private int flowApplyType;
        private long modifyTime;
        private int modifyUserId;
        /**
         * Plain ints with no ordering enforced; nothing in this class sorts flowList by seq, so
         * element order is whatever order the list was filled in.
         */
        private int seq;
        private int start;

        public String getAuditExplaintion() {
            return auditExplaintion;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        /**
         * Returns the raw long with no conversion to a date or time zone.
         */
        public long getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public int getFlowApplyId() {
            return flowApplyId;
        }

        public int getFlowApplyType() {
            return flowApplyType;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public int getModifyUserId() {
            return modifyUserId;
        }

        /**
         * Returns seq exactly as set; duplicate or negative values are accepted.
         */
        public int getSeq() {
            return seq;
        }

        public int getStart() {
            return start;
        }

        public void setAuditExplaintion(String auditExplaintion) {
            this.auditExplaintion = auditExplaintion;
        }

        /**
         * Stores any int; no range of allowed status values is checked here.
         */
        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setFlowApplyId(int flowApplyId) {
            this.flowApplyId = flowApplyId;
        }

        public void setFlowApplyType(int flowApplyType) {
            this.flowApplyType = flowApplyType;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setModifyUserId(int modifyUserId) {
            this.modifyUserId = modifyUserId;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        /**
         * Stores any int with no link to seq or the other fields.
         */
        public void setStart(int start) {
            this.start = start;
        }

        @Override
        public String toString() {
            // A fresh instance prints as FlowListBean{auditExplaintion='null', auditStatus=0,
            // createTime=0, ...} with every number 0, because only auditExplaintion is a reference
            // and it prints inside quotes even when null.
            return "FlowListBean{" +
                    "auditExplaintion='" + auditExplaintion + '\'' +
                    ", auditStatus=" + auditStatus +
                    ", createTime=" + createTime +
                    ", createUserId=" + createUserId +
                    ", flowApplyId=" + flowApplyId +
                    ", flowApplyType=" + flowApplyType +
                    ", modifyTime=" + modifyTime +
                    ", modifyUserId=" + modifyUserId +
                    ", seq=" + seq +
                    ", start=" + start +
                    '}';
        }
    }

}
