package com.vivo.healthservice.kit.bean.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户信息
 */
@SuppressWarnings({"checkstyle:HiddenField", "checkstyle:MissingJavadocMethod"})
public final class UserInfo implements Parcelable {

    private String healthOpenId;

    private int sex;

    private int bloodType;

    private String birth;

    private int identity;

    // This field is not parcelled. It decides whether updateTime is present in the parcel, so
    // writer and reader must hold the same value. It starts at this kit's own version, the one
    // ResultUtils stamps on each request, so an object rebuilt through CREATOR reads the
    // updateTime that this kit's version writes.
    private int kitVersion = 10022;

    private long updateTime;

    public UserInfo() {
    }

    // Field order must match writeToParcel.
    public UserInfo(Parcel in) {
        healthOpenId = in.readString();
        sex = in.readInt();
        bloodType = in.readInt();
        birth = in.readString();
        identity = in.readInt();
        if (kitVersion > 10009) {
            updateTime = in.readLong();
        }
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public String getBirth() {
        return birth;
    }

    /**
     * 返回血型
     *
     * @return
     */
    public int getBloodType() {
        return bloodType;
    }

    public String getHealthOpenId() {
        return healthOpenId;
    }

    public int getIdentity() {
        return identity;
    }

    public int getKitVersion() {
        return kitVersion;
    }

    /**
     * 返回性别
     *
     * @return
     */
    public int getSex() {
        return sex;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * 从Parcel读取用户信息
     *
     * @param in
     */
    public void readFromParcel(Parcel in) {
        healthOpenId = in.readString();
        sex = in.readInt();
        bloodType = in.readInt();
        birth = in.readString();
        identity = in.readInt();
        if (kitVersion > 10009) {
            updateTime = in.readLong();
        }
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    /**
     * 设置血型
     *
     * @param bloodType
     */
    public void setBloodType(int bloodType) {
        this.bloodType = bloodType;
    }

    public void setHealthOpenId(String healthOpenId) {
        this.healthOpenId = healthOpenId;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setKitVersion(int version) {
        kitVersion = version;
    }

    /**
     * 设置性别
     *
     * @param sex
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Prints only healthOpenId.
        return "UserInfo{" + "healthOpenId=" + healthOpenId + '}';
    }

    // updateTime is appended only when kitVersion is above 10009. The reader's check must use the
    // same value so the parcel stays aligned.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(healthOpenId);
        dest.writeInt(sex);
        dest.writeInt(bloodType);
        dest.writeString(birth);
        dest.writeInt(identity);
        if (kitVersion > 10009) {
            dest.writeLong(updateTime);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
