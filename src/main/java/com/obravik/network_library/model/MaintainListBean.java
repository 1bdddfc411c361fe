/*
 * Holds a count and a list of rows as plain mutable data, where each row carries fee, user, status
 * and date text, one nested vehicle object and eight typed lists of item, material and image
 * entries. Every type is a static nested class with private fields, the implicit no-argument
 * constructor, and one getter and one setter per field. None of the classes computes, checks or
 * converts anything. Apart from one int and three booleans, every leaf value is held as a String,
 * so numbers, dates and flags reach callers as raw text. All classes implement Serializable, so
 * the whole tree can go through Java serialization together, provided the lists assigned into it
 * are serializable too.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

/**
 * @说明: 保养列表实体
 */
public class MaintainListBean implements Serializable {

    /**
     * Starts at 0 and changes only through setTotal. Nothing ties it to the size of rows, so an
     * object can hold 10 rows with a total of 57. Callers must not derive one value from the other
     * through this class.
     */
    private int total;
    /**
     * Stays null until setRows is called, because the class never creates an empty list. Code that
     * iterates getRows() must handle null as well as an empty list.
     */
    private List<RowsBean> rows;

    /**
     * Returns the stored list reference itself, not a copy. Adding or removing rows through the
     * result changes this object's contents directly.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Returns 0 when setTotal was never called, so an unset count cannot be told apart from a real
     * zero.
     */
    public int getTotal() {
        return total;
    }

    /**
     * Stores the caller's list as given, with no copy and no null check. The caller and this
     * object then share one list, and later changes made by either side are seen by both.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Accepts any int, including negative values, and does not compare it against rows.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * This class is static, so a row can be built as new MaintainListBean.RowsBean() without an
     * outer instance and holds no hidden link back to any MaintainListBean. Serializing a row
     * therefore writes only the row and what it references. No class in this file declares
     * serialVersionUID, so the runtime derives one from each class's shape. Adding, removing or
     * retyping a field changes that value, and bytes written before the change then fail to
     * deserialize with InvalidClassException.
     */
    public static class RowsBean implements Serializable {

        /**
         * Each fee field here (agentFee, dragVehFee, examFee, otherFee, totalFee) is plain text
         * that the class never parses or adds up. For example, agentFee "10" and examFee "5" do
         * not make totalFee "15"; totalFee holds only what its setter last received.
         */
        private String agentFee;
        /**
         * The three applyUser fields are separate strings with no link enforced between them.
         * Setting applyUserId neither clears nor refreshes the stored name or phone.
         */
        private String applyUserId;
        private String applyUserName;
        private String applyUserPhone;
        /**
         * approvalStatus and taskStatus are free text, not limited by any enum or constant set
         * here. Every comparison against expected values therefore lives in calling code.
         */
        private String approvalStatus;
        private String createBy;
        private String createDate;
        /**
         * delFlag is stored as text and never consulted inside the class. The getters return a row
         * the same way whatever value this field holds.
         */
        private String delFlag;
        private String dragVehFee;
        private String durationRate;
        private String employeeId;
        /**
         * Time-like fields such as enterTime, preFinishTime, finalExamDate, createDate and
         * updateDate stay as unparsed strings in whatever format was set. Sorting them as strings
         * gives time order only if every value uses the same zero-padded, most-significant-first
         * layout.
         */
        private String enterTime;
        private String equipmentType;
        private String examFee;
        private String finalExamDate;
        private String handleName;
        /**
         * This id is a separate field from vehicleId and from the nested vehcileBean's own id. All
         * three are set independently, so none of them is guaranteed to match another.
         */
        private String id;
        private String insuranceCompany;
        /**
         * The field is named isAbandon, but its accessors are isAbandon() and setAbandon(), so
         * under JavaBean rules the property is called abandon. A tool that reads fields sees
         * "isAbandon", while one that reads accessors sees "abandon". Renaming either the field or
         * the accessors changes which name that tool uses.
         */
        private boolean isAbandon;
        /**
         * Has the same field-versus-property split as isAbandon: the field is isApplyUser and the
         * property is applyUser. As a primitive boolean it can never be null, so "never set" and
         * false look identical.
         */
        private boolean isApplyUser;
        private String maintainContent;
        /**
         * maintainItemFee and maintainMeterialFee are stored apart from maintainItemList and
         * maintainMaterialList. Nothing sums the list entries into these fees, so the fee and the
         * list contents can disagree.
         */
        private String maintainItemFee;
        private String maintainMeterialFee;
        /**
         * Held as text like the other numeric-looking fields, so comparing two mileages needs
         * parsing first. Compared as strings, "900" sorts after "1000" because '9' is greater than
         * '1'.
         */
        private String maintainMileage;
        private String maintainOrderNum;
        private String maintainType;
        private String maintainUserId;
        private String maintainUserName;
        private String manufactorId;
        private String manufactorName;
        private String oilMeter;
        private String otherFee;
        private String preFinishTime;
        private String processId;
        /**
         * Independent of approvalStatus and taskStatus. Changing a status does not clear or set
         * the reason, so a stale reason stays until setRejectReason is called again.
         */
        private String rejectReason;
        private String remark;
        private String roleType;
        private String taskStatus;
        /**
         * totalDuration and durationRate are independent strings. durationRate is not derived from
         * totalDuration or from any other field here.
         */
        private String totalDuration;
        private String totalFee;
        private String updateBy;
        private String updateDate;
        /**
         * This is the only nested single object in a row, and it stays null until setVehcileBean
         * is called. A chain such as getVehcileBean().getGroupInfo().getManager() must check each
         * step for null. It holds its own vehicle-type, project and group text, stored apart from
         * this row's vehicleType and vehicileLisence fields.
         */
        private VehcileBeanBean vehcileBean;
        private String vehicileLisence;
        private String vehicleId;
        /**
         * vehicleType is a separate slot from vehcileBean's vehTypeName and from the vehTypeVO
         * object inside it. Updating one of them leaves the others as they were.
         */
        private String vehicleType;
        /**
         * This is the only list here with a wildcard element type. Reading it yields Object, and
         * the compiler rejects adding anything but null through this reference. No element type
         * guarantees serializability, so Java serialization succeeds only if the list and every
         * element in it are serializable.
         */
        private List<?> empIdList;
        /**
         * Each of the eight typed lists uses its own element class, even where two classes share
         * every field name. A FinalExamImgListBean cannot go into maintainImgList without its
         * fields first being copied into a MaintainImgListBean.
         */
        private List<FinalExamImgListBean> finalExamImgList;
        private List<MaintainImgListBean> maintainImgList;
        /**
         * maintainItemList and repairItemList hold two different classes with identical fields,
         * and so do maintainMaterialList and repairMaterialList. Code that handles both lists of a
         * pair needs two versions or a copy step.
         */
        private List<MaintainItemListBean> maintainItemList;
        private List<MaintainMaterialListBean> maintainMaterialList;
        private List<RepairContentImgListBean> repairContentImgList;
        private List<RepairItemListBean> repairItemList;
        private List<RepairMaterialListBean> repairMaterialList;
        private List<RepairMerchantImgListBean> repairMerchantImgList;

        /**
         * Like every getter in this class, it returns the stored value with no default put in its
         * place. An unset fee comes back as null, not as "0" or an empty string.
         */
        public String getAgentFee() {
            return agentFee;
        }

        public String getApplyUserId() {
            return applyUserId;
        }

        public String getApplyUserName() {
            return applyUserName;
        }

        public String getApplyUserPhone() {
            return applyUserPhone;
        }

        public String getApprovalStatus() {
            return approvalStatus;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getDragVehFee() {
            return dragVehFee;
        }

        public String getDurationRate() {
            return durationRate;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public String getEnterTime() {
            return enterTime;
        }

        public String getEquipmentType() {
            return equipmentType;
        }

        public String getExamFee() {
            return examFee;
        }

        public String getFinalExamDate() {
            return finalExamDate;
        }

        public String getHandleName() {
            return handleName;
        }

        /**
         * Returns this row's own id. Two rows with equal ids are still distinct objects, because
         * equals and hashCode are not overridden: rows.contains(x) is true only for the very same
         * instance.
         */
        public String getId() {
            return id;
        }

        public String getInsuranceCompany() {
            return insuranceCompany;
        }

        /**
         * Named after the field rather than as getIsAbandon. This is the boolean getter form that
         * JavaBean introspection expects for a property named abandon.
         */
        public boolean isAbandon() {
            return isAbandon;
        }

        public boolean isApplyUser() {
            return isApplyUser;
        }

        public String getMaintainContent() {
            return maintainContent;
        }

        public String getMaintainItemFee() {
            return maintainItemFee;
        }

        public String getMaintainMeterialFee() {
            return maintainMeterialFee;
        }

        public String getMaintainMileage() {
            return maintainMileage;
        }

        public String getMaintainOrderNum() {
            return maintainOrderNum;
        }

        public String getMaintainType() {
            return maintainType;
        }

        public String getMaintainUserId() {
            return maintainUserId;
        }

        public String getMaintainUserName() {
            return maintainUserName;
        }

        public String getManufactorId() {
            return manufactorId;
        }

        public String getManufactorName() {
            return manufactorName;
        }

        public String getOilMeter() {
            return oilMeter;
        }

        public String getOtherFee() {
            return otherFee;
        }

        public String getPreFinishTime() {
            return preFinishTime;
        }

        public String getProcessId() {
            return processId;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public String getRemark() {
            return remark;
        }

        public String getRoleType() {
            return roleType;
        }

        public String getTaskStatus() {
            return taskStatus;
        }

        public String getTotalDuration() {
            return totalDuration;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        /**
         * Returns the live nested object, not a copy. Setters called on the result change this
         * row's vehicle data in place.
         */
        public VehcileBeanBean getVehcileBean() {
            return vehcileBean;
        }

        public String getVehicileLisence() {
            return vehicileLisence;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        /**
         * Callers receive List<?>, so each element must be cast before use. A wrong cast throws
         * ClassCastException at the cast site, not inside this getter.
         */
        public List<?> getEmpIdList() {
            return empIdList;
        }

        /**
         * Returns the stored list or null. An empty list and an unset field are different cases,
         * and a caller may need to treat them the same way.
         */
        public List<FinalExamImgListBean> getFinalExamImgList() {
            return finalExamImgList;
        }

        public List<MaintainImgListBean> getMaintainImgList() {
            return maintainImgList;
        }

        public List<MaintainItemListBean> getMaintainItemList() {
            return maintainItemList;
        }

        public List<MaintainMaterialListBean> getMaintainMaterialList() {
            return maintainMaterialList;
        }

        public List<RepairContentImgListBean> getRepairContentImgList() {
            return repairContentImgList;
        }

        public List<RepairItemListBean> getRepairItemList() {
            return repairItemList;
        }

        public List<RepairMaterialListBean> getRepairMaterialList() {
            return repairMaterialList;
        }

        public List<RepairMerchantImgListBean> getRepairMerchantImgList() {
            return repairMerchantImgList;
        }

        /**
         * Setters accept null and empty text alike and keep them as given. Clearing a fee means
         * passing null, and no other field changes with it.
         */
        public void setAgentFee(String agentFee) {
            this.agentFee = agentFee;
        }

        public void setApplyUserId(String applyUserId) {
            this.applyUserId = applyUserId;
        }

        public void setApplyUserName(String applyUserName) {
            this.applyUserName = applyUserName;
        }

        public void setApplyUserPhone(String applyUserPhone) {
            this.applyUserPhone = applyUserPhone;
        }

        public void setApprovalStatus(String approvalStatus) {
            this.approvalStatus = approvalStatus;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setDragVehFee(String dragVehFee) {
            this.dragVehFee = dragVehFee;
        }

        public void setDurationRate(String durationRate) {
            this.durationRate = durationRate;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public void setEnterTime(String enterTime) {
            this.enterTime = enterTime;
        }

        public void setEquipmentType(String equipmentType) {
            this.equipmentType = equipmentType;
        }

        public void setExamFee(String examFee) {
            this.examFee = examFee;
        }

        public void setFinalExamDate(String finalExamDate) {
            this.finalExamDate = finalExamDate;
        }

        public void setHandleName(String handleName) {
            this.handleName = handleName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInsuranceCompany(String insuranceCompany) {
            this.insuranceCompany = insuranceCompany;
        }

        /**
         * Stores only the new flag. No related field, such as rejectReason or taskStatus, is
         * updated alongside it.
         */
        public void setAbandon(boolean isAbandon) {
            this.isAbandon = isAbandon;
        }

        public void setApplyUser(boolean isApplyUser) {
            this.isApplyUser = isApplyUser;
        }

        public void setMaintainContent(String maintainContent) {
            this.maintainContent = maintainContent;
        }

        public void setMaintainItemFee(String maintainItemFee) {
            this.maintainItemFee = maintainItemFee;
        }

        public void setMaintainMeterialFee(String maintainMeterialFee) {
            this.maintainMeterialFee = maintainMeterialFee;
        }

        public void setMaintainMileage(String maintainMileage) {
            this.maintainMileage = maintainMileage;
        }

        public void setMaintainOrderNum(String maintainOrderNum) {
            this.maintainOrderNum = maintainOrderNum;
        }

        public void setMaintainType(String maintainType) {
            this.maintainType = maintainType;
        }

        public void setMaintainUserId(String maintainUserId) {
            this.maintainUserId = maintainUserId;
        }

        public void setMaintainUserName(String maintainUserName) {
            this.maintainUserName = maintainUserName;
        }

        public void setManufactorId(String manufactorId) {
            this.manufactorId = manufactorId;
        }

        public void setManufactorName(String manufactorName) {
            this.manufactorName = manufactorName;
        }

        public void setOilMeter(String oilMeter) {
            this.oilMeter = oilMeter;
        }

        public void setOtherFee(String otherFee) {
            this.otherFee = otherFee;
        }

        public void setPreFinishTime(String preFinishTime) {
            this.preFinishTime = preFinishTime;
        }

        public void setProcessId(String processId) {
            this.processId = processId;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public void setTaskStatus(String taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setTotalDuration(String totalDuration) {
            this.totalDuration = totalDuration;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * Replaces the whole nested object reference, so the previous object is no longer
         * reachable from this row. Code that already holds the previous object can still use and
         * change it without any effect on this row.
         */
        public void setVehcileBean(VehcileBeanBean vehcileBean) {
            this.vehcileBean = vehcileBean;
        }

        public void setVehicileLisence(String vehicileLisence) {
            this.vehicileLisence = vehicileLisence;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        /**
         * Stores the wildcard list as given, and the compiler accepts a list of any element type
         * here. What callers later cast the elements to must agree with what was stored.
         */
        public void setEmpIdList(List<?> empIdList) {
            this.empIdList = empIdList;
        }

        /**
         * Stores the caller's list by reference. Changing that list afterwards changes what
         * getFinalExamImgList returns.
         */
        public void setFinalExamImgList(List<FinalExamImgListBean> finalExamImgList) {
            this.finalExamImgList = finalExamImgList;
        }

        public void setMaintainImgList(List<MaintainImgListBean> maintainImgList) {
            this.maintainImgList = maintainImgList;
        }

        public void setMaintainItemList(List<MaintainItemListBean> maintainItemList) {
            this.maintainItemList = maintainItemList;
        }

        public void setMaintainMaterialList(List<MaintainMaterialListBean> maintainMaterialList) {
            this.maintainMaterialList = maintainMaterialList;
        }

        public void setRepairContentImgList(List<RepairContentImgListBean> repairContentImgList) {
            this.repairContentImgList = repairContentImgList;
        }

        public void setRepairItemList(List<RepairItemListBean> repairItemList) {
            this.repairItemList = repairItemList;
        }

        public void setRepairMaterialList(List<RepairMaterialListBean> repairMaterialList) {
            this.repairMaterialList = repairMaterialList;
        }

        public void setRepairMerchantImgList(List<RepairMerchantImgListBean> repairMerchantImgList) {
            this.repairMerchantImgList = repairMerchantImgList;
        }

        /**
         * This class is static inside RowsBean, so an instance needs no row to exist and holds no
         * link back to one. It combines flat vehicle text with five nested objects (companyInfo,
         * groupInfo, projectVO, terminalVO, vehTypeVO) and one driver list, each null until set.
         */
        public static class VehcileBeanBean implements Serializable {

            private String chassisNo;
            /**
             * CompanyInfoBean here and CompanyInfoBeanX inside ProjectVOBean have the same two
             * fields but are different types. The vehicle's company and the project's company are
             * therefore stored and set separately.
             */
            private CompanyInfoBean companyInfo;
            private String companyInnerNo;
            /**
             * debugStatus, enableFlag and terbindStatus are free text with no fixed value set
             * enforced here. Any meaning given to particular values comes from the calling code.
             */
            private String debugStatus;
            private String enableFlag;
            /**
             * Stored as text like the other numeric-looking values, with no unit or number format
             * enforced.
             */
            private String fixedFuelConsumption;
            private String frameNo;
            private GroupInfoBean groupInfo;
            /**
             * groupShortName and vehGroupName sit beside groupInfo, whose own vehGroupName field
             * is a separate copy. Changing one does not change the other.
             */
            private String groupShortName;
            /**
             * This id belongs to the vehicle object alone and is not tied to RowsBean's vehicleId
             * field.
             */
            private String id;
            private String manufacturingNo;
            private String productSerialNo;
            /**
             * projectCode, projectId and projectName repeat values that projectVO also has fields
             * for. Nothing keeps these flat fields and projectVO in step.
             */
            private String projectCode;
            private String projectId;
            private String projectInnerNo;
            private String projectName;
            private ProjectVOBean projectVO;
            private String publicInProject;
            private String remark;
            private String rfidCrNo;
            private String terbindStatus;
            /**
             * terminalId is separate from terminalVO and from that object's id and tbiTerminalId.
             * No rule links them.
             */
            private String terminalId;
            private TerminalVOBean terminalVO;
            private String vbiLicense;
            private String vbiRegisteTime;
            /**
             * vehClassName, vehSecondClassName and vehTypeName are flat fields stored alongside
             * vehTypeVO, which has fields with the same names. Each pair is stored independently.
             */
            private String vehClassName;
            private String vehGroupName;
            private String vehSecondClassName;
            private String vehTypeName;
            private VehTypeVOBean vehTypeVO;
            /**
             * Being a list, it lets one vehicle hold zero or more DriverVOBean entries. It stays
             * null until setDriverVO is called, and calling the getter does not create it.
             */
            private List<DriverVOBean> driverVO;

            public String getChassisNo() {
                return chassisNo;
            }

            /**
             * Returns the vehicle-level company object. The project's company comes from
             * getProjectVO().getCompanyInfo(), which returns the other type, CompanyInfoBeanX.
             */
            public CompanyInfoBean getCompanyInfo() {
                return companyInfo;
            }

            public String getCompanyInnerNo() {
                return companyInnerNo;
            }

            public String getDebugStatus() {
                return debugStatus;
            }

            public String getEnableFlag() {
                return enableFlag;
            }

            public String getFixedFuelConsumption() {
                return fixedFuelConsumption;
            }

            public String getFrameNo() {
                return frameNo;
            }

            public GroupInfoBean getGroupInfo() {
                return groupInfo;
            }

            public String getGroupShortName() {
                return groupShortName;
            }

            public String getId() {
                return id;
            }

            public String getManufacturingNo() {
                return manufacturingNo;
            }

            public String getProductSerialNo() {
                return productSerialNo;
            }

            public String getProjectCode() {
                return projectCode;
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
             * Returns the live nested project object, or null if none was set.
             */
            public ProjectVOBean getProjectVO() {
                return projectVO;
            }

            public String getPublicInProject() {
                return publicInProject;
            }

            public String getRemark() {
                return remark;
            }

            public String getRfidCrNo() {
                return rfidCrNo;
            }

            public String getTerbindStatus() {
                return terbindStatus;
            }

            public String getTerminalId() {
                return terminalId;
            }

            public TerminalVOBean getTerminalVO() {
                return terminalVO;
            }

            public String getVbiLicense() {
                return vbiLicense;
            }

            public String getVbiRegisteTime() {
                return vbiRegisteTime;
            }

            public String getVehClassName() {
                return vehClassName;
            }

            public String getVehGroupName() {
                return vehGroupName;
            }

            public String getVehSecondClassName() {
                return vehSecondClassName;
            }

            public String getVehTypeName() {
                return vehTypeName;
            }

            public VehTypeVOBean getVehTypeVO() {
                return vehTypeVO;
            }

            /**
             * Returns the stored list by reference, so drivers added through the result appear in
             * this vehicle directly.
             */
            public List<DriverVOBean> getDriverVO() {
                return driverVO;
            }

            public void setChassisNo(String chassisNo) {
                this.chassisNo = chassisNo;
            }

            /**
             * Accepts only CompanyInfoBean. A CompanyInfoBeanX taken from projectVO must be copied
             * field by field before it can be used here.
             */
            public void setCompanyInfo(CompanyInfoBean companyInfo) {
                this.companyInfo = companyInfo;
            }

            public void setCompanyInnerNo(String companyInnerNo) {
                this.companyInnerNo = companyInnerNo;
            }

            public void setDebugStatus(String debugStatus) {
                this.debugStatus = debugStatus;
            }

            public void setEnableFlag(String enableFlag) {
                this.enableFlag = enableFlag;
            }

            public void setFixedFuelConsumption(String fixedFuelConsumption) {
                this.fixedFuelConsumption = fixedFuelConsumption;
            }

            public void setFrameNo(String frameNo) {
                this.frameNo = frameNo;
            }

            public void setGroupInfo(GroupInfoBean groupInfo) {
                this.groupInfo = groupInfo;
            }

            public void setGroupShortName(String groupShortName) {
                this.groupShortName = groupShortName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setManufacturingNo(String manufacturingNo) {
                this.manufacturingNo = manufacturingNo;
            }

            public void setProductSerialNo(String productSerialNo) {
                this.productSerialNo = productSerialNo;
            }

            public void setProjectCode(String projectCode) {
                this.projectCode = projectCode;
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

            public void setProjectVO(ProjectVOBean projectVO) {
                this.projectVO = projectVO;
            }

            public void setPublicInProject(String publicInProject) {
                this.publicInProject = publicInProject;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setRfidCrNo(String rfidCrNo) {
                this.rfidCrNo = rfidCrNo;
            }

            public void setTerbindStatus(String terbindStatus) {
                this.terbindStatus = terbindStatus;
            }

            public void setTerminalId(String terminalId) {
                this.terminalId = terminalId;
            }

            public void setTerminalVO(TerminalVOBean terminalVO) {
                this.terminalVO = terminalVO;
            }

            public void setVbiLicense(String vbiLicense) {
                this.vbiLicense = vbiLicense;
            }

            public void setVbiRegisteTime(String vbiRegisteTime) {
                this.vbiRegisteTime = vbiRegisteTime;
            }

            public void setVehClassName(String vehClassName) {
                this.vehClassName = vehClassName;
            }

            public void setVehGroupName(String vehGroupName) {
                this.vehGroupName = vehGroupName;
            }

            public void setVehSecondClassName(String vehSecondClassName) {
                this.vehSecondClassName = vehSecondClassName;
            }

            public void setVehTypeName(String vehTypeName) {
                this.vehTypeName = vehTypeName;
            }

            public void setVehTypeVO(VehTypeVOBean vehTypeVO) {
                this.vehTypeVO = vehTypeVO;
            }

            /**
             * Stores the caller's driver list by reference, with no copy and no null check.
             */
            public void setDriverVO(List<DriverVOBean> driverVO) {
                this.driverVO = driverVO;
            }

            /**
             * Holds two text fields and no logic. equals and hashCode are not overridden, so two
             * instances with the same companyId compare unequal and act as distinct keys in a
             * HashMap.
             */
            public static class CompanyInfoBean implements Serializable {

                private String companyId;
                private String companyName;

                public String getCompanyId() {
                    return companyId;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public void setCompanyId(String companyId) {
                    this.companyId = companyId;
                }

                public void setCompanyName(String companyName) {
                    this.companyName = companyName;
                }
            }

            /**
             * Holds a group's text plus two people, each person split across separate name, id and
             * phone fields. Nothing requires the second set to be filled when the first is, or any
             * field to be filled at all.
             */
            public static class GroupInfoBean implements Serializable {

                private String id;
                private String manager;
                private String managerId;
                private String managerPhone;
                /**
                 * parentId is plain text, and no parent object is held. Following it requires a
                 * lookup outside this class.
                 */
                private String parentId;
                /**
                 * A separate slot from the enclosing vehicle's projectId field; the two are not
                 * kept equal.
                 */
                private String projectId;
                private String secondManager;
                private String secondManagerId;
                private String secondManagerPhone;
                /**
                 * Has the same name as the enclosing vehicle's vehGroupName field but is a
                 * different value slot.
                 */
                private String vehGroupName;

                public String getId() {
                    return id;
                }

                public String getManager() {
                    return manager;
                }

                public String getManagerId() {
                    return managerId;
                }

                public String getManagerPhone() {
                    return managerPhone;
                }

                public String getParentId() {
                    return parentId;
                }

                public String getProjectId() {
                    return projectId;
                }

                public String getSecondManager() {
                    return secondManager;
                }

                public String getSecondManagerId() {
                    return secondManagerId;
                }

                public String getSecondManagerPhone() {
                    return secondManagerPhone;
                }

                public String getVehGroupName() {
                    return vehGroupName;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setManager(String manager) {
                    this.manager = manager;
                }

                public void setManagerId(String managerId) {
                    this.managerId = managerId;
                }

                public void setManagerPhone(String managerPhone) {
                    this.managerPhone = managerPhone;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

                public void setProjectId(String projectId) {
                    this.projectId = projectId;
                }

                public void setSecondManager(String secondManager) {
                    this.secondManager = secondManager;
                }

                public void setSecondManagerId(String secondManagerId) {
                    this.secondManagerId = secondManagerId;
                }

                public void setSecondManagerPhone(String secondManagerPhone) {
                    this.secondManagerPhone = secondManagerPhone;
                }

                public void setVehGroupName(String vehGroupName) {
                    this.vehGroupName = vehGroupName;
                }
            }

            /**
             * The largest nested object: location text, display flags, nested company, status,
             * type and user objects, and one boolean. Its four nested objects stay null until set,
             * while projectVersionType starts false. toString is not overridden, so logging an
             * instance prints the class name and a hash rather than any field.
             */
            public static class ProjectVOBean implements Serializable {

                private String cityName;
                private CompanyInfoBeanX companyInfo;
                private String districtName;
                private String enableFlag;
                private String id;
                /**
                 * The is-prefixed fields here (isGraspRoad, isLoginPrompt, isShowAddress,
                 * isShowGpstime, isShowWorkstate) are Strings, not booleans. Their getters are
                 * therefore getIsGraspRoad and so on, and a check must compare text. The class
                 * holds no mapping from text to true or false.
                 */
                private String isGraspRoad;
                private String isLoginPrompt;
                private String isShowAddress;
                private String isShowGpstime;
                private String isShowWorkstate;
                private String positionAddress;
                /**
                 * positionLat and positionLon are separate strings. Using them as coordinates
                 * requires parsing both, and neither is checked for range or presence.
                 */
                private String positionLat;
                private String positionLon;
                private String projectCode;
                private String projectName;
                private String projectShortName;
                private ProjectStatusInfoBean projectStatusInfo;
                private ProjectTypeInfoBean projectTypeInfo;
                /**
                 * Unlike the String is-fields, this is a primitive boolean. Its getter is
                 * isProjectVersionType, and an unset value reads as false.
                 */
                private boolean projectVersionType;
                private String provinceName;
                private String remark;
                private String remindContactPerson;
                private String showLevel;
                /**
                 * sort is text, so ordering projects by it as strings puts "10" before "9".
                 * Numeric order requires parsing first.
                 */
                private String sort;
                private String timeStatus;
                private UserInfoBean userInfo;
                private String voicePath;

                public String getCityName() {
                    return cityName;
                }

                public CompanyInfoBeanX getCompanyInfo() {
                    return companyInfo;
                }

                public String getDistrictName() {
                    return districtName;
                }

                public String getEnableFlag() {
                    return enableFlag;
                }

                public String getId() {
                    return id;
                }

                /**
                 * Returns the raw text flag, or null when it was never set.
                 */
                public String getIsGraspRoad() {
                    return isGraspRoad;
                }

                public String getIsLoginPrompt() {
                    return isLoginPrompt;
                }

                public String getIsShowAddress() {
                    return isShowAddress;
                }

                public String getIsShowGpstime() {
                    return isShowGpstime;
                }

                public String getIsShowWorkstate() {
                    return isShowWorkstate;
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

                public String getProjectCode() {
                    return projectCode;
                }

                public String getProjectName() {
                    return projectName;
                }

                public String getProjectShortName() {
                    return projectShortName;
                }

                public ProjectStatusInfoBean getProjectStatusInfo() {
                    return projectStatusInfo;
                }

                public ProjectTypeInfoBean getProjectTypeInfo() {
                    return projectTypeInfo;
                }

                public boolean isProjectVersionType() {
                    return projectVersionType;
                }

                public String getProvinceName() {
                    return provinceName;
                }

                public String getRemark() {
                    return remark;
                }

                public String getRemindContactPerson() {
                    return remindContactPerson;
                }

                public String getShowLevel() {
                    return showLevel;
                }

                public String getSort() {
                    return sort;
                }

                public String getTimeStatus() {
                    return timeStatus;
                }

                public UserInfoBean getUserInfo() {
                    return userInfo;
                }

                public String getVoicePath() {
                    return voicePath;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                /**
                 * Takes the project's own company type, not the vehicle-level CompanyInfoBean.
                 */
                public void setCompanyInfo(CompanyInfoBeanX companyInfo) {
                    this.companyInfo = companyInfo;
                }

                public void setDistrictName(String districtName) {
                    this.districtName = districtName;
                }

                public void setEnableFlag(String enableFlag) {
                    this.enableFlag = enableFlag;
                }

                public void setId(String id) {
                    this.id = id;
                }

                /**
                 * The setter is named setIsGraspRoad, so the JavaBean property is isGraspRoad and
                 * matches the field name. This differs from the boolean isAbandon case in
                 * RowsBean.
                 */
                public void setIsGraspRoad(String isGraspRoad) {
                    this.isGraspRoad = isGraspRoad;
                }

                public void setIsLoginPrompt(String isLoginPrompt) {
                    this.isLoginPrompt = isLoginPrompt;
                }

                public void setIsShowAddress(String isShowAddress) {
                    this.isShowAddress = isShowAddress;
                }

                public void setIsShowGpstime(String isShowGpstime) {
                    this.isShowGpstime = isShowGpstime;
                }

                public void setIsShowWorkstate(String isShowWorkstate) {
                    this.isShowWorkstate = isShowWorkstate;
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

                public void setProjectCode(String projectCode) {
                    this.projectCode = projectCode;
                }

                public void setProjectName(String projectName) {
                    this.projectName = projectName;
                }

                public void setProjectShortName(String projectShortName) {
                    this.projectShortName = projectShortName;
                }

                public void setProjectStatusInfo(ProjectStatusInfoBean projectStatusInfo) {
                    this.projectStatusInfo = projectStatusInfo;
                }

                public void setProjectTypeInfo(ProjectTypeInfoBean projectTypeInfo) {
                    this.projectTypeInfo = projectTypeInfo;
                }

                /**
                 * Accepts a primitive, so a caller cannot set this flag back to an "unknown"
                 * state; false is the closest value.
                 */
                public void setProjectVersionType(boolean projectVersionType) {
                    this.projectVersionType = projectVersionType;
                }

                public void setProvinceName(String provinceName) {
                    this.provinceName = provinceName;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setRemindContactPerson(String remindContactPerson) {
                    this.remindContactPerson = remindContactPerson;
                }

                public void setShowLevel(String showLevel) {
                    this.showLevel = showLevel;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                public void setTimeStatus(String timeStatus) {
                    this.timeStatus = timeStatus;
                }

                public void setUserInfo(UserInfoBean userInfo) {
                    this.userInfo = userInfo;
                }

                public void setVoicePath(String voicePath) {
                    this.voicePath = voicePath;
                }

                /**
                 * Has the same two fields as CompanyInfoBean but is a separate class. The compiler
                 * treats the two as unrelated, so neither can be assigned to the other.
                 */
                public static class CompanyInfoBeanX implements Serializable {

                    private String companyId;
                    private String companyName;

                    public String getCompanyId() {
                        return companyId;
                    }

                    public String getCompanyName() {
                        return companyName;
                    }

                    public void setCompanyId(String companyId) {
                        this.companyId = companyId;
                    }

                    public void setCompanyName(String companyName) {
                        this.companyName = companyName;
                    }
                }

                /**
                 * Holds a code and a name. The class does not check that they agree or that either
                 * comes from a fixed list.
                 */
                public static class ProjectStatusInfoBean implements Serializable {

                    private String code;
                    private String name;

                    public String getCode() {
                        return code;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }

                /**
                 * Matches ProjectStatusInfoBean field for field, yet is a distinct type. A status
                 * object cannot be passed where a type object is expected.
                 */
                public static class ProjectTypeInfoBean implements Serializable {

                    private String code;
                    private String name;

                    public String getCode() {
                        return code;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }

                /**
                 * userId and userName are independent; setting one leaves the other as it was.
                 */
                public static class UserInfoBean implements Serializable {

                    private String userId;
                    private String userName;

                    public String getUserId() {
                        return userId;
                    }

                    public String getUserName() {
                        return userName;
                    }

                    public void setUserId(String userId) {
                        this.userId = userId;
                    }

                    public void setUserName(String userName) {
                        this.userName = userName;
                    }
                }
            }

            /**
             * Holds both id and tbiTerminalId, two separate text values with no rule linking them,
             * plus one nested type object that stays null until set.
             */
            public static class TerminalVOBean implements Serializable {

                private String id;
                /**
                 * simNo is text, so leading zeros and any non-digit characters are kept exactly as
                 * given.
                 */
                private String simNo;
                private String tbiTerminalId;
                private TerminalTypeInfoBean terminalTypeInfo;

                public String getId() {
                    return id;
                }

                public String getSimNo() {
                    return simNo;
                }

                public String getTbiTerminalId() {
                    return tbiTerminalId;
                }

                public TerminalTypeInfoBean getTerminalTypeInfo() {
                    return terminalTypeInfo;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setSimNo(String simNo) {
                    this.simNo = simNo;
                }

                public void setTbiTerminalId(String tbiTerminalId) {
                    this.tbiTerminalId = tbiTerminalId;
                }

                public void setTerminalTypeInfo(TerminalTypeInfoBean terminalTypeInfo) {
                    this.terminalTypeInfo = terminalTypeInfo;
                }

                /**
                 * Holds five is-prefixed String flags and two tti text fields. As Strings, the
                 * flags can hold any text or null, and the class supplies no default.
                 */
                public static class TerminalTypeInfoBean implements Serializable {

                    private String id;
                    private String isEcu;
                    private String isIo;
                    private String isOil;
                    private String isPlc;
                    private String isVideo;
                    private String ttiProtType;
                    private String ttiTerName;

                    public String getId() {
                        return id;
                    }

                    public String getIsEcu() {
                        return isEcu;
                    }

                    public String getIsIo() {
                        return isIo;
                    }

                    public String getIsOil() {
                        return isOil;
                    }

                    public String getIsPlc() {
                        return isPlc;
                    }

                    public String getIsVideo() {
                        return isVideo;
                    }

                    public String getTtiProtType() {
                        return ttiProtType;
                    }

                    public String getTtiTerName() {
                        return ttiTerName;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setIsEcu(String isEcu) {
                        this.isEcu = isEcu;
                    }

                    public void setIsIo(String isIo) {
                        this.isIo = isIo;
                    }

                    public void setIsOil(String isOil) {
                        this.isOil = isOil;
                    }

                    public void setIsPlc(String isPlc) {
                        this.isPlc = isPlc;
                    }

                    public void setIsVideo(String isVideo) {
                        this.isVideo = isVideo;
                    }

                    public void setTtiProtType(String ttiProtType) {
                        this.ttiProtType = ttiProtType;
                    }

                    public void setTtiTerName(String ttiTerName) {
                        this.ttiTerName = ttiTerName;
                    }
                }
            }

            /**
             * Pairs codes with names (vehClass with vehClassName, vehSecondClass with
             * vehSecondClassName) without checking that each name matches its code.
             */
            public static class VehTypeVOBean implements Serializable {

                private String id;
                private String vehClass;
                private String vehClassName;
                private String vehSecondClass;
                private String vehSecondClassName;
                private String vehTypeName;
                /**
                 * vtiPicture is plain text; the class neither loads nor checks whatever it refers
                 * to.
                 */
                private String vtiPicture;

                public String getId() {
                    return id;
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

                public String getVehTypeName() {
                    return vehTypeName;
                }

                public String getVtiPicture() {
                    return vtiPicture;
                }

                public void setId(String id) {
                    this.id = id;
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

                public void setVehTypeName(String vehTypeName) {
                    this.vehTypeName = vehTypeName;
                }

                public void setVtiPicture(String vtiPicture) {
                    this.vtiPicture = vtiPicture;
                }
            }

            /**
             * All six fields are text, including userAge. An age needs parsing before any
             * arithmetic, and the caller must handle an unset or non-numeric value.
             */
            public static class DriverVOBean implements Serializable {

                private String id;
                private String realName;
                private String userAge;
                private String userContact;
                private String userGender;
                private String workNo;

                public String getId() {
                    return id;
                }

                public String getRealName() {
                    return realName;
                }

                public String getUserAge() {
                    return userAge;
                }

                public String getUserContact() {
                    return userContact;
                }

                public String getUserGender() {
                    return userGender;
                }

                public String getWorkNo() {
                    return workNo;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public void setUserAge(String userAge) {
                    this.userAge = userAge;
                }

                public void setUserContact(String userContact) {
                    this.userContact = userContact;
                }

                public void setUserGender(String userGender) {
                    this.userGender = userGender;
                }

                public void setWorkNo(String workNo) {
                    this.workNo = workNo;
                }
            }
        }

        /**
         * Holds one image entry. Its eleven fields match those of MaintainImgListBean,
         * RepairContentImgListBean and RepairMerchantImgListBean name for name, but the four
         * classes are unrelated types sharing only Serializable.
         */
        public static class FinalExamImgListBean implements Serializable {

            private String createDate;
            private String delFlag;
            private String id;
            private String imgName;
            /**
             * imgSort is text, so ordering images by it as strings puts "10" before "2". Parse it
             * first for numeric order.
             */
            private String imgSort;
            private String imgType;
            private String imgUrl;
            /**
             * Holds a value only, with no reference back to the RowsBean whose list contains this
             * entry. Nothing checks that it equals that row's id.
             */
            private String maintainLogId;
            private String processType;
            private String updateBy;
            private String updateDate;

            public String getCreateDate() {
                return createDate;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getId() {
                return id;
            }

            public String getImgName() {
                return imgName;
            }

            public String getImgSort() {
                return imgSort;
            }

            public String getImgType() {
                return imgType;
            }

            /**
             * Returns the address text as stored, without parsing or checking it.
             */
            public String getImgUrl() {
                return imgUrl;
            }

            public String getMaintainLogId() {
                return maintainLogId;
            }

            public String getProcessType() {
                return processType;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImgName(String imgName) {
                this.imgName = imgName;
            }

            public void setImgSort(String imgSort) {
                this.imgSort = imgSort;
            }

            public void setImgType(String imgType) {
                this.imgType = imgType;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setMaintainLogId(String maintainLogId) {
                this.maintainLogId = maintainLogId;
            }

            public void setProcessType(String processType) {
                this.processType = processType;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }
        }

        /**
         * A separate class for another image list in a row. A field added here does not appear in
         * the other three image classes, which stay alike only if they are edited together.
         */
        public static class MaintainImgListBean implements Serializable {

            private String createDate;
            private String delFlag;
            private String id;
            private String imgName;
            private String imgSort;
            /**
             * imgType and processType are free text. Which list an image sits in is not recorded
             * on the image itself, only in these fields.
             */
            private String imgType;
            private String imgUrl;
            private String maintainLogId;
            private String processType;
            private String updateBy;
            private String updateDate;

            public String getCreateDate() {
                return createDate;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getId() {
                return id;
            }

            public String getImgName() {
                return imgName;
            }

            public String getImgSort() {
                return imgSort;
            }

            public String getImgType() {
                return imgType;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getMaintainLogId() {
                return maintainLogId;
            }

            public String getProcessType() {
                return processType;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImgName(String imgName) {
                this.imgName = imgName;
            }

            public void setImgSort(String imgSort) {
                this.imgSort = imgSort;
            }

            public void setImgType(String imgType) {
                this.imgType = imgType;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setMaintainLogId(String maintainLogId) {
                this.maintainLogId = maintainLogId;
            }

            public void setProcessType(String processType) {
                this.processType = processType;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }
        }

        /**
         * Holds one charged item, where price, workHour and workHourPrice are three separate
         * strings. price is not computed from the other two: with workHour "2" and workHourPrice
         * "50", getPrice returns whatever was last set, not "100".
         */
        public static class MaintainItemListBean implements Serializable {

            private String createBy;
            private String createDate;
            private String delFlag;
            private String id;
            private String maintainItemId;
            private String maintainItemName;
            private String maintainLogId;
            /**
             * platformType is free text with no fixed set of values enforced.
             */
            private String platformType;
            private String price;
            private String updateBy;
            private String updateDate;
            private String workHour;
            private String workHourPrice;

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getId() {
                return id;
            }

            public String getMaintainItemId() {
                return maintainItemId;
            }

            public String getMaintainItemName() {
                return maintainItemName;
            }

            public String getMaintainLogId() {
                return maintainLogId;
            }

            public String getPlatformType() {
                return platformType;
            }

            public String getPrice() {
                return price;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getWorkHour() {
                return workHour;
            }

            public String getWorkHourPrice() {
                return workHourPrice;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMaintainItemId(String maintainItemId) {
                this.maintainItemId = maintainItemId;
            }

            public void setMaintainItemName(String maintainItemName) {
                this.maintainItemName = maintainItemName;
            }

            public void setMaintainLogId(String maintainLogId) {
                this.maintainLogId = maintainLogId;
            }

            public void setPlatformType(String platformType) {
                this.platformType = platformType;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public void setWorkHour(String workHour) {
                this.workHour = workHour;
            }

            public void setWorkHourPrice(String workHourPrice) {
                this.workHourPrice = workHourPrice;
            }
        }

        /**
         * Holds one material line whose totalPrice is stored, not computed. With singlePrice
         * "12.5" and materialQuantity "2", getTotalPrice returns whatever setTotalPrice last
         * received, not "25". Any check that the three values agree belongs to the caller.
         */
        public static class MaintainMaterialListBean implements Serializable {

            private String createBy;
            private String createDate;
            private String delFlag;
            private String id;
            private String materialBrand;
            private String materialCoding;
            private String materialName;
            /**
             * Quantity is kept as text, so "1.5" and "2" are both accepted. It is not converted
             * using materialUnit.
             */
            private String materialQuantity;
            private String materialSpecification;
            private String materialUnit;
            private String platformType;
            private String remark;
            private String singlePrice;
            private String totalPrice;
            private String updateBy;
            private String updateDate;

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getId() {
                return id;
            }

            public String getMaterialBrand() {
                return materialBrand;
            }

            public String getMaterialCoding() {
                return materialCoding;
            }

            public String getMaterialName() {
                return materialName;
            }

            public String getMaterialQuantity() {
                return materialQuantity;
            }

            public String getMaterialSpecification() {
                return materialSpecification;
            }

            public String getMaterialUnit() {
                return materialUnit;
            }

            public String getPlatformType() {
                return platformType;
            }

            public String getRemark() {
                return remark;
            }

            public String getSinglePrice() {
                return singlePrice;
            }

            /**
             * Returns the stored total unchanged; it is never recomputed from the price and
             * quantity fields.
             */
            public String getTotalPrice() {
                return totalPrice;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMaterialBrand(String materialBrand) {
                this.materialBrand = materialBrand;
            }

            public void setMaterialCoding(String materialCoding) {
                this.materialCoding = materialCoding;
            }

            public void setMaterialName(String materialName) {
                this.materialName = materialName;
            }

            public void setMaterialQuantity(String materialQuantity) {
                this.materialQuantity = materialQuantity;
            }

            public void setMaterialSpecification(String materialSpecification) {
                this.materialSpecification = materialSpecification;
            }

            public void setMaterialUnit(String materialUnit) {
                this.materialUnit = materialUnit;
            }

            public void setPlatformType(String platformType) {
                this.platformType = platformType;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSinglePrice(String singlePrice) {
                this.singlePrice = singlePrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }
        }

        /**
         * The image entry type for repairContentImgList. Code that copies entries between this
         * class and the other image classes must be updated whenever a field is added to any of
         * them.
         */
        public static class RepairContentImgListBean implements Serializable {

            private String createDate;
            private String delFlag;
            private String id;
            private String imgName;
            private String imgSort;
            private String imgType;
            private String imgUrl;
            private String maintainLogId;
            private String processType;
            private String updateBy;
            private String updateDate;

            public String getCreateDate() {
                return createDate;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getId() {
                return id;
            }

            public String getImgName() {
                return imgName;
            }

            public String getImgSort() {
                return imgSort;
            }

            public String getImgType() {
                return imgType;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getMaintainLogId() {
                return maintainLogId;
            }

            public String getProcessType() {
                return processType;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImgName(String imgName) {
                this.imgName = imgName;
            }

            public void setImgSort(String imgSort) {
                this.imgSort = imgSort;
            }

            public void setImgType(String imgType) {
                this.imgType = imgType;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setMaintainLogId(String maintainLogId) {
                this.maintainLogId = maintainLogId;
            }

            public void setProcessType(String processType) {
                this.processType = processType;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }
        }

        /**
         * Has the same thirteen fields as MaintainItemListBean, including maintainItemId and
         * maintainItemName, but is a separate type. An entry of one class cannot be added to the
         * other's list.
         */
        public static class RepairItemListBean implements Serializable {

            private String createBy;
            private String createDate;
            private String delFlag;
            private String id;
            private String maintainItemId;
            private String maintainItemName;
            private String maintainLogId;
            private String platformType;
            /**
             * Like its counterpart in MaintainItemListBean, price is independent text and is not
             * derived from workHour and workHourPrice.
             */
            private String price;
            private String updateBy;
            private String updateDate;
            private String workHour;
            private String workHourPrice;

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getId() {
                return id;
            }

            public String getMaintainItemId() {
                return maintainItemId;
            }

            public String getMaintainItemName() {
                return maintainItemName;
            }

            public String getMaintainLogId() {
                return maintainLogId;
            }

            public String getPlatformType() {
                return platformType;
            }

            public String getPrice() {
                return price;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getWorkHour() {
                return workHour;
            }

            public String getWorkHourPrice() {
                return workHourPrice;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMaintainItemId(String maintainItemId) {
                this.maintainItemId = maintainItemId;
            }

            public void setMaintainItemName(String maintainItemName) {
                this.maintainItemName = maintainItemName;
            }

            public void setMaintainLogId(String maintainLogId) {
                this.maintainLogId = maintainLogId;
            }

            public void setPlatformType(String platformType) {
                this.platformType = platformType;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public void setWorkHour(String workHour) {
                this.workHour = workHour;
            }

            public void setWorkHourPrice(String workHourPrice) {
                this.workHourPrice = workHourPrice;
            }
        }

        /**
         * Has the same sixteen fields as MaintainMaterialListBean but is a distinct type. Lists of
         * one class cannot hold entries of the other.
         */
        public static class RepairMaterialListBean implements Serializable {

            private String createBy;
            private String createDate;
            private String delFlag;
            private String id;
            private String materialBrand;
            private String materialCoding;
            private String materialName;
            private String materialQuantity;
            private String materialSpecification;
            private String materialUnit;
            private String platformType;
            private String remark;
            private String singlePrice;
            /**
             * totalPrice is stored as given, so it can disagree with singlePrice multiplied by
             * materialQuantity.
             */
            private String totalPrice;
            private String updateBy;
            private String updateDate;

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getId() {
                return id;
            }

            public String getMaterialBrand() {
                return materialBrand;
            }

            public String getMaterialCoding() {
                return materialCoding;
            }

            public String getMaterialName() {
                return materialName;
            }

            public String getMaterialQuantity() {
                return materialQuantity;
            }

            public String getMaterialSpecification() {
                return materialSpecification;
            }

            public String getMaterialUnit() {
                return materialUnit;
            }

            public String getPlatformType() {
                return platformType;
            }

            public String getRemark() {
                return remark;
            }

            public String getSinglePrice() {
                return singlePrice;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMaterialBrand(String materialBrand) {
                this.materialBrand = materialBrand;
            }

            public void setMaterialCoding(String materialCoding) {
                this.materialCoding = materialCoding;
            }

            public void setMaterialName(String materialName) {
                this.materialName = materialName;
            }

            public void setMaterialQuantity(String materialQuantity) {
                this.materialQuantity = materialQuantity;
            }

            public void setMaterialSpecification(String materialSpecification) {
                this.materialSpecification = materialSpecification;
            }

            public void setMaterialUnit(String materialUnit) {
                this.materialUnit = materialUnit;
            }

            public void setPlatformType(String platformType) {
                this.platformType = platformType;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSinglePrice(String singlePrice) {
                this.singlePrice = singlePrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }
        }

        /**
         * The image entry type for repairMerchantImgList, with the same eleven fields as the other
         * three image classes and no shared parent type apart from Object and Serializable.
         */
        public static class RepairMerchantImgListBean implements Serializable {

            private String createDate;
            private String delFlag;
            private String id;
            private String imgName;
            private String imgSort;
            private String imgType;
            private String imgUrl;
            private String maintainLogId;
            private String processType;
            private String updateBy;
            private String updateDate;

            public String getCreateDate() {
                return createDate;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getId() {
                return id;
            }

            public String getImgName() {
                return imgName;
            }

            public String getImgSort() {
                return imgSort;
            }

            public String getImgType() {
                return imgType;
            }

            /**
             * Returns the address text as stored; an empty string and null are kept distinct.
             */
            public String getImgUrl() {
                return imgUrl;
            }

            public String getMaintainLogId() {
                return maintainLogId;
            }

            public String getProcessType() {
                return processType;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImgName(String imgName) {
                this.imgName = imgName;
            }

            public void setImgSort(String imgSort) {
                this.imgSort = imgSort;
            }

            public void setImgType(String imgType) {
                this.imgType = imgType;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setMaintainLogId(String maintainLogId) {
                this.maintainLogId = maintainLogId;
            }

            public void setProcessType(String processType) {
                this.processType = processType;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            /**
             * Stores the text as given. Nothing updates it automatically when other fields of this
             * entry change.
             */
            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }
        }
    }
}
