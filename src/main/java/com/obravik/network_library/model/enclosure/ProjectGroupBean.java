/*
 * Gathers one project's record as a mutable bean with plain accessors: applicant and contact
 * details, two sets of location text, company data, approval text and a path string. It also holds
 * two lists, one of nested VehGroupListBean entries and one of CarInfoBean.FlowListBean entries.
 * Defaults differ by field: many text fields start as "", others start null, the int isLoginPrompt
 * starts at 0 and the Integer clientType starts null. Setters store whatever they receive,
 * including null, and both list accessors hand out and keep the caller's list object itself. The
 * class and its nested VehGroupListBean are Serializable without declared serialVersionUIDs.
 */
package com.obravik.network_library.model.enclosure;

import com.obravik.network_library.model.manage.CarInfoBean;

import java.io.Serializable;
import java.util.List;

public class ProjectGroupBean implements Serializable {

    /**
     * Fields initialised to "" return empty text until a setter runs. Fields without an
     * initialiser return null: leadingOfficialMobileNo through organizationalCodeUrl,
     * projectAddress, projectLat, projectLon, the project-prefixed location fields, companyName
     * and both lists. Callers must check each field for the right empty case.
     */
    private String applicantMobileNo = "";
    private String applicantName = "";
    private String applyId = "";
    private String cityId = "";
    private String cityName = "";
    private String contractUrl = "";
    private String createTime = "";
    private String createUserId = "";
    /**
     * deleteFlag, enableFlag and isOperable are text, not booleans, and nothing here defines their
     * accepted values. Comparisons must match the exact strings the setters received.
     */
    private String deleteFlag = "";
    private String districtId = "";
    private String districtName = "";
    private String enableFlag = "";
    private String isOperable = "";
    private String leadingOfficialMobileNo;
    private String leadingOfficialName;
    private String organizationalCode;
    private String organizationalCodeUrl;
    private String positionAddress = "";
    private String projectAddress;
    private String projectId = "";
    /**
     * Coordinates are text, start null and are never parsed here. Numeric use needs a null check
     * and parsing by the caller.
     */
    private String projectLat;
    private String projectLon;
    private String projectName = "";
    private String projectShortName = "";
    private String provinceId = "";
    private String provinceName = "";
    private String remark = "";
    private String showLevel = "";
    private String sponsorCompany = "";
    private String sponsorCompanyName = "";
    /**
     * isLoginPrompt is a primitive int, so it reads 0 when never set and can never be null, unlike
     * clientType below.
     */
    private int isLoginPrompt;
    private String approvalExplaintion = "";
    private String voicePath = "";
    /**
     * vehGroupList has no initialiser, so getVehGroupList returns null rather than an empty list
     * until setVehGroupList runs. Iterating it without a null check throws NullPointerException.
     */
    private List<VehGroupListBean> vehGroupList;
    /**
     * The project-prefixed city, district and province fields form a second location set, kept
     * apart from cityId, districtId, provinceId and their names above. Nothing here copies or
     * reconciles values between the two sets.
     */
    private String projectCityId;
    private String projectCityName;
    private String projectDistrictId;
    private String projectDistrictName;
    private String projectProvinceId;
    private String projectProvinceName;
    /**
     * For Java serialization to succeed, the list stored here and every element in it must be
     * serializable at runtime. Otherwise writing the bean throws NotSerializableException.
     */
    private List<CarInfoBean.FlowListBean> flowList;
    /**
     * clientType is a boxed Integer that starts null. Assigning getClientType() to an int without
     * a null check throws NullPointerException.
     */
    private Integer clientType;
    private String companyName;
    public ProjectGroupBean() {
    }


    public String getApplicantMobileNo() {
        return applicantMobileNo;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getApprovalExplaintion() {
        return approvalExplaintion;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getClientType() {
        return clientType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getEnableFlag() {
        return enableFlag;
    }

    /**
     * Returns the stored list object itself, not a copy. Adding or removing elements through it
     * changes this bean's contents.
     */
    public List<CarInfoBean.FlowListBean> getFlowList() {
        return flowList;
    }

    public int getIsLoginPrompt() {
        return isLoginPrompt;
    }

    public String getIsOperable() {
        return isOperable;
    }

    public String getLeadingOfficialMobileNo() {
        return leadingOfficialMobileNo;
    }

    public String getLeadingOfficialName() {
        return leadingOfficialName;
    }

    public String getOrganizationalCode() {
        return organizationalCode;
    }

    public String getOrganizationalCodeUrl() {
        return organizationalCodeUrl;
    }

    public String getPositionAddress() {
        return positionAddress;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public String getProjectCityId() {
        return projectCityId;
    }

    public String getProjectCityName() {
        return projectCityName;
    }

    public String getProjectDistrictId() {
        return projectDistrictId;
    }

    public String getProjectDistrictName() {
        return projectDistrictName;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectLat() {
        return projectLat;
    }

    public String getProjectLon() {
        return projectLon;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectProvinceId() {
        return projectProvinceId;
    }

    public String getProjectProvinceName() {
        return projectProvinceName;
    }

    public String getProjectShortName() {
        return projectShortName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRemark() {
        return remark;
    }

    public String getShowLevel() {
        return showLevel;
    }

    public String getSponsorCompany() {
        return sponsorCompany;
    }

    public String getSponsorCompanyName() {
        return sponsorCompanyName;
    }

    /**
     * Returns the same list object the bean holds, so changes made through it change this bean
     * too. The result is null until a list has been set.
     */
    public List<VehGroupListBean> getVehGroupList() {
        return vehGroupList;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setApplicantMobileNo(String applicantMobileNo) {
        this.applicantMobileNo = applicantMobileNo;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApprovalExplaintion(String approvalExplaintion) {
        this.approvalExplaintion = approvalExplaintion;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Accepts null, which puts clientType back to its unset state.
     */
    public void setClientType(Integer clientType) {
        this.clientType = clientType;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setEnableFlag(String enableFlag) {
        this.enableFlag = enableFlag;
    }

    /**
     * Keeps the caller's list object rather than copying it, so later changes the caller makes to
     * that list show through this bean. Passing null clears it.
     */
    public void setFlowList(List<CarInfoBean.FlowListBean> flowList) {
        this.flowList = flowList;
    }

    public void setIsLoginPrompt(int isLoginPrompt) {
        this.isLoginPrompt = isLoginPrompt;
    }

    public void setIsOperable(String isOperable) {
        this.isOperable = isOperable;
    }

    public void setLeadingOfficialMobileNo(String leadingOfficialMobileNo) {
        this.leadingOfficialMobileNo = leadingOfficialMobileNo;
    }

    public void setLeadingOfficialName(String leadingOfficialName) {
        this.leadingOfficialName = leadingOfficialName;
    }

    public void setOrganizationalCode(String organizationalCode) {
        this.organizationalCode = organizationalCode;
    }

    public void setOrganizationalCodeUrl(String organizationalCodeUrl) {
        this.organizationalCodeUrl = organizationalCodeUrl;
    }

    public void setPositionAddress(String positionAddress) {
        this.positionAddress = positionAddress;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public void setProjectCityId(String projectCityId) {
        this.projectCityId = projectCityId;
    }

    public void setProjectCityName(String projectCityName) {
        this.projectCityName = projectCityName;
    }

    public void setProjectDistrictId(String projectDistrictId) {
        this.projectDistrictId = projectDistrictId;
    }

    public void setProjectDistrictName(String projectDistrictName) {
        this.projectDistrictName = projectDistrictName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectLat(String projectLat) {
        this.projectLat = projectLat;
    }

    public void setProjectLon(String projectLon) {
        this.projectLon = projectLon;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectProvinceId(String projectProvinceId) {
        this.projectProvinceId = projectProvinceId;
    }

    public void setProjectProvinceName(String projectProvinceName) {
        this.projectProvinceName = projectProvinceName;
    }

    public void setProjectShortName(String projectShortName) {
        this.projectShortName = projectShortName;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShowLevel(String showLevel) {
        this.showLevel = showLevel;
    }

    public void setSponsorCompany(String sponsorCompany) {
        this.sponsorCompany = sponsorCompany;
    }

    public void setSponsorCompanyName(String sponsorCompanyName) {
        this.sponsorCompanyName = sponsorCompanyName;
    }

    /**
     * Stores the given list reference as is. Later edits to that list by the caller are visible
     * here, and null makes getVehGroupList return null again.
     */
    public void setVehGroupList(List<VehGroupListBean> vehGroupList) {
        this.vehGroupList = vehGroupList;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    /**
     * Entry type held in vehGroupList. Being static, it has no link to an enclosing
     * ProjectGroupBean, so its projectId and projectName are independent values that nothing keeps
     * equal to the outer bean's.
     */
    public static class VehGroupListBean implements Serializable {
        /**
         * Every field here starts as an empty string, so a new entry never returns null from a
         * getter unless a setter was given null.
         */
        private String isOperable = "";
        /**
         * Each name and its phone number have separate setters, so nothing keeps manager paired
         * with managerPhone or secondManager paired with secondManagerPhone.
         */
        private String manager = "";
        private String managerPhone = "";
        private String projectId = "";
        private String projectName = "";
        private String secondManager = "";
        private String secondManagerPhone = "";
        private String vehGroupId = "";
        private String vehGroupName = "";

        public String getIsOperable() {
            return isOperable;
        }

        public String getManager() {
            return manager;
        }

        public String getManagerPhone() {
            return managerPhone;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getSecondManager() {
            return secondManager;
        }

        public String getSecondManagerPhone() {
            return secondManagerPhone;
        }

        public String getVehGroupId() {
            return vehGroupId;
        }

        public String getVehGroupName() {
            return vehGroupName;
        }

        public void setIsOperable(String isOperable) {
            this.isOperable = isOperable;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

        public void setManagerPhone(String managerPhone) {
            this.managerPhone = managerPhone;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setSecondManager(String secondManager) {
            this.secondManager = secondManager;
        }

        public void setSecondManagerPhone(String secondManagerPhone) {
            this.secondManagerPhone = secondManagerPhone;
        }

        public void setVehGroupId(String vehGroupId) {
            this.vehGroupId = vehGroupId;
        }

        public void setVehGroupName(String vehGroupName) {
            this.vehGroupName = vehGroupName;
        }
    }
}
