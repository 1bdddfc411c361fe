/*
 * Identifies a real-time data source by data type name and publishing package. The Builder fills
 * only the data type name; the package is set afterwards through setPkgName. Both strings travel
 * through a parcel in the order they are written.
 */
package com.vivo.healthservice.kit.bean.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device that publishes real-time data of one data type, named by the app that publishes it.
 */
public final class RealTimeDevice implements Parcelable {
    private String dataTypeName;
    private String pkgName;

    public RealTimeDevice() {
    }

    public String getDataTypeName() {
        return dataTypeName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dataTypeName);
        dest.writeString(pkgName);
    }

    public static final Creator<RealTimeDevice> CREATOR = new Creator<RealTimeDevice>() {
        @Override
        public RealTimeDevice createFromParcel(Parcel in) {
            // Fields are assigned directly because the class has no setter for the data type name.
            RealTimeDevice device = new RealTimeDevice();
            device.dataTypeName = in.readString();
            device.pkgName = in.readString();
            return device;
        }

        @Override
        public RealTimeDevice[] newArray(int size) {
            return new RealTimeDevice[size];
        }
    };

    public static class Builder {
        private String dataTypeName;

        public Builder setDataTypeName(String dataTypeName) {
            this.dataTypeName = dataTypeName;
            return this;
        }

        /**
         * pkgName stays null on a built device until setPkgName is called.
         */
        public RealTimeDevice build() {
            RealTimeDevice device = new RealTimeDevice();
            device.dataTypeName = dataTypeName;
            return device;
        }
    }
}
