/*
 * Serializable data holder for an annual-inspection reminder record. It holds the reminder and
 * creation times, most inspection fields also found in YearCheckBean, project id and name, a
 * driver's name and phone, a drivers list, a deal flag and a remind count. The class only stores
 * and returns each value, so nothing keeps remindCount, dealFlag or the dates consistent. Strings
 * start as empty strings, the three lists start as null, and the ints start at 0.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

/**
 * Shares most field names with YearCheckBean but is an unrelated type, so converting between them
 * means copying each field. Unlike YearCheckBean it has no overdueDay, roleCode, showTop,
 * sourceType or whiteFlag, and it adds remindDate, createTime, projectId, projectName, driverName,
 * driverPhone, dealFlag and drivers.
 */
public class YearCheckRecordBean implements Serializable {

    /**
     * 提醒时间
     */
    private String remindDate = "";

    /**
     * 创建时间
     */
    private String createTime = "";

    /**
     * 年检单据ID
     */
    private String inspectId = "";
    /**
     * The uncommented group id and name start as "" like the other strings, so an unset group
     * never reads as null.
     */
    private String vehGroupId = "";
    private String vehGroupName = "";

    /**
     * 项目Id
     */
    private String projectId = "";

    /**
     * 项目名称
     */
    private String projectName = "";

    /**
     * 产品编码
     */
    private String productSerialNo = "";

    /**
     * 内部编码
     */
    private String projectInnerNo = "";

    /**
     * 车牌号
     */
    private String vehLicense = "";

    /**
     * 车型
     */
    private String vtiId = "";

    /**
     * 车型名称
     */
    private String vtiName = "";

    /**
     * 车型图片
     */
    private String vtiPicture = "";

    /**
     * 车台分类
     */
    private String vehClass = "";

    /**
     * 车台分类名称
     */
    private String vehClassName = "";

    /**
     * 保养台班ID
     */
    private String vbiId = "";

    /**
     * 司机姓名
     */
    private String driverName = "";

    /**
     * 司机电话
     */
    private String driverPhone = "";

    /**
     * 年检日期
     */
    private String inspectDate = "";

    /**
     * 年检到期日期
     */
    private String inspectExpireDate = "";

    /**
     * 年检类型
     */
    private String inspectType = "";

    /**
     * 年检费目
     */
    private String inspectRule = "";

    /**
     * 提醒次数
     */
    private int remindCount;

    /**
     * 处理标记
     */
    private int dealFlag;

    /**
     * 单据号
     */
    private String billNum = "";

    /**
     * 年检单位
     */
    private String inspectionCompany = "";

    /**
     * 年检描述
     */
    private String inspectionDescription = "";

    /**
     * 价格
     */
    private String price = "";

    /**
     * 年检图片
     */
    private List<String> imgUrlList;

    /**
     * 司机集合
     */
    private List<DriversBean> drivers;

    /**
     * 是否有权限编辑
     */
    private boolean isAllowHandle;

    /**
     * 驾驶证
     * */
    private List<String> driverLicenseImgList;

    /**
     * 资料完善
     * */
    private int completeMaterial;

    /**
     * 项目Id,非页面上Region 暂为兼容
     */
    private String regionProjectId = "";

    public String getBillNum() {
        return billNum;
    }

    public int getCompleteMaterial() {
        return completeMaterial;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Primitive int, so an unset flag reads as 0 and cannot be told apart from a stored 0. No code
     * here gives meaning to any particular value.
     */
    public int getDealFlag() {
        return dealFlag;
    }

    public List<String> getDriverLicenseImgList() {
        return driverLicenseImgList;
    }

    /**
     * driverName and driverPhone hold one driver as plain strings, while drivers holds a list. The
     * class does not keep them in step, so they may describe different drivers.
     */
    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    /**
     * Returns null until setDrivers is called, so callers iterating it must check for null. This
     * differs from DutyListBean in WorkSingleListBean, whose drivers starts as an empty list.
     */
    public List<DriversBean> getDrivers() {
        return drivers;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public String getInspectDate() {
        return inspectDate;
    }

    public String getInspectExpireDate() {
        return inspectExpireDate;
    }

    public String getInspectId() {
        return inspectId;
    }

    public String getInspectRule() {
        return inspectRule;
    }

    public String getInspectType() {
        return inspectType;
    }

    public String getInspectionCompany() {
        return inspectionCompany;
    }

    public String getInspectionDescription() {
        return inspectionDescription;
    }

    public String getPrice() {
        return price;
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

    /**
     * Starts as "" and is kept apart from projectId. Nothing here copies one into the other or
     * checks that they match.
     */
    public String getRegionProjectId() {
        return regionProjectId;
    }

    public int getRemindCount() {
        return remindCount;
    }

    public String getRemindDate() {
        return remindDate;
    }

    public String getVbiId() {
        return vbiId;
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

    public String getVtiId() {
        return vtiId;
    }

    public String getVtiName() {
        return vtiName;
    }

    public String getVtiPicture() {
        return vtiPicture;
    }

    /**
     * The field is named isAllowHandle, but the accessors form the JavaBeans property allowHandle.
     * Code that matches by field name sees a different name than code that matches by accessor.
     */
    public boolean isAllowHandle() {
        return isAllowHandle;
    }

    /**
     * Assigns without "this." since the parameter name allowHandle differs from the field name.
     */
    public void setAllowHandle(boolean allowHandle) {
        isAllowHandle = allowHandle;
    }

    public void setBillNum(String billNum) {
        this.billNum = billNum;
    }

    public void setCompleteMaterial(int completeMaterial) {
        this.completeMaterial = completeMaterial;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDealFlag(int dealFlag) {
        this.dealFlag = dealFlag;
    }

    public void setDriverLicenseImgList(List<String> driverLicenseImgList) {
        this.driverLicenseImgList = driverLicenseImgList;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getDrivers.
     */
    public void setDrivers(List<DriversBean> drivers) {
        this.drivers = drivers;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public void setInspectDate(String inspectDate) {
        this.inspectDate = inspectDate;
    }

    public void setInspectExpireDate(String inspectExpireDate) {
        this.inspectExpireDate = inspectExpireDate;
    }

    public void setInspectId(String inspectId) {
        this.inspectId = inspectId;
    }

    public void setInspectRule(String inspectRule) {
        this.inspectRule = inspectRule;
    }

    public void setInspectType(String inspectType) {
        this.inspectType = inspectType;
    }

    public void setInspectionCompany(String inspectionCompany) {
        this.inspectionCompany = inspectionCompany;
    }

    public void setInspectionDescription(String inspectionDescription) {
        this.inspectionDescription = inspectionDescription;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public void setRegionProjectId(String regionProjectId) {
        this.regionProjectId = regionProjectId;
    }

    /**
     * No bounds check, so a negative or any other int is stored as is.
     */
    public void setRemindCount(int remindCount) {
        this.remindCount = remindCount;
    }

    public void setRemindDate(String remindDate) {
        this.remindDate = remindDate;
    }

    public void setVbiId(String vbiId) {
        this.vbiId = vbiId;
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

    public void setVtiId(String vtiId) {
        this.vtiId = vtiId;
    }

    public void setVtiName(String vtiName) {
        this.vtiName = vtiName;
    }

    public void setVtiPicture(String vtiPicture) {
        this.vtiPicture = vtiPicture;
    }


}
