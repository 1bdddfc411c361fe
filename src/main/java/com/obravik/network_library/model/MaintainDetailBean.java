/*
 * Read-only record of forty-two fields, most of them strings, plus nested lists of image, item and
 * material entries and two nested objects, SysManufactorEntityBean and VehcileBeanBean. No method
 * here assigns a field, so each getter returns null, 0 or false until the field is filled from
 * outside. The nested types are static and Serializable like the outer class, so the whole graph
 * can pass through Java serialization provided the list objects and their RepeatBean entries are
 * serializable too. Fees, rates, mileages and times are held as text, so callers must parse them
 * before doing any arithmetic.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import com.obravik.network_library.model.maintain.RepeatBean;

import java.util.List;

/**
 * 接口返回的数据模型
 */
public class MaintainDetailBean implements Serializable {
    /**
     * agentFee, dragVehFee, examFee, otherFee and totalFee are strings. Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on text such as "abc", so check the
     * value before converting it.
     */
    private String agentFee;
    private String applyUserName;
    private String applyUserPhone;
    /**
     * approvalStatus and the other flag fields (finishFlag, isDirect, inspectRejectCheckFlag,
     * itemUpdateFlag) are raw strings. Compare them with equals, not ==, because == tests
     * identity.
     */
    private String approvalStatus;
    private String dragVehFee;
    /**
     * durationRate and totalDuration are also text, with no unit or format enforced here.
     */
    private String durationRate;
    private String enterTime;
    private String equipmentType;
    private String examFee;
    /**
     * Every list field stays null, not empty, when unset, so check for null before iterating. The
     * getters return the stored list itself, so changes made through a returned list alter this
     * object.
     */
    private List<FinalExamImgListBean> finalExamImgList;
    private String finishFlag;
    private String id;
    private String inspectRejectCheckFlag;
    /**
     * isCivilWorks is a primitive int, so a missing value reads as 0 and cannot be told apart from
     * an explicit 0.
     */
    private int isCivilWorks;
    private String isDirect;
    private String itemUpdateFlag;
    private String maintainContent;
    private List<MaintainImgListBean> maintainImgList;
    private List<MaintainItemListBean> maintainItemList;
    private List<MaintainMaterialListBean> maintainMaterialList;
    /**
     * maintainMileage is a string. For example, Long.parseLong("12.5") throws
     * NumberFormatException, so choose the parser to match the stored text.
     */
    private String maintainMileage;
    private String maintainOrderNum;
    private String maintainType;
    private String otherFee;
    private String processId;
    private String projectId;
    private String receiveId;
    private String rejectReply;
    private String remark;
    /**
     * Its element type, RepairContentImgListBean, is the only image type in this class that
     * carries imgType as well as imgName and imgUrl.
     */
    private List<RepairContentImgListBean> repairContentImgList;
    private List<RepairItemListBean> repairItemList;
    private List<RepairMaterialListBean> repairMaterialList;
    private List<RepairMerchantImgListBean> repairMerchantImgList;
    private String repairType;
    /**
     * SysManufactorEntityBean is also the type of MaintainLogDetailBean's sysManufactorEntity, so
     * editing that nested class changes both records.
     */
    private SysManufactorEntityBean sysManufactorEntity;
    private String totalDuration;
    private String totalFee;
    /**
     * VehcileBeanBean is likewise shared as the vehcileBean type of MaintainLogDetailBean.
     */
    private VehcileBeanBean vehcileBean;
    private String vehicileLisence;
    private String vehicleId;
    private String vehicleType;
    /**
     * handlerUser is a primitive boolean and reads false when absent. Its getter is isHandlerUser,
     * not getHandlerUser.
     */
    private boolean handlerUser;

    public String getAgentFee() {
        return agentFee;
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

    public String getDragVehFee() {
        return dragVehFee;
    }

    public String getDurationRate() {
        return durationRate;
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

    public List<FinalExamImgListBean> getFinalExamImgList() {
        return finalExamImgList;
    }

    public String getFinishFlag() {
        return finishFlag;
    }

    public String getId() {
        return id;
    }

    public String getInspectRejectCheckFlag() {
        return inspectRejectCheckFlag;
    }

    public int getIsCivilWorks() {
        return isCivilWorks;
    }

    public String getIsDirect() {
        return isDirect;
    }

    public String getItemUpdateFlag() {
        return itemUpdateFlag;
    }

    public String getMaintainContent() {
        return maintainContent;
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

    public String getMaintainMileage() {
        return maintainMileage;
    }

    public String getMaintainOrderNum() {
        return maintainOrderNum;
    }

    public String getMaintainType() {
        return maintainType;
    }

    public String getOtherFee() {
        return otherFee;
    }

    public String getProcessId() {
        return processId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public String getRejectReply() {
        return rejectReply;
    }

    public String getRemark() {
        return remark;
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

    public String getRepairType() {
        return repairType;
    }

    public SysManufactorEntityBean getSysManufactorEntity() {
        return sysManufactorEntity;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public String getTotalFee() {
        return totalFee;
    }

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

    public boolean isHandlerUser() {
        return handlerUser;
    }

    /**
     * Name and URL of one image. It has the same fields as MaintainImgListBean and
     * RepairMerchantImgListBean but is a distinct type, so a List of one cannot be assigned where
     * a List of another is expected.
     */
    public static class FinalExamImgListBean implements Serializable {
        private String imgName;
        private String imgUrl;

        public String getImgName() {
            return imgName;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }

    /**
     * This class differs from MaintainLogDetailBean.MaintainImgListBean, which adds imgType and
     * setters. The two are not interchangeable even though they share a simple name.
     */
    public static class MaintainImgListBean implements Serializable {
        private String imgName;
        private String imgUrl;

        public String getImgName() {
            return imgName;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }

    /**
     * Priced work entry. It has the same field set as RepairItemListBean but is a separate class,
     * so a field added to one does not appear in the other.
     */
    public static class MaintainItemListBean implements Serializable {
        private String actualPrice;
        private String contractType;
        private String feeRemark;
        private String platformType;
        private String price;
        private String referencePrice;
        /**
         * repeatFlag is an int that reads 0 when absent. repeatList stays null, not empty, when no
         * RepeatBean entries were stored.
         */
        private int repeatFlag;
        private List<RepeatBean> repeatList;
        private String typeName;
        private String workHour;
        /**
         * Unlike the string price fields, workHourPrice is a primitive double, reading 0.0 when
         * unset and usable in arithmetic directly. Being floating point, 0.1 + 0.2 gives
         * 0.30000000000000004, so round before display.
         */
        private double workHourPrice;

        public String getActualPrice() {
            return actualPrice;
        }

        public String getContractType() {
            return contractType;
        }

        public String getFeeRemark() {
            return feeRemark;
        }

        public String getPlatformType() {
            return platformType;
        }

        public String getPrice() {
            return price;
        }

        public String getReferencePrice() {
            return referencePrice;
        }

        public int getRepeatFlag() {
            return repeatFlag;
        }

        public List<RepeatBean> getRepeatList() {
            return repeatList;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getWorkHour() {
            return workHour;
        }

        public double getWorkHourPrice() {
            return workHourPrice;
        }
    }

    /**
     * Material entry with the same fields as RepairMaterialListBean. Nothing here computes
     * totalPrice from materialQuantity and singlePrice, so quantity "2" and singlePrice "3.5"
     * leave totalPrice at whatever was stored, not 7.0.
     */
    public static class MaintainMaterialListBean implements Serializable {
        private String actualPrice;
        private String contractType;
        private String feeRemark;
        private String materialBrand;
        private String materialCoding;
        private String materialName;
        private String materialQuantity;
        private String materialSpecification;
        private String platformType;
        private String referencePrice;
        private int repeatFlag;
        private List<RepeatBean> repeatList;
        private String singlePrice;
        private String supplierName;
        /**
         * totalPrice is a double that reads 0.0 when absent, while the other price fields in this
         * class are strings.
         */
        private double totalPrice;

        public String getActualPrice() {
            return actualPrice;
        }

        public String getContractType() {
            return contractType;
        }

        public String getFeeRemark() {
            return feeRemark;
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

        public String getPlatformType() {
            return platformType;
        }

        public String getReferencePrice() {
            return referencePrice;
        }

        public int getRepeatFlag() {
            return repeatFlag;
        }

        public List<RepeatBean> getRepeatList() {
            return repeatList;
        }

        public String getSinglePrice() {
            return singlePrice;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public double getTotalPrice() {
            return totalPrice;
        }
    }

    /**
     * Image entry that adds imgType to imgName and imgUrl. Each value is a string with no check on
     * its content.
     */
    public static class RepairContentImgListBean implements Serializable {
        private String imgName;
        private String imgType;
        private String imgUrl;

        public String getImgName() {
            return imgName;
        }

        public String getImgType() {
            return imgType;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }

    /**
     * Same field set as MaintainItemListBean, including a string price and a double workHourPrice
     * that reads 0.0 when unset.
     */
    public static class RepairItemListBean implements Serializable {
        private String actualPrice;
        private String contractType;
        private String feeRemark;
        private String platformType;
        private String price;
        private String referencePrice;
        private int repeatFlag;
        private List<RepeatBean> repeatList;
        private String typeName;
        private String workHour;
        private double workHourPrice;

        public String getActualPrice() {
            return actualPrice;
        }

        public String getContractType() {
            return contractType;
        }

        public String getFeeRemark() {
            return feeRemark;
        }

        public String getPlatformType() {
            return platformType;
        }

        public String getPrice() {
            return price;
        }

        public String getReferencePrice() {
            return referencePrice;
        }

        public int getRepeatFlag() {
            return repeatFlag;
        }

        public List<RepeatBean> getRepeatList() {
            return repeatList;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getWorkHour() {
            return workHour;
        }

        public double getWorkHourPrice() {
            return workHourPrice;
        }
    }

    /**
     * Same field set as MaintainMaterialListBean. totalPrice is stored as given, not derived from
     * quantity and singlePrice.
     */
    public static class RepairMaterialListBean implements Serializable {
        private String actualPrice;
        private String contractType;
        private String feeRemark;
        private String materialBrand;
        private String materialCoding;
        private String materialName;
        private String materialQuantity;
        private String materialSpecification;
        private String platformType;
        private String referencePrice;
        private int repeatFlag;
        private List<RepeatBean> repeatList;
        private String singlePrice;
        private String supplierName;
        private double totalPrice;

        public String getActualPrice() {
            return actualPrice;
        }

        public String getContractType() {
            return contractType;
        }

        public String getFeeRemark() {
            return feeRemark;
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

        public String getPlatformType() {
            return platformType;
        }

        public String getReferencePrice() {
            return referencePrice;
        }

        public int getRepeatFlag() {
            return repeatFlag;
        }

        public List<RepeatBean> getRepeatList() {
            return repeatList;
        }

        public String getSinglePrice() {
            return singlePrice;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public double getTotalPrice() {
            return totalPrice;
        }
    }

    /**
     * Name and URL of one image, the same shape as FinalExamImgListBean but a separate type.
     */
    public static class RepairMerchantImgListBean implements Serializable {
        private String imgName;
        private String imgUrl;

        public String getImgName() {
            return imgName;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }

    /**
     * id, name and phone, all strings, for the nested object returned by getSysManufactorEntity
     * here and in MaintainLogDetailBean.
     */
    public static class SysManufactorEntityBean implements Serializable {
        private String id;
        private String name;
        private String phone;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * Vehicle-level values, all strings, including mileages and times that callers parse
     * themselves. MaintainLogDetailBean uses this class for its own vehcileBean field.
     */
    public static class VehcileBeanBean implements Serializable {
        private String id;
        private String manufacturingNo;
        private String vbiLicense;
        private String enableFlag;
        /**
         * lastEnterMileage and lastMaintainMileage are text. Integer.parseInt("12,000") throws
         * NumberFormatException because of the comma.
         */
        private String lastEnterMileage;
        private String lastEnterTime;
        private String lastMaintainMileage;
        private String projectName;
        private String vehGroupName;
        private String vehTypeName;

        public String getId() {
            return id;
        }

        public String getManufacturingNo() {
            return manufacturingNo;
        }

        public String getVbiLicense() {
            return vbiLicense;
        }

        public String getEnableFlag() {
            return enableFlag;
        }

        public String getLastEnterMileage() {
            return lastEnterMileage;
        }

        public String getLastEnterTime() {
            return lastEnterTime;
        }

        public String getLastMaintainMileage() {
            return lastMaintainMileage;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getVehGroupName() {
            return vehGroupName;
        }

        public String getVehTypeName() {
            return vehTypeName;
        }
    }
}
