/*
 * Record that mixes read-only and settable fields. id, abandonFlag, isPass, isSubmit, isWithdraw,
 * maintainOrderNum, processId, historyList, sysManufactorEntity and vehcileBean have getters only,
 * while fees, mileage, lists and supplier data have both getters and setters. It reuses
 * MaintainDetailBean.SysManufactorEntityBean and MaintainDetailBean.VehcileBeanBean for its nested
 * objects but declares its own MaintainImgListBean. Item lists use UnityMaintProjectBean and
 * material lists use UnityMaintMaterialBean, instead of the separate per-list types of
 * MaintainDetailBean.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import com.obravik.network_library.model.maintain.HistoryBean;

import java.util.List;

/**
 * 接口返回的数据模型
 */
public class MaintainLogDetailBean implements Serializable {
    private String abandonFlag;
    /**
     * Fee fields are strings that the setters store unchecked, so a value like "abc" is kept and
     * fails only when a caller parses it.
     */
    private String agentFee;
    private String applyUserName;
    private String applyUserPhone;
    private String dragVehFee;
    private String enterTime;
    private String equipmentType;
    private String examFee;
    private String finishDate;
    private String handlerUserCode;
    /**
     * historyList has no setter. Its getter returns the stored list itself, or null when unset.
     */
    private List<HistoryBean> historyList;
    private String id;
    /**
     * isCivilWorks is a primitive int that reads 0 until setIsCivilWorks is called. The setter
     * accepts any int with no range check.
     */
    private int isCivilWorks;
    /**
     * isPass, isSubmit and isWithdraw are raw strings, so compare them with equals rather than ==.
     */
    private String isPass;
    private String isSubmit;
    private String isWithdraw;
    private List<MaintainImgListBean> maintainImgList;
    /**
     * maintainItemList and repairItemList share the element type UnityMaintProjectBean. After
     * setRepairItemList(getMaintainItemList()), both fields hold the same list object, so an edit
     * through one shows in the other.
     */
    private List<UnityMaintProjectBean> maintainItemList;
    private List<UnityMaintMaterialBean> maintainMaterialList;
    private String maintainMileage;
    private String maintainOrderNum;
    private String maintainType;
    private String maintainUserName;
    private String manufactorId;
    private String otherFee;
    private String processId;
    private List<UnityMaintProjectBean> repairItemList;
    private List<UnityMaintMaterialBean> repairMaterialList;
    private String repairType;
    private String supplierId;
    private String supplierName;
    /**
     * Typed with the nested classes of MaintainDetailBean and given no setters, so the references
     * can be replaced only by field-level access.
     */
    private MaintainDetailBean.SysManufactorEntityBean sysManufactorEntity;
    private MaintainDetailBean.VehcileBeanBean vehcileBean;
    private String vehicleId;
    /**
     * oldEnterMileage and oldMaintainMileage are written through their setters. This class
     * declares no getter for either field.
     */
    private String oldEnterMileage;
    private String oldMaintainMileage;

    public String getAbandonFlag() {
        return abandonFlag;
    }

    public String getAgentFee() {
        return agentFee;
    }

    public void setAgentFee(String agentFee) {
        this.agentFee = agentFee;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getApplyUserPhone() {
        return applyUserPhone;
    }

    public void setApplyUserPhone(String applyUserPhone) {
        this.applyUserPhone = applyUserPhone;
    }

    public String getDragVehFee() {
        return dragVehFee;
    }

    public void setDragVehFee(String dragVehFee) {
        this.dragVehFee = dragVehFee;
    }

    public String getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public String getExamFee() {
        return examFee;
    }

    public void setExamFee(String examFee) {
        this.examFee = examFee;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public String getHandlerUserCode() {
        return handlerUserCode;
    }

    public void setHandlerUserCode(String handlerUserCode) {
        this.handlerUserCode = handlerUserCode;
    }

    public List<HistoryBean> getHistoryList() {
        return historyList;
    }

    public String getId() {
        return id;
    }

    public int getIsCivilWorks() {
        return isCivilWorks;
    }

    public void setIsCivilWorks(int isCivilWorks) {
        this.isCivilWorks = isCivilWorks;
    }

    public String getIsPass() {
        return isPass;
    }

    public String getIsSubmit() {
        return isSubmit;
    }

    public String getIsWithdraw() {
        return isWithdraw;
    }

    public List<MaintainImgListBean> getMaintainImgList() {
        return maintainImgList;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes the caller makes to that
     * list are visible through getMaintainImgList.
     */
    public void setMaintainImgList(List<MaintainImgListBean> maintainImgList) {
        this.maintainImgList = maintainImgList;
    }

    public List<UnityMaintProjectBean> getMaintainItemList() {
        return maintainItemList;
    }

    public void setMaintainItemList(List<UnityMaintProjectBean> maintainItemList) {
        this.maintainItemList = maintainItemList;
    }

    public List<UnityMaintMaterialBean> getMaintainMaterialList() {
        return maintainMaterialList;
    }

    public void setMaintainMaterialList(List<UnityMaintMaterialBean> maintainMaterialList) {
        this.maintainMaterialList = maintainMaterialList;
    }

    public String getMaintainMileage() {
        return maintainMileage;
    }

    public void setMaintainMileage(String maintainMileage) {
        this.maintainMileage = maintainMileage;
    }

    public String getMaintainOrderNum() {
        return maintainOrderNum;
    }

    public String getMaintainType() {
        return maintainType;
    }

    public void setMaintainType(String maintainType) {
        this.maintainType = maintainType;
    }

    public String getMaintainUserName() {
        return maintainUserName;
    }

    public void setMaintainUserName(String maintainUserName) {
        this.maintainUserName = maintainUserName;
    }

    public String getManufactorId() {
        return manufactorId;
    }

    public void setManufactorId(String manufactorId) {
        this.manufactorId = manufactorId;
    }

    public String getOtherFee() {
        return otherFee;
    }

    public void setOtherFee(String otherFee) {
        this.otherFee = otherFee;
    }

    public String getProcessId() {
        return processId;
    }

    public List<UnityMaintProjectBean> getRepairItemList() {
        return repairItemList;
    }

    public void setRepairItemList(List<UnityMaintProjectBean> repairItemList) {
        this.repairItemList = repairItemList;
    }

    public List<UnityMaintMaterialBean> getRepairMaterialList() {
        return repairMaterialList;
    }

    public void setRepairMaterialList(List<UnityMaintMaterialBean> repairMaterialList) {
        this.repairMaterialList = repairMaterialList;
    }

    public String getRepairType() {
        return repairType;
    }

    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public MaintainDetailBean.SysManufactorEntityBean getSysManufactorEntity() {
        return sysManufactorEntity;
    }

    public MaintainDetailBean.VehcileBeanBean getVehcileBean() {
        return vehcileBean;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Stores the string as given, null included, with no format check.
     */
    public void setOldEnterMileage(String oldEnterMileage) {
        this.oldEnterMileage = oldEnterMileage;
    }

    public void setOldMaintainMileage(String oldMaintainMileage) {
        this.oldMaintainMileage = oldMaintainMileage;
    }

    /**
     * Mutable image entry with imgName, imgType and imgUrl. It differs from
     * MaintainDetailBean.MaintainImgListBean, which has no imgType and no setters, so moving data
     * between the two means copying each field by hand.
     */
    public static class MaintainImgListBean implements Serializable {
        private String imgName;
        private String imgType;
        private String imgUrl;

        public String getImgName() {
            return imgName;
        }

        public void setImgName(String imgName) {
            this.imgName = imgName;
        }

        public String getImgType() {
            return imgType;
        }

        /**
         * Stores imgType unchecked, so any string, null included, is kept as given.
         */
        public void setImgType(String imgType) {
            this.imgType = imgType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
