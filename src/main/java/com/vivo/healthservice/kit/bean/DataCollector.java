/*
 * Describes a data source as a data type, an optional device, a name and a type string; it is
 * built through the nested Builder and sent across processes as a Parcelable. writeToParcel and
 * readFromParcel handle the four fields in the same fixed order, which is what lets CREATOR
 * rebuild an equal object on the other side. The type field is carried and printed but has no
 * getter.
 */
package com.vivo.healthservice.kit.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.vivo.healthservice.kit.bean.data.DataType;
import com.vivo.healthservice.kit.bean.data.DeviceInfo;
import com.vivo.healthservice.kit.utils.CheckHelper;

public final class DataCollector implements Parcelable {
    /**
     * Used by Parcel.readParcelable and by Binder calls to rebuild instances, each of which goes
     * through readFromParcel.
     */
    public static final Parcelable.Creator<DataCollector> CREATOR = new Parcelable.Creator<DataCollector>() {
        @Override
        public DataCollector createFromParcel(Parcel source) {
            return new DataCollector(source);
        }

        @Override
        public DataCollector[] newArray(int size) {
            return new DataCollector[size];
        }
    };
    private DataType dataType;
    private DeviceInfo deviceInfo;
    private String name;
    private String type;

    @Override
    public int describeContents() {
        return 0;
    }

    public DataCollector() {
    }

    public DataType getDataType() {
        return this.dataType;
    }

    public DeviceInfo getDeviceInfo() {
        return this.deviceInfo;
    }

    public String getName() {
        return this.name;
    }

    public String toString() {
        return "DataCollector{dataType=" + this.dataType + ", deviceInfo=" + this.deviceInfo + ", name='" + this.name + ", type='" + this.type + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match readFromParcel exactly; nested objects are written with their
        // class names so the reader can pick the matching class loader.
        dest.writeParcelable(this.dataType, flags);
        dest.writeParcelable(this.deviceInfo, flags);
        dest.writeString(this.name);
        dest.writeString(this.type);
    }

    public DataCollector(Parcel in) {
        readFromParcel(in);
    }

    public void readFromParcel(Parcel in) {
        // Each nested object is read with its own class's loader, and a null written by
        // writeParcelable comes back as null.
        this.dataType = (DataType) in.readParcelable(DataType.class.getClassLoader());
        this.deviceInfo = (DeviceInfo) in.readParcelable(DeviceInfo.class.getClassLoader());
        this.name = in.readString();
        this.type = in.readString();
    }

    public static class Builder {
        private DataType dataType;
        private DeviceInfo deviceInfo;
        private String name;
        private String type;

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setDeviceInfo(DeviceInfo deviceInfo) {
            this.deviceInfo = deviceInfo;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public DataCollector build() {
            CheckHelper.checkNotNull(this.dataType, "the dataType  in dataCollector is null");
            // The name check runs only for a non-empty name, so a null or empty name passes
            // straight through to the built object.
            if (!TextUtils.isEmpty(this.name)) {
                CheckHelper.checkArgument(this.name.contains("*"), "collector name can not contain * character");
            }
            // Fields are copied into a new object on each build, so one builder can produce
            // several collectors, and later setter calls on the builder do not change collectors
            // built earlier.
            DataCollector dataCollector = new DataCollector();
            dataCollector.dataType = this.dataType;
            dataCollector.deviceInfo = this.deviceInfo;
            dataCollector.name = this.name;
            dataCollector.type = this.type;
            return dataCollector;
        }
    }
}
