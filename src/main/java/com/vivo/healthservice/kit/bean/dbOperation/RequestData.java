/*
 * Bundles one call to the health service: kit version, parameter type, calling package, action
 * name, the permissions it needs, and the payload. setMemoryData turns the payload into bytes
 * through ParcelableUtil, and getMemoryData rebuilds it with a creator the reader passes, so the
 * reader must know the payload's type. The fields cross a parcel in declaration order, and close
 * drops the payload bytes once the service has answered.
 */
package com.vivo.healthservice.kit.bean.dbOperation;

import android.os.Parcel;
import android.os.Parcelable;

import com.vivo.healthservice.kit.bean.Permission;
import com.vivo.healthservice.kit.utils.ParcelableUtil;

import java.util.ArrayList;

/**
 * One request to the health service: the action, the calling package, the permissions it needs,
 * and its payload ("memory data"), kept as the marshalled bytes of one Parcelable.
 */
public final class RequestData implements Parcelable {
    private int kitVersion;
    /**
     * BaseController sets this to the operation's getDataRecordType: RECORD, WORKOUT or SUMMARY.
     */
    private int paramsType;
    private String pkgName;
    private String action;
    private ArrayList<Permission> permissions;
    /**
     * Null when no payload was set, or after close.
     */
    private byte[] memoryData;

    public RequestData() {
    }

    public int getKitVersion() {
        return kitVersion;
    }

    public void setKitVersion(int kitVersion) {
        this.kitVersion = kitVersion;
    }

    public int getParamsType() {
        return paramsType;
    }

    public void setParamsType(int paramsType) {
        this.paramsType = paramsType;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public ArrayList<Permission> getPermissions() {
        return permissions;
    }

    public void setPermissions(ArrayList<Permission> permissions) {
        this.permissions = permissions;
    }

    public void setMemoryData(Parcelable data) {
        // Stores the bytes from ParcelableUtil.marshall, not the object itself.
        this.memoryData = ParcelableUtil.marshall(data);
    }

    public <T> T getMemoryData(Parcelable.Creator<T> creator) {
        return ParcelableUtil.unmarshall(memoryData, creator);
    }

    /**
     * The size in bytes of the payload, 0 when there is none.
     */
    public int getDataLength() {
        return memoryData == null ? 0 : memoryData.length;
    }

    /**
     * Drops the payload once the service has answered.
     */
    public void close() {
        memoryData = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(kitVersion);
        dest.writeInt(paramsType);
        dest.writeString(pkgName);
        dest.writeString(action);
        // writeTypedList writes a null marker for a missing list, so permissions left unset read
        // back as null.
        dest.writeTypedList(permissions);
        // writeByteArray and createByteArray likewise keep a missing payload null.
        dest.writeByteArray(memoryData);
    }

    public static final Creator<RequestData> CREATOR = new Creator<RequestData>() {
        @Override
        public RequestData createFromParcel(Parcel in) {
            RequestData data = new RequestData();
            data.kitVersion = in.readInt();
            data.paramsType = in.readInt();
            data.pkgName = in.readString();
            data.action = in.readString();
            data.permissions = in.createTypedArrayList(Permission.CREATOR);
            data.memoryData = in.createByteArray();
            return data;
        }

        @Override
        public RequestData[] newArray(int size) {
            return new RequestData[size];
        }
    };
}
