/*
 * Serializable data holder for one annual-inspection record of a vehicle. It holds identifiers for
 * the record, vehicle, model and group; inspection dates, type, fee item, company, bill number,
 * price and description; image lists; and several flags and counters. The class only stores and
 * returns values: no method compares dates, parses the price or counts days. Most strings start as
 * empty strings, but overdueDay, both image lists and roleCode start as null, so callers must
 * handle both kinds of unset value.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class YearCheckBean implements Serializable {

    /**
     * 年检单据ID
     */
    private String inspectId = "";
    /**
     * The uncommented group id and name start as empty strings like the other identifiers, so an
     * unset group reads as "" rather than null.
     */
    private String vehGroupId = "";
    private String vehGroupName = "";

    /**
     * 年检日期
     */
    private String inspectDate = "";

    /**
     * 过期时间
     * */
    private String inspectExpireDate = "";

    /**
     * 产品编码
     */
    private String productSerialNo = "";

    /**
     * 内部编码
     */
    private String projectInnerNo = "";

    /**
     * 保养台班ID
     */
    private String vbiId = "";

    /**
     * 车台分类
     */
    private String vehClass = "";

    /**
     * 车台分类名称
     */
    private String vehClassName = "";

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
     * 年检类型
     */
    private String inspectType = "";

    /**
     * 年检费目
     */
    private String inspectRule = "";

    /**
     * 剩余天数
     */
    private String overdueDay;

    /**
     * 年检单位
     */
    private String inspectionCompany = "";

    /**
     * 单据号
     */
    private String billNum = "";

    /**
     * 年检费用
     */
    private String price ="";

    /**
     * 年检描述
     */
    private String inspectionDescription = "";

    /**
     * 年检图片
     */
    private List<String> imgUrlList;

    /**
     * 是否有权限编辑
     */
    private boolean isAllowHandle;

    /**
     * 是否是有权限编辑(司机只能自己操作)
     */
    private Boolean roleCode;

    /**
     * 提醒次数
     */
    private int remindCount;

    /**
     * 是否显示到顶部
     * */
    private boolean showTop;

    /**
     * 来源
     * */
    private String sourceType="";

    /**
     * 驾驶证
     * */
    private List<String> driverLicenseImgList;

    /**
     * Starts false, so an object whose setWhiteFlag was never called looks the same as one
     * explicitly set to false.
     */
    private boolean whiteFlag;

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

    public List<String> getDriverLicenseImgList() {
        return driverLicenseImgList;
    }

    /**
     * Returns null until setImgUrlList is called. After that it returns the same list reference
     * the setter stored, not a copy.
     */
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

    /**
     * The only plain String field with no initial value, so this returns null, not "", until set.
     * The value is text, so a day count must be parsed by the caller.
     */
    public String getOverdueDay() {
        return overdueDay;
    }

    public String getPrice() {
        return price;
    }

    public String getProductSerialNo() {
        return productSerialNo;
    }

    public String getProjectInnerNo() {
        return projectInnerNo;
    }

    public String getRegionProjectId() {
        return regionProjectId;
    }

    public int getRemindCount() {
        return remindCount;
    }

    /**
     * Boxed Boolean with three states: null when unset, true and false. Using the result directly
     * in an if, or assigning it to a boolean, throws NullPointerException when it is null.
     */
    public Boolean getRoleCode() {
        return roleCode;
    }

    public String getSourceType() {
        return sourceType;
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
     * The field is named isAllowHandle, but its accessors isAllowHandle and setAllowHandle form
     * the JavaBeans property allowHandle. Code that matches by field name sees isAllowHandle
     * instead, so renaming either side changes what each kind of code finds.
     */
    public boolean isAllowHandle() {
        return isAllowHandle;
    }

    public boolean isShowTop() {
        return showTop;
    }

    public boolean isWhiteFlag() {
        return whiteFlag;
    }

    /**
     * Assigns without "this." because the parameter name allowHandle differs from the field name
     * isAllowHandle.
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

    /**
     * Stores the caller's list reference. getDriverLicenseImgList returns null until this is
     * called.
     */
    public void setDriverLicenseImgList(List<String> driverLicenseImgList) {
        this.driverLicenseImgList = driverLicenseImgList;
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

    public void setOverdueDay(String overdueDay) {
        this.overdueDay = overdueDay;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductSerialNo(String productSerialNo) {
        this.productSerialNo = productSerialNo;
    }

    public void setProjectInnerNo(String projectInnerNo) {
        this.projectInnerNo = projectInnerNo;
    }

    public void setRegionProjectId(String regionProjectId) {
        this.regionProjectId = regionProjectId;
    }

    /**
     * remindCount and completeMaterial are primitive ints, so unset reads as 0. Nothing here
     * limits them to non-negative values.
     */
    public void setRemindCount(int remindCount) {
        this.remindCount = remindCount;
    }

    public void setRoleCode(Boolean roleCode) {
        this.roleCode = roleCode;
    }
    public void setShowTop(boolean showTop) {
        this.showTop = showTop;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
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

    public void setWhiteFlag(boolean whiteFlag) {
        this.whiteFlag = whiteFlag;
    }



}
