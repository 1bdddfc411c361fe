/*
 * Describes one material line of a maintenance record: what the material is, its quantity and
 * unit, its prices and its supplier. All of these are stored as text, and a check flag records
 * selection. No method computes anything. totalPrice is stored as given and is never derived from
 * singlePrice and materialQuantity, so code that edits one of these values must update the others
 * itself. Every String field starts as null until its setter is called.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class UnityMaintMaterialBean implements Serializable {

    /**
     * check is the only field that is not a String. It defaults to false and is read through
     * isCheck rather than getCheck.
     */
    private boolean check;
    private String feeRemark;
    private String finishTime;
    private String id;
    private String materialBrand;
    private String materialCoding;
    private String materialName;
    /**
     * materialNum and materialQuantity are independent fields, and setting one leaves the other
     * unchanged.
     */
    private String materialNum;
    private String materialQuantity;
    private String materialSpecification;
    private String materialTypeName;
    private String materialUnit;
    private String mergeId;
    private String platformType;
    private String proxyMaintainId;
    private String proxyMaintainNum;
    /**
     * singlePrice and totalPrice are text, and nothing here keeps them in step. For example,
     * singlePrice "12.5" with materialQuantity "4" leaves totalPrice unchanged until a caller
     * parses both, multiplies them to get 50, and stores the result with setTotalPrice.
     */
    private String singlePrice;
    private String supplierName;
    private String totalPrice;

    public String getFeeRemark() {
        return feeRemark;
    }

    public String getFinishTime() {
        return finishTime;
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

    public String getMaterialNum() {
        return materialNum;
    }

    public String getMaterialQuantity() {
        return materialQuantity;
    }

    public String getMaterialSpecification() {
        return materialSpecification;
    }

    public String getMaterialTypeName() {
        return materialTypeName;
    }

    public String getMaterialUnit() {
        return materialUnit;
    }

    public String getMergeId() {
        return mergeId;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getProxyMaintainId() {
        return proxyMaintainId;
    }

    public String getProxyMaintainNum() {
        return proxyMaintainNum;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * Reports the selection state that setCheck stored, which is false on a new instance.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setFeeRemark(String feeRemark) {
        this.feeRemark = feeRemark;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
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

    public void setMaterialNum(String materialNum) {
        this.materialNum = materialNum;
    }

    public void setMaterialQuantity(String materialQuantity) {
        this.materialQuantity = materialQuantity;
    }

    public void setMaterialSpecification(String materialSpecification) {
        this.materialSpecification = materialSpecification;
    }

    public void setMaterialTypeName(String materialTypeName) {
        this.materialTypeName = materialTypeName;
    }

    public void setMaterialUnit(String materialUnit) {
        this.materialUnit = materialUnit;
    }

    public void setMergeId(String mergeId) {
        this.mergeId = mergeId;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setProxyMaintainId(String proxyMaintainId) {
        this.proxyMaintainId = proxyMaintainId;
    }

    public void setProxyMaintainNum(String proxyMaintainNum) {
        this.proxyMaintainNum = proxyMaintainNum;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
