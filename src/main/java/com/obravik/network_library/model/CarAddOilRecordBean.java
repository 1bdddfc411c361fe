/*
 * Holds one fuel-up record for a vehicle as mutable fields: vehicle identity, mileage, unit price,
 * quantity, total cost, time text and a list of photos. Every String field starts as an empty
 * string, so getters return "" rather than null until a setter stores null. photos has no
 * initializer and starts null.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class CarAddOilRecordBean implements Serializable {
    private String vbiId = "";
    private String plate = "";//车牌号
    private String carNo = "";//车牌号
    private String carType = "";//车类
    private String carNumber = "";//车号
    private String mile = "";   //里程
    private String unitCost = ""; //单价
    private String oilQuantity = "";  //加油量
    /**
     * oilMoney is stored, not derived: nothing here multiplies unitCost by oilQuantity, so a
     * caller that changes one of the three must update the others to keep them consistent.
     */
    private String oilMoney = ""; //总费用
    private String time = "";
    /**
     * The list reference is stored and returned as given, without copying. Serializing this bean
     * while photos is not null also serializes the list, which needs both the list and its
     * elements to be serializable.
     */
    private List<LocalMedia> photos;

    public String getCarNo() {
        return carNo;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarType() {
        return carType;
    }

    public String getMile() {
        return mile;
    }

    public String getOilMoney() {
        return oilMoney;
    }

    public String getOilQuantity() {
        return oilQuantity;
    }

    public List<LocalMedia> getPhotos() {
        return photos;
    }

    public String getPlate() {
        return plate;
    }

    public String getTime() {
        return time;
    }

    public String getUnitCost() {
        return unitCost;
    }

    public String getVbiId() {
        return vbiId;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setMile(String mile) {
        this.mile = mile;
    }

    public void setOilMoney(String oilMoney) {
        this.oilMoney = oilMoney;
    }

    public void setOilQuantity(String oilQuantity) {
        this.oilQuantity = oilQuantity;
    }

    public void setPhotos(List<LocalMedia> photos) {
        this.photos = photos;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUnitCost(String unitCost) {
        this.unitCost = unitCost;
    }

    public void setVbiId(String vbiId) {
        this.vbiId = vbiId;
    }
}
