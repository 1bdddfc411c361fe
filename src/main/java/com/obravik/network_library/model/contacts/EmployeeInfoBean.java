/*
 * Holds an employee record as plain mutable state: a flat set of mostly String fields, a few
 * Number identifiers, one nested contract object, and a list of organisation entries that can each
 * carry one nested job object. No method computes, parses or validates anything. Each getter
 * returns its field as stored and each setter overwrites it, so data enters only through setters
 * and leaves only through getters. All four classes implement Serializable and the nested ones are
 * static, so a whole instance graph can go through Java serialization with no enclosing object.
 * Every field reads null until its setter runs.
 */
package com.obravik.network_library.model.contacts;

import java.io.Serializable;
import java.util.List;

/**
 * A caller builds an instance with the implicit no-argument constructor and then fills it field by
 * field in any order. No setter depends on another, and nothing checks that related fields, such
 * as a code and its matching name, agree. No serialVersionUID is declared, so the serialization
 * runtime derives one from the class structure. Adding, removing or retyping a field therefore
 * changes it and stops previously serialized copies from being read back.
 */
public class EmployeeInfoBean implements Serializable {

    /**
     * Declared as the abstract Number, so the stored object may be an Integer, Long, Double or any
     * other subclass; read it with longValue() or intValue() rather than a cast. Equality depends
     * on the concrete type: Integer 7 and Long 7 are not equal under equals, though both give 7
     * from longValue().
     */
    private Number id;
    private String workNo;
    private String realName;
    private String orgId;
    private String orgName;
    /**
     * Kept as text, like companyAge below, so any arithmetic or numeric comparison needs a parse
     * first. The class accepts any string here, including an empty or non-numeric one, without
     * complaint.
     */
    private String userAge;
    private String userGender;
    private String userContact;
    private String idLicense;
    /**
     * enableFlag and disabled are separate String fields with no link between them. Setting one
     * leaves the other unchanged, so the bean can hold both in any combination, and the class
     * never interprets either value.
     */
    private String enableFlag;
    private String disabled;
    private String workAddress;
    private String address;
    private String remark;
    private String photoUrl;
    private String contactAddress;
    private String costCenterCode;
    private String companyAge;
    private String jobCode;
    private String jobName;
    private String customize;
    private String major;
    private String hasDriving;
    private String orgLabel;
    private String basicLabel;
    /**
     * A single nested contract, or null. The reference is stored and returned as is, so changes
     * made through the object from getEmpContract show up in this bean too.
     */
    private EmpContractBean empContract;
    private String marital;
    /**
     * Paired with educationName below, but the two are independent fields: replacing one leaves
     * the other stale unless the caller sets both. The same holds for racial/racialName,
     * shoeSize/shoeSizeName, clothesSize/clothesSizeName, political/politicalName,
     * jobType/jobTypeName, comInsurance/comInsuranceName and
     * drivingLicenseRank/drivingLicenseRankName.
     */
    private String education;
    private String educationName;
    private String bankCard;
    private String bankName;
    private String drivingLicenseImgUrl;
    private String idcardImgUrl;
    private String idcardImgBackUrl;
    /**
     * Typed by the List interface, so whether this field survives Java serialization depends on
     * the concrete list placed here. An ArrayList serializes; a list class that is not
     * Serializable makes writing the bean throw NotSerializableException.
     */
    private List<EmpOrgListBean> empOrgList;
    private String socialSecurity;
    private String racial;
    private String racialName;
    private String workState;
    /**
     * Dates here and in departureDate, startWorkDate and birthday are plain strings with no
     * enforced format. Parse them before ordering or doing arithmetic, because string comparison
     * orders them correctly only when every value shares one fixed-width layout.
     */
    private String entryDate;
    private String subordinateOrg;
    private String startWorkDate;
    private String shoeSize;
    private String shoeSizeName;
    /**
     * A Number, like id, while orgId above is a String. Mixing values across these fields needs an
     * explicit conversion, since a String "5" never equals a Number 5 under equals.
     */
    private Number companyId;
    private Number rootCompanyId;
    private String clothesSize;
    private String clothesSizeName;
    private String emergencyContact;
    private String contractLabel;
    private String political;
    private String politicalName;
    private String hourSystem;
    private String isDriver;
    private String employChannel;
    private String papersLabel;
    /**
     * Independent of the contractNo inside empContract. The bean never copies one to the other, so
     * the two can differ, or one can be null while the other is set.
     */
    private String contractNo;
    private String workType;
    private String jobType;
    private String jobTypeName;
    private String topEduStart;
    private String topEduEnd;
    private String qualification;
    private String school;
    private String comInsurance;
    private String comInsuranceName;
    private String jobLevel;
    private String birthday;
    private String nationality;
    private String drivingLicenseRank;
    private String drivingLicenseRankName;
    private String relatives;
    private String nativePlace;
    private String departureDate;
    private String schoolTime;
    private String veteran;
    private String familyContact;
    private String intelPhone;
    /**
     * Separate from jobLevel and from the jobLevel inside each EmpJobBean, and none of them is
     * derived from another here. Whatever fills the bean must set each one it needs; likewise
     * setWorkState does not refresh workStateStr.
     */
    private String jobLevelView;
    private String workStateStr;
    private String bankcardImgUrl;
    private String householdType;

    public String getJobLevelView() {
        return jobLevelView;
    }

    public void setJobLevelView(String jobLevelView) {
        this.jobLevelView = jobLevelView;
    }

    public Number getId() {
        return id;
    }

    /**
     * Accepts any Number, including null, and stores the caller's reference. Standard wrappers
     * such as Integer and Long are immutable, so nothing can change through that reference. A
     * mutable subclass such as AtomicLong, however, would show changes made to it elsewhere.
     */
    public void setId(Number id) {
        this.id = id;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getUserAge() {
        return userAge;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public String getUserGender() {
        return userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public String getUserContact() {
        return userContact;
    }

    public void setUserContact(String userContact) {
        this.userContact = userContact;
    }

    public String getIdLicense() {
        return idLicense;
    }

    public void setIdLicense(String idLicense) {
        this.idLicense = idLicense;
    }

    public String getEnableFlag() {
        return enableFlag;
    }

    public void setEnableFlag(String enableFlag) {
        this.enableFlag = enableFlag;
    }

    public String getDisabled() {
        return disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getCostCenterCode() {
        return costCenterCode;
    }

    public void setCostCenterCode(String costCenterCode) {
        this.costCenterCode = costCenterCode;
    }

    public String getCompanyAge() {
        return companyAge;
    }

    public void setCompanyAge(String companyAge) {
        this.companyAge = companyAge;
    }

    public String getJobCode() {
        return jobCode;
    }

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getCustomize() {
        return customize;
    }

    public void setCustomize(String customize) {
        this.customize = customize;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getHasDriving() {
        return hasDriving;
    }

    public void setHasDriving(String hasDriving) {
        this.hasDriving = hasDriving;
    }

    public String getOrgLabel() {
        return orgLabel;
    }

    public void setOrgLabel(String orgLabel) {
        this.orgLabel = orgLabel;
    }

    public String getBasicLabel() {
        return basicLabel;
    }

    public void setBasicLabel(String basicLabel) {
        this.basicLabel = basicLabel;
    }

    /**
     * Returns null until setEmpContract has been called, so nested reads need a null check first.
     * On a fresh bean, getEmpContract().getContractNo() throws NullPointerException.
     */
    public EmpContractBean getEmpContract() {
        return empContract;
    }

    public void setEmpContract(EmpContractBean empContract) {
        this.empContract = empContract;
    }

    public String getMarital() {
        return marital;
    }

    public void setMarital(String marital) {
        this.marital = marital;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getDrivingLicenseImgUrl() {
        return drivingLicenseImgUrl;
    }

    public void setDrivingLicenseImgUrl(String drivingLicenseImgUrl) {
        this.drivingLicenseImgUrl = drivingLicenseImgUrl;
    }

    public String getIdcardImgUrl() {
        return idcardImgUrl;
    }

    public void setIdcardImgUrl(String idcardImgUrl) {
        this.idcardImgUrl = idcardImgUrl;
    }

    public String getIdcardImgBackUrl() {
        return idcardImgBackUrl;
    }

    public void setIdcardImgBackUrl(String idcardImgBackUrl) {
        this.idcardImgBackUrl = idcardImgBackUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean. On a fresh bean it returns null rather than an empty list, so iterate
     * only after a null check.
     */
    public List<EmpOrgListBean> getEmpOrgList() {
        return empOrgList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible through getEmpOrgList. Passing null clears the field. Duplicate or null entries are
     * accepted as given.
     */
    public void setEmpOrgList(List<EmpOrgListBean> empOrgList) {
        this.empOrgList = empOrgList;
    }

    public String getSocialSecurity() {
        return socialSecurity;
    }

    public void setSocialSecurity(String socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    public String getRacial() {
        return racial;
    }

    public void setRacial(String racial) {
        this.racial = racial;
    }

    public String getRacialName() {
        return racialName;
    }

    public void setRacialName(String racialName) {
        this.racialName = racialName;
    }

    public String getWorkState() {
        return workState;
    }

    public void setWorkState(String workState) {
        this.workState = workState;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getSubordinateOrg() {
        return subordinateOrg;
    }

    public void setSubordinateOrg(String subordinateOrg) {
        this.subordinateOrg = subordinateOrg;
    }

    public String getStartWorkDate() {
        return startWorkDate;
    }

    public void setStartWorkDate(String startWorkDate) {
        this.startWorkDate = startWorkDate;
    }

    public String getShoeSize() {
        return shoeSize;
    }

    public void setShoeSize(String shoeSize) {
        this.shoeSize = shoeSize;
    }

    public String getShoeSizeName() {
        return shoeSizeName;
    }

    public void setShoeSizeName(String shoeSizeName) {
        this.shoeSizeName = shoeSizeName;
    }

    public Number getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Number companyId) {
        this.companyId = companyId;
    }

    public Number getRootCompanyId() {
        return rootCompanyId;
    }

    public void setRootCompanyId(Number rootCompanyId) {
        this.rootCompanyId = rootCompanyId;
    }

    public String getClothesSize() {
        return clothesSize;
    }

    public void setClothesSize(String clothesSize) {
        this.clothesSize = clothesSize;
    }

    public String getClothesSizeName() {
        return clothesSizeName;
    }

    public void setClothesSizeName(String clothesSizeName) {
        this.clothesSizeName = clothesSizeName;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public String getContractLabel() {
        return contractLabel;
    }

    public void setContractLabel(String contractLabel) {
        this.contractLabel = contractLabel;
    }

    public String getPolitical() {
        return political;
    }

    public void setPolitical(String political) {
        this.political = political;
    }

    public String getPoliticalName() {
        return politicalName;
    }

    public void setPoliticalName(String politicalName) {
        this.politicalName = politicalName;
    }

    public String getHourSystem() {
        return hourSystem;
    }

    public void setHourSystem(String hourSystem) {
        this.hourSystem = hourSystem;
    }

    public String getIsDriver() {
        return isDriver;
    }

    public void setIsDriver(String isDriver) {
        this.isDriver = isDriver;
    }

    public String getEmployChannel() {
        return employChannel;
    }

    public void setEmployChannel(String employChannel) {
        this.employChannel = employChannel;
    }

    public String getPapersLabel() {
        return papersLabel;
    }

    public void setPapersLabel(String papersLabel) {
        this.papersLabel = papersLabel;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getJobTypeName() {
        return jobTypeName;
    }

    public void setJobTypeName(String jobTypeName) {
        this.jobTypeName = jobTypeName;
    }

    public String getTopEduStart() {
        return topEduStart;
    }

    public void setTopEduStart(String topEduStart) {
        this.topEduStart = topEduStart;
    }

    public String getTopEduEnd() {
        return topEduEnd;
    }

    public void setTopEduEnd(String topEduEnd) {
        this.topEduEnd = topEduEnd;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getComInsurance() {
        return comInsurance;
    }

    public void setComInsurance(String comInsurance) {
        this.comInsurance = comInsurance;
    }

    public String getComInsuranceName() {
        return comInsuranceName;
    }

    public void setComInsuranceName(String comInsuranceName) {
        this.comInsuranceName = comInsuranceName;
    }

    public String getJobLevel() {
        return jobLevel;
    }

    public void setJobLevel(String jobLevel) {
        this.jobLevel = jobLevel;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getDrivingLicenseRank() {
        return drivingLicenseRank;
    }

    public void setDrivingLicenseRank(String drivingLicenseRank) {
        this.drivingLicenseRank = drivingLicenseRank;
    }

    public String getDrivingLicenseRankName() {
        return drivingLicenseRankName;
    }

    public void setDrivingLicenseRankName(String drivingLicenseRankName) {
        this.drivingLicenseRankName = drivingLicenseRankName;
    }

    public String getRelatives() {
        return relatives;
    }

    public void setRelatives(String relatives) {
        this.relatives = relatives;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getSchoolTime() {
        return schoolTime;
    }

    public void setSchoolTime(String schoolTime) {
        this.schoolTime = schoolTime;
    }

    public String getVeteran() {
        return veteran;
    }

    public void setVeteran(String veteran) {
        this.veteran = veteran;
    }

    public String getFamilyContact() {
        return familyContact;
    }

    public void setFamilyContact(String familyContact) {
        this.familyContact = familyContact;
    }

    public String getIntelPhone() {
        return intelPhone;
    }

    public void setIntelPhone(String intelPhone) {
        this.intelPhone = intelPhone;
    }

    public String getWorkStateStr() {
        return workStateStr;
    }

    public void setWorkStateStr(String workStateStr) {
        this.workStateStr = workStateStr;
    }

    public String getBankcardImgUrl() {
        return bankcardImgUrl;
    }

    public void setBankcardImgUrl(String bankcardImgUrl) {
        this.bankcardImgUrl = bankcardImgUrl;
    }

    public String getHouseholdType() {
        return householdType;
    }

    public void setHouseholdType(String householdType) {
        this.householdType = householdType;
    }

    /**
     * Static nested, so it holds no reference to an enclosing EmployeeInfoBean and can be created
     * and serialized on its own. It is attached to an employee only through setEmpContract. Its
     * own employeeId is never checked against the outer id.
     */
    public static class EmpContractBean implements Serializable {

        private Number id;
        private Number employeeId;
        private String contractNo;
        private String contractStartDate;
        private String contractEndDate;
        private String contractType;
        /**
         * A Number here, while contractProbationPeriod below is a String, so the two need
         * different handling: this one through intValue() or longValue(), the other through a
         * parse. A Double 1.5 stored here reports 1 from intValue(), because the conversion
         * truncates.
         */
        private Number contractPeriod;
        private String contractCompany;
        private String contractProbationDate;
        private String contractProbationPeriod;
        private String contractSubjec;
        private Number projectId;
        /**
         * A Number, so code that branches on it must take intValue() first. A null status, the
         * state of a fresh instance, makes that call throw NullPointerException.
         */
        private Number contractStatus;
        private String remark;
        private String contractTypeName;
        private String contractCompanyName;

        public Number getId() {
            return id;
        }

        public void setId(Number id) {
            this.id = id;
        }

        public Number getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(Number employeeId) {
            this.employeeId = employeeId;
        }

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public String getContractStartDate() {
            return contractStartDate;
        }

        public void setContractStartDate(String contractStartDate) {
            this.contractStartDate = contractStartDate;
        }

        public String getContractEndDate() {
            return contractEndDate;
        }

        public void setContractEndDate(String contractEndDate) {
            this.contractEndDate = contractEndDate;
        }

        public String getContractType() {
            return contractType;
        }

        public void setContractType(String contractType) {
            this.contractType = contractType;
        }

        public Number getContractPeriod() {
            return contractPeriod;
        }

        public void setContractPeriod(Number contractPeriod) {
            this.contractPeriod = contractPeriod;
        }

        public String getContractCompany() {
            return contractCompany;
        }

        public void setContractCompany(String contractCompany) {
            this.contractCompany = contractCompany;
        }

        public String getContractProbationDate() {
            return contractProbationDate;
        }

        public void setContractProbationDate(String contractProbationDate) {
            this.contractProbationDate = contractProbationDate;
        }

        public String getContractProbationPeriod() {
            return contractProbationPeriod;
        }

        public void setContractProbationPeriod(String contractProbationPeriod) {
            this.contractProbationPeriod = contractProbationPeriod;
        }

        public String getContractSubjec() {
            return contractSubjec;
        }

        public void setContractSubjec(String contractSubjec) {
            this.contractSubjec = contractSubjec;
        }

        public Number getProjectId() {
            return projectId;
        }

        public void setProjectId(Number projectId) {
            this.projectId = projectId;
        }

        public Number getContractStatus() {
            return contractStatus;
        }

        public void setContractStatus(Number contractStatus) {
            this.contractStatus = contractStatus;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getContractTypeName() {
            return contractTypeName;
        }

        public void setContractTypeName(String contractTypeName) {
            this.contractTypeName = contractTypeName;
        }

        public String getContractCompanyName() {
            return contractCompanyName;
        }

        public void setContractCompanyName(String contractCompanyName) {
            this.contractCompanyName = contractCompanyName;
        }
    }

    /**
     * Static nested entry type for empOrgList. Its identifiers are all Strings, unlike the outer
     * class whose id is a Number, and it can hold one nested EmpJobBean.
     */
    public static class EmpOrgListBean implements Serializable {

        private String id;
        /**
         * Text, whereas the outer id and EmpJobBean.empId are Numbers, so equals between them is
         * always false. To compare with an outer id of Long 42, convert with
         * String.valueOf(id.longValue()), which gives "42". String.valueOf(id) on a Double 42.0
         * would give "42.0" and fail to match.
         */
        private String empId;
        private String orgId;
        /**
         * A String here, while EmpContractBean.projectId is a Number, so any cross-check between
         * the two needs a conversion on one side.
         */
        private String projectId;
        private String busGroupId;
        private String mainOccupation;
        private String name;
        private String busGroupName;
        /**
         * At most one job per entry, null until setEmpJob is called. The reference is shared, not
         * copied.
         */
        private EmpJobBean empJob;
        /**
         * A Number with no default, so a fresh entry reports null rather than 0. Check for null
         * before calling intValue().
         */
        private Number delFlag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEmpId() {
            return empId;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getBusGroupId() {
            return busGroupId;
        }

        public void setBusGroupId(String busGroupId) {
            this.busGroupId = busGroupId;
        }

        public String getMainOccupation() {
            return mainOccupation;
        }

        public void setMainOccupation(String mainOccupation) {
            this.mainOccupation = mainOccupation;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBusGroupName() {
            return busGroupName;
        }

        public void setBusGroupName(String busGroupName) {
            this.busGroupName = busGroupName;
        }

        public EmpJobBean getEmpJob() {
            return empJob;
        }

        public void setEmpJob(EmpJobBean empJob) {
            this.empJob = empJob;
        }

        public Number getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(Number delFlag) {
            this.delFlag = delFlag;
        }

        /**
         * Static nested inside EmpOrgListBean, so its full name is
         * EmployeeInfoBean.EmpOrgListBean.EmpJobBean and it needs no enclosing instance. Its
         * jobCode, jobName, jobLevel, jobType and jobTypeName have the same names as outer fields,
         * but nothing keeps them in step.
         */
        public static class EmpJobBean implements Serializable {

            private String id;
            /**
             * A Number, unlike the String empId of EmpOrgListBean, so matching a job to its entry
             * by these values needs a conversion.
             */
            private Number empId;
            private String jobId;
            private String jobCode;
            private String jobName;
            private String jobLevel;
            private String jobType;
            /**
             * A Number rather than a Boolean, and the class fixes no encoding. Any value,
             * including null, is stored as given, so readers must agree on how it is encoded.
             */
            private Number isPrimary;
            /**
             * Number does not implement Comparable, so sorting jobs by this field needs a
             * comparator over a primitive view, such as Comparator.comparingLong(j ->
             * j.getJobLevelSort().longValue()). With values 3, 1 and 2 that yields 1, 2, 3. A null
             * value makes it throw NullPointerException.
             */
            private Number jobLevelSort;
            private String jobTypeName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Number getEmpId() {
                return empId;
            }

            public void setEmpId(Number empId) {
                this.empId = empId;
            }

            public String getJobId() {
                return jobId;
            }

            public void setJobId(String jobId) {
                this.jobId = jobId;
            }

            public String getJobCode() {
                return jobCode;
            }

            public void setJobCode(String jobCode) {
                this.jobCode = jobCode;
            }

            public String getJobName() {
                return jobName;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            public String getJobLevel() {
                return jobLevel;
            }

            public void setJobLevel(String jobLevel) {
                this.jobLevel = jobLevel;
            }

            public String getJobType() {
                return jobType;
            }

            public void setJobType(String jobType) {
                this.jobType = jobType;
            }

            public Number getIsPrimary() {
                return isPrimary;
            }

            public void setIsPrimary(Number isPrimary) {
                this.isPrimary = isPrimary;
            }

            public Number getJobLevelSort() {
                return jobLevelSort;
            }

            public void setJobLevelSort(Number jobLevelSort) {
                this.jobLevelSort = jobLevelSort;
            }

            public String getJobTypeName() {
                return jobTypeName;
            }

            /**
             * Independent of jobType: updating the code does not refresh this name, so set both
             * together.
             */
            public void setJobTypeName(String jobTypeName) {
                this.jobTypeName = jobTypeName;
            }
        }
    }
}
