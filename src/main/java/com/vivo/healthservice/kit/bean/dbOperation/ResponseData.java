/*
 * Carries the health service's reply as a result code, a message and a byte array of marshalled
 * data. It crosses processes as a Parcelable holding those three fields in that order, and
 * BaseController reads the data only when the code is 100.
 */
package com.vivo.healthservice.kit.bean.dbOperation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The health service's answer: a result code (100 is success), a message, and the marshalled
 * bytes of the data it returns (see ParcelableUtil).
 */
public final class ResponseData implements Parcelable {
    private int code;
    private String msg;
    /**
     * Null when the reply has no data; it stays null across a parcel round trip.
     */
    private byte[] data;

    public ResponseData() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeByteArray(data);
    }

    public static final Creator<ResponseData> CREATOR = new Creator<ResponseData>() {
        @Override
        public ResponseData createFromParcel(Parcel in) {
            ResponseData response = new ResponseData();
            response.code = in.readInt();
            response.msg = in.readString();
            // createByteArray reads what writeByteArray wrote, including its null marker.
            response.data = in.createByteArray();
            return response;
        }

        @Override
        public ResponseData[] newArray(int size) {
            return new ResponseData[size];
        }
    };
}
