/*
 * Shows the payload's toString followed by nameUnit, with no resource lookup and no check of the
 * format code.
 */
package com.vivo.healthservice.kit.bean.data.field.type;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.vivo.healthservice.kit.bean.data.Field;
import com.vivo.healthservice.kit.bean.data.Value;

public final class MinuteFieldType extends CommonFieldType implements Parcelable {
    private static final String TG = "MinuteFieldType";

    public MinuteFieldType(String nameUnit, int typeFlag) {
        super(nameUnit, typeFlag);
    }

    public MinuteFieldType(Parcel source) {
        super(source);
    }

    @Override
    public String valueToDisplayText(final Context context, Value value, Field field) {
        if (value == null) {
            return VALUE_ERROR;
        }
        Object objectValue = value.getValue();
        if (objectValue == null) {
            return VALUE_NULL;
        }
        // For example, an Integer 45 with nameUnit "min" displays as "45min".
        return objectValue.toString() + nameUnit;
    }
}
