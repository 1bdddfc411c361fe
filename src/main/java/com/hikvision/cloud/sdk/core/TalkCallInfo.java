/*
 * Holds one intercom call's target in nine string fields, each with a plain getter and setter.
 * Nothing is checked or defaulted, so a field stays null until it is set, and a setter may
 * overwrite it at any time.
 */
package com.hikvision.cloud.sdk.core;

/**
 * Where an intercom call goes: the device, the room and its address parts, and the call's id.
 */
public class TalkCallInfo {
    private String deviceSerial;
    private String roomNum;
    /**
     * The call's id is kept beside the address so that one object describes a single call, not
     * just a room.
     */
    private String callId;
    /**
     * The period, building, unit and floor numbers are strings, so values such as leading zeros
     * are kept as given rather than turned into numbers.
     */
    private String periodNumber;
    private String buildingNumber;
    private String unitNumber;
    private String floorNumber;
    /**
     * devIndex and unitType are strings as well and are stored without any check.
     */
    private String devIndex;
    private String unitType;

    /**
     * Each getter returns the value last passed to its setter, or null if that setter was never
     * called.
     */
    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getPeriodNumber() {
        return periodNumber;
    }

    public void setPeriodNumber(String periodNumber) {
        this.periodNumber = periodNumber;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public String getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
    }

    public String getDevIndex() {
        return devIndex;
    }

    public void setDevIndex(String devIndex) {
        this.devIndex = devIndex;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
}
