/*
 * Describes one vehicle found by a search: its identifiers, group and type names, the driver's
 * name and phone, and a located position with its time. Every field is a String starting at "". A
 * getter returns empty text until a setter stores something else, including null.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class SearchCarBean implements Serializable{

    private String vbiId = "";//车辆编号
    private String license = "";//车牌
    /**
     * applyVehId is a separate field from vbiId, and setting one does not change the other.
     */
    private String applyVehId = "";//项目编号
    private String productSerialNo = "";//产品编号
    private String projectInnerNo = "";//项目号（内部编号）
    private String vehGroupName = "";//车辆分组
    private String vtiName = "";//功能类型
    private String vehClass = "";//车型
    private String vehClassName = "";//车型名称
    private String driverName = "";//司机名称
    /**
     * Held as a String, so leading zeros and symbols such as "+" stay exactly as given.
     */
    private String driverPhone = "";//司机电话
    /**
     * The time is plain text; nothing here parses it or relates it to the coordinates.
     */
    private String gpsTime = "";//获取定位时间
    /**
     * Coordinates are kept as text, so a caller has to parse them, for example with
     * Double.parseDouble on "116.4". The "" default must also be handled, because that call
     * rejects it with NumberFormatException.
     */
    private String vcpShiftLon = "";//经度
    private String vcpShiftLat = "";//纬度

    public String getApplyVehId() {
        return applyVehId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getGpsTime() {
        return gpsTime;
    }

    public String getLicense() {
        return license;
    }

    public String getProductSerialNo() {
        return productSerialNo;
    }

    public String getProjectInnerNo() {
        return projectInnerNo;
    }

    public String getVbiId() {
        return vbiId;
    }

    public String getVcpShiftLat() {
        return vcpShiftLat;
    }

    public String getVcpShiftLon() {
        return vcpShiftLon;
    }

    public String getVehClass() {
        return vehClass;
    }

    public String getVehClassName() {
        return vehClassName;
    }

    public String getVehGroupName() {
        return vehGroupName;
    }

    public String getVtiName() {
        return vtiName;
    }

    /**
     * Setters store values unchecked, so an empty or malformed string is kept and returned as is.
     */
    public void setApplyVehId(String applyVehId) {
        this.applyVehId = applyVehId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setProductSerialNo(String productSerialNo) {
        this.productSerialNo = productSerialNo;
    }

    public void setProjectInnerNo(String projectInnerNo) {
        this.projectInnerNo = projectInnerNo;
    }

    public void setVbiId(String vbiId) {
        this.vbiId = vbiId;
    }

    public void setVcpShiftLat(String vcpShiftLat) {
        this.vcpShiftLat = vcpShiftLat;
    }

    public void setVcpShiftLon(String vcpShiftLon) {
        this.vcpShiftLon = vcpShiftLon;
    }

    public void setVehClass(String vehClass) {
        this.vehClass = vehClass;
    }

    public void setVehClassName(String vehClassName) {
        this.vehClassName = vehClassName;
    }

    public void setVehGroupName(String vehGroupName) {
        this.vehGroupName = vehGroupName;
    }

    public void setVtiName(String vtiName) {
        this.vtiName = vtiName;
    }
}
