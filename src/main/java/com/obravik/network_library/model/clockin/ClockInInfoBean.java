/*
 * Gathers the values of one clock-in submission (type, coordinates, address, photo links, remark)
 * into a serializable bean whose accessors only store and return.
 */
package com.obravik.network_library.model.clockin;

import java.io.Serializable;
import java.util.List;

public class ClockInInfoBean implements Serializable {
    /**
     * Starts as "" so a fresh bean never returns null here, but setCreateType(null) stores null
     * and loses that guarantee.
     */
    private String createType = "";//打卡类型
    private String clockLat;    //打卡纬度
    private String clockLon;    //打卡经度
    private String address;     //打卡位置
    /**
     * setListUrl keeps the caller's list reference without copying; an unset list reads null
     * rather than empty.
     */
    private List<String> listUrl;   //图片链接
    private String remark;      //备注

    public String getAddress() {
        return address;
    }

    public String getClockLat() {
        return clockLat;
    }

    public String getClockLon() {
        return clockLon;
    }

    public String getCreateType() {
        return createType;
    }

    public List<String> getListUrl() {
        return listUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClockLat(String clockLat) {
        this.clockLat = clockLat;
    }

    public void setClockLon(String clockLon) {
        this.clockLon = clockLon;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public void setListUrl(List<String> listUrl) {
        this.listUrl = listUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
