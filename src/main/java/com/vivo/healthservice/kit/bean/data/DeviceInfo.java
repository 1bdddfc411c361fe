/*
 * Holds the id and display name of the device a record came from, and writes both as strings into
 * a parcel, id first.
 */
package com.vivo.healthservice.kit.bean.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The device a record was measured on.
 */
public final class DeviceInfo implements Parcelable {
    private String deviceId;
    private String deviceName;

    /**
     * Empty instance with both fields null.
     */
    public DeviceInfo() {
    }

    public DeviceInfo(String deviceId, String deviceName) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    @Override
    public String toString() {
        return "DeviceInfo{deviceId='" + deviceId + "', deviceName='" + deviceName + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(deviceName);
    }

    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first string read becomes deviceId
            // and the second deviceName, matching writeToParcel.
            return new DeviceInfo(in.readString(), in.readString());
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };
}
