/*
 * Describes one vehicle in a selectable list: identifiers, class codes, an enable flag, and a
 * boolean marking whether this vehicle is chosen. The string fields pass through their accessors
 * unchanged and are null until set.
 */
package com.obravik.network_library.model.message.assetinventory;

import java.io.Serializable;

public class GetVehBaseListBean implements Serializable {
    private String id;
    /**
     * 出厂编号
     */
    private String  manufacturingNo;
    /**
     * 车辆类型
     */
    private String  vehClass;
    /**
     * 车辆二级分类
     */
    private String  vehSecondClass;
    /**
     * Stored and returned as the same text; no values are checked or mapped here.
     */
    private String  vehEnableFlag;
    /**
     * 车牌号码
     */
    private String  vbiLicense;
    /**
     * 车架号
     */
    private String frameNo;
    /**
     * 是否选此车
     */
    private boolean check;

    public String getFrameNo() {
        return frameNo;
    }

    public String getId() {
        return id;
    }

    public String getManufacturingNo() {
        return manufacturingNo;
    }

    public String getVbiLicense() {
        return vbiLicense;
    }

    public String getVehClass() {
        return vehClass;
    }

    public String getVehEnableFlag() {
        return vehEnableFlag;
    }

    public String getVehSecondClass() {
        return vehSecondClass;
    }

    /**
     * The selection flag is a primitive boolean, so a new instance starts unselected (false) and,
     * unlike the string fields, has no null state.
     */
    public boolean isCheck() {
        return check;
    }

    /**
     * Changes only this instance's flag. Nothing here clears the flag on other vehicles, so
     * keeping at most one chosen is left to the code holding the list.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setManufacturingNo(String manufacturingNo) {
        this.manufacturingNo = manufacturingNo;
    }

    public void setVbiLicense(String vbiLicense) {
        this.vbiLicense = vbiLicense;
    }

    public void setVehClass(String vehClass) {
        this.vehClass = vehClass;
    }

    public void setVehEnableFlag(String vehEnableFlag) {
        this.vehEnableFlag = vehEnableFlag;
    }

    public void setVehSecondClass(String vehSecondClass) {
        this.vehSecondClass = vehSecondClass;
    }
}
