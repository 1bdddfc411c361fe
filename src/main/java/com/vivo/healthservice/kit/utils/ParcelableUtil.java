/*
 * Both directions go through a pooled Parcel that is recycled in finally, even when writing or
 * reading throws. marshallList writes with writeTypedList, and getDataList reads back with
 * createTypedArrayList, so a list's bytes must come from the matching writer. A null input gives
 * null, except for getDataList, which gives an empty list.
 */
package com.vivo.healthservice.kit.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.vivo.healthservice.kit.bean.dbOperation.ResponseData;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns Parcelables and lists of them into bytes and back, for the payloads of requests and
 * responses.
 */
public final class ParcelableUtil {

    public static byte[] marshall(Parcelable parcelable) {
        if (parcelable == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            // Flags 0 is the plain write, with no return-value handling.
            parcelable.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    public static byte[] marshallList(List<? extends Parcelable> list) {
        if (list == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeTypedList(list);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    public static <T> T unmarshall(byte[] bytes, Parcelable.Creator<T> creator) {
        if (bytes == null || creator == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the read position at the end of the copied bytes. Without this
            // rewind, the creator would read from the end and see no data.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * The one object the response carries, or null when it carries none.
     */
    public static <T> T getData(ResponseData responseData, Parcelable.Creator<T> creator) {
        if (responseData == null) {
            return null;
        }
        // A response with no data, or a null creator, ends as null in unmarshall.
        return unmarshall(responseData.getData(), creator);
    }

    /**
     * The list the response carries; empty when it carries none.
     */
    public static <T> ArrayList<T> getDataList(ResponseData responseData, Parcelable.Creator<T> creator) {
        ArrayList<T> list = null;
        byte[] bytes = responseData == null ? null : responseData.getData();
        if (bytes != null && creator != null) {
            Parcel parcel = Parcel.obtain();
            try {
                parcel.unmarshall(bytes, 0, bytes.length);
                parcel.setDataPosition(0);
                // This is the reader that pairs with writeTypedList. It reads the element count
                // first and then each element, null or not.
                list = parcel.createTypedArrayList(creator);
            } finally {
                parcel.recycle();
            }
        }
        // Missing bytes, a missing creator or a null read all collapse into an empty, mutable
        // list, so callers never need a null check.
        return list == null ? new ArrayList<T>() : list;
    }
}
