/*
 * Holds one entry of a modification record: who performed an operation, when, and the old and new
 * values of the material name and type name it changed. The bean only stores these values and does
 * not compare old with new or derive the operation from them, so that work falls to whoever fills
 * or reads it. String fields start as null and int fields start at zero.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class CustomModifyRecordBean implements Serializable {
    private String id;
    /**
     * The int fields itemType, maintainType and taskId read 0 until set, which cannot be told
     * apart from a real value of 0.
     */
    private int itemType;
    private int maintainType;
    /**
     * Old and new values sit side by side as independent fields; setting the new value leaves the
     * old one unchanged, so a caller must set both halves of each pair.
     */
    private String materialNameNew;
    private String materialNameOld;
    private String operateUser;
    private String operation;
    private String operationContent;//操作内容
    /**
     * Kept as a String, so any numeric use needs the caller to parse it.
     */
    private String priceIncrement;
    private String showName;
    private int taskId;
    private String typeNameNew;
    private String typeNameOld;
    private String updateDate;

    public String getId() {
        return id;
    }

    public int getItemType() {
        return itemType;
    }

    public int getMaintainType() {
        return maintainType;
    }

    public String getMaterialNameNew() {
        return materialNameNew;
    }

    public String getMaterialNameOld() {
        return materialNameOld;
    }

    public String getOperateUser() {
        return operateUser;
    }

    public String getOperation() {
        return operation;
    }

    public String getOperationContent() {
        return operationContent;
    }

    public String getPriceIncrement() {
        return priceIncrement;
    }

    public String getShowName() {
        return showName;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getTypeNameNew() {
        return typeNameNew;
    }

    public String getTypeNameOld() {
        return typeNameOld;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMaintainType(int maintainType) {
        this.maintainType = maintainType;
    }

    public void setMaterialNameNew(String materialNameNew) {
        this.materialNameNew = materialNameNew;
    }

    public void setMaterialNameOld(String materialNameOld) {
        this.materialNameOld = materialNameOld;
    }

    public void setOperateUser(String operateUser) {
        this.operateUser = operateUser;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setOperationContent(String operationContent) {
        this.operationContent = operationContent;
    }

    public void setPriceIncrement(String priceIncrement) {
        this.priceIncrement = priceIncrement;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTypeNameNew(String typeNameNew) {
        this.typeNameNew = typeNameNew;
    }

    public void setTypeNameOld(String typeNameOld) {
        this.typeNameOld = typeNameOld;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
