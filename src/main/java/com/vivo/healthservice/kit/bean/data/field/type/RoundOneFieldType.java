/*
 * Formats float and double payloads to at most one decimal and appends the inherited unit label,
 * chosen by the truncated count. Other numbers and non-numbers get toString plus nameUnit. Unlike
 * the parent, formats 1 and 4 never go through the array or resource conversion.
 */
package com.vivo.healthservice.kit.bean.data.field.type;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.vivo.healthservice.kit.bean.data.Field;
import com.vivo.healthservice.kit.bean.data.Value;

import java.text.DecimalFormat;

public final class RoundOneFieldType extends CommonFieldType implements Parcelable {
    private static final String TG = "RoundOneFieldType";

    public RoundOneFieldType(String nameUnit, int typeFlag) {
        super(nameUnit, typeFlag);
    }

    public RoundOneFieldType(Parcel source) {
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
        String valueText;
        if (objectValue instanceof Number) {
            // "0.#" drops a trailing zero, so 3.0 shows "3" and 7.26 shows "7.3". The label uses
            // the truncated int, so 1.8 takes the singular form.
            if (value.getFormat() == 2 && value.getFloatValue() != null) {
                valueText = new DecimalFormat("0.#").format(value.getFloatValue())
                        + fieldUnitName(context, value.getFloatValue().intValue());
            } else if (value.getFormat() == 3 && value.getDoubleValue() != null) {
                valueText = new DecimalFormat("0.#").format(value.getDoubleValue())
                        + fieldUnitName(context, value.getDoubleValue().intValue());
            } else {
                // Reached for other format codes, or when the typed getter for format 2 or 3
                // returns null.
                valueText = objectValue.toString() + nameUnit;
            }
        } else {
            valueText = objectValue.toString() + nameUnit;
        }
        return valueText;
    }
}
