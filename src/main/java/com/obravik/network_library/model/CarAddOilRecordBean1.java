/*
 * Holds one fuel-up record that can be split across two stations. It has a main group of price,
 * quantity, total, discount, station and photo fields, and a parallel group with the Deputy suffix
 * for a second station. The flags isOwn and checkMile and the long time sit beside them; nothing
 * here reads the flags, so which group is filled and what the flags mean is decided by whoever
 * sets them. All String fields start as "", time starts at 0, both booleans start false and both
 * photo lists start null.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class CarAddOilRecordBean1 implements Serializable {
    private String vbiId = "";
    private String plate = "";//车牌号
    private String carNo = "";//车牌号
    private String carType = "";//车类
    private String carNumber = "";//车号
    /**
     * Unlike CarAddOilRecordBean, where time is a String, time here is a long, so copying between
     * the two classes needs an explicit conversion. The value is 0 until a setter has run.
     */
    private long   time = 0;   //加油日期
    private String mile = "";   //里程

    private String unitCost = ""; //单价(优飞享,或不够同站优惠油站组单价)
    private String oilQuantity = "";  //加油量(优飞享,或不够同站优惠油站组加油量)
    /**
     * Total, unit price, quantity and discount are four independent text fields. No method
     * computes one from the others or applies the discount, so the caller keeps them in step.
     */
    private String oilMoney = ""; //总费用(优飞享,或不够同站优惠油站组总费用)
    private String oilMoneyDiscounts = ""; //优惠(优飞享优惠或同站优惠价格)
    private String ownOilStationId = "";  //优飞加油站id
    private String ownOilStationTitle = "";  //优飞加油站名
    /**
     * The accessors isOwn and setOwn make this the JavaBeans property own, while the field is
     * named isOwn, so field-based and accessor-based mappers use different keys.
     */
    private boolean isOwn;
    private List<LocalMedia> photos;

    /**
     * Each Deputy field mirrors one field of the main group. Setting the main group never touches
     * the deputy values, and leaving the second station unused leaves these at "" and photosDeputy
     * at null.
     */
    private String unitCostDeputy = ""; //单价(不够同站优惠油站单价)
    private String oilQuantityDeputy = "";  //加油量(不够同站优惠油站加油量)
    private String oilMoneyDeputy = ""; //总费用(不够同站优惠油站总费用)
    private String oilMoneyDiscountsDeputy = ""; //优惠(不够同站优惠油站优惠价格)
    private String deputyOilStationId = "";  //不够同站优惠油站id
    private String deputyOilStationTitle = "";  //不够同站优惠油站名
    private List<LocalMedia> photosDeputy;

    /**
     * checkMile is only stored and returned; no code here compares mile against anything when it
     * is true.
     */
    private boolean checkMile;

    public String getCarNo() {
        return carNo;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarType() {
        return carType;
    }

    public String getDeputyOilStationId() {
        return deputyOilStationId;
    }

    public String getDeputyOilStationTitle() {
        return deputyOilStationTitle;
    }

    public String getMile() {
        return mile;
    }

    public String getOilMoney() {
        return oilMoney;
    }

    public String getOilMoneyDeputy() {
        return oilMoneyDeputy;
    }

    public String getOilMoneyDiscounts() {
        return oilMoneyDiscounts;
    }

    public String getOilMoneyDiscountsDeputy() {
        return oilMoneyDiscountsDeputy;
    }

    public String getOilQuantity() {
        return oilQuantity;
    }

    public String getOilQuantityDeputy() {
        return oilQuantityDeputy;
    }

    public String getOwnOilStationId() {
        return ownOilStationId;
    }

    public String getOwnOilStationTitle() {
        return ownOilStationTitle;
    }

    public List<LocalMedia> getPhotos() {
        return photos;
    }

    public List<LocalMedia> getPhotosDeputy() {
        return photosDeputy;
    }

    public String getPlate() {
        return plate;
    }

    public long getTime() {
        return time;
    }

    public String getUnitCost() {
        return unitCost;
    }

    public String getUnitCostDeputy() {
        return unitCostDeputy;
    }

    public String getVbiId() {
        return vbiId;
    }

    public boolean isCheckMile() {
        return checkMile;
    }

    public boolean isOwn() {
        return isOwn;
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

    public void setCheckMile(boolean checkMile) {
        this.checkMile = checkMile;
    }

    public void setDeputyOilStationId(String deputyOilStationId) {
        this.deputyOilStationId = deputyOilStationId;
    }

    public void setDeputyOilStationTitle(String deputyOilStationTitle) {
        this.deputyOilStationTitle = deputyOilStationTitle;
    }

    public void setMile(String mile) {
        this.mile = mile;
    }

    public void setOilMoney(String oilMoney) {
        this.oilMoney = oilMoney;
    }

    public void setOilMoneyDeputy(String oilMoneyDeputy) {
        this.oilMoneyDeputy = oilMoneyDeputy;
    }

    public void setOilMoneyDiscounts(String oilMoneyDiscounts) {
        this.oilMoneyDiscounts = oilMoneyDiscounts;
    }

    public void setOilMoneyDiscountsDeputy(String oilMoneyDiscountsDeputy) {
        this.oilMoneyDiscountsDeputy = oilMoneyDiscountsDeputy;
    }

    public void setOilQuantity(String oilQuantity) {
        this.oilQuantity = oilQuantity;
    }

    public void setOilQuantityDeputy(String oilQuantityDeputy) {
        this.oilQuantityDeputy = oilQuantityDeputy;
    }

    public void setOwn(boolean own) {
        isOwn = own;
    }

    public void setOwnOilStationId(String ownOilStationId) {
        this.ownOilStationId = ownOilStationId;
    }

    public void setOwnOilStationTitle(String ownOilStationTitle) {
        this.ownOilStationTitle = ownOilStationTitle;
    }

    public void setPhotos(List<LocalMedia> photos) {
        this.photos = photos;
    }

    /**
     * As with setPhotos, the list is kept by reference, so later changes to the caller's list show
     * through getPhotosDeputy.
     */
    public void setPhotosDeputy(List<LocalMedia> photosDeputy) {
        this.photosDeputy = photosDeputy;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUnitCost(String unitCost) {
        this.unitCost = unitCost;
    }

    public void setUnitCostDeputy(String unitCostDeputy) {
        this.unitCostDeputy = unitCostDeputy;
    }

    public void setVbiId(String vbiId) {
        this.vbiId = vbiId;
    }
}
