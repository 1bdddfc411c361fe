/*
 * Holds one permission entry for a data type: ids, names, user and developer permission values, an
 * activity type and a read/write type, with plain getters and setters and Parcelable support.
 * writeToParcel and readFromParcel move the seven fields in the same order, and CREATOR rebuilds
 * instances through readFromParcel.
 */
package com.vivo.healthservice.kit.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class Permission implements Parcelable {
    public static final Parcelable.Creator<Permission> CREATOR = new Parcelable.Creator<Permission>() {
        @Override
        public Permission createFromParcel(Parcel source) {
            return new Permission(source);
        }

        @Override
        public Permission[] newArray(int size) {
            return new Permission[size];
        }
    };
    private int activityType;
    private String dataName;
    private String dataTypeName;
    private int devPermission;
    private int id;
    /**
     * Public unlike the other fields, so it can be changed directly without setRwType; isUserRead
     * and isUserWrite read it again on each call.
     */
    public int rwType;
    private int userPermission;

    public int getActivityType() {
        return this.activityType;
    }

    public String getDataName() {
        return this.dataName;
    }

    public String getDataTypeName() {
        return this.dataTypeName;
    }

    public int getDevPermission() {
        return this.devPermission;
    }

    public int getId() {
        return this.id;
    }

    public int getRwType() {
        return this.rwType;
    }

    public int getUserPermission() {
        return this.userPermission;
    }

    /**
     * True only for rwType 1; since isUserWrite needs 2, the two can never both be true, and any
     * other value, including the default 0, makes both false.
     */
    public boolean isUserRead() {
        return this.rwType == 1;
    }

    public boolean isUserWrite() {
        return this.rwType == 2;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public void setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
    }

    public void setDevPermission(int devPermission) {
        this.devPermission = devPermission;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRwType(int rwType) {
        this.rwType = rwType;
    }

    public void setUserPermission(int userPermission) {
        this.userPermission = userPermission;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String toString() {
        return "Permission{id=" + this.id + ", dataTypeName='" + this.dataTypeName + "', dataName='" + this.dataName + "', userPermission=" + this.userPermission + ", devPermission=" + this.devPermission + ", activityType=" + this.activityType + ", rwType=" + this.rwType + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order (id, type name, data name, user, developer, activity, rwType) must match
        // readFromParcel exactly, or every later value would be read into the wrong field.
        dest.writeInt(this.id);
        dest.writeString(this.dataTypeName);
        dest.writeString(this.dataName);
        dest.writeInt(this.userPermission);
        dest.writeInt(this.devPermission);
        dest.writeInt(this.activityType);
        dest.writeInt(this.rwType);
    }

    /**
     * Leaves every int at 0 and both names null until the setters are called.
     */
    public Permission() {
    }

    public Permission(Parcel in) {
        readFromParcel(in);
    }

    public void readFromParcel(Parcel in) {
        this.id = in.readInt();
        this.dataTypeName = in.readString();
        this.dataName = in.readString();
        this.userPermission = in.readInt();
        this.devPermission = in.readInt();
        this.activityType = in.readInt();
        this.rwType = in.readInt();
    }
}
