/*
 * Carries generic record metadata: a local id and a server id, creation and pull times, a uuid, a
 * collector name, a pulled flag, and the source app and device. The app and device are held as
 * nested Parcelables, so parcelling this object also writes their contents through their own
 * writeToParcel. writeToParcel and the Parcel constructor must stay in step on field order and
 * types, because a mismatch shifts every later read.
 */
package com.vivo.healthservice.kit.bean.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class BaseObject implements Parcelable {

    /**
     * Has a getter and setter but is not among the values written to or read from a parcel, so an
     * object rebuilt from a parcel holds 0 here.
     */
    private long serverId;
    private long id;
    private AppInfo appInfo;
    private DeviceInfo deviceInfo;
    private long createTime;
    private String uuid;
    private String devDataId;
    private String dataCollectorName;
    private int pulled;
    private long pullTime;

    public BaseObject() {

    }

    /**
     * 获取对象应用信息
     */
    public AppInfo getAppInfo() {
        return this.appInfo;
    }

    /**
     * 获取创建时间
     */
    public long getCreateTime() {
        return this.createTime;
    }

    /**
     * 获取数据采集者名称
     */
    public String getDataCollectorName() {
        return this.dataCollectorName;
    }

    /**
     * 获取devDataId
     */
    public String getDevDataId() {
        return devDataId;
    }

    public DeviceInfo getDeviceInfo() {
        return this.deviceInfo;
    }

    public long getId() {
        return this.id;
    }

    public long getPullTime() {
        return pullTime;
    }

    public int getPulled() {
        return pulled;
    }

    /**
     * 获取服务端Id
     */
    public long getServerId() {
        return serverId;
    }

    /**
     * 获取对象 uuid
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * 更新对象的应用信息
     */
    public void setAppInfo(@NonNull AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * 更新创建时间
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * 设置数据采集者名称
     */
    public void setDataCollectorName(@NonNull String dataCollectorName) {
        this.dataCollectorName = dataCollectorName;
    }

    /**
     * 设置devDataId
     */
    public void setDevDataId(@NonNull String devDataId) {
        this.devDataId = devDataId;
    }

    /**
     * 更新对象的设备信息
     */
    public void setDeviceInfo(@NonNull DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPullTime(long pullTime) {
        this.pullTime = pullTime;
    }

    public void setPulled(int pulled) {
        this.pulled = pulled;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public void setUuid(@NonNull String uuid) {
        this.uuid = uuid;
    }

    @NonNull
    @Override
    public String toString() {
        // A null appInfo or deviceInfo is appended as null; otherwise their own toString output is
        // embedded, and pullTime and serverId are not included.
        StringBuilder builder = new StringBuilder("BaseObject{id=");
        builder.append(this.id);
        builder.append(", appInfo=");
        builder.append(this.appInfo);
        builder.append(", deviceInfo=");
        builder.append(this.deviceInfo);
        builder.append(", createTime=");
        builder.append(this.createTime);
        builder.append(", uuid='");
        builder.append(this.uuid).append('\'').append(", pulled='");
        builder.append(this.pulled);
        builder.append(", devDataId='");
        builder.append(this.devDataId).append(", dataCollectorName='");
        return builder.append(this.dataCollectorName).append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is a long, two Parcelables, a long, three strings, an int and a long, and
        // the Parcel constructor must read the same types in the same order.
        dest.writeLong(this.id);
        // writeParcelable records the class name before the contents, or a null marker when the
        // field is null, so a null appInfo comes back as null.
        dest.writeParcelable(this.appInfo, flags);
        dest.writeParcelable(this.deviceInfo, flags);
        dest.writeLong(this.createTime);
        dest.writeString(this.uuid);
        dest.writeString(this.devDataId);
        dest.writeString(this.dataCollectorName);
        dest.writeInt(this.pulled);
        dest.writeLong(this.pullTime);
    }

    /**
     * Always builds a plain BaseObject from the parcel through the Parcel constructor.
     */
    public static final Creator<BaseObject> CREATOR = new Creator<BaseObject>() {
        @Override
        public BaseObject createFromParcel(Parcel source) {
            return new BaseObject(source);
        }

        @Override
        public BaseObject[] newArray(int size) {
            return new BaseObject[size];
        }
    };

    public BaseObject(Parcel in) {
        this.id = in.readLong();
        // The class loader lets readParcelable resolve AppInfo from the name written by
        // writeParcelable and find its CREATOR.
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.deviceInfo = in.readParcelable(DeviceInfo.class.getClassLoader());
        this.createTime = in.readLong();
        this.uuid = in.readString();
        this.devDataId = in.readString();
        this.dataCollectorName = in.readString();
        this.pulled = in.readInt();
        // pullTime is the last value written, so it must also be the last one read.
        this.pullTime = in.readLong();
    }
}
