/*
 * Shows numeric payloads as whole numbers followed by the unit label from the inherited
 * fieldUnitName, chosen by count. Non-numeric payloads get toString plus the raw nameUnit, and the
 * null cases match the parent.
 */
package com.vivo.healthservice.kit.bean.data.field.type;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.vivo.healthservice.kit.bean.data.Field;
import com.vivo.healthservice.kit.bean.data.Value;

public final class LongFieldType extends CommonFieldType implements Parcelable {
    private static final String TG = "LongFieldType";

    public LongFieldType(String nameUnit, int typeFlag) {
        super(nameUnit, typeFlag);
    }

    public LongFieldType(Parcel source) {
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
            Number numberValue = (Number) objectValue;
            // longValue drops any fraction, so 12.9 shows as 12. The int value only selects the
            // singular or plural label, where exactly 1 is singular.
            valueText = numberValue.longValue() + fieldUnitName(context, numberValue.intValue());
        } else {
            valueText = objectValue.toString() + nameUnit;
        }

        return valueText;
    }
}
