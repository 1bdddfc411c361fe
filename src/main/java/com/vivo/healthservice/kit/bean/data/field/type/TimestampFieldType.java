/*
 * Shows a Value's long payload as a date and time, read as milliseconds since the epoch. The
 * default constructor sets a fixed nameUnit and type flag 4. Neither is used when formatting, and
 * no unit is appended.
 */
package com.vivo.healthservice.kit.bean.data.field.type;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.vivo.healthservice.kit.bean.data.Field;
import com.vivo.healthservice.kit.bean.data.Value;

import java.text.DateFormat;
import java.util.Date;

public final class TimestampFieldType extends CommonFieldType implements Parcelable {
    private static final String TG = "TimestampFieldType";

    public static final Creator<TimestampFieldType> CREATOR = new Creator<TimestampFieldType>() {
        @Override
        public TimestampFieldType createFromParcel(Parcel in) {
            return new TimestampFieldType(in);
        }

        @Override
        public TimestampFieldType[] newArray(int size) {
            return new TimestampFieldType[size];
        }
    };

    public TimestampFieldType() {
        super("毫秒", 4);
    }

    public TimestampFieldType(Parcel source) {
        super(source);
    }

    @Override
    public String valueToDisplayText(Context context, Value value, Field field) {
        if (value == null) {
            return VALUE_ERROR;
        }
        // Reads the long getter directly whatever the format code, and reports VALUE_NULL when it
        // is absent.
        Long timestampValue = value.getLongValue();
        if (timestampValue == null) {
            return VALUE_NULL;
        }
        // MEDIUM style for both the date and the time, following the JVM's default locale and time
        // zone, so the same timestamp can display differently across devices.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM)
                .format(new Date(timestampValue));
    }
}
