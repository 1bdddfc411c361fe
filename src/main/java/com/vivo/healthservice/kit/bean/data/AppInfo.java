/*
 * Holds descriptive strings about an app and the phone it runs on, and moves them between Android
 * processes as a Parcelable. All ten fields are plain strings. The setters assign them and the
 * getters return them unchanged, with no checks. writeToParcel writes the ten strings in one fixed
 * order, and both the Parcel constructor (used by CREATOR) and readFromParcel read them back in
 * that same order, so the three must change together. Equality and hashing look only at
 * packageName, so two instances with the same package but different versions or device details
 * count as equal.
 */
package com.vivo.healthservice.kit.bean.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class AppInfo implements Parcelable {
    private String appId;
    /** App 包名 */
    private String packageName;
    /** App 名 */
    private String appName;
    /** App版本号 */
    private String versionCode;
    private String detailUrl;
    /** 显示的版本名 */
    private String versionName;
    private String appSig;
    private String phoneBrand;
    private String phoneIMEI;
    private String osVersion;

    public AppInfo() {
    }

    public AppInfo(String packageName) {
        this.packageName = packageName;
    }

    /** 仅按包名判断相等 */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AppInfo.class != o.getClass()) {
            return false;
        }
        // Objects.equals treats two null package names as equal, so two instances built with the
        // no-arg constructor compare equal.
        return Objects.equals(this.packageName, ((AppInfo) o).packageName);
    }

    @Nullable
    public String getAppId() {
        return this.appId;
    }

    @Nullable
    public String getAppName() {
        return this.appName;
    }

    public String getAppSig() {
        return this.appSig;
    }

    @Nullable
    public String getDetailUrl() {
        return this.detailUrl;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    @Nullable
    public String getPackageName() {
        return this.packageName;
    }

    public String getPhoneBrand() {
        return this.phoneBrand;
    }

    public String getPhoneIMEI() {
        return this.phoneIMEI;
    }

    public String getVersionCode() {
        return this.versionCode;
    }

    public String getVersionName() {
        return this.versionName;
    }

    @Override
    public int hashCode() {
        // Hashes the package name alone to stay consistent with equals; a null package gives
        // Objects.hash's value for a single null element, which is 31.
        return Objects.hash(this.packageName);
    }

    /**
     * Overwrites every field of an existing instance from the parcel, in the same order
     * writeToParcel uses; any other order would put values into the wrong fields.
     */
    public void readFromParcel(Parcel parcel) {
        this.appId = parcel.readString();
        this.packageName = parcel.readString();
        this.appName = parcel.readString();
        this.versionCode = parcel.readString();
        this.detailUrl = parcel.readString();
        this.versionName = parcel.readString();
        this.appSig = parcel.readString();
        this.phoneBrand = parcel.readString();
        this.phoneIMEI = parcel.readString();
        this.osVersion = parcel.readString();
    }

    public void setAppId(@NonNull String appId) {
        this.appId = appId;
    }

    public void setAppName(@NonNull String appName) {
        this.appName = appName;
    }

    public void setAppSig(String appSig) {
        this.appSig = appSig;
    }

    public void setDetailUrl(@Nullable String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPackageName(@NonNull String packageName) {
        this.packageName = packageName;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public void setPhoneIMEI(String phoneIMEI) {
        this.phoneIMEI = phoneIMEI;
    }

    public void setVersionCode(@NonNull String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(@Nullable String versionName) {
        this.versionName = versionName;
    }

    @NonNull
    public String toString() {
        // appId, appSig and phoneIMEI are left out of this text, and a null field is appended as
        // the word null.
        StringBuilder builder = new StringBuilder("AppInfo{, packageName='");
        builder.append(this.packageName).append('\'').append(", appName='");
        builder.append(this.appName).append('\'').append(", versionCode='");
        builder.append(this.versionCode).append('\'').append(", detailUrl='");
        builder.append(this.detailUrl).append('\'').append(", versionName='");
        builder.append(this.versionName).append('\'').append(", phoneBrand='");
        builder.append(this.phoneBrand).append('\'').append(", osVersion='");
        return builder.append(this.osVersion).append('\'').append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these ten writes is the format that the Parcel constructor and
        // readFromParcel depend on; writeString accepts null, and the reader gets null back.
        dest.writeString(this.appId);
        dest.writeString(this.packageName);
        dest.writeString(this.appName);
        dest.writeString(this.versionCode);
        dest.writeString(this.detailUrl);
        dest.writeString(this.versionName);
        dest.writeString(this.appSig);
        dest.writeString(this.phoneBrand);
        dest.writeString(this.phoneIMEI);
        dest.writeString(this.osVersion);
    }

    /**
     * Lets Android rebuild instances from a parcel; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel source) {
            return new AppInfo(source);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    /**
     * Reads the ten strings in write order, duplicating readFromParcel, so a field added to one
     * must be added to the other and to writeToParcel at the same position.
     */
    public AppInfo(Parcel in) {
        this.appId = in.readString();
        this.packageName = in.readString();
        this.appName = in.readString();
        this.versionCode = in.readString();
        this.detailUrl = in.readString();
        this.versionName = in.readString();
        this.appSig = in.readString();
        this.phoneBrand = in.readString();
        this.phoneIMEI = in.readString();
        this.osVersion = in.readString();
    }
}
